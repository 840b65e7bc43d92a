/*
 * Contract for a layer that adjusts a single Decision in place when applied.
 */
package bradeDex.layers;

import bradeDex.Decision;

public interface IInfluencerLayer {
	void applyLayer(Decision choice);
}
