/*
 * Puts a red "*" before each non-empty label text that does not already start with one. This
 * covers text from XML as well as text set in code, since both go through setText.
 */
package com.hd.management.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label of a required field: its text is shown after a red "*".
 */
public class AsteriskTextView extends AppCompatTextView {

    public AsteriskTextView(Context context) {
        super(context);
    }

    public AsteriskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsteriskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A leading '*' counts as already marked, so setting getText() back does not add a second
        // asterisk; null and empty text pass through unchanged.
        if (text == null || text.length() == 0 || text.charAt(0) == '*') {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder marked = new SpannableStringBuilder("*").append(text);
        marked.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the span; for example "Name" becomes "*Name" with only index 0 in red.
        super.setText(marked, BufferType.SPANNABLE);
    }
}
