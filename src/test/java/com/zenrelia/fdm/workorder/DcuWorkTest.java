/*
 * Drives the DCU work-order screens end to end through Robolectric. The @Before logs in through
 * the launcher's login screen, waits for the post-login update, switches to the work-order tab and
 * syncs the orders down. Each test reaches its screen through open, which sets a GPS position and
 * binds the GPS service before clicking from the tab's DCU row to the order row. The test then
 * fills the screen with gesture helpers such as scan, takePhoto, sign and choose, and ends with
 * confirm. local reads the saved row back, and uploadedAndCounted syncs again and checks the
 * server's daily statistics. The main, detail and opened fields carry state from open to listedAs,
 * so open must run first.
 */
package com.zenrelia.fdm.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.BoundRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.ui.CaptureActivityTest;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.ui.meter.DCUModuleReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUSIMReplaceActivity;
import com.zenrelia.fdm.ui.meter.DCUWithdrawActivity;
import com.zenrelia.fdm.ui.meter.NewDCUActivity;
import com.zenrelia.fdm.ui.workorder.WorkOrderDetailActivity;
import com.zenrelia.fdm.vm.bound.BarCodeDetail;
import com.zenrelia.fdm.vm.meter.StatisticData;
import com.zenrelia.fdm.vm.meter.StatisticsViewModel;
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The five DCU work screens, from LoginActivity as the launcher starts it: the installer downloads
 * the team's orders on the work-order tab, opens the DCU row and there the order, which opens its
 * screen; then it is saved, listed, uploaded and seen on the cloud stand-in. A tall screen shows
 * every row.
 */
@Config(qualifiers = "h1200dp")
public class DcuWorkTest extends FdmTestCase {
    private MainActivity main;
    /**
     * Replaced each time open runs; listedAs and the module test read the order list from it, so
     * it refers to the list opened most recently.
     */
    private WorkOrderDetailActivity detail;
    /**
     * The intent the detail list started for the order screen; listedAs hands it back with that
     * screen's result so the list takes the result as the answer to its own request.
     */
    private Intent opened;

