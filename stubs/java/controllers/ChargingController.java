package controllers;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import executor.TaskExecutor;

/**
 * Stand-in for WorkManager's battery charging controller: met while the battery is charging
 * or full.
 */
public final class ChargingController extends ConstraintController {

    public ChargingController(Context context, TaskExecutor executor) {
        super(WorkSpec.Constraint.CHARGING, new ConstraintTracker(context, executor,
                ChargingController::charging, Intent.ACTION_BATTERY_CHANGED));
    }

    private static Object charging(Intent intent) {
        // Null here, where WorkManager treats a missing battery intent as not charging.
        if (intent == null) {
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
