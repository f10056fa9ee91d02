package upload;

import store.EventStore;

/**
 * Stand-in for the transport runtime's uploader: the stores its store actions work on.
 */
public final class EventUploader {

	public final EventStore eventStore;
	public final EventStore metricsStore;

	public EventUploader(EventStore eventStore, EventStore metricsStore) {
		this.eventStore = eventStore;
		this.metricsStore = metricsStore;
	}
}
