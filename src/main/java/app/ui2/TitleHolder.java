/*
 * Plain holder for a single title TextView that callers assign and read.
 */
package app.ui2;

import android.widget.TextView;

public final class TitleHolder {

    public TextView title;
}
