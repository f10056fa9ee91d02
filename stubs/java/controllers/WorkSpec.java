package controllers;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for WorkManager's WorkSpec: a work item's id and the constraints it needs.
 */
public final class WorkSpec {
    public enum Constraint {
        BATTERY_NOT_LOW, STORAGE_NOT_LOW, NETWORK_CONNECTED, NETWORK_UNMETERED, NETWORK_NOT_ROAMING,
        CHARGING, DEVICE_IDLE
    }

    public final String id;
    public final Set<Constraint> constraints = EnumSet.noneOf(Constraint.class);

    public WorkSpec(String id, Constraint... constraints) {
        this.id = id;
        Collections.addAll(this.constraints, constraints);
    }
}
