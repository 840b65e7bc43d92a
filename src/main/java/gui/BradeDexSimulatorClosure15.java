/*
 * Mouse listener that triggers the simulator's Simulate_BTN_ClickHandler on each click, ignoring
 * the event details.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure15 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure15(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.Simulate_BTN_ClickHandler();
  }
}
