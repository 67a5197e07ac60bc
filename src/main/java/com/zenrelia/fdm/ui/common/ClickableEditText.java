/*
 * EditText that removes leading whitespace as the user types and reports taps on its end compound
 * drawable. A text watcher rewrites the text whenever it begins with whitespace, and onTouchEvent
 * hit-tests each touch release against the end icon's area. Touches are still passed to the base
 * class, so normal editing behaviour is kept. The icon listener is optional; without it or an end
 * drawable, touches are handled as usual.
 */
package com.zenrelia.fdm.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 *
 * 自定义EditText，处理末尾图标的点击事件
 *
 */
public class ClickableEditText extends AppCompatEditText {
    private OnEndDrawClickListener onEndDrawClickListener;

    public ClickableEditText(Context context) {
        super(context, null);
        // Every constructor calls init, so the watcher is attached however the view is created.
        init();
    }

    public ClickableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 输入内容时去除开头空格
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // 去除开头空格
                String text = editable.toString().replaceFirst("^\\s+", "");
                // setText fires afterTextChanged again, but the second pass finds no leading
                // whitespace and stops. For "  ab" the text becomes "ab" and the cursor goes to
                // the end at 2, because setText resets it.
                if (!editable.toString().equals(text)) {
                    ClickableEditText.this.setText(text);
                    ClickableEditText.this.setSelection(text.length());
                }
            }
        });
    }

    public void setOnEndDrawClickListener(OnEndDrawClickListener onEndDrawClickListener) {
        this.onEndDrawClickListener = onEndDrawClickListener;
    }

    public interface OnEndDrawClickListener {
        void onClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of the relative compound drawables (start, top, end, bottom) is the end
            // drawable.
            Drawable drawable = this.getCompoundDrawablesRelative()[2];
            //如果右边没有图片，不再处理
            if (drawable == null || onEndDrawClickListener == null) {
                return super.onTouchEvent(event);
            }
            // 获取点击位置的X,Y坐标
            int itemX = (int) event.getX();
            int itemY = (int) event.getY();
            int drawableHeight = drawable.getBounds().height();
            // 按图标垂直居中计算其上边界
            int drawableTop = (this.getHeight() - drawableHeight) / 2;
            // The icon's horizontal band lies between the view's width minus total right padding,
            // which includes the icon, and the width minus plain right padding: width 300, padding
            // 10 and total padding 60 give x in (240, 290).
            boolean isInnerWidth = itemX > this.getWidth() - this.getTotalPaddingRight() && itemX < (this.getWidth() - this.getPaddingRight());
            // The icon is assumed vertically centred: view height 100 and icon height 24 give a
            // top of 38 and y in (38, 62); edges are excluded.
            boolean isInnerHeight = itemY > drawableTop && itemY < (drawableTop + drawableHeight);

            // 触发图标点击事件
            if (isInnerWidth && isInnerHeight) {
                onEndDrawClickListener.onClick();
            }
        }
        // The event is still passed on after an icon tap, so focus and cursor handling stay
        // normal.
        return super.onTouchEvent(event);
    }
}
