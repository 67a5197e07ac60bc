/*
 * Reacts to two events, focus changes and text edits. Each one recomputes whether the clear icon
 * belongs in the end slot. A touch that lifts inside that end strip while the icon is shown clears
 * the text. Clearing fires the text watcher again, which then hides the icon.
 */
package com.zenrelia.fdm.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenrelia.fdm.R;

/**
 * An EditText that shows a clear icon at its end while it is focused, enabled and not empty; a tap
 * on the icon empties it.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Bounds must be set by hand because setCompoundDrawablesRelative, unlike its
        // WithIntrinsicBounds variant, draws a drawable at whatever bounds it already has.
        clearIcon = getResources().getDrawable(R.drawable.ic_clear, null);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // This is the view's single focus listener. If outside code calls setOnFocusChangeListener
        // later, this one is replaced and the icon stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
    }

    private void updateIcon() {
        boolean show = hasFocus() && isEnabled() && length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Slots 0, 1 and 3 (start, top, bottom) are passed back unchanged, so only the end slot
        // toggles between the icon and nothing.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingEnd covers the end padding plus the drawable and its padding. A lift with
        // x beyond width minus that amount, measured from the right edge, counts as a tap on the
        // icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingEnd()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
