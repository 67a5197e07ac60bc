/*
 * An edit text for passwords with an eye icon at its end edge that switches between masked and
 * plain text when tapped. setStyle changes the input type and replaces the end compound drawable.
 * onTouchEvent checks each finger-up position against the icon's area, then always passes the
 * event on to normal handling. The field starts masked.
 */
package com.zenrelia.fdm.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenrelia.fdm.R;

public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    //是否密码可见
    private boolean openEye = false;

    /**
     * The other two constructors lead here, so init runs once after the base view is set up.
     */
    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PasswordEditText(Context context) {
        this(context,null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Uses the platform edit-text style so the field looks like a standard EditText.
        this(context,attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        addTextChangedListener(this);
        // openEye starts false, so the field opens masked with the closed-eye icon.
        setStyle(openEye);
    }

    /**
     * 设置密码可见或隐藏
     */
    private void setStyle(boolean openEye) {
        this.openEye = openEye;
        // setInputType switches to a monospace font for the password variation, so
        // Typeface.DEFAULT is reapplied in both branches to keep the font the same across toggles.
        if (openEye) {
            // 密码可见
            this.setInputType(InputType.TYPE_CLASS_TEXT);
            setTypeface(Typeface.DEFAULT);
        } else {
            // 密码不可见
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTypeface(Typeface.DEFAULT);
        }

        // 清除末尾图标
        this.setCompoundDrawablesRelative(this.getCompoundDrawablesRelative()[0], this.getCompoundDrawablesRelative()[1], null, this.getCompoundDrawablesRelative()[3]);

        // 设置末尾的眼睛图标
        Drawable drawable = getResources().getDrawable(openEye ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
        // Bounds are required because setCompoundDrawablesRelative draws with the drawable's own
        // bounds; without them the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The start, top and bottom drawables are read back and kept, so only the end icon
        // changes.
        this.setCompoundDrawablesRelative(this.getCompoundDrawablesRelative()[0], this.getCompoundDrawablesRelative()[1], drawable, this.getCompoundDrawablesRelative()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 重写触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the finger-up event toggles, so a single tap switches the state once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 触摸监听，判断是不是小眼睛结束坐标
            if (this.getCompoundDrawablesRelative()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int height = this.getCompoundDrawablesRelative()[2].getBounds().height();
                // This is the top of a band of icon height centred vertically: a 48-pixel view
                // with a 24-pixel icon gives 12, so y must fall between 12 and 36.
                int rectHeight = (this.getHeight() - height) / 2;
                // 判断x结束坐标是否在被激活的区间内
                boolean rectX = x > (this.getWidth() - this.getTotalPaddingRight()) && x < (this.getWidth() - this.getPaddingRight());
                // 判断y结束坐标是否在被激活的区间内
                boolean rectY = y > rectHeight && y < (rectHeight + height);
                if (rectX && rectY) {
                    // 设置状态取反
                    this.setStyle(!openEye);
                }
            }

        }

        // The event always goes on to the base class, so a tap on the icon still focuses the field
        // and moves the cursor.
        return super.onTouchEvent(event);
    }
}
