package executor;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task executor that WorkManager and Play services hand their callbacks to:
 * runs each runnable on its own executor.
 */
public interface TaskExecutor extends Executor {
}