    @Before
    public void loggedInWithDcuOrders() throws Exception {
        useCloud();
        // Waits until the ROLE dictionary can be listed before the login screen is built.
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        // Starting from the package's launch intent opens the login screen the way tapping the app
        // icon does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("installer1");
        ((TextView) login.findViewById(R.id.et_password)).setText("Install@40");
        login.findViewById(R.id.btn_login).performClick();
        // nextStarted gives the intent login started for MainActivity; building from it passes the
        // main screen whatever extras login put there.
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(login, MainActivity.class)).setup().get();
        // The information update after login brings the dictionaries, labor and picture definitions.
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_workorder);
        // The sync button is only found once the work-order tab's view is in place, so sync cannot
        // click before this.
        waitFor(() -> main.findViewById(R.id.btn_sync) != null);
        // This first sync downloads the team's orders, and open later finds them in the tab list.
        sync();
        // Granted before any screen asks, so the camera and location taps in the tests go ahead
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // As on a device, a path with no image file decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The host's image codec writes photos through temporary files unless told not to.
        javax.imageio.ImageIO.setUseCache(false);
    }

    @Test
    public void aNewDcuIsInstalledFromItsWorkOrder() throws Exception {
        // DC0001 is the new-installation order; its organization and transformer fields come from
        // the downloaded order before anything is typed.
        NewDCUActivity activity = open(NewDCUActivity.class, "DC0001");
        assertEquals("North City Sub-branch A", text(activity, R.id.et_organization));
        assertEquals("TR-1111-01", text(activity, R.id.et_transformer_no));

        // The scanned DCU is looked up: its type and comm type come from the server and lock.
        scan(activity, R.id.et_dcu_no, "D3000001");
        assertEquals("DC-200 GPRS concentrator", text(activity, R.id.tv_dcu_type));
        assertEquals("GPRS", text(activity, R.id.tv_comm_type));
        assertFalse(activity.findViewById(R.id.cl_dcu_type).isEnabled());
        // The SIM star shows because the comm type is GPRS; the replace test shows that an
        // Ethernet DCU leaves the SIM field disabled instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sim_star).getVisibility());
        ((TextView) activity.findViewById(R.id.et_sim_no)).setText("S2000001");
        tapEndIcon(activity.findViewById(R.id.et_location));
        // The end icon fills the field from the position open set: longitude first, then latitude,
        // so 37.617635 and then 55.755814.
        assertEquals("37.617635,55.755814", text(activity, R.id.et_location));
        addMaterialAndLabor(activity);
        takePhoto(activity, R.id.iv_picture1, "DC0001");
        String signed = sign(activity, R.id.iv_signature_left);

        confirm(activity);
        WorkOrderInstallationDCU saved = local("DC0001");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("D3000001", saved.newDCUNo);
        assertEquals("DT01", saved.newDCUType);
        // The lookup's GPRS shows as text on screen but is stored as its code, 01.
        assertEquals("01", saved.commType);
        assertEquals("37.617635", saved.longitude);
        // pictures holds the path that picture builds for slot 1.
        assertEquals(picture("DC0001"), saved.pictures);
        // signature holds two paths joined by ';', left then right; the right side was never
        // signed, so it is stored as the text null.
        assertEquals(signed + ";null", saved.signature);
        // materials is stored as JSON; the 2 typed in addMaterialAndLabor comes back as the number
        // 2.0.
        assertTrue(saved.materials.contains("\"amount\":2.0"));
        // Checked before uploadedAndCounted, which removes the order from the phone.
        assertEquals(main.getString(R.string.to_submit), listedAs(activity, "DC0001"));

        // One installation is expected: the summary line formatted with that count and today's
        // server count must both carry 1.
        uploadedAndCounted("DC0001", 1);
        // The server installed the DCU with the new SIM.
        assertEquals("S2000001", lookup("D3000001").getSimNo());
    }

    @Test
    public void aDcuIsReplacedFromItsWorkOrder() throws Exception {
        DCUReplaceActivity activity = open(DCUReplaceActivity.class, "DC0002");
        assertEquals("D3000101", text(activity, R.id.et_old_dcu_no));
        assertEquals("DC-200 GPRS concentrator", text(activity, R.id.et_old_dcu_type));
        assertEquals("Faulty DCU", text(activity, R.id.tv_replace_reason));
        // The order's own position is in the location field already.
        assertEquals("37.615000,55.751000", text(activity, R.id.et_location));

        // Typed and looked up: an Ethernet DCU needs no SIM.
        ((TextView) activity.findViewById(R.id.et_dcu_no)).setText("D3000002");
        // Typing alone does not start the lookup; btn_dcu does. The comm type text turning to
        // Ethernet marks that the reply has arrived.
        later();
        activity.findViewById(R.id.btn_dcu).performClick();
        waitFor(() -> "Ethernet".equals(text(activity, R.id.tv_new_comm_type)));
        assertEquals("DC-210 Ethernet concentrator", text(activity, R.id.tv_dcu_type));
        assertFalse(activity.findViewById(R.id.et_sim_no).isEnabled());
        takePhoto(activity, R.id.iv_picture1, "DC0002");

        confirm(activity);
        WorkOrderInstallationDCU saved = local("DC0002");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("D3000002", saved.newDCUNo);
        assertEquals("DT02", saved.newDCUType);
        assertEquals("02", saved.newCommType);
        // The replace reason shown as text on screen is stored by its code, here 01.
        assertEquals("01", saved.replaceReason);

        uploadedAndCounted("DC0002", 1);
        // A fresh server lookup after the upload shows that the new DCU now carries its type
        // there.
        assertEquals("DC-210 Ethernet concentrator", lookup("D3000002").getDcuType());
    }

    @Test
    public void aDcuModuleIsReplacedFromItsWorkOrder() throws Exception {
        DCUModuleReplaceActivity activity = open(DCUModuleReplaceActivity.class, "DC0004");
        // For a module order, the list row's consumer-number view shows the DCU number.
        assertEquals("D3000103", ((TextView) row(detail, "DC0004").findViewById(R.id.tv_consumer_no)).getText().toString());
        // The screen fills the DCU and the old module from the order, so only the new module has
        // to be typed.
        assertEquals("D3000103", text(activity, R.id.et_new_dcu_no));
        assertEquals("MD400102", text(activity, R.id.et_old_module_no));
        ((TextView) activity.findViewById(R.id.et_new_module_no)).setText("MD400001");
        takePhoto(activity, R.id.iv_picture1, "DC0004");
        sign(activity, R.id.iv_signature_right);

        confirm(activity);
        WorkOrderInstallationDCU saved = local("DC0004");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("D3000103", saved.newDCUNo);
        assertEquals("MD400102", saved.oldModule);
        assertEquals("MD400001", saved.newModule);
        // Only the right side was signed, so the ';'-joined pair starts with the text null for the
        // left.
        assertTrue(saved.signature.startsWith("null;"));

        // The upload run here is what the server-side device state checks below depend on.
        uploadedAndCounted("DC0004", 1);
        // the DCU stays installed; only its module is swapped
        assertEquals(List.of("04", "04", "05"), List.of(state(AssetType.DCU, "D3000103"), state(AssetType.MODULE, "MD400001"), state(AssetType.MODULE, "MD400102")));
    }

    @Test
    public void aDcuSimIsReplacedFromItsWorkOrder() throws Exception {
        DCUSIMReplaceActivity activity = open(DCUSIMReplaceActivity.class, "DC0005");
        assertEquals("D3000104", text(activity, R.id.et_new_dcu_no));
        // The old SIM comes from the order; S2000002, typed next, is the SIM the server must end
        // up with.
        assertEquals("S2000102", text(activity, R.id.et_old_sim_no));
        ((TextView) activity.findViewById(R.id.et_new_sim_no)).setText("S2000002");
        takePhoto(activity, R.id.iv_picture1, "DC0005");

        confirm(activity);
        WorkOrderInstallationDCU saved = local("DC0005");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("S2000102", saved.oldSim);
        assertEquals("S2000002", saved.newSim);

        uploadedAndCounted("DC0005", 1);
        // The SIM is read from the DCU's details, so the lookup goes through the DCU number.
        assertEquals("S2000002", lookup("D3000104").getSimNo());
    }

    @Test
    public void aDcuIsWithdrawnFromItsWorkOrder() throws Exception {
        // This test saves a withdrawal with only the photo added: no new device, signature or
        // material.
        DCUWithdrawActivity activity = open(DCUWithdrawActivity.class, "DC0003");
        assertEquals("D3000102", text(activity, R.id.et_old_dcu_no));
        assertEquals("North City Sub-branch B", text(activity, R.id.et_organization));
        takePhoto(activity, R.id.iv_picture1, "DC0003");

        confirm(activity);
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), local("DC0003").status);

        uploadedAndCounted("DC0003", 1);
    }

    @Test
    public void aRequiredFieldOrPhotoLeftOutBlocksTheSaveWithItsWarning() throws Exception {
        NewDCUActivity activity = open(NewDCUActivity.class, "DC0001");
        // Nothing has been filled yet, so the DCU number is the field the check reports.
        assertBlocked(activity, activity.getString(R.string.dcu_no));

        // A DCU number typed in, its types picked by hand: a GPRS DCU needs its SIM.
        ((TextView) activity.findViewById(R.id.et_dcu_no)).setText("D3000009");
        // With a typed rather than scanned number the type rows stay open, and choose takes the
        // first entry of each list; the first comm type offered is GPRS.
        choose(activity, R.id.cl_dcu_type);
        choose(activity, R.id.cl_comm_type);
        assertEquals("GPRS", text(activity, R.id.tv_comm_type));
        tapEndIcon(activity.findViewById(R.id.et_location));
        assertBlocked(activity, activity.getString(R.string.SIM_no));

        ((TextView) activity.findViewById(R.id.et_sim_no)).setText("S2000001");
        // With the SIM filled, the photo slot is what is reported next; none of the three blocked
        // attempts moved the stored status from NOT_START.
        assertBlocked(activity, activity.getString(R.string.picture1));
        assertEquals(WorkOrderStatus.NOT_START.getCode(), local("DC0001").status);
    }

    @Test
    public void aDraftIsSavedWithoutItsRequiredPartsAndReopensAsLeft() throws Exception {
        DCUSIMReplaceActivity activity = open(DCUSIMReplaceActivity.class, "DC0005");
        ((TextView) activity.findViewById(R.id.et_new_sim_no)).setText("S2000002");
        String signed = sign(activity, R.id.iv_signature_left);

        // Staging asks its own question; answering yes saves even though no photo was taken.
        activity.findViewById(R.id.btn_staging).performClick();
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        // Unlike confirm, staging leaves the screen open and reports success in a message.
        waitFor(() -> activity.getString(R.string.staging_success).equals(message(activity)));
        assertFalse(activity.isFinishing());
        assertEquals(WorkOrderStatus.STORAGE.getCode(), local("DC0005").status);
        // Back closes the screen so that listedAs can hand its result to the list, which then
        // shows the storage label.
        activity.onBackPressed();
        assertEquals(main.getString(R.string.storage), listedAs(activity, "DC0005"));

        // Calling open again rebuilds detail and opened from the tab before the staged order is
        // reopened.
        DCUSIMReplaceActivity again = open(DCUSIMReplaceActivity.class, "DC0005");
        assertEquals("S2000102", text(again, R.id.et_old_sim_no));
        assertEquals("S2000002", text(again, R.id.et_new_sim_no));
        // The left signature's tag is the same path as before; the right side, never signed, has
        // no tag.
        assertEquals(signed, again.findViewById(R.id.iv_signature_left).getTag());
        assertNull(again.findViewById(R.id.iv_signature_right).getTag());
    }

    @Test
    public void anUnknownDcuIsReportedAndMaterialIsBoundedByTheInstallersStock() throws Exception {
        DCUReplaceActivity activity = open(DCUReplaceActivity.class, "DC0002");
        ((TextView) activity.findViewById(R.id.et_dcu_no)).setText("D9999999");
        // A number the server does not know ends the lookup in the dcu_not_found message, and
        // close dismisses it before the next screen opens.
        later();
        activity.findViewById(R.id.btn_dcu).performClick();
        assertEquals(activity.getString(R.string.dcu_not_found), message(activity));
        close(activity);

        // installer1 holds 100 m of the first material.
        DCUWithdrawActivity withdraw = open(DCUWithdrawActivity.class, "DC0003");
        // The withdrawal order already carries its DCU number; the lookup runs so that looked can
        // wait for the materials list the material dialog draws from.
        later();
        withdraw.findViewById(R.id.btn_dcu).performClick();
        looked(withdraw);
        choose(withdraw, R.id.tv_material);
        // max_detail is formatted with the stock held, 100.0, passed as a double.
        assertEquals(String.format(withdraw.getString(R.string.max_detail), 100.0), text(withdraw, R.id.tv_material_storage));
        ((TextView) withdraw.findViewById(R.id.et_material)).setText("101");
        later();
        withdraw.findViewById(R.id.btn_material_add).performClick();
        // 101 is more than the 100 held, so the add is refused with material_max_error.
        assertEquals(withdraw.getString(R.string.material_max_error), message(withdraw));
        close(withdraw);
        ((TextView) withdraw.findViewById(R.id.et_material)).setText("100");
        later();
        withdraw.findViewById(R.id.btn_material_add).performClick();
        later();
        withdraw.findViewById(R.id.btn_material_add).performClick();
        // Exactly 100 is accepted; adding the same material a second time is refused as already
        // added, leaving one row.
        assertEquals(withdraw.getString(R.string.material_already_add), message(withdraw));
        assertEquals(1, ((RecyclerView) withdraw.findViewById(R.id.rv_material)).getAdapter().getItemCount());
    }

    @Test
    public void aRejectedOrderOpensWithItsReasonAndWhatWasSent() {
        // DC0006 arrives from the download already rejected; opening it shows the server's reason
        // in a message and refills the screen with what was sent.
        NewDCUActivity activity = open(NewDCUActivity.class, "DC0006");
        assertEquals(WorkOrderStatus.REJECT.getCode(), local("DC0006").status);
        assertEquals("DCU not visible on photos", message(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_reject_reason_detail).getVisibility());
        assertEquals("D3000001", text(activity, R.id.et_dcu_no));
        assertEquals("DC-200 GPRS concentrator", text(activity, R.id.tv_dcu_type));
    }

    @Test
    public void aLookupAfterThePasswordChangedLogsOutToTheLoginScreen() throws Exception {
        NewDCUActivity activity = open(NewDCUActivity.class, "DC0001");
        // The password changes after this session logged in: the server no longer takes its token.
        assertEquals(ErrorCode.Success, awaitStatus(callback -> UserRepository.getInstance().changePassword("Install@40", "Changed@40", callback)).errorCode);
        ((TextView) activity.findViewById(R.id.et_dcu_no)).setText("D3000001");
        later();
        // The first call made with the old token is the DCU lookup; its answer is the
        // password_reset message rather than a result.
        activity.findViewById(R.id.btn_dcu).performClick();
        assertEquals(activity.getString(R.string.password_reset), message(activity));
        // Closing that message finishes the screen, starts LoginActivity and clears current_user
        // from the fdm preferences.
        close(activity);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getSharedPreferences("fdm", Context.MODE_PRIVATE).getString("current_user", null));
    }

    @Test
    @Config(qualifiers = "+ru-rRU")
    public void onARussianDeviceTheOrdersPositionKeepsItsDecimalPoints() throws Exception {
        // Under ru-RU the decimal separator is a comma, yet the field must print dots; a comma
        // would be confused with the one between longitude and latitude.
        DCUReplaceActivity activity = open(DCUReplaceActivity.class, "DC0002");
        assertEquals("37.615000,55.751000", text(activity, R.id.et_location));
    }

    /** Confirm stops at the warning that the field is empty, asks nothing and saves nothing. */
    private static void assertBlocked(FragmentActivity activity, String field) throws Exception {
        later();
        activity.findViewById(R.id.btn_confirm).performClick();
        // not_empty is a format string that takes the field's label, so field must be the label as
        // shown, not a view id.
        assertEquals(String.format(activity.getString(R.string.not_empty), field), message(activity));
        // No ConfirmDialog means the check stopped before the save question.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
        // Closing the warning leaves the screen ready for the next attempt.
        close(activity);
    }

    /** Closes the message shown. */
    private static void close(FragmentActivity activity) {
        dialog(activity, MessageDialog.class).requireView().findViewById(R.id.btn_close).performClick();
        // Waits until the MessageDialog has left the fragment manager, so that a later dialog
        // lookup does not find this closed one.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MessageDialog));
    }

    /** The tab's sync uploads the order: gone from the phone, counted by the server as submitted today. */
    private void uploadedAndCounted(String workId, int installations) throws Exception {
        // sync_complete is a multi-line format that takes five counts, with installations in the
        // second; only the third line is compared. For one upload, the line formatted with 0, 1,
        // 0, 0, 0 must appear in the summary.
        assertTrue(sync().contains(String.format(main.getString(R.string.sync_complete), 0, installations, 0, 0, 0).split("\n")[2]));
        // The uploaded order no longer exists in the local table.
        assertNull(local(workId));
        StatisticsViewModel statistics = new StatisticsViewModel();
        String today = LocalDate.now().toString();
        // Today's date in ISO form is used as both ends of the range, so a single day is asked
        // for.
        statistics.selectStatisticData(today, today);
        waitFor(() -> statistics.getStatisticDataList().getValue() != null);
        List<StatisticData> days = statistics.getStatisticDataList().getValue().data;
        // The first entry is taken as today's; installationCount is a string, hence
        // String.valueOf.
        assertEquals(String.valueOf(installations), days.get(0).installationCount);
    }

    // ---- the app's own calls and the user's gestures ----

    /** The work-order tab's sync button: downloads, then uploads; returns its summary, closed. */
    private String sync() throws Exception {
        later();
        main.findViewById(R.id.btn_sync).performClick();
        // The button is enabled again when the sync ends, which is when its summary message is
        // ready.
        waitFor(() -> main.findViewById(R.id.btn_sync).isEnabled());
        String summary = message(main);
        close(main);
        // Only the format's first line is a fixed prefix, so the summary's start is checked
        // against it; the summary itself is the failure message.
        assertTrue(summary, summary.startsWith(main.getString(R.string.sync_complete).split("\n")[0]));
        return summary;
    }

    /** The order's status as its row in the DCU list shows it, once its screen closed. */
    private String listedAs(Activity screen, String workId) {
        // Delivers the closed screen's result code and data to the detail list as the reply to
        // opened, just as a real return would.
        shadowOf(detail).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return ((TextView) row(detail, workId).findViewById(R.id.tv_status)).getText().toString();
    }

    /** The list row that shows this order, scrolled to as the user would. */
    private static View row(Activity list, String workId) {
        RecyclerView rows = list.findViewById(R.id.rv_work_order);
        View[] found = new View[1];
        // Each pass lays the list out again and searches the bound children for the one tagged
        // with this order.
        waitFor(() -> {
            rows.requestLayout();
            frame();
            for (int i = 0; i < rows.getChildCount(); i++)
                if (rows.getChildAt(i).getTag() instanceof WorkOrderInstallationDCU
                        && workId.equals(((WorkOrderInstallationDCU) rows.getChildAt(i).getTag()).workId))
                    return (found[0] = rows.getChildAt(i)) != null;
            // Scrolls down 200 px while that is possible; at the bottom it jumps back 10000 to the
            // top, so the search wraps around until the row is bound.
            rows.scrollBy(0, rows.canScrollVertically(1) ? 200 : -10000);
            return false;
        });
        return found[0];
    }

    /**
     * Asks the server for a DCU's details by number through the view model call the screens use,
     * and waits for its LiveData; the tests read the SIM and type from the returned data.
     */
    private MeterSealDetail lookup(String dcuNo) {
        WorkOrderViewModel devices = new WorkOrderViewModel();
        devices.searchMeterOtherInfo(dcuNo, AssetType.DCU.getCode());
        waitFor(() -> devices.getMeterSealDetail().getValue() != null);
        return devices.getMeterSealDetail().getValue().data;
    }

    /** The device's state on the server, as a keeper's scan of it answers. */
    private String state(AssetType type, String deviceNo) {
        // await turns the callback into a result; the device's status code is returned exactly as
        // the server gives it, so callers compare raw codes.
        return await((AsyncDataCallback<BarCodeDetail> callback) -> BoundRepository.getInstance().getBarCodeDetail(app, type.getCode(),
                deviceNo, null, new ArrayList<>(), callback)).data.getDeviceDTO().getStatus();
    }

    /**
     * Reads the order by work id for this account on a separate thread and waits for it with join;
     * it returns null when no row exists, which uploadedAndCounted relies on.
     */
    static WorkOrderInstallationDCU local(String workId) {
        AtomicReference<WorkOrderInstallationDCU> found = new AtomicReference<>();
        Thread t = new Thread(() -> found.set(FdmDB.getInstance().workOrderInstallationDCUDao().getByWorkID(workId, "installer1")));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        return found.get();
    }

    /** On the work-order tab, the DCU row, then the order's row, which opens its screen. */
    private <T extends Activity> T open(Class<T> screen, String workId) {
        // Every call sets the same last known GPS location, longitude 37.617635 and latitude
        // 55.755814, before the screen opens.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(37.617635);
        fix.setLatitude(55.755814);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // A real GPSMonitoringService is created and its binder registered, so the screen's
        // bindService call connects to it.
        GPSMonitoringService gps = Robolectric.buildService(GPSMonitoringService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSMonitoringService.class), gps.onBind(null));

        RecyclerView tab = main.findViewById(R.id.rv_work_order);
        // The host does not always lay the refreshed list out again by itself.
        waitFor(() -> { tab.requestLayout(); return frame() && tab.getChildCount() > 0; });
        // Clicks the tab row whose org name is the dcu label; nextStarted then picks up the
        // WorkOrderDetailActivity it started.
        for (int i = 0; i < tab.getChildCount(); i++)
            if (main.getString(R.string.dcu).equals(((TextView) tab.getChildAt(i).findViewById(R.id.tv_org_name)).getText().toString()))
                tab.getChildAt(i).performClick();
        detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, nextStarted(main, WorkOrderDetailActivity.class)).setup().get();
        row(detail, workId).performClick();
        // opened is kept so that listedAs can answer it later.
        opened = nextStarted(detail, screen);
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** Scans a code with the capture screen into the field and waits for the lookup it starts. */
    private static void scan(FragmentActivity activity, int field, String code) throws Exception {
        later();
        tapEndIcon(activity.findViewById(field));
        // The end icon starts the capture screen; its intent is used to build CaptureActivity and
        // is later handed back as the request being answered.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        Camera preview = CaptureActivityTest.previewCamera();
        // A preview frame carrying the code goes to the capture screen; the field must then show
        // the code once the result is received.
        capture.onPreviewFrame(CaptureActivityTest.frameWith(code, preview), preview);
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(code, text(activity, field));
        looked(activity);
    }

    /** A DCU lookup ends with the installer's materials, after the DCU's details. */
    private static void looked(FragmentActivity activity) {
        // Going through the activity's ViewModelProvider returns the screen's own view model
        // instance rather than a new one.
        WorkOrderViewModel vm = new ViewModelProvider(activity).get(WorkOrderViewModel.class);
        waitFor(() -> vm.getMaterialsListStatus().getValue() != null);
    }

    /**
     * Adds one material of amount 2 and one labor of amount 1, each the first entry offered, then
     * checks that each list holds one row.
     */
    private static void addMaterialAndLabor(FragmentActivity activity) throws Exception {
        choose(activity, R.id.tv_material);
        ((TextView) activity.findViewById(R.id.et_material)).setText("2");
        later();
        activity.findViewById(R.id.btn_material_add).performClick();
        choose(activity, R.id.tv_labor);
        ((TextView) activity.findViewById(R.id.et_labor)).setText("1");
        later();
        activity.findViewById(R.id.btn_labor_add).performClick();
        // Idling the main looper lets the adapters take the new rows before they are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_material)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_labor)).getAdapter().getItemCount());
    }

    private static String picture(String workId) {
        // The path under the app's data folder for slot 1 of a DCU order; takePhoto writes the
        // file here, and the saved pictures field is compared against it.
        return "/data/data/com.zenrelia.fdm/workOrderPicture/installationDCU/" + workId + "/1.jpg";
    }

    /** The camera, offered in the picture chooser, writes the file the app named through its FileProvider. */
    private static void takePhoto(FragmentActivity activity, int slot, String workId) throws Exception {
        later();
        activity.findViewById(slot).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser's first initial intent is the camera; no camera app runs, so the test writes
        // the JPEG itself at the path the app expects.
        Intent camera = ((Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent.class))[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 1200x1600 dark grey JPEG at quality 80 is real image data, so it decodes even though
        // the @Before disallowed invalid data.
        Bitmap photo = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(picture(workId))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // RESULT_OK comes with no data, because the app reads the photo from the path it chose.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(picture(workId), activity.findViewById(slot).getTag());
    }

    /** Signs on the signature screen; returns the saved signature's path. */
    private static String sign(FragmentActivity activity, int side) throws Exception {
        // Named in full because an unqualified call would resolve to this static method of the
        // same name and arity, and so to itself.
        FdmTestCase.sign(activity, side);
        String path = (String) activity.findViewById(side).getTag();
        assertTrue(path, path.startsWith("/data/data/com.zenrelia.fdm/signaturePicture/installationDCU/"));
        return path;
    }

    /** Confirm, then yes in the question: the screen saves and closes. */
    private static void confirm(FragmentActivity activity) {
        activity.findViewById(R.id.btn_confirm).performClick();
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        // Waiting for isFinishing marks the end of the save that answering yes started.
        waitFor(activity::isFinishing);
    }

    /**
     * Opens the row's selection dialog, waits until its list has rows and picks the first; idling
     * the main looper applies the choice before returning.
     */
    private static void choose(FragmentActivity activity, int row) throws Exception {
        later();
        activity.findViewById(row).performClick();
        DialogFragment d = dialog(activity, SelectionDialog.class);
        RecyclerView rv = d.requireView().findViewById(R.id.rv_selection);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String message(FragmentActivity activity) {
        return ((TextView) dialog(activity, MessageDialog.class).requireView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the icon at the end of the field, where ClickableEditText looks for it. */
    private static void tapEndIcon(ClickableEditText et) {
        // Two pixels inside the right padding edge, at mid-height. For example, a width of 400 and
        // right padding of 40 give x = 358.
        float x = et.getWidth() - et.getPaddingRight() - 2;
        float y = et.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap; idling then runs whatever the tap
        // posted.
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
