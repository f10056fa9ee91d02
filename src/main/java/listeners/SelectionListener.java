package listeners;

/**
 * Told when a list enters or leaves selection mode.
 */
public interface SelectionListener {
	void onSelectionChanged(boolean isSelectMode);
}
