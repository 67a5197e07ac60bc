/*
 * The scale detector drives all zooming. Each pinch multiplies the running scale. The result is
 * applied as the view's own scaleX and scaleY, so the whole view is magnified around its pivot.
 */
package com.zenrelia.fdm.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView showing the whole picture, which two fingers zoom from 1x to 4x.
 */
public class PhotoView extends AppCompatImageView {
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor shared across gestures. It persists between pinches and starts at 1x.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new factor is clamped to 1x to 4x. For example, scale 3 times a pinch factor
                // of 1.5 gives 4.5, which is held at 4. A factor of 0.5 from scale 1.5 gives 0.75,
                // which is held at 1.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only to the scale detector. The ImageView's own touch handling,
        // including click delivery, is not called.
        return scaleDetector.onTouchEvent(event);
    }
}
