/*
 * Focus listener that calls the simulator's MemFactor_TXT_FocusLostHandler each time focus leaves
 * its component.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure19 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure19(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.MemFactor_TXT_FocusLostHandler();
  }
}
