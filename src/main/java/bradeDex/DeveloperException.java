package bradeDex;

/**
 * Exception for the Developer Behavior Model.
 */
public class DeveloperException extends Exception {

	/**
	 * Constructor for this exception.
	 */
	public DeveloperException() {
		super();
	}

	/**
	 * Constructor for this exception.
	 */
	public DeveloperException(String message) {
		super(message);
	}

	/**
	 * Constructor for this exception.
	 */
	public DeveloperException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor for this exception.
	 */
	public DeveloperException(String message, Throwable cause) {
		super(message, cause);
	}

}
