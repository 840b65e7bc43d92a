/*
 * Focus listener that invokes the simulator's StartupPeriod_TXT_FocusLostHandler whenever focus
 * leaves its component.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure28 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure28(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.StartupPeriod_TXT_FocusLostHandler();
  }
}
