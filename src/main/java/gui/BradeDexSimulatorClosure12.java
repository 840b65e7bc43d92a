/*
 * Mouse listener that routes each click to the simulator's StartingMethod_LST_ClickHandler,
 * ignoring the event's position and buttons.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure12 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure12(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.StartingMethod_LST_ClickHandler();
  }
}
