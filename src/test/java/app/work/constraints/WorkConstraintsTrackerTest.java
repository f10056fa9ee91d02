package app.work.constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import controllers.WorkSpec;
import controllers.WorkSpec.Constraint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<List<String>> met = new ArrayList<>();
    /**
     * Runnable::run makes all work inline. met collects each reported list of spec ids whose
     * constraints all hold.
     */
    final WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, Runnable::run, met::add);

    void battery(int status, int level) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Lets registered receivers handle the sticky broadcast before any assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unconstrainedSpecsAreReportedAndUnreadControllersHoldNothingBack() {
        tracker.replaceWorkSpecs(List.of(new WorkSpec("a", Constraint.BATTERY_NOT_LOW)));
        // No battery state has been read yet, so the battery constraint does not hold the spec
        // back. Still, nothing is reported.
        assertTrue(tracker.areAllConstraintsMet("a"));
        assertTrue(met.isEmpty());

        battery(BatteryManager.BATTERY_STATUS_CHARGING, 80);
        tracker.replaceWorkSpecs(List.of(new WorkSpec("a", Constraint.BATTERY_NOT_LOW),
                new WorkSpec("b", Constraint.CHARGING, Constraint.STORAGE_NOT_LOW)));
        assertTrue(tracker.areAllConstraintsMet("b"));
        // The exact sequence of reports, including repeats, is part of the checked behaviour.
        assertEquals(List.of(List.of("a"), List.of("a"), List.of("b"), List.of("b")), met);
    }

    @Test
    public void constrainedSpecWaitsForItsConstraintAndResetUnregisters() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        tracker.replaceWorkSpecs(List.of(new WorkSpec("a", Constraint.CHARGING, Constraint.BATTERY_NOT_LOW)));
        assertFalse(tracker.areAllConstraintsMet("a"));
        assertTrue(met.isEmpty());

        battery(BatteryManager.BATTERY_STATUS_CHARGING, 10);
        assertFalse(tracker.areAllConstraintsMet("a"));
        // Charging alone is not enough at level 10, yet the change still reports an empty list.
        assertEquals(List.of(List.of()), met);

        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        assertTrue(tracker.areAllConstraintsMet("a"));
        assertEquals(List.of(List.of(), List.of("a")), met);

        // Reset must unregister the controllers' receivers, so the next broadcast adds no report.
        tracker.reset();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver.getClass().getName().startsWith("controllers.")));
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        assertEquals(2, met.size());
    }
}
