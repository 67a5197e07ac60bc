/*
 * Each draw recomputes the square from the current size. It paints the mask, outline, corners and
 * laser, then schedules the next frame for the square alone, so the laser animates for as long as
 * the view draws.
 */
package com.zenrelia.fdm.ui.common.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenrelia.fdm.R;

/**
 * Drawn over the camera preview: a dimmed mask around a centred square frame with marked corners
 * and a laser line sweeping down the frame, where the code is to be held.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 30L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int maskColor;
    private final int frameColor;
    private final int cornerColor;
    private int laserTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
        frameColor = ContextCompat.getColor(context, R.color.viewfinder_frame);
        cornerColor = ContextCompat.getColor(context, R.color.corner_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Side is three quarters of the shorter dimension. On 1080 by 1920, the side is 810 and
        // the frame spans 135 to 945 across and 555 to 1365 down.
        int side = Math.min(width, height) * 3 / 4;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four strips dim everything outside the frame: full-width bands above and below it, and
        // side bands beside it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(frameColor);
        canvas.drawRect(frame, paint);

        // Corner marks are one tenth of the side long and 8 px thick: a horizontal and a vertical
        // bar at each corner. With side 810 they are 81 px long.
        int length = side / 10;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        for (int x : new int[]{frame.left, frame.right - length}) {
            canvas.drawRect(x, frame.top, x + length, frame.top + 8, paint);
            canvas.drawRect(x, frame.bottom - 8, x + length, frame.bottom, paint);
        }
        for (int y : new int[]{frame.top, frame.bottom - length}) {
            canvas.drawRect(frame.left, y, frame.left + 8, y + length, paint);
            canvas.drawRect(frame.right - 8, y, frame.right, y + length, paint);
        }

        // The laser moves 6 px per draw and restarts at the top once it passes bottom minus 4, and
        // also when it lies above the frame, as on the first draw at 0. From top 555 to bottom
        // 1365 it takes about 135 draws, so at least four seconds per sweep at 30 ms each.
        laserTop = laserTop < frame.top || laserTop > frame.bottom - 4 ? frame.top : laserTop + 6;
        // Paint still holds the corner colour, so the laser shares it. It is inset 8 px from each
        // side so it does not overlap the corner marks.
        canvas.drawRect(frame.left + 8, laserTop, frame.right - 8, laserTop + 4, paint);
        // Only the frame rectangle is invalidated for the next frame, 30 ms later.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
