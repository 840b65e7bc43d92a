/*
 * Mouse listener that sends each click to the simulator's OutputDir_BTN_ClickHandler, without
 * reading the event itself.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure11 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure11(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.OutputDir_BTN_ClickHandler();
  }
}
