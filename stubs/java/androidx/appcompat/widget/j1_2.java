package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the minified name of appcompat's AppCompatTextView: a thin subclass.
 */
public class j1_2 extends AppCompatTextView {

    public j1_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
