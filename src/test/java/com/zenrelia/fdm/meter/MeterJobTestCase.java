package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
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
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GPSMonitoringService;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.repository.ConsumerRepository;
import com.zenrelia.fdm.repository.OrganizationRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.StatisticRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.CaptureActivityTest;
import com.zenrelia.fdm.ui.common.ClickableEditText;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.zxing.CaptureActivity;
import com.zenrelia.fdm.ui.meter.SelectConsumerActivity;
import com.zenrelia.fdm.ui.workorder.WorkOrderDetailActivity;
import com.zenrelia.fdm.vm.meter.InformationUpdateViewModel;
import com.zenrelia.fdm.vm.meter.StatisticData;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The meter work screens' tests against the cloud stand-in: camera and location allowed, a GPS
 * fix, the user's hand on the screens (scan, photo, signature, pickers). A tall screen shows every
 * row of the lists.
 */
@Config(qualifiers = "h1200dp")
public abstract class MeterJobTestCase extends FdmTestCase {
    protected final WorkOrderViewModel orders = new WorkOrderViewModel();
    /** The work-order tab and the detail list an order was opened from. */
    protected MainActivity main;
    protected WorkOrderDetailActivity detail;
    protected CloudStandIn cloud;

    @Before
    public void cloudCameraAndGps() {
        cloud = useCloud();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(37.617635);
        fix.setLatitude(55.755814);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The host runs the bound GPS service the screens ask for.
        GPSMonitoringService gps = Robolectric.buildService(GPSMonitoringService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSMonitoringService.class), gps.onBind(null));
    }

    /** installer1 logged in, with the organizations, consumers and reference data downloaded. */
    protected void loggedInWithInformation() {
        assertEquals(ErrorCode.Success, login("installer1", "Install@40").errorCode);
        assertEquals(ErrorCode.Success, awaitStatus(OrganizationRepository.getInstance()::updateOrganization).errorCode);
        assertEquals(ErrorCode.Success, awaitStatus(ConsumerRepository.getInstance()::updateConsumer).errorCode);
        InformationUpdateViewModel info = new InformationUpdateViewModel();
        info.updateInformation();
        waitFor(() -> info.getUpdateStatus().getValue() != null);
        assertEquals(ErrorCode.Success, info.getUpdateStatus().getValue().errorCode);
    }

    /**
     * As the installer does from the launcher: logs in (the reference data updates itself), syncs
     * on the work-order tab, opens the organisation's row and taps the not-started order of the
     * consumer. Gives the intent the detail list starts.
     */
    protected Intent openFromWorkOrderList(String orgName, String consumerNo) {
        fromLauncher();
        workOrderTab();
        syncOnTab();
        return openFromList(orgName, consumerNo, R.string.not_start, null);
    }

    /**
     * From the launcher, the application tab's tile and the consumer of that number picked in the
     * consumer list: the intent of the screen it opens.
     */
    protected Intent openForConsumer(int tile, String consumerNo, Class<? extends Activity> screen) {
        fromLauncher();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_meter);
        waitFor(() -> main.findViewById(tile) != null);
        click(main, tile);
        SelectConsumerActivity select = Robolectric.buildActivity(SelectConsumerActivity.class, nextStarted(main, SelectConsumerActivity.class)).setup().get();
        type(select, R.id.et_keyword, consumerNo);
        RecyclerView rows = select.findViewById(R.id.rv_consumer);
        waitFor(() -> rows.getChildCount() == 1);
        later();
        rows.getChildAt(0).performClick();
        return nextStarted(select, screen);
    }

    /** installer1 logs in on the launcher screen and the automatic update ends. */
    private void fromLauncher() {
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        type(login, R.id.et_account, "installer1");
        type(login, R.id.et_password, "Install@40");
        login.findViewById(R.id.btn_login).performClick();
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(login, MainActivity.class)).setup().get();
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).getBoolean("auto_update_status", false));
    }

    protected void workOrderTab() {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_workorder);
        waitFor(() -> main.findViewById(R.id.btn_sync) != null);
    }

    /**
     * On the work-order tab: opens the organisation's row and taps the consumer's order in that
     * status. Gives the intent of the screen (of that class, any when null) the detail list starts.
     */
    protected Intent openFromList(String orgName, String consumerNo, int status, Class<? extends Activity> screen) {
        RecyclerView groups = main.findViewById(R.id.rv_work_order);
        // The host does not always lay the refreshed lists out again by itself.
        waitFor(() -> { groups.requestLayout(); return frame() && tap(row(groups, R.id.tv_org_name, orgName, null)); });
        detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, nextStarted(main, WorkOrderDetailActivity.class)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_work_order);
        waitFor(() -> { list.requestLayout(); return frame() && tap(row(list, R.id.tv_consumer_no, consumerNo, detail.getString(status))); });
        return nextStarted(detail, screen);
    }

    /** The work-order tab's sync button: downloads and uploads; gives the counts it shows. */
    protected String syncOnTab() {
        int shown = main.getSupportFragmentManager().getFragments().size();
        click(main, R.id.btn_sync);
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().skip(shown).anyMatch(f -> f instanceof MessageDialog && f.getView() != null));
        return message(main);
    }

    /** The screen closes with its result; the detail list, reloaded, shows the consumer's order in that status. */
    protected void showsInList(Activity screen, Intent opened, String consumerNo, int status) {
        shadowOf(detail).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        RecyclerView list = detail.findViewById(R.id.rv_work_order);
        waitFor(() -> row(list, R.id.tv_consumer_no, consumerNo, detail.getString(status)) != null);
    }

    /** The first row showing the text, and the status if one is given. */
    private static View row(RecyclerView list, int id, String text, String status) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)
                    && (status == null || ((TextView) row.findViewById(R.id.tv_status)).getText().toString().equals(status)))
                return row;
        }
        return null;
    }

    private static boolean tap(View row) {
        if (row != null)
            row.performClick();
        return row != null;
    }

    /** The order the stand-in holds under the workId, as the uploads left it. */
    protected JsonObject serverOrder(String workId) throws Exception {
        Field store = CloudStandIn.class.getDeclaredField("store");
        store.setAccessible(true);
        Object state = store.get(cloud);
        Method find = state.getClass().getDeclaredMethod("workOrder", String.class);
        find.setAccessible(true);
        Object order = find.invoke(state, workId);
        Field json = order.getClass().getDeclaredField("order");
        json.setAccessible(true);
        return (JsonObject) json.get(order);
    }

    protected static WorkOrderInstallation local(String workId) {
        AtomicReference<WorkOrderInstallation> found = new AtomicReference<>();
        Thread t = new Thread(() -> found.set(FdmDB.getInstance().workOrderInstallationDao().getByWorkID(workId, "installer1")));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return found.get();
    }

    /** Installations the user submitted today, as the statistics screen asks the server. */
    protected static int installationsToday() {
        String today = LocalDate.now().toString();
        List<StatisticData> days = FdmTestCase.<List<StatisticData>>await(callback -> StatisticRepository.getInstance().getStatisticData(today, today, callback)).data;
        return Integer.parseInt(days.get(0).installationCount);
    }

    /** The consumers on the phone. */
    protected static List<Consumer> consumers() {
        AtomicReference<List<Consumer>> all = new AtomicReference<>();
        new Thread(() -> all.set(FdmDB.getInstance().consumerDao().consumerList())).start();
        waitFor(() -> all.get() != null);
        return all.get();
    }

    /** The consumer's meter as the server now has it, after the app downloads the changed consumers. */
    protected static String consumerMeter(String consumerNo) {
        assertEquals(ErrorCode.Success, awaitStatus(ConsumerRepository.getInstance()::updateConsumer).errorCode);
        return consumers().stream().filter(c -> consumerNo.equals(c.consumerNo)).findFirst().get().meterNo;
    }

    protected static void click(Activity activity, int id) {
        later();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the icon at the end of the field, where ClickableEditText looks for it. */
    protected static void tapEndIcon(Activity activity, int id) {
        later();
        ClickableEditText et = activity.findViewById(id);
        float x = et.getWidth() - et.getPaddingRight() - 2;
        float y = et.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The text of the message dialog the screen shows. */
    protected static String message(FragmentActivity activity) {
        return ((TextView) dialog(activity, MessageDialog.class).requireView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Presses the save or draft button and confirms the save. */
    protected static void save(FragmentActivity activity, int button) {
        click(activity, button);
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
    }

    /** Waits for the materials the installer holds, which the server sends once a meter is given. */
    protected static void materialsArrived(FragmentActivity activity) {
        WorkOrderViewModel vm = new ViewModelProvider(activity).get(WorkOrderViewModel.class);
        waitFor(() -> vm.getMaterialsListStatus().getValue() != null);
    }

    /** Opens the picker on the row and takes the entry with that name. */
    protected static void choose(FragmentActivity activity, int row, String name) {
        click(activity, row);
        SelectionDialog d = dialog(activity, SelectionDialog.class);
        RecyclerView rv = d.requireView().findViewById(R.id.rv_selection);
        waitFor(() -> rv.getChildCount() > 0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_title)).getText().toString().equals(name)) {
                item.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + name + " to choose");
    }

    /** The scanner reads the code from a camera frame and hands it back to the field's icon. */
    protected static void scan(Activity activity, int field, String code) throws Exception {
        tapEndIcon(activity, field);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        Camera preview = CaptureActivityTest.previewCamera();
        capture.onPreviewFrame(CaptureActivityTest.frameWith(code, preview), preview);
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the photo slot; the camera (offered beside the gallery, or started alone) writes the
     * file the app named through its FileProvider, and returns. Gives the file's path.
     */
    protected static String photo(Activity activity, int slot) throws Exception {
        click(activity, slot);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Intent camera = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? (Intent) started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0] : started;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zenrelia.fdm.fileprovider", output.getAuthority());
        String file = output.getPath().substring("/root".length());
        Bitmap picture = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        return file;
    }

}
