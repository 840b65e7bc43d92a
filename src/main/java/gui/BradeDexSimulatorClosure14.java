/*
 * Mouse listener that passes each click to the simulator's Similarities_BTN_ClickHandler; the
 * event object goes unread.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure14 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure14(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.Similarities_BTN_ClickHandler();
  }
}
