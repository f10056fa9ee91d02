/*
 * Caches a spinner row's title view for NetworkSpinnerAdapter's row reuse.
 */
package app.ui2;

import android.widget.TextView;

public final class NetworkSpinnerHolder {
    public TextView title;
}
