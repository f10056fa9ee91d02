package billingclient;

/**
 * Stand-in for Play Billing's broadcast manager, the client's slot (x) for the app's
 * PurchasesUpdatedListener.
 */
public final class BroadcastManager {

	public final PurchasesUpdatedListener x;

	public BroadcastManager(PurchasesUpdatedListener listener) {
		this.x = listener;
	}
}
