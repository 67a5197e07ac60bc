/*
 * These tests drive the warehouse app's screens under Robolectric, starting at the launcher's
 * login screen. Each test logs in through logIn, then helpers type or scan codes, add photos, pick
 * from selection dialogs and confirm, each one reading and closing the message dialog it leaves
 * behind. A click that starts a screen only records an intent, so the test reads that intent with
 * nextStarted, builds the screen itself and passes results back by hand with receiveResult. The
 * `cloud` field is set before each test, and serverBounds reads it by reflection to check what the
 * server holds.
 */
package com.zenrelia.fdm.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.repository.BoundRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.CaptureActivityTest;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainWarehouseActivity;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.ui.home.InventoryDetailActivity;
import com.zenrelia.fdm.ui.meter.AssetDetailActivity;
import com.zenrelia.fdm.ui.meter.InboundActivity;
import com.zenrelia.fdm.ui.meter.OutboundActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The warehouse keeper's jobs, each from the login screen as the launcher starts it, against the
 * cloud stand-in: keeper1 keeps warehouse 2 (North), keeper2 the central warehouse 1, the only
 * one whose keeper the app offers the inbound of new assets.
 */
public class WarehouseTest extends FdmTestCase {
    /**
     * Set again before every test by startCloud. Only serverBounds reads it, to look inside the
     * server's bound store.
     */
    private CloudStandIn cloud;

