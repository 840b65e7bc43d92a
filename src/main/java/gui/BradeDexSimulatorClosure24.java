/*
 * Focus listener that calls the simulator's RFactor_TXT_FocusLostHandler whenever its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure24 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure24(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.RFactor_TXT_FocusLostHandler();
  }
}
