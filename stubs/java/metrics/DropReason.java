package metrics;

/**
 * Stand-in for the transport runtime's reasons an event was dropped.
 */
public enum DropReason {
	INVALID_PAYLOD
}
