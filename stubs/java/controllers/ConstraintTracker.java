package controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for WorkManager's constraint trackers: while any controller listens, a broadcast
 * receiver is registered; the state is read from the sticky broadcast at the start and from
 * each broadcast after, and every changed reading goes to the controllers on the executor.
 */
public final class ConstraintTracker extends BroadcastReceiver {
    private final Context context;
    private final TaskExecutor executor;
    private final Function<Intent, Object> reader;
    private final IntentFilter filter = new IntentFilter();
    private final Set<ConstraintController> listeners = new LinkedHashSet<>();
    private Object state;

    /** reader turns a broadcast (null when no sticky one exists yet) into a reading. */
    public ConstraintTracker(Context context, TaskExecutor executor, Function<Intent, Object> reader,
            String... actions) {
        this.context = context;
        this.executor = executor;
        this.reader = reader;
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    public void addListener(ConstraintController controller) {
        synchronized (listeners) {
            if (!listeners.add(controller)) {
                return;
            }
            if (listeners.size() == 1) {
                state = reader.apply(context.registerReceiver(this, filter));
            }
            controller.onConstraintChanged(state);
        }
    }

    public void removeListener(ConstraintController controller) {
        synchronized (listeners) {
            if (listeners.remove(controller) && listeners.isEmpty()) {
                context.unregisterReceiver(this);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object reading = reader.apply(intent);
        List<ConstraintController> targets;
        synchronized (listeners) {
            if (Objects.equals(state, reading)) {
                return;
            }
            state = reading;
            targets = new ArrayList<>(listeners);
        }
        // Runs on the given executor; WorkManager posts these updates to its main thread executor.
        executor.execute(() -> {
            for (ConstraintController controller : targets) {
                controller.onConstraintChanged(reading);
            }
        });
    }
}
