package app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class ParentActivity extends AppCompatActivity {

	/**
	 * True once the activity is finishing or destroyed, when results must not touch its views.
	 */
	public boolean isClosing() {
		return isFinishing() || isDestroyed();
	}
}
