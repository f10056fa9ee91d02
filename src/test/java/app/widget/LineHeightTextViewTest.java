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

    LineHeightTextView view(String lineHeight) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.LineHeightSample");
        if (lineHeight != null) {
            attrs.addAttribute(R.attr.lineHeight, lineHeight);
        }
        return new LineHeightTextView(context, attrs.build());
    }

    @Test
    public void lineHeightComesFromTheAttributesElseFromTheTextAppearance() {
        assertEquals(20, view("20px").getLineHeight());
        assertEquals(40, view(null).getLineHeight());

        LineHeightTextView plain = new LineHeightTextView(context, null);
        plain.setTextAppearance(context, R.style.TextAppearance_LineHeightSample);
        assertEquals(40, plain.getLineHeight());
    }
}
