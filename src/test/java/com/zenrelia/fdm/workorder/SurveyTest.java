/*
 * Tests survey work orders against the server through Robolectric. @Before logs in by the
 * repository call and runs the information update without going through the UI. sync drives
 * WorkOrderViewModel's order sync directly, and local reads a survey row on a background thread,
 * handing it back through await. openSurvey binds a GPS service and builds SurveyActivity from the
 * JSON of the local row, so a sync must first have brought that row down. The tests fill, save and
 * upload a survey, check that an empty required field blocks the save, and show a consumer's last
 * survey on SurveyViewActivity.
 */
package com.zenrelia.fdm.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.data.SurveyInformation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.CaptureActivityTest;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.ui.meter.SurveyActivity;
import com.zenrelia.fdm.ui.meter.SurveyViewActivity;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.vm.meter.InformationUpdateViewModel;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

public class SurveyTest extends FdmTestCase {
    @Before
    public void loggedInWithInformation() {
        useCloud();
        // The login is awaited and must succeed, since every step after it talks to the server as
        // this account.
        assertEquals(ErrorCode.Success, login("installer1", "Install@40").errorCode);
        InformationUpdateViewModel info = new InformationUpdateViewModel();
        // The update's status is waited for and must be Success before any test body runs.
        info.updateInformation();
        waitFor(() -> info.getUpdateStatus().getValue() != null);
        assertEquals(ErrorCode.Success, info.getUpdateStatus().getValue().errorCode);
    }

    private static void sync(WorkOrderViewModel vm) {
        // Clearing the old status and idling first stops waitFor from seeing the previous sync's
        // value, so a second sync in one test really waits.
        vm.clearSyncWorkOrderStatus();
        ShadowLooper.idleMainLooper();
        vm.syncWorkOrder();
        waitFor(() -> vm.getSyncWorkOrderStatus().getValue() != null);
        assertEquals(ErrorCode.Success, vm.getSyncWorkOrderStatus().getValue().errorCode);
    }

    private static WorkOrderSurvey local(String workId) {
        // The DAO read runs on a new thread and reports through the callback, with null as its
        // second argument; the data is null once the survey has been uploaded.
        return FdmTestCase.<WorkOrderSurvey>await(callback -> new Thread(() ->
                callback.onPostExecute(FdmDB.getInstance().workOrderSurveyDao().getByWorkID(workId), null)).start()).data;
    }

