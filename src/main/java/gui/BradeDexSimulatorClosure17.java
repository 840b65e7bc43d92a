/*
 * Focus listener that runs the simulator's NumEvents_TXT_FocusLostHandler each time its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure17 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure17(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.NumEvents_TXT_FocusLostHandler();
  }
}
