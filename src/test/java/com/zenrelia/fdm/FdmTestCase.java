package com.zenrelia.fdm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.model.data.CloudServer;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.model.net.UserInfo;
import com.zenrelia.fdm.repository.AsyncCallback;
import com.zenrelia.fdm.repository.AsyncDataCallback;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.ui.meter.SignatureActivity;
import com.zenrelia.fdm.vm.FdmApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new FdmApplication for every test but
 * keeps the app's static singletons between tests of one JVM, and the app keeps its files under
 * the fixed /data/data/com.zenrelia.fdm. So every test starts as a fresh install: after each test
 * the files are deleted and the singletons dropped, before the next FdmApplication.onCreate runs.
 * FdmDB and SysDB keep the Context of the first application in a static field: it is pointed at
 * the test's own application, and left in English for the next onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FdmTestCase {
    private static final File DATA = new File("/data/data/com.zenrelia.fdm");
    private static final String[] SINGLETONS = {
            "com.zenrelia.fdm.service.CloudClient", "com.zenrelia.fdm.repository.UserRepository",
            "com.zenrelia.fdm.repository.BoundRepository", "com.zenrelia.fdm.repository.DictCodeRepository",
            "com.zenrelia.fdm.repository.LaborRepository", "com.zenrelia.fdm.repository.ConfigRepository",
            "com.zenrelia.fdm.repository.StatisticRepository", "com.zenrelia.fdm.repository.WorkOrderRepository",
            "com.zenrelia.fdm.repository.OrganizationRepository", "com.zenrelia.fdm.repository.PictureDefineRepository",
            "com.zenrelia.fdm.repository.ConsumerRepository"};
    private static boolean installed;

    /** The stand-in the app talks to; only one runs at a time in a test JVM. */
    private static CloudStandIn cloud;

    protected FdmApplication app;

    @BeforeClass
    public static void firstInstall() {
        if (!installed)
            deleteTree(DATA);
        installed = true;
    }

    @Before
    public void useThisApplication() throws Exception {
        app = FdmApplication.getInstance();
        setStatic(FdmDB.class, "ctx", app);
        setStatic(SysDB.class, "ctx", app);
    }

    @After
    public void uninstall() throws Exception {
        // Closing a database while the test's background work still uses it can deadlock inside
        // Room, and deleting files under it breaks that work.
        waitForIdleExecutors();
        Field language = FdmApplication.class.getDeclaredField("language");
        language.setAccessible(true);
        language.set(app, Language.English);
        for (Class<?> db : new Class<?>[]{FdmDB.class, SysDB.class}) {
            Field f = db.getDeclaredField("instance");
            f.setAccessible(true);
            Object open = f.get(null);
            if (open != null)
                ((androidx.room.RoomDatabase) open).close();
            f.set(null, null);
        }
        deleteTree(DATA);
        for (String name : SINGLETONS) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Waits until the executor threads (the app's background work runs on them) wait for work. */
    private static void waitForIdleExecutors() {
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey().getName().matches("pool-.*|arch_disk_io_.*"))
                .allMatch(thread -> Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getMethodName().equals("getTask"))));
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteTree(child);
        file.delete();
    }

    /**
     * Runs the main looper until the condition holds; fails after 60 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("condition not met within 60 s");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts a fresh cloud stand-in (stubs/cloud: seed state, a free port; the JVM's previous one
     * is stopped, which makes a restart cost some 20 ms) and stores its URL as the custom server,
     * as SelectServerActivity does. Returns it for its back-office calls.
     */
    protected static CloudStandIn useCloud() {
        if (cloud != null)
            cloud.stop();
        cloud = CloudStandIn.start(0);
        CloudServer server = ConfigRepository.getInstance().buildServer("server_custom");
        server.url = cloud.url();
        ConfigRepository.getInstance().selectServer(server);
        return cloud;
    }

    /**
     * Logs in through UserRepository.login, waits for its callback and, on success, stores the
     * user in the app as AccountViewModel.login does (with the warehouse the login answer holds).
     */
    protected Status login(String account, String password) {
        GenericResponse<UserInfo> response = await(callback -> UserRepository.getInstance().login(account, password, false, callback));
        if (response.status.errorCode == ErrorCode.Success) {
            User user = new User(response.data);
            user.password = password;
            user.warehouseNo = response.data.warehouseNo;
            user.warehouseName = response.data.warehouseName;
            app.setUser(user);
        }
        return response.status;
    }

    /** Starts a repository call and waits for its AsyncDataCallback: its data and status. */
    public static <T> GenericResponse<T> await(Consumer<AsyncDataCallback<T>> call) {
        AtomicReference<GenericResponse<T>> result = new AtomicReference<>();
        call.accept((data, status) -> result.set(new GenericResponse<>(status, data)));
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Starts a repository call and waits for its AsyncCallback's status. */
    public static Status awaitStatus(Consumer<AsyncCallback> call) {
        return FdmTestCase.<Void>await(callback -> call.accept(status -> callback.onPostExecute(null, status))).status;
    }

    /** Lets the main looper's clock run a few frames, in which lists lay out their new rows. */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Past BaseActivity's quick-click guard, which reads the wall clock. */
    public static void later() {
        sleep(510);
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next activity of that class (any when null) the screen started; fails after 60 s. */
    public static Intent nextStarted(Activity activity, Class<? extends Activity> type) {
        Intent intent = nextStarted(activity, type, 60000);
        if (intent == null)
            throw new AssertionError("not started: " + type);
        return intent;
    }

    /** The next activity of that class (any when null) the screen started; null if none in time. */
    public static Intent nextStarted(Activity activity, Class<? extends Activity> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            waitFor(() -> true);
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (type == null || i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()))
                    return i;
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The newest shown dialog of the type, of the screen or one of its fragments, once it is there. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        waitFor(() -> dialogs(activity.getSupportFragmentManager()).stream().anyMatch(d -> type.isInstance(d) && d.getView() != null));
        return dialogs(activity.getSupportFragmentManager()).stream().filter(d -> type.isInstance(d) && d.getView() != null)
                .map(type::cast).reduce((a, b) -> b).get();
    }

    protected static List<Fragment> dialogs(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment)
                all.add(f);
            all.addAll(dialogs(f.getChildFragmentManager()));
        }
        return all;
    }

    /** Taps the signature image, draws a stroke on the signature screen, saves it and hands it back. */
    public static SignatureActivity sign(Activity activity, int image) {
        later();
        activity.findViewById(image).performClick();
        Intent sign = nextStarted(activity, SignatureActivity.class);
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, sign).setup().get();
        View pad = signature.findViewById(R.id.gov_signature);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 20; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 8, 40 + (i % 5) * 6, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 180, 60, 0));
        signature.findViewById(R.id.btn_save).performClick();
        shadowOf(activity).receiveResult(sign, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        ShadowLooper.idleMainLooper();
        return signature;
    }
}
