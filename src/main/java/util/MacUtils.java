package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import net.xnano.android.changemymac.R;

/**
 * Small helpers shared by the app: null checks of the generated code, preferences, theme colors
 * and the progress dialog.
 */
public final class MacUtils {

	private MacUtils() {
	}

	/**
	 * The message names the parameter, for example "Parameter specified as non-null is null:
	 * input".
	 */
	public static void checkNotNullParameter(String name, Object value) {
		if (value == null) {
			throw new NullPointerException("Parameter specified as non-null is null: " + name);
		}
	}

	public static void requireNonNullValue(String expression, Object value) {
		if (value == null) {
			throw new NullPointerException(expression + " must not be null");
		}
	}

	public static boolean areEqual(Object first, Object second) {
		// Two nulls are equal. Otherwise first's equals decides.
		return first == null ? second == null : first.equals(second);
	}

	public static void throwUninitializedPropertyAccessException(String name) {
		throw new IllegalStateException("lateinit property " + name + " has not been initialized");
	}

	public static boolean getBooleanPreference(Context context, String key) {
		// A key that was never written reads as false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static int resolveThemeColor(View view, int attr) {
		TypedValue value = new TypedValue();
		view.getContext().getTheme().resolveAttribute(attr, value, true);
		// A nonzero resourceId means the attribute points at a color resource. Otherwise data
		// holds the color value itself.
		return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
	}

	/**
	 * Shows or dismisses the dialog, unless the activity is already going away.
	 */
	public static void setProgressVisible(Activity activity, Dialog dialog, boolean visible) {
		// Does nothing once the activity is finishing, since a dialog must not be shown on a
		// window that is going away.
		if (activity == null || activity.isFinishing() || dialog == null) return;
		if (visible) {
			dialog.show();
		} else if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Material's theme overlay: the context wrapped in the theme that the view's
	 * materialThemeOverlay attribute (or its default style) names, else the context itself, as
	 * also when it already has that theme.
	 */
	public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray array = context.obtainStyledAttributes(attrs,
				new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
		int overlay = array.getResourceId(0, 0);
		// Recycled right after the read and before any return, as TypedArray requires.
		array.recycle();
		// Returning the context when it already carries the overlay keeps it from being wrapped
		// twice in the same theme.
		if (overlay == 0 || (context instanceof ContextThemeWrapper
				&& ((ContextThemeWrapper) context).getThemeResId() == overlay)) {
			return context;
		}
		return new ContextThemeWrapper(context, overlay);
	}
}
