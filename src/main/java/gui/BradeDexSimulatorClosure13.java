/*
 * Mouse listener that forwards each click to SearchMethods_BTN_ClickHandler on the simulator it
 * was built with.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure13 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure13(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.SearchMethods_BTN_ClickHandler();
  }
}
