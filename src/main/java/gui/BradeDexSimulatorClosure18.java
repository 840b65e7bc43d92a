/*
 * Focus listener that invokes MemSize_TXT_FocusLostHandler on the simulator whenever its component
 * loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure18 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure18(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.MemSize_TXT_FocusLostHandler();
  }
}
