/*
 * Focus listener that invokes the simulator's LFactor_TXT_FocusLostHandler whenever focus leaves
 * its component.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure22 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure22(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.LFactor_TXT_FocusLostHandler();
  }
}
