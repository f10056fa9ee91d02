package app.callback;

/**
 * Receives a click on an about entry by its position.
 */
public interface AboutListener {
	void onAboutItemClick(int position);
}
