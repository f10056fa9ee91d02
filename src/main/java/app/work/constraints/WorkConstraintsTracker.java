package app.work.constraints;

import android.content.Context;

import controllers.ChargingController;
import controllers.ConditionController;
import controllers.ConstraintController;
import controllers.ConstraintsListener;
import controllers.IdleController;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger;

/**
 * A class to track all the active work constraints.
 */
public final class WorkConstraintsTracker implements ConstraintsListener {
    public static final String TAG = Logger.makeTag("WorkConstraintsTracker");
    public final ConstraintsCallback callback;

    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // One controller per constraint. The order only decides which controller is reported first
        // in areAllConstraintsMet.
        controllers = new ConstraintController[] {
                new ConditionController(appContext, taskExecutor, 0),
                new ConditionController(appContext, taskExecutor, 1),
                new ConditionController(appContext, taskExecutor, 4),
                new ConditionController(appContext, taskExecutor, 2),
                new ConditionController(appContext, taskExecutor, 3),
                new ChargingController(appContext, taskExecutor),
                new IdleController(appContext, taskExecutor)
        };
        // All controller reads and writes go through this monitor.
        lock = new Object();
    }

    /**
     * Notifies tracker of the changes to enqueued work specs
     *
     * @param workSpecs Changed work specs
     */
    public void replaceWorkSpecs(Collection workSpecs) {
        // The order is detach, replace, reattach. Reattaching hands each controller's current
        // value to updateListener so tracking restarts from the replaced specs.
        synchronized (lock) {
            // 1. Detach the listener from all controllers to stop them from tracking state.
            for (ConstraintController constraint : controllers) {
                // Only controllers that still have a listener are told to drop it.
                if (constraint.listener != null) {
                    constraint.listener = null;
                    constraint.updateListener(null, constraint.currentValue);
                }
            }
            // 2. Replace the work specs in all controllers.
            for (ConstraintController constraint : controllers) {
                constraint.replace(workSpecs);
            }
            // 3. Set the listener to start tracking constraints.
            for (ConstraintController constraint : controllers) {
                if (constraint.listener != this) {
                    constraint.listener = this;
                    constraint.updateListener(this, constraint.currentValue);
                }
            }
        }
    }

    /**
     * Checks whether or not the work spec constraints are satisfied.
     *
     * @param workSpecId The work spec id
     * @return {@code true} If no controller holds the work spec constrained
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object value = controller.currentValue;
                // A null value means the controller has no reading yet. Such a controller never
                // blocks work.
                if (value != null && controller.isConstrained(value)
                        && controller.matchingIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String
                            .format("Work %s constrained by %s", workSpecId,
                                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reports to the callback the given work specs whose constraints are all met
     *
     * @param workSpecIds the work spec ids to check
     */
    public void onConstraintMet(ArrayList workSpecIds) {
        // areAllConstraintsMet takes the same lock again. Java monitors are reentrant, so this
        // cannot deadlock.
        synchronized (lock) {
            // Holds the ids whose constraints are all met. An empty list is still passed to the
            // callback.
            ArrayList<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : (ArrayList<String>) workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            // With no callback, the check runs but nothing is reported.
            if (callback != null) {
                callback.onConstraintsMet(unconstrainedWorkSpecIds);
            }
        }
    }

    /**
     * Unregisters from all controllers.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                ArrayList matching = controller.matchingIds;
                // Only controllers that track some ids are unregistered from their tracker.
                if (!matching.isEmpty()) {
                    matching.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }

}