    /** Taps the icon at the end of the field, where ClickableEditText looks for it. */
    static void tapEndIcon(ClickableEditText et) {
        // Two pixels inside the right padding edge, at mid-height. For example, a width of 400 and
        // right padding of 40 give x = 358.
        float x = et.getWidth() - et.getPaddingRight() - 2;
        float y = et.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the row's selection dialog, waits until its list has rows and picks the first; idling
     * applies the choice before returning.
     */
    private static void choose(SurveyActivity activity, int row) throws InterruptedException {
        later();
        activity.findViewById(row).performClick();
        DialogFragment d = dialog(activity, com.zenrelia.fdm.ui.common.SelectionDialog.class);
        RecyclerView rv = d.requireView().findViewById(R.id.rv_selection);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private ActivityController<SurveyActivity> openSurvey(String workId) {
        // The host runs the bound GPS service the screen asks for.
        GPSMonitoringService gps = Robolectric.buildService(GPSMonitoringService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSMonitoringService.class), gps.onBind(null));
        // As WorkOrderDetailActivity opens a survey row.
        Intent intent = new Intent(app, SurveyActivity.class).putExtra("workOrder", JsonHelper.toJson(local(workId)));
        return Robolectric.buildActivity(SurveyActivity.class, intent).setup();
    }

    @Test
    public void aDownloadedSurveyIsFilledSavedAndUploaded() throws Exception {
        WorkOrderViewModel vm = new WorkOrderViewModel();
        sync(vm);
        // The download brings SV0001 down in the NOT_START state.
        assertEquals(WorkOrderStatus.NOT_START.getCode(), local("SV0001").status);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(37.617635);
        fix.setLatitude(55.755814);
        // Set before the screen opens, so the location tap reads this position: longitude
        // 37.617635, latitude 55.755814.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        SurveyActivity activity = openSurvey("SV0001").get();
        assertEquals("C0003", ((TextView) activity.findViewById(R.id.et_consumer_no)).getText().toString());

        // GPS position from the location service.
        tapEndIcon(activity.findViewById(R.id.et_location));
        assertEquals("37.617635,55.755814", ((TextView) activity.findViewById(R.id.et_location)).getText().toString());

        // The required first picture: the camera writes the file the app named through its FileProvider.
        later();
        activity.findViewById(R.id.iv_picture1).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output URI's authority is the app's FileProvider, so the camera is given a content
        // URI into the app's storage.
        assertEquals("com.zenrelia.fdm.fileprovider", ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        String picture = "/data/data/com.zenrelia.fdm/workOrderPicture/survey/SV0001/1.jpg";
        Bitmap photo = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // No data is returned; the app takes the picture from the URI it passed.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(picture, activity.findViewById(R.id.iv_picture1).getTag());

        // The old meter number from a scanned code.
        later();
        tapEndIcon(activity.findViewById(R.id.et_old_meter_no));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        Camera preview = CaptureActivityTest.previewCamera();
        // frameWith builds a preview frame showing this code, and the capture screen's result
        // carries it back to the field.
        capture.onPreviewFrame(CaptureActivityTest.frameWith("MTR-OLD-0003", preview), preview);
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("MTR-OLD-0003", ((TextView) activity.findViewById(R.id.et_old_meter_no)).getText().toString());

        // The customer signs on the signature screen.
        assertTrue(sign(activity, R.id.iv_signature_left).isFinishing());
        // The customer signature lands in the left slot at this fixed path.
        String signed = "/data/data/com.zenrelia.fdm/signaturePicture/survey/SV0001/customer.png";
        assertEquals(signed, activity.findViewById(R.id.iv_signature_left).getTag());

        choose(activity, R.id.cl_install_type);
        choose(activity, R.id.cl_ready_for_installation);
        // The rows filled from lists: each label and, right of it, the chosen value inside the window.
        int window = activity.getWindow().getDecorView().getWidth();
        for (int[] row : new int[][]{{R.id.cl_customer_type, R.id.tv_customer_type_label, R.id.tv_customer_type},
                {R.id.cl_current_tariff, R.id.tv_current_tariff_label, R.id.tv_current_tariff},
                {R.id.cl_recommend_tariff, R.id.tv_recommend_tariff_label, R.id.tv_recommend_tariff},
                {R.id.cl_service_wire, R.id.tv_service_wire_label, R.id.tv_service_wire},
                {R.id.cl_install_phase, R.id.tv_install_phase_label, R.id.tv_install_phase},
                {R.id.cl_cable_visible, R.id.tv_cable_visible_label, R.id.tv_cable_visible}}) {
            choose(activity, row[0]);
            View label = activity.findViewById(row[1]), value = activity.findViewById(row[2]);
            int[] at = new int[2];
            value.getLocationInWindow(at);
            // The label starts inside the row and ends before the value begins, so the two do not
            // overlap.
            assertTrue(label.getLeft() >= 0 && label.getWidth() > 0 && label.getRight() <= value.getLeft());
            // The value has width, and its right edge in window coordinates is within the window.
            assertTrue(value.getWidth() > 0 && at[0] + value.getWidth() <= window);
        }

        activity.findViewById(R.id.btn_confirm).performClick();
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        // Finishing marks the end of the save that answering yes started.
        waitFor(activity::isFinishing);
        WorkOrderSurvey saved = local("SV0001");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals(picture, saved.pictures);
        // Only the left signature was taken, so the right half of the ';' pair is the text null.
        assertEquals(signed + ";null", saved.signature);

        // Upload, then the server holds it as the consumer's last survey.
        sync(vm);
        // The upload removes the local row.
        assertEquals(null, local("SV0001"));
        vm.searchLastSurveyInfo("C0003");
        waitFor(() -> vm.getLastWorkOrderSurvey().getValue() != null);
        WorkOrderSurvey last = vm.getLastWorkOrderSurvey().getValue().data;
        assertNotNull(last);
        assertEquals("SV0001", last.workId);
        assertEquals("02", last.status);
        assertEquals("37.617635", last.longitude);
        // surveyInfo is a JSON string; parsed as SurveyInformation, it carries the scanned old
        // meter number.
        assertEquals("MTR-OLD-0003", JsonHelper.fromJson(last.surveyInfo, SurveyInformation.class).oldMeterNo);
        assertTrue(last.pictures.length() > 0);
        assertTrue(last.signature.length() > 0);
        Intent view = new Intent(app, SurveyViewActivity.class).putExtra("workOrderSurvey", JsonHelper.toJson(last));
        // The returned survey, serialized back to JSON under workOrderSurvey, opens the view
        // screen, which must show the same number.
        SurveyViewActivity shown = Robolectric.buildActivity(SurveyViewActivity.class, view).setup().get();
        assertEquals("MTR-OLD-0003", text(shown, R.id.et_old_meter_no));
    }

    @Test
    public void anEmptyRequiredFieldBlocksTheSaveWithItsWarning() throws Exception {
        sync(new WorkOrderViewModel());
        SurveyActivity activity = openSurvey("SV0002").get();

        // Confirm is tapped straight after opening; the warning names ready_for_installation, and
        // no save question follows.
        activity.findViewById(R.id.btn_confirm).performClick();
        MessageDialog warning = dialog(activity, MessageDialog.class);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.ready_for_installation)),
                ((TextView) warning.requireView().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
        // The blocked save leaves the stored status at NOT_START.
        assertEquals(WorkOrderStatus.NOT_START.getCode(), local("SV0002").status);
    }

    @Test
    public void theLastSurveyOfAConsumerIsShownFromTheServer() {
        // As the application tab's survey tile does for the number typed in.
        WorkOrderViewModel vm = new WorkOrderViewModel();
        // The survey comes from the server by consumer number; nothing is synced or saved locally
        // first.
        vm.searchLastSurveyInfo("C0001");
        waitFor(() -> vm.getLastWorkOrderSurvey().getValue() != null);
        Intent intent = new Intent(app, SurveyViewActivity.class)
                .putExtra("workOrderSurvey", JsonHelper.toJson(vm.getLastWorkOrderSurvey().getValue().data));
        SurveyViewActivity activity = Robolectric.buildActivity(SurveyViewActivity.class, intent).setup().get();

        assertEquals("C0001", text(activity, R.id.et_consumer_no));
        assertEquals("M1000101", text(activity, R.id.et_old_meter_no));
        // The server's coordinates print with six decimals.
        assertEquals("37.617600,55.755800", text(activity, R.id.et_location));
        // The tariff is shown by its dictionary name, looked up here from code 02 rather than
        // written out.
        assertEquals(DictCodeRepository.getInstance().get(DictCode.Tariff, "02").name, text(activity, R.id.tv_recommend_tariff));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_picture1).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
