package net.xnano.android.changemymac;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user would: the stand-in device's state (stubs/bin/su), the start, waiting
 * for the shell's answers, and the text on screen.
 */
public final class Device {

	public static final Path STATE = Paths.get(System.getenv("CHANGEMYMAC_DEVICE"));

	private Device() {
	}

	/** Back to the seeded device (su seeds the state folder again on its next run), unpaid. */
	public static void reset() throws IOException {
		billingclient.InAppBillingService.reset();
		// Dropping the singleton makes the next activity build a new manager against the reset
		// service.
		billing.products.BillingManager.instance = null;
		if (!Files.exists(STATE)) return;
		try (Stream<Path> files = Files.walk(STATE)) {
			// Reverse order deletes children before their folders, because a folder must be empty
			// before it can be deleted.
			files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	public static String mac(String name) throws IOException {
		return new String(Files.readAllBytes(STATE.resolve("interfaces/" + name + "/mac"))).trim();
	}

	/** Makes su refuse root, or grant it again. */
	public static void denyRoot(boolean deny) throws IOException {
		// su has to create the state folder first, since writing the flag into a missing folder
		// fails.
		seed();
		Path flag = STATE.resolve("deny_root");
		if (deny) Files.write(flag, new byte[0]); else Files.deleteIfExists(flag);
	}

	/** Makes the device refuse to change the interface's MAC. */
	public static void lock(String name) throws IOException {
		seed();
		Files.write(STATE.resolve("interfaces/" + name + "/locked"), new byte[0]);
	}

	private static void seed() throws IOException {
		if (!Files.exists(STATE)) {
			try {
				// Input from /dev/null gives su end-of-input, so it exits once it has seeded the
				// state instead of waiting for commands.
				new ProcessBuilder("su").redirectInput(ProcessBuilder.Redirect.from(new java.io.File("/dev/null"))).start().waitFor();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}

	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(() -> activity.busyBoxAvailable);
		return activity;
	}

	/** The page or dialog of that class that the activity shows, once it is there. */
	public static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
		Fragment[] found = new Fragment[1];
		waitUntil(() -> {
			for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
				// There is no break, so the last matching fragment wins.
				if (type.isInstance(fragment)) found[0] = fragment;
			}
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** The list's row at position, once the list has laid out its latest data. */
	@SuppressWarnings("unchecked")
	public static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
		waitUntil(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
		return (T) list.findViewHolderForAdapterPosition(position);
	}

	/** Presses a button of the dialog on screen; the dialog hands the press on through the looper. */
	public static void answer(int button) {
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// waitUntil idles the looper once before checking, which lets the posted click handler
		// run.
		waitUntil(() -> true);
	}

	/** Runs the main looper until the condition holds, while the app's background work goes on. */
	public static void waitUntil(BooleanSupplier condition) {
		// At most 500 rounds: 8 s of looper time and at least 5 s of real sleep before it times
		// out.
		for (int i = 0; i < 500; i++) {
			// A frame's time, so that posted layouts and delayed work run too.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
			if (condition.getAsBoolean()) return;
			try {
				// The real sleep gives the app's background threads time to answer.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/** The text of every text view shown on screen under root, a line each. */
	public static String text(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// Skips views that are hidden themselves or by an ancestor, and views with no visible area
		// on screen.
		if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
