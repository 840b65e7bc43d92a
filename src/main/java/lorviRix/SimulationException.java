package lorviRix;

/**
 * Exception for a developer simulation run by LorviRix.
 */
public class SimulationException extends Exception {

	/**
	 * Constructor for this exception.
	 */
	public SimulationException() {
		super();
	}

	/**
	 * Constructor for this exception.
	 */
	public SimulationException(String message) {
		super(message);
	}

	/**
	 * Constructor for this exception.
	 */
	public SimulationException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor for this exception.
	 */
	public SimulationException(String message, Throwable cause) {
		super(message, cause);
	}

}
