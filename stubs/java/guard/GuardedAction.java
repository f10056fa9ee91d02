package guard;

/**
 * Stand-in for the transport runtime's guarded store action: work run against the event store.
 */
public interface GuardedAction {
	Object execute();
}
