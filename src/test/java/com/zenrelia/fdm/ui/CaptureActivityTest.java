/*
 * Tests the scanning screen with a camera preview frame that has a QR code drawn into it, and with
 * the button for typing the code in by hand. frameWith builds the byte array a preview callback
 * would receive at the size previewCamera sets. The test then hands frames straight to
 * onPreviewFrame: a blank frame leaves the activity open, and a frame with a code finishes it with
 * RESULT_OK and the text in the qrCode extra. Manual entry goes through InputDialog and ends with
 * the same extra.
 */
package com.zenrelia.fdm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CaptureActivityTest extends FdmTestCase {
    /**
     * An NV21 preview frame of the camera's preview size with the code drawn into its luminance
     * plane, as the camera hands it to the preview callback.
     */
    public static byte[] frameWith(String text, Camera camera) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 keeps a full-size luminance plane followed by interleaved chroma at half the size,
        // so 320x240 gives 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 0xFF, so the luminance plane is a white background; the chroma
        // bytes are never touched afterwards.
        Arrays.fill(frame, (byte) 0xFF);
        if (text != null) {
            // The code is made square with a side equal to the preview height, so it fits top to
            // bottom in a landscape frame.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            // The code is centred horizontally: with a 240-wide code in a 320-wide frame, left is
            // (320 - 240) / 2 = 40.
            int left = (size.width - code.getWidth()) / 2;
            for (int y = 0; y < code.getHeight(); y++)
                for (int x = 0; x < code.getWidth(); x++)
                    if (code.get(x, y))
                        frame[y * size.width + left + x] = 0;
        }
        return frame;
    }

    public static Camera previewCamera() {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // A fixed preview size makes frameWith's byte count and code placement known; frameWith
        // reads the size back from the same parameters.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        return camera;
    }

    @Test
    public void previewFramesAreDecodedUntilOneHoldsACode() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = previewCamera();

        // A frame with no code must not end the scan, so the activity keeps running and waits for
        // the next frame.
        activity.onPreviewFrame(frameWith(null, camera), camera);
        assertFalse(activity.isFinishing());

        activity.onPreviewFrame(frameWith("MTR-20240001", camera), camera);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("MTR-20240001", shadowOf(activity).getResultIntent().getStringExtra("qrCode"));
    }

    @Test
    public void theCodeCanBeTypedInByHand() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The manual-entry button opens an InputDialog in the activity's fragment manager, which
        // the test polls for before using it.
        activity.findViewById(R.id.btn_connect_in_manually).performClick();
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        InputDialog dialog = (InputDialog) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) dialog.requireView().findViewById(R.id.et_value)).setText("SIM-77");
        // Confirming the dialog finishes the activity asynchronously, so the test waits for
        // isFinishing before reading the result intent.
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals("SIM-77", shadowOf(activity).getResultIntent().getStringExtra("qrCode"));
    }
}
