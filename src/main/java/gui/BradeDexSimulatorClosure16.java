/*
 * Focus listener that calls the simulator's NumberSimulations_TXT_FocusLostHandler whenever the
 * watched component loses focus, regardless of where focus goes.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BradeDexSimulatorClosure16 extends FocusAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure16(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void focusLost(FocusEvent evt)
  {
    simulator.NumberSimulations_TXT_FocusLostHandler();
  }
}
