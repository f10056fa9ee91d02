package controllers;

import android.content.Context;
import android.os.PowerManager;

import executor.TaskExecutor;

/**
 * Stand-in for WorkManager's device idle controller: met while the device is in idle mode.
 */
public final class IdleController extends ConstraintController {

    public IdleController(Context context, TaskExecutor executor) {
        super(WorkSpec.Constraint.DEVICE_IDLE, new ConstraintTracker(context, executor,
                intent -> ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode(),
                PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
    }
}
