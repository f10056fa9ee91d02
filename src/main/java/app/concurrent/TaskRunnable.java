package app.concurrent;

/**
 * One runnable for the tree's posted callbacks; kind picks what it runs and how target and data
 * are cast.
 */
public final class TaskRunnable implements Runnable {

	public final Object target;
	public final int kind;
	public final Object data;

	public TaskRunnable(Object target, int kind, Object data) {
		this.target = target;
		this.kind = kind;
		this.data = data;
	}

	@Override
	public void run() {
		switch (kind) {
			case 11: // the billing product query's onError, with the manager's last connection message
				((callback.ResultCallback) target).invoke(((billing.products.BillingManager) data).statusMessage);
				break;
			default:
				break;
		}
	}
}
