package helpers.ir;

/**
 * This exception is thrown whenever there is an error from an information retrieval operation.
 */
public class InformationRetrieverException extends Exception
{
/** 
 * Create an InformationRetrieverException that doesn't have an error message.
 */
	public InformationRetrieverException()
	{
	super();
	}

/**
 * Create an InformationRetrieverException that has an error message.
 *
 * @param message error message
 */
	public InformationRetrieverException(String message)
	{
	super(message);
	}

	public InformationRetrieverException(Throwable cause)
	{
	super(cause);
	}

	public InformationRetrieverException(String message, Throwable cause)
	{
	super(message, cause);
	}
}
