/*
 * Overwrites each decision's weight with 1, discarding whatever weight it held before.
 */
package bradeDex.layers;

import bradeDex.Decision;

public class RandomLayer implements IInfluencerLayer {

	@Override
	public void applyLayer(Decision choice) {
		choice.setWeight(1);
	}

}
