/*
 * Focus listener that calls the simulator's CFactor_TXT_FocusLostHandler each time its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure21 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure21(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.CFactor_TXT_FocusLostHandler();
  }
}
