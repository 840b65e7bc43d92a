/*
 * Focus listener that runs BFactor_TXT_FocusLostHandler on the simulator each time its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure23 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure23(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.BFactor_TXT_FocusLostHandler();
  }
}
