/*
 * Mouse listener that forwards each click to the simulator's Random_CHK_MouseClickHandler,
 * ignoring the event details.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure29 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure29(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.Random_CHK_MouseClickHandler();
  }
}
