package com.zenrelia.fdm.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text a decimal number of at most integerDigits digits before the point and
 * scale digits after it: extra digits are cut off as they are typed, e.g. with scale 2 "1.234"
 * becomes "1.23".
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int scale;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int scale) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.scale = scale;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? null : text.substring(point + 1);
        if (integer.length() > integerDigits)
            integer = integer.substring(0, integerDigits);
        if (fraction != null && fraction.length() > scale)
            fraction = fraction.substring(0, scale);
        String limited = fraction == null ? integer : integer + "." + fraction;
        if (!limited.equals(text)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
