package upload;

import metrics.DropReason;

/**
 * Stand-in for the transport runtime's count of events dropped for one key and reason.
 */
public final class DroppedEventRecord {

	public final long count;
	public final String key;
	public final DropReason reason;

	public DroppedEventRecord(long count, String key, DropReason reason) {
		this.count = count;
		this.key = key;
		this.reason = reason;
	}
}
