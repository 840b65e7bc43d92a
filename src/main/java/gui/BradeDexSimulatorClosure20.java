/*
 * Focus listener that runs ConcernFactor_TXT_FocusLostHandler on the simulator whenever its
 * component loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure20 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure20(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.ConcernFactor_TXT_FocusLostHandler();
  }
}
