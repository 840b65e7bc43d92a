/*
 * Mouse listener that passes each click to ReferencesFile_BTN_ClickHandler on the simulator it
 * holds.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BradeDexSimulatorClosure9 extends MouseAdapter
{
  final BradeDexSimulator simulator;

  BradeDexSimulatorClosure9(BradeDexSimulator simulator)
  {
    this.simulator = simulator;
  }

  public void mouseClicked(MouseEvent evt)
  {
    simulator.ReferencesFile_BTN_ClickHandler();
  }
}
