/*
 * Mouse listener that forwards each click to the simulator's FileFile_BTN_ClickHandler; the event
 * details are not used.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure10 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure10(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.FileFile_BTN_ClickHandler();
  }
}
