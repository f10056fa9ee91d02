package controllers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import executor.TaskExecutor;

/**
 * Stand-in for WorkManager's battery-not-low, storage-not-low and network controllers. kind:
 * 0 battery not low, 1 storage not low, 2 network connected, 3 unmetered, 4 not roaming.
 */
public final class ConditionController extends ConstraintController {
    private static final WorkSpec.Constraint[] KINDS = {
            WorkSpec.Constraint.BATTERY_NOT_LOW, WorkSpec.Constraint.STORAGE_NOT_LOW,
            WorkSpec.Constraint.NETWORK_CONNECTED, WorkSpec.Constraint.NETWORK_UNMETERED,
            WorkSpec.Constraint.NETWORK_NOT_ROAMING};

    public ConditionController(Context context, TaskExecutor executor, int kind) {
        super(KINDS[kind], trackerFor(context, executor, kind));
    }

    private static ConstraintTracker trackerFor(Context context, TaskExecutor executor, int kind) {
        switch (kind) {
            case 0:
                // Reads every battery change; WorkManager's tracker updates only on
                // ACTION_BATTERY_LOW and ACTION_BATTERY_OKAY.
                return new ConstraintTracker(context, executor, ConditionController::batteryNotLow,
                        Intent.ACTION_BATTERY_CHANGED);
            case 1:
                return new ConstraintTracker(context, executor,
                        intent -> intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()),
                        Intent.ACTION_DEVICE_STORAGE_LOW, Intent.ACTION_DEVICE_STORAGE_OK);
            default:
                return new ConstraintTracker(context, executor, intent -> NetworkState.read(context),
                        ConnectivityManager.CONNECTIVITY_ACTION);
        }
    }

    /** Not low while above 15 percent, or when the battery state is unknown; null without a reading. */
    private static Object batteryNotLow(Intent intent) {
        if (intent == null) {
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }

    @Override
    public boolean isConstrained(Object value) {
        if (!(value instanceof NetworkState)) {
            return super.isConstrained(value);
        }
        NetworkState network = (NetworkState) value;
        switch (constraint) {
            case NETWORK_UNMETERED:
                return !network.connected || network.metered;
            case NETWORK_NOT_ROAMING:
                return !network.connected || network.roaming;
            default:
                // Connection alone counts here; WorkManager on API 26 and up also requires a
                // validated network.
                return !network.connected;
        }
    }

    /** The active network as the network controllers read it. */
    public record NetworkState(boolean connected, boolean metered, boolean roaming) {
        static NetworkState read(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return new NetworkState(info != null && info.isConnected(), manager.isActiveNetworkMetered(),
                    info != null && info.isRoaming());
        }
    }
}
