package app.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;

import net.xnano.android.changemymac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** An existing framework text style that sets android:lineHeight to 20sp. */
    static final String APPEARANCE = "Widget.Material.Notification.Text";

    LineHeightTextView view(String lineHeight) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@*android:style/" + APPEARANCE);
        if (lineHeight != null) {
            attrs.addAttribute(R.attr.lineHeight, lineHeight);
        }
        return new LineHeightTextView(context, attrs.build());
    }

    @Test
    public void lineHeightComesFromTheAttributesElseFromTheTextAppearance() {
        // An explicit lineHeight attribute wins over the one in the text appearance.
        assertEquals(30, view("30px").getLineHeight());
        assertEquals(20, view(null).getLineHeight());

        // Setting the appearance after construction must also carry its line height over.
        LineHeightTextView plain = new LineHeightTextView(context, null);
        plain.setTextAppearance(context, context.getResources().getIdentifier(APPEARANCE, "style", "android"));
        assertEquals(20, plain.getLineHeight());
    }
}
