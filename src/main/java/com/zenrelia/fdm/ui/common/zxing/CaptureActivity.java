/*
 * Two sources feed the result. The camera runs while the preview surface exists: surfaceCreated
 * opens it and starts frames, onPreviewFrame tries to decode each one, and surfaceDestroyed
 * releases it. The manual path goes through an InputDialog. Both sources end in returnResult,
 * which sets the result and finishes. The torch button works only while a camera is held.
 */
package com.zenrelia.fdm.ui.common.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityScanQrBinding;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.InputDialog;

/**
 * Scans a barcode or QR code with the camera, or takes it typed in by hand. The text goes back to
 * the caller as the "qrCode" extra with RESULT_OK.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private ActivityScanQrBinding binding;
    /**
     * One reader is reused for every frame. decode resets it after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private boolean lightOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(getString(R.string.scan_qr));
        binding.tvSubtitle.setText(getString(R.string.scan_qr_subtitle));
        binding.scannerView.getHolder().addCallback(this);

        // Does nothing until surfaceCreated has opened a camera, or after surfaceDestroyed has
        // released it.
        binding.btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera == null) {
                    return;
                }
                try {
                    // The flag is flipped first and then applied. The button image is changed only
                    // after setParameters returns.
                    lightOn = !lightOn;
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    binding.btnLight.setImageResource(lightOn ? R.drawable.ic_flashlight_on : R.drawable.ic_flashlight_off);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        });

        binding.btnConnectInManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignoreQuickClick()) {
                    return;
                }
                // The typed text takes the same exit as a scanned code, so the caller cannot tell
                // the two apart.
                InputDialog dialog = new InputDialog(getString(R.string.type_in_manually), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        returnResult(value);
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open takes the first back-facing camera and returns null if there is none. In
            // that case the next call throws, the catch logs it, and camera stays null.
            camera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees. The frames passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before the preview stops and the camera is released, so no
            // frame is delivered for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Each preview frame (NV21, its luminance plane first) is decoded until one holds a code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read per frame, and it gives the luminance plane's width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame (offset 0, 0 and full size) with no horizontal
        // mirroring.
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text != null) {
            returnResult(text);
        }
    }

    /**
     * The text of the code in the frame, or null when the frame holds none.
     */
    private String decode(LuminanceSource source) {
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after both a hit and a miss, so the next frame starts from a cleared reader.
            reader.reset();
        }
    }

    private void returnResult(String text) {
        Intent intent = new Intent();
        intent.putExtra("qrCode", text);
        // RESULT_OK with the "qrCode" extra and then finish. This is the only exit that sets a
        // result, so backing out leaves the caller with the default result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
