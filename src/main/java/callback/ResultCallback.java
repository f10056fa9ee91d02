package callback;

/**
 * Receives one result (a list of products or an error message) on the handler's thread.
 */
public interface ResultCallback {

	void invoke(Object result);
}
