/*
 * Caches a spinner row's title view for ProfileSpinnerAdapter's row reuse.
 */
package app.ui2;

import android.widget.TextView;

public final class ProfileSpinnerHolder {
    public TextView title;
}
