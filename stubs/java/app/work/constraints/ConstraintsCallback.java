package app.work.constraints;

import java.util.List;

/**
 * Stand-in for WorkManager's constraints callback: told which work spec ids have all their
 * constraints met. Implemented by whoever creates the tracker.
 */
public interface ConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);
}
