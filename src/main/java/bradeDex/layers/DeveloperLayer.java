/*
 * Weights a decision by the developer's history: an activity factor once the startup period has
 * passed, then a memory term when the choice is still remembered.
 */
package bradeDex.layers;

import bradeDex.Decision;
import bradeDex.Developer;
import bradeDex.DeveloperParameters;
import bradeDex.constants.IActivity;

public class DeveloperLayer implements IInfluencerLayer {
	
	private Developer developer;
	
	public DeveloperLayer(Developer developer) {
		this.developer = developer;
	}

	@Override
	public void applyLayer(Decision choice) {
		double devFactor = 1;
		
		double numPastDecisions = developer.getNumberDecisions();
		// The comparison is strict, so for up to STARTUP_PERIOD past decisions the activity factor
		// stays 1.
		if (numPastDecisions > DeveloperParameters.getIntParameter("STARTUP_PERIOD")) {
			devFactor = getActivityFactor(choice.getActivity());
		}
		
	    double freshness = developer.getFreshnessInMemory(choice);
		// A freshness of -1 means not in memory. Otherwise, freshness 3 with 8 past decisions and
		// MEM_FACTOR 2 gives (1+3)/8*2 = 1.0, and zero past decisions makes the quotient Infinity.
		if( freshness!=-1 )
			devFactor = devFactor * ((1 + freshness)/numPastDecisions)
			   * DeveloperParameters.getDoubleParameter("MEM_FACTOR");
		
		choice.applyFactor(devFactor);
	}

	private double getActivityFactor(String activity) {
		// Any code other than C, B or L falls through to R_FACTOR, and a null activity throws.
		if (activity.equals(IActivity.CROSSREF)) {
			return DeveloperParameters.getDoubleParameter("C_FACTOR");
		}
		else if (activity.equals(IActivity.BROWSER)) {
			return DeveloperParameters.getDoubleParameter("B_FACTOR");
		}
		else if (activity.equals(IActivity.SCROLL)) {
			return DeveloperParameters.getDoubleParameter("L_FACTOR");
		}
		else {
			return DeveloperParameters.getDoubleParameter("R_FACTOR");
		}
	}
	

}
