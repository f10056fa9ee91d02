package callback;

/**
 * Receives each billing connection result: success and the message for its response code.
 */
public interface StatusCallback {

	void invoke(Boolean isSuccess, String message);
}
