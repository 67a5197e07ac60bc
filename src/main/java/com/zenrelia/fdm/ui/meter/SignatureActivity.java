/*
 * Collects a handwritten signature on a gesture overlay, renders it to a PNG file and returns that
 * file's path to the calling screen. onCreate reads intent extras that choose the storage folder
 * and file name, then wires the overlay and two buttons. The gesture listener stores the finished
 * stroke in mGesture and turns the save button on or off, so saving is only possible after a
 * gesture has ended. Save renders mGesture through toBitmap, writes the file, returns its path as
 * the "signPicPath" result extra with RESULT_OK and finishes. Clear wipes the overlay and disables
 * save again.
 */
package com.zenrelia.fdm.ui.meter;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zenrelia.common.Logger;
import com.zenrelia.common.PhotoFileUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivitySignatureBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;

import java.io.File;

public class SignatureActivity extends BaseActivity {

    private ActivitySignatureBinding binding;

    /**
     * Overlay's gesture as of the last ended stroke; set in onGestureEnded, set to null on cancel,
     * and read only by the save button.
     */
    private Gesture mGesture;
    /**
     * Used as the PNG file name for the work-order cases (signatureObject + ".png"); the bound
     * cases use fixed names instead.
     */
    private String signatureObject;
    // 工单Id
    private String workOrderId;
    // 工单类型(现场勘查|装表接电)
    private String workOrderType;
    // 出入库ID
    private String boundId;
    // 出入库类型
    private String boundType;
    private GestureOverlayView gestureOverlayView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(this.getString(R.string.signature));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        signatureObject = getIntent().getStringExtra("signatureObject");
        workOrderId = getIntent().getStringExtra("workOrderId");
        workOrderType = getIntent().getStringExtra("workOrderType");
        boundId = getIntent().getStringExtra("boundId");
        boundType = getIntent().getStringExtra("boundType");

        // Save starts disabled so that nothing is rendered before a gesture exists; onGestureEnded
        // turns it on.
        binding.btnSave.setEnabled(false);
        gestureOverlayView = binding.govSignature;
        gestureOverlayView.addOnGestureListener(new GestureOverlayView.OnGestureListener() {
            @Override
            public void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {

            }

            @Override
            public void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {

            }

            @Override
            public void onGestureEnded(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
                mGesture = gestureOverlayView.getGesture();
                if (mGesture != null) {
                    binding.btnSave.setEnabled(true);
                }
            }

            @Override
            public void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
                binding.btnSave.setEnabled(false);
                mGesture = null;
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ignoreQuickClick()) {
                        return;
                    }

                    // 生成签名图片
                    Bitmap bitmap = toBitmap(mGesture, gestureOverlayView.getWidth(), gestureOverlayView.getHeight(), 0, Color.BLACK);
                    // 创建文件
                    File pictureFile = null;
                    // workOrderType is checked before boundType, so the bound folders are used
                    // only when workOrderType matches none of the three work-order values; for
                    // example "survey" with boundType "outbound" still saves under the survey
                    // folder, in a subfolder named by workOrderId.
                    if ("survey".equals(workOrderType)) {
                        pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/survey/" + workOrderId, signatureObject + ".png");
                    } else if ("installation".equals(workOrderType)) {
                        pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/installation/" + workOrderId, signatureObject + ".png");
                    } else if ("installationDCU".equals(workOrderType)) {
                        pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/" + workOrderId, signatureObject + ".png");
                    } else if ("outbound".equals(boundType)) {
                        pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/outbound/" + boundId, "outbound.png");
                    } else if ("inbound".equals(boundType)) {
                        pictureFile = PhotoFileUtils.createPictureFile("/data/data/com.zenrelia.fdm/signaturePicture/inbound/" + boundId, "inbound.png");
                    }

                    PhotoFileUtils.saveSignBitmap(bitmap, pictureFile.getPath());
                    Intent intent = new Intent();
                    // The caller reads the saved file's path back from the "signPicPath" extra.
                    intent.putExtra("signPicPath", pictureFile.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception ex) {
                    // Any failure is only logged: no result is set and the activity stays open, so
                    // the user can try saving again.
                    Logger.e(ex.toString());
                }
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ignoreQuickClick()) {
                    return;
                }

                // Clearing with a 10 ms fade offset lets the old strokes fade out, then the fade
                // offset is raised to 3,600,000 ms (one hour) so new strokes stay visible while
                // the user signs, and clear(false) removes anything left without animation.
                gestureOverlayView.setFadeOffset(10);
                gestureOverlayView.clear(true);
                gestureOverlayView.setFadeOffset(3600000);
                gestureOverlayView.clear(false);

                // mGesture keeps its old value here; save stays disabled until the next gesture
                // ends and replaces it.
                binding.btnSave.setEnabled(false);
            }
        });
    }

    /**
     * Draws the gesture's path into a new width × height bitmap, scaled with its aspect ratio kept
     * so it fills the area inside edgeSpacing, and centred on the axis with spare room; the save
     * button passes the overlay's size and an edgeSpacing of 0.
     */
    public Bitmap toBitmap(Gesture gesture, int width, int height, int edgeSpacing, int color) {
        // A freshly created ARGB_8888 bitmap is fully transparent, so only the stroke is opaque in
        // the saved PNG.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(2.0F);
            final Path path = gesture.toPath();
            final RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // The smaller of the two ratios keeps the whole path inside the area; for example, a
            // 1000×500 area with 400×100 bounds gives min(2.5, 5.0) = 2.5.
            float scale = Math.min((width - edgeSpacing * 2) / bounds.width(), (height - edgeSpacing * 2) / bounds.height());
            paint.setStrokeWidth(2.0F / scale);
            // Centres the scaled path and moves its bounds' left/top corner to the origin; with
            // the example above and left 100, top 50: dx = (1000 − 1000)/2 − 250 = −250 and dy =
            // (500 − 250)/2 − 125 = 0.
            float dx = edgeSpacing + (width - edgeSpacing * 2 - bounds.width() * scale) / 2.0F - bounds.left * scale;
            float dy = edgeSpacing + (height - edgeSpacing * 2 - bounds.height() * scale) / 2.0F - bounds.top * scale;
            // Translating before scaling keeps dx and dy in bitmap pixels rather than path units.
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
            canvas.drawPath(path, paint);
        } catch (Exception e) {
            // On failure the bitmap is still returned, holding whatever was drawn before the
            // exception, which may be nothing.
            Logger.e(e.getMessage());
        }
        return bitmap;
    }
}
