/*
 * Focus listener that invokes BrowserRange_TXT_FocusLostHandler on the simulator each time focus
 * leaves its component.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure25 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure25(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.BrowserRange_TXT_FocusLostHandler();
  }
}
