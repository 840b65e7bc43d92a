/*
 * Focus listener that runs the simulator's EditorRange_TXT_FocusLostHandler whenever its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure26 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure26(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.EditorRange_TXT_FocusLostHandler();
  }
}
