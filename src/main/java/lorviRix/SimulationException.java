package lorviRix;

/**
 * Exception for a developer simulation run by LorviRix.
 */
public class SimulationException extends Exception {

	/**
	 * Constructor for this exception.
	 */
	public SimulationException(String message) {
		super(message);
	}

}
