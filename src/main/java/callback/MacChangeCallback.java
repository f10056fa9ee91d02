package callback;

/**
 * Result of a MAC change: errorCode is -1 when there is no code, message then tells what failed.
 */
public interface MacChangeCallback {
	void onResult(int errorCode, String message, boolean success);
}
