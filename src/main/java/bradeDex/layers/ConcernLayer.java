/*
 * Scales a decision by the similarity stored for its element, using a table keyed by element id.
 */
package bradeDex.layers;

import bradeDex.Decision;
import bradeDex.DeveloperParameters;

import java.util.Hashtable;

public class ConcernLayer implements IInfluencerLayer{
	
	private Hashtable similarities;
	
	public ConcernLayer (Hashtable similarities) {
		this.similarities = similarities;
	}
	
	@Override
	public void applyLayer(Decision choice) {
		double simFactor = calculateSimilarityFactor(choice);
		choice.applyFactor(simFactor);
	}
	
	private double calculateSimilarityFactor(Decision choice) {
	
		// Every element id needs a Double entry, or doubleValue throws NullPointerException. With
		// CONCERN_FACTOR 2 and similarity 0.5 the factor is 1.0, while zero similarity gives a
		// neutral 1 instead of 0.
		double similarity = ((Double)similarities.get(choice.getElement().getId())).doubleValue();
		if (similarity == 0) {
			return  1;
		}
		else {
			return DeveloperParameters.getDoubleParameter("CONCERN_FACTOR") * similarity;
		}
	}
}