    @Before
    public void startCloud() {
        cloud = useCloud();
        // Granted before any screen is built, because scan drives the capture screen and photo
        // answers a camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void newAssetsScannedInLandInTheCentralWarehouse() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper2", "Keeper2@60");
        // Reads the amount of the first row of the home stock table before the inbound, to compare
        // with the amount after it.
        assertEquals("1.0", homeAmount(main.get(), 0));
        tab(main.get(), R.id.tab_application_warehouse);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.cl_inbound).getVisibility());
        main.get().findViewById(R.id.cl_inbound).performClick();
        InboundActivity inbound = Robolectric.buildActivity(InboundActivity.class,
                nextStarted(main.get(), InboundActivity.class)).setup().get();
        RecyclerView others = inbound.findViewById(R.id.rv_others);
        // The other-asset rows load after setup, so the test waits until three are laid out before
        // it fills the first one.
        waitFor(() -> others.getChildCount() == 3);

        // every code is looked up on the server: an unknown one is refused with the server's answer
        type(inbound, R.id.et_meter, R.id.btn_meter, "X-404");
        assertEquals("AMI-F00000404(Asset not found: X-404)", message(inbound));
        // one that was inbound before as well
        type(inbound, R.id.et_meter, R.id.btn_meter, "M1000001");
        assertEquals(inbound.getString(R.string.device_hava_inbound_record), message(inbound));

        // The box comes in through the camera path and the meter by typing, so both lookups are
        // covered. The SIM box goes to its own section.
        scan(inbound, R.id.et_meter, "CT-M-0003");
        type(inbound, R.id.et_meter, R.id.btn_meter, "M1000016");
        type(inbound, R.id.et_sim, R.id.btn_sim, "BOX-S-0002");
        // A container row shows its code with the count of what it holds, and a single device
        // shows only its code.
        assertEquals(List.of("CT-M-0003 (meters: 3)", "M1000016"), assets(inbound.findViewById(R.id.rv_meter)));
        assertEquals(List.of("BOX-S-0002 (SIMs: 2)"), assets(inbound.findViewById(R.id.rv_sim)));
        ((TextView) others.getChildAt(0).findViewById(R.id.et_others)).setText("25");

        // An ordinary photo and a signature photo are both added before confirm, which also checks
        // the upload message and that the screen finishes.
        photo(inbound, R.id.gv_pictures);
        photo(inbound, R.id.gv_sign_pictures);
        confirm(inbound);

        // the server's stock, on the home tab the finished inbound asks to refresh
        tab(main.get(), R.id.tab_home_warehouse);
        // The refresh is asynchronous. The first row goes from 1.0 to 5.0: the 3 meters in
        // CT-M-0003 plus M1000016 make 4.
        waitFor(() -> "5.0".equals(homeAmount(main.get(), 0)));
        assertEquals("2.0", homeAmount(main.get(), 3));
        assertEquals("1025.0", homeAmount(main.get(), 4));
        // Clicking the amount opens the detail list of that stock row.
        homeRow(main.get(), 0).findViewById(R.id.tv_amount).performClick();
        InventoryDetailActivity meters = Robolectric.buildActivity(InventoryDetailActivity.class,
                nextStarted(main.get(), InventoryDetailActivity.class)).setup().get();
        RecyclerView rows = meters.findViewById(R.id.rv_detail);
        // The item count is checked through the adapter. rowTexts then binds every item, so rows
        // not laid out are counted too.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(List.of("M1000011", "M1000012", "M1000013", "M1000016", "M1000301"), rowTexts(rows, R.id.tv_type));
    }

    @Test
    public void aDownloadedTransferIsConfirmedIntoTheKeepersWarehouse() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper1", "Keeper@60");
        // The first home row starts at 6.0 for this keeper; after the confirmed transfer it is
        // expected at 8.0.
        assertEquals("6.0", homeAmount(main.get(), 0));
        // the login downloaded the inbound orders waiting for warehouse 2: a transfer from the centre
        tab(main.get(), R.id.tab_record_warehouse);
        RecyclerView records = main.get().findViewById(R.id.rv_record);
        waitFor(() -> records.getChildCount() == 1);
        View row = records.getChildAt(0);
        assertEquals("Inbound", text(row, R.id.tv_type));
        assertEquals("System", text(row, R.id.tv_source));
        assertEquals("2", text(row, R.id.tv_meter_amount_num));
        // downloading again adds no second copy
        later();
        main.get().findViewById(R.id.btn_download).performClick();
        // The second download reports zero records and the list still has one row, so a record
        // already held is not added twice.
        assertEquals("Download complete. Records downloaded: 0", message(main.get()));
        waitFor(() -> records.getChildCount() == 1);

        // a record the system sent is not deleted here
        swipeDelete(records, 0);
        assertEquals(main.get().getString(R.string.delete_warn), message(main.get()));
        assertEquals(1, records.getChildCount());

        records.getChildAt(0).performClick();
        // The row click passes the record's id as the "boundId" extra, which is the value checked
        // below.
        Intent open = nextStarted(main.get(), InboundActivity.class);
        assertEquals("TR-SEED-0001-IN", open.getStringExtra("boundId"));
        InboundActivity inbound = Robolectric.buildActivity(InboundActivity.class, open).setup().get();
        // A downloaded record opens read-only: code entry is disabled and upload is hidden.
        assertFalse(inbound.findViewById(R.id.et_meter).isEnabled());
        assertEquals(View.GONE, inbound.findViewById(R.id.btn_upload).getVisibility());
        assertEquals(List.of("CT-M-0005 (meters: 2)"), assets(inbound.findViewById(R.id.rv_meter)));
        RecyclerView others = inbound.findViewById(R.id.rv_others);
        // The quantity of the first other-asset row comes from the record itself, shown with one
        // decimal place.
        assertEquals("50.0", text(others.getChildAt(0), R.id.et_others));

        // confirming needs a signature
        later();
        inbound.findViewById(R.id.btn_confirm).performClick();
        assertEquals(inbound.getString(R.string.not_empty, inbound.getString(R.string.signature)), message(inbound));
        // the transfer came signed on site; a signature photo counts once that type is chosen
        photo(inbound, R.id.gv_sign_pictures);
        // The photo alone still gets the same message, because no signature type has been chosen
        // yet.
        later();
        inbound.findViewById(R.id.btn_confirm).performClick();
        assertEquals(inbound.getString(R.string.not_empty, inbound.getString(R.string.signature)), message(inbound));
        later();
        // Once "Signature photo" is chosen, the photo added before counts and the confirm
        // succeeds.
        inbound.findViewById(R.id.cl_signature_type).performClick();
        choose(inbound, "Signature photo");
        confirm(inbound);
        // The result goes back to the main screen by hand. The waitFor below then expects the
        // record list to become empty.
        shadowOf(main.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(inbound).getResultIntent());
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 0);

        tab(main.get(), R.id.tab_home_warehouse);
        // 6.0 plus the 2 meters of CT-M-0005 gives 8.0.
        waitFor(() -> "8.0".equals(homeAmount(main.get(), 0)));
        assertEquals("350.0", homeAmount(main.get(), 4));
    }

    @Test
    public void aTransferMovesTheScannedAssetsToTheTargetWarehouse() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper1", "Keeper@60");
        OutboundActivity outbound = outbound(main.get(), R.id.cl_inventory_transfer);
        // The transfer tile opens the outbound screen with Transfer already chosen and the target
        // warehouse row shown.
        assertEquals("Transfer", text(outbound, R.id.tv_outbound_purpose_select));
        assertEquals(View.VISIBLE, outbound.findViewById(R.id.cl_target_warehouse).getVisibility());

        type(outbound, R.id.et_meter, R.id.btn_meter, "CT-M-0002");
        scan(outbound, R.id.et_meter, "M1000006");
        // a device that is not in this warehouse's stock is refused by the server
        type(outbound, R.id.et_meter, R.id.btn_meter, "M1000201");
        // The refused device is not added, so the list still holds only the two accepted codes.
        assertTrue(message(outbound).contains("M1000201 is not in stock in warehouse 2"));
        assertEquals(List.of("CT-M-0002 (meters: 2)", "M1000006"), assets(outbound.findViewById(R.id.rv_meter)));

        // the customer signs on the screen
        later();
        outbound.findViewById(R.id.cl_signature_type).performClick();
        choose(outbound, "On-site signature");
        sign(outbound, R.id.iv_signature1);
        // The signature view holds a non-null tag once a signature is drawn.
        assertNotNull(outbound.findViewById(R.id.iv_signature1).getTag());

        // a transfer needs its target
        later();
        // All other inputs are filled, so only the missing target stops this confirm.
        outbound.findViewById(R.id.btn_confirm).performClick();
        assertEquals(outbound.getString(R.string.target_warehouse_tip), message(outbound));
        later();
        outbound.findViewById(R.id.cl_target_warehouse).performClick();
        RecyclerView tree = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tree);
        // The warehouse tree loads asynchronously; the test waits for four rows, and the third is
        // expected to be South.
        waitFor(() -> tree.getChildCount() == 4);
        View south = tree.getChildAt(2);
        assertEquals("South warehouse", text(south, R.id.tv_name));
        south.performClick();
        assertEquals("South warehouse", text(outbound, R.id.tv_target_warehouse_select));
        confirm(outbound);

        tab(main.get(), R.id.tab_home_warehouse);
        // The first row drops from 6.0 to 3.0: the 2 meters of CT-M-0002 plus M1000006 have left.
        waitFor(() -> "3.0".equals(homeAmount(main.get(), 0)));
        // the target warehouse's keeper downloads them as an inbound
        assertEquals("1", awaitStatus(callback -> BoundRepository.getInstance().downloadBound("3", callback)).description);
    }

    @Test
    public void theOutboundKindsDifferInTargetOtherAssetsAndWhatTheyTake() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper1", "Keeper@60");
        // The installation tile gives no target warehouse row but does show other assets.
        OutboundActivity installation = outbound(main.get(), R.id.cl_outbound);
        assertEquals("Installation", text(installation, R.id.tv_outbound_purpose_select));
        assertEquals(View.GONE, installation.findViewById(R.id.cl_target_warehouse).getVisibility());
        assertEquals(View.VISIBLE, installation.findViewById(R.id.rv_others).getVisibility());
        // Finished before the next tile is opened, so only one outbound screen is in use at a
        // time.
        installation.finish();

        OutboundActivity faulty = outbound(main.get(), R.id.cl_return_faulty_meter);
        assertEquals("Faulty meter return", text(faulty, R.id.tv_outbound_purpose_select));
        // the fixed target is named once the warehouse tree has come
        waitFor(() -> "Central warehouse".equals(text(faulty, R.id.tv_target_warehouse_select)));
        // The faulty-return target is fixed: the row is disabled and other assets are hidden.
        assertFalse(faulty.findViewById(R.id.cl_target_warehouse).isEnabled());
        assertEquals(View.GONE, faulty.findViewById(R.id.rv_others).getVisibility());
        // faulty meters come one by one, also from the field: a box is refused, an installed meter taken
        type(faulty, R.id.et_meter, R.id.btn_meter, "CT-M-0005");
        assertEquals(faulty.getString(R.string.return_meter_tip), message(faulty));
        type(faulty, R.id.et_meter, R.id.btn_meter, "M1000101");
        assertEquals(List.of("M1000101"), assets(faulty.findViewById(R.id.rv_meter)));
        // Only a signature photo is added here; no signature type is chosen before confirm in this
        // flow.
        photo(faulty, R.id.gv_sign_pictures);
        confirm(faulty);
        // it waits as an inbound at the central warehouse
        assertEquals("1", awaitStatus(callback -> BoundRepository.getInstance().downloadBound("1", callback)).description);
    }

    @Test
    public void aScannedPalletOrBoxShowsWhatItHolds() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper1", "Keeper@60");
        OutboundActivity outbound = outbound(main.get(), R.id.cl_outbound);
        type(outbound, R.id.et_meter, R.id.btn_meter, "TEU-M-0001");
        // The pallet row reads 5 meters. The detail screen below shows its two boxes, with 3 and 2
        // meters.
        assertEquals(List.of("TEU-M-0001 (meters: 5)"), assets(outbound.findViewById(R.id.rv_meter)));

        assetRow(outbound.findViewById(R.id.rv_meter), 0).performClick();
        AssetDetailActivity pallet = Robolectric.buildActivity(AssetDetailActivity.class,
                nextStarted(outbound, AssetDetailActivity.class)).setup().get();
        RecyclerView boxes = pallet.findViewById(R.id.rv_asset);
        waitFor(() -> boxes.getChildCount() == 2);
        assertEquals("CT-M-0001 (meters: 3)", text(boxes.getChildAt(0), R.id.tv_title));
        // Each meter of a box is on its own line, and the text ends with a newline.
        assertEquals("M1000001\nM1000002\nM1000003\n", text(boxes.getChildAt(0), R.id.tv_detail));
        assertEquals("CT-M-0002 (meters: 2)", text(boxes.getChildAt(1), R.id.tv_title));

        // what the pallet holds is not taken again on its own
        type(outbound, R.id.et_meter, R.id.btn_meter, "CT-M-0001");
        // A box inside an already scanned pallet is refused with its own message; a device inside
        // it gets a different one.
        assertEquals(outbound.getString(R.string.containing_container_scanned), message(outbound));
        type(outbound, R.id.et_meter, R.id.btn_meter, "M1000004");
        assertEquals(outbound.getString(R.string.containing_device_scanned), message(outbound));

        // Module codes go through their own field, button and section. The box detail then shows
        // its code as the toolbar title.
        type(outbound, R.id.et_module, R.id.btn_module, "CT-MD-0001");
        assetRow(outbound.findViewById(R.id.rv_module), 0).performClick();
        AssetDetailActivity box = Robolectric.buildActivity(AssetDetailActivity.class,
                nextStarted(outbound, AssetDetailActivity.class)).setup().get();
        assertEquals("CT-MD-0001", ((androidx.appcompat.widget.Toolbar) box.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("MD400001\nMD400002\n", text(box, R.id.tv_meter_list));
    }

    @Test
    public void anUploadedOutboundIsListedOpenedAndDeleted() throws Exception {
        ActivityController<MainWarehouseActivity> main = logIn("keeper1", "Keeper@60");
        OutboundActivity outbound = outbound(main.get(), R.id.cl_outbound);
        type(outbound, R.id.et_meter, R.id.btn_meter, "M1000006");
        // Upload stages the outbound rather than confirming it. After the question and the success
        // message, the screen starts the record list with source "InOrOutBound".
        later();
        outbound.findViewById(R.id.btn_upload).performClick();
        dialog(outbound, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        assertEquals(outbound.getString(R.string.staging_success), message(outbound));
        Intent records = nextStarted(outbound, MainWarehouseActivity.class);
        assertEquals("InOrOutBound", records.getStringExtra("source"));

        // listed beside the transfer the login downloaded
        MainWarehouseActivity shown = Robolectric.buildActivity(MainWarehouseActivity.class, records).setup().get();
        RecyclerView list = shown.findViewById(R.id.rv_record);
        // The order of the two rows is not fixed, so the outbound row is picked by its type text.
        waitFor(() -> list.getChildCount() == 2);
        View row = "Outbound".equals(text(list.getChildAt(0), R.id.tv_type)) ? list.getChildAt(0) : list.getChildAt(1);
        assertEquals("App", text(row, R.id.tv_source));
        assertEquals("1", text(row, R.id.tv_meter_amount_num));
        // Finds the id of the staged outbound in the local database: it is keeper1's bound whose
        // workOrderType is "02".
        String id = FdmDB.getInstance().boundDao().getBoundList("keeper1").stream()
                .filter(bound -> "02".equals(bound.workOrderType)).findFirst().get().id;
        // The upload has reached the server, which now holds a bound under that id.
        assertTrue(serverBounds().containsKey(id));

        row.performClick();
        Intent open = nextStarted(shown, OutboundActivity.class);
        assertEquals(id, open.getStringExtra("boundId"));
        OutboundActivity opened = Robolectric.buildActivity(OutboundActivity.class, open).setup().get();
        assertFalse(opened.findViewById(R.id.et_meter).isEnabled());
        assertEquals(List.of("M1000006"), assets(opened.findViewById(R.id.rv_meter)));
        // Leaves the read-only screen; its result is handed back so the list can reload before the
        // delete.
        opened.onBackButtonClick();
        shadowOf(shown).receiveResult(open, Activity.RESULT_OK, shadowOf(opened).getResultIntent());

        View[] first = new View[1];
        // A lambda cannot assign a local variable, so the one-element array carries the first row
        // out of the condition.
        waitFor(() -> list.getChildCount() == 2 && (first[0] = list.getChildAt(0)) != null);
        // Deletes whichever row is the outbound. Unlike the system-sent inbound earlier, this
        // record is removed.
        swipeDelete(list, "Outbound".equals(text(first[0], R.id.tv_type)) ? 0 : 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Inbound"), rowTexts(list, R.id.tv_type));
        // Deleting the app's record also removes it from the server's store.
        assertFalse(serverBounds().containsKey(id));
    }

    // ---- the app's start and its screens

    /** Logs in on the launcher's login screen; the warehouse main screen it starts, on its home tab. */
    private ActivityController<MainWarehouseActivity> logIn(String account, String password) {
        // The ROLE dictionary must be loaded before the login screen is built.
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        // Starts from the launcher intent of the package, as the system would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent intent = nextStarted(login, MainWarehouseActivity.class);
        // the information update after login brings the dictionaries (outbound purposes); the
        // cache of them is rebuilt after it, while a screen reading it would find none
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status")
                && DictCodeRepository.getInstance().get(DictCode.OutboundReason, "01") != null
                && DictCodeRepository.getInstance().get(DictCode.SignatureType, "02") != null);
        // Built from the intent the login screen started. The controller is returned, and the
        // tests use it through get().
        ActivityController<MainWarehouseActivity> main = Robolectric.buildActivity(MainWarehouseActivity.class, intent).setup();
        // Returns only once the home table has laid out its first row.
        waitFor(() -> homeRow(main.get(), 0) != null);
        return main;
    }

    /**
     * Switches the bottom navigation to the given tab item; the waitFor with a constant true
     * condition follows the switch.
     */
    private static void tab(MainWarehouseActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        waitFor(() -> true);
    }

    private static View homeRow(MainWarehouseActivity main, int index) {
        RecyclerView table = main.findViewById(R.id.rv_table);
        // Returns null while the table or its row is not yet laid out, so waitFor conditions can
        // poll it without failing.
        return table == null ? null : table.getChildAt(index);
    }

    private static String homeAmount(MainWarehouseActivity main, int index) {
        View row = homeRow(main, index);
        return row == null ? null : text(row, R.id.tv_amount);
    }

    /**
     * Opens the application tab and clicks an outbound tile. It returns once the other-asset list
     * has its adapter, because the tests read that list's visibility and rows next.
     */
    private static OutboundActivity outbound(MainWarehouseActivity main, int tile) throws InterruptedException {
        tab(main, R.id.tab_application_warehouse);
        later();
        main.findViewById(tile).performClick();
        OutboundActivity outbound = Robolectric.buildActivity(OutboundActivity.class,
                nextStarted(main, OutboundActivity.class)).setup().get();
        RecyclerView others = outbound.findViewById(R.id.rv_others);
        waitFor(() -> others.getAdapter() != null);
        return outbound;
    }

    /** Types a code and looks it up with the button beside it. */
    private static void type(FragmentActivity screen, int field, int button, String code) throws InterruptedException {
        ((TextView) screen.findViewById(field)).setText(code);
        // later() is called before the click, as before every click in these tests that leads to a
        // dialog or message.
        later();
        screen.findViewById(button).performClick();
        waitForLookup(screen);
    }

    /** Scans a code: the scan screen decodes it from the camera's preview. */
    private static void scan(FragmentActivity screen, int field, String code) throws Exception {
        later();
        ClickableEditText et = screen.findViewById(field);
        // The touch point is 2 px inside the right edge of the content area, at mid-height. For
        // example, width 600 and right padding 40 give x = 558.
        float x = et.getWidth() - et.getPaddingRight() - 2;
        float y = et.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time make a tap on the field.
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = nextStarted(screen, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // CaptureActivityTest builds a preview frame that carries the code. The capture screen's
        // result code and intent are then handed back to the screen that asked.
        Camera camera = CaptureActivityTest.previewCamera();
        capture.onPreviewFrame(CaptureActivityTest.frameWith(code, camera), camera);
        shadowOf(screen).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitForLookup(screen);
    }

    /** The lookup ends with its waiting dialog closed, or with a message on top of it. */
    private static void waitForLookup(FragmentActivity screen) {
        // Done once no WaitingDialog is left, or once a MessageDialog is showing even if a waiting
        // dialog remains.
        waitFor(() -> dialogs(screen.getSupportFragmentManager()).stream()
                .noneMatch(d -> d instanceof com.zenrelia.fdm.ui.common.WaitingDialog)
                || dialogs(screen.getSupportFragmentManager()).stream().anyMatch(d -> d instanceof MessageDialog));
    }

    /** The camera takes a picture into the file the screen named, for a photo or signature grid. */
    private static void photo(FragmentActivity screen, int grid) throws Exception {
        later();
        GridView gv = screen.findViewById(grid);
        // Clicks the grid's last cell. With no pictures yet the count is 1, so the index is 0.
        int add = gv.getAdapter().getCount() - 1;
        gv.performItemClick(gv.getChildAt(add), add, add);
        // The class filter is null because the camera request is checked by its action, not its
        // target class.
        Intent camera = nextStarted(screen, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the picture into the newest zero-length file under the picture or signature
        // directory of the app's data folder.
        File picture = newestEmptyFile(new File("/data/data/com.zenrelia.fdm/" + (grid == R.id.gv_pictures ? "recordPicture" : "signaturePicture")));
        // A plain 1200×1600 dark gray image, saved as JPEG at quality 80.
        Bitmap photo = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Returns RESULT_OK with no data, because the picture is already in the file.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Confirm, its question, the server's success: the screen finishes. */
    private static void confirm(FragmentActivity screen) throws InterruptedException {
        later();
        screen.findViewById(R.id.btn_confirm).performClick();
        // Approves the confirmation question, then expects the upload success message and waits
        // for the screen to finish.
        dialog(screen, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        assertEquals(screen.getString(R.string.upload_success), message(screen));
        waitFor(screen::isFinishing);
    }

    private static void choose(FragmentActivity screen, String title) {
        // Only laid-out rows are searched. A missing title fails the test with an AssertionError.
        RecyclerView list = dialog(screen, SelectionDialog.class).requireView().findViewById(R.id.rv_selection);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_title))) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no choice " + title);
    }

    /** A record row's swipe menu item: delete. */
    private static void swipeDelete(RecyclerView list, int position) {
        // The array lets the lambda hand out the row it found. The delete item is the first child
        // of the row's right swipe menu, which comes from the swipe RecyclerView library.
        View[] row = new View[1];
        waitFor(() -> (row[0] = list.getChildAt(position)) != null);
        ViewGroup menu = row[0].findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(0).performClick();
        waitFor(() -> true);
    }

    /** The rows of an asset section: each scanned code's row, as shown. */
    private static List<String> assets(RecyclerView section) {
        // Flattens the nested rv_asset list inside each section row into one list, in order of the
        // laid-out rows.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < section.getChildCount(); i++) {
            RecyclerView details = section.getChildAt(i).findViewById(R.id.rv_asset);
            for (int j = 0; j < details.getChildCount(); j++)
                rows.add(text(details.getChildAt(j), R.id.tv_asset_detail));
        }
        return rows;
    }

    /** A text of every row of a list, shown or not. */
    @SuppressWarnings("unchecked")
    private static List<String> rowTexts(RecyclerView list, int id) {
        // Binds a new holder for every position, so off-screen items are read too. The cast is
        // unchecked, hence the suppression.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        return texts;
    }

    private static View assetRow(RecyclerView section, int index) {
        // Reads only the first row of the section, where the codes of these tests land.
        RecyclerView details = section.getChildAt(0).findViewById(R.id.rv_asset);
        return details.getChildAt(index);
    }

    /** The message of the dialog on top, which is then closed. */
    private static String message(FragmentActivity screen) {
        // requireView throws when the dialog has no view, so a missing message fails here. The
        // dialog is closed before returning, so the next step starts clean.
        MessageDialog dialog = dialog(screen, MessageDialog.class);
        String message = text(dialog.requireView(), R.id.tv_message);
        dialog.requireView().findViewById(R.id.btn_close).performClick();
        waitFor(() -> true);
        return message;
    }

    /**
     * Searches subdirectories recursively. Ties on modified time go to the file listed later,
     * because of >=. Returns null when the directory can't be listed or holds no empty file.
     */
    private static File newestEmptyFile(File dir) {
        File newest = null;
        File[] files = dir.listFiles();
        if (files != null)
            for (File f : files) {
                File candidate = f.isDirectory() ? newestEmptyFile(f) : f.length() == 0 ? f : null;
                if (candidate != null && (newest == null || candidate.lastModified() >= newest.lastModified()))
                    newest = candidate;
            }
        return newest;
    }

    /** The bound records the stand-in holds, by id. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> serverBounds() throws Exception {
        // Reaches the private store field of CloudStandIn, then its bounds map, by reflection.
        Field store = CloudStandIn.class.getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(cloud);
        Field bounds = state.getClass().getDeclaredField("bounds");
        bounds.setAccessible(true);
        // Copies the map while holding the store object's monitor. Callers get this copy, so later
        // changes on the server don't show through it.
        synchronized (state) {
            return new java.util.LinkedHashMap<>((Map<String, Object>) bounds.get(state));
        }
    }

    /**
     * Reads a text view of a screen by id; the cast fails if the view is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
