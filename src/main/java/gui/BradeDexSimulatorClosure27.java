/*
 * Focus listener that calls BufferSize_TXT_FocusLostHandler on the simulator each time its
 * component loses focus.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure27 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure27(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.BufferSize_TXT_FocusLostHandler();
  }
}
