package com.zenrelia.fdm;

import static org.junit.Assert.fail;

import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.vm.FdmApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
}
