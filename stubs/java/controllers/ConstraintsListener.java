package controllers;

import java.util.ArrayList;

/**
 * Stand-in for WorkManager's controller callback: told the ids of a controller's work specs
 * whenever that controller's constraint is met.
 */
public interface ConstraintsListener {
    /**
     * No not-met callback here, unlike WorkManager's, which also has onConstraintNotMet.
     */
    void onConstraintMet(ArrayList workSpecIds);
}
