/*
 * Builds styled text for numeric readings by shrinking and recolouring the tail of the text from
 * its fraction onward. Both formatFloatValue overloads find where that tail starts and pass the
 * range to setSpans, which attaches a size span and a colour span. The defaults come from the
 * fields, or from the second constructor when it is used.
 */
package com.zenrelia.fdm.ui.common;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableGenerator {
    public int defaultSize = 12;
    public int defaultColor = Color.GRAY;

    public SpannableGenerator() {
    }

    public SpannableGenerator(int defaultSize, int defaultColor) {
        this();
        this.defaultSize = defaultSize;
        this.defaultColor = defaultColor;
    }

    // Styles the text from the decimal point (or, without one, from the first space) to the end.
    public SpannableString formatFloatValue(String value) {
        SpannableString spannable = new SpannableString(value);
        // For "12.345 V" the dot is at index 2, so ".345 V" is styled. For "120 V" the space at
        // index 3 starts the styling, so " V" is styled. "--" or an empty string has neither
        // character and comes back unstyled.
        int dotPos = value.indexOf('.');
        if (dotPos < 0) {
            dotPos = value.indexOf(' ');
        }
        if (dotPos < 0) {
            return spannable;
        }
        setSpans(spannable, dotPos, value.length(), defaultSize, defaultColor);
        return spannable;
    }

    /**
     * Performs the same search as the overload above, but the tail size comes from the argument
     * while the colour still comes from defaultColor.
     */
    public SpannableString formatFloatValue(String value, int textSizeSp) {
        SpannableString spannable = new SpannableString(value);
        int dotPos = value.indexOf('.');
        if (dotPos < 0) {
            dotPos = value.indexOf(' ');
        }
        if (dotPos < 0) {
            return spannable;
        }
        setSpans(spannable, dotPos, value.length(), textSizeSp, defaultColor);
        return spannable;
    }

    private void setSpans(SpannableString spans, int start, int end, int textSizeSp, int color) {
        // The true flag makes the size density-independent pixels. The inclusive flags let text
        // inserted at either edge of the range take on the same style.
        spans.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spans.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
