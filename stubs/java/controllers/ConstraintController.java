package controllers;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for WorkManager's ConstraintController: keeps the ids of the work specs that need
 * its constraint, the tracker's latest reading (null until there is one), and tells its
 * listener when the reading meets the constraint.
 */
public abstract class ConstraintController {
    public final WorkSpec.Constraint constraint;
    public final ConstraintTracker tracker;
    public final ArrayList<String> matchingIds = new ArrayList<>();
    public ConstraintsListener listener;
    public Object currentValue;

    protected ConstraintController(WorkSpec.Constraint constraint, ConstraintTracker tracker) {
        this.constraint = constraint;
        this.tracker = tracker;
    }

    /** Readings are Booleans saying whether the constraint holds, unless a subclass reads more. */
    public boolean isConstrained(Object value) {
        return !(Boolean) value;
    }

    /** Keeps the specs that need this constraint; tracks the state only while there are some. */
    public void replace(Collection workSpecs) {
        matchingIds.clear();
        for (Object workSpec : workSpecs) {
            if (((WorkSpec) workSpec).constraints.contains(constraint)) {
                matchingIds.add(((WorkSpec) workSpec).id);
            }
        }
        if (matchingIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    /** Called by the tracker with each new reading. */
    public void onConstraintChanged(Object value) {
        currentValue = value;
        updateListener(listener, value);
    }

    public void updateListener(ConstraintsListener listener, Object value) {
        // Unmet or missing readings report nothing here; WorkManager's controller tells its
        // callback the constraint is not met.
        if (listener != null && value != null && !matchingIds.isEmpty() && !isConstrained(value)) {
            listener.onConstraintMet(new ArrayList<>(matchingIds));
        }
    }
}
