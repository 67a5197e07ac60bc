package com.zenrelia.fdm;

import static org.junit.Assert.fail;

import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.dao.SysDB;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.vm.FdmApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's Robolectric tests. Robolectric makes a new FdmApplication for every test but
 * keeps the app's static singletons between tests of one JVM, and the app keeps its files under
 * the fixed /data/data/com.zenrelia.fdm. So each test starts from the state a fresh install has:
 * the files are deleted, the singletons dropped, and the start-up work of FdmApplication.onCreate
 * is done again against the new application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FdmTestCase {
    private static final String[] SINGLETONS = {
            "com.zenrelia.fdm.service.CloudClient", "com.zenrelia.fdm.repository.UserRepository",
            "com.zenrelia.fdm.repository.BoundRepository", "com.zenrelia.fdm.repository.DictCodeRepository",
            "com.zenrelia.fdm.repository.LaborRepository", "com.zenrelia.fdm.repository.ConfigRepository",
            "com.zenrelia.fdm.repository.StatisticRepository", "com.zenrelia.fdm.repository.WorkOrderRepository",
            "com.zenrelia.fdm.repository.OrganizationRepository", "com.zenrelia.fdm.repository.PictureDefineRepository",
            "com.zenrelia.fdm.repository.ConsumerRepository"};

    protected FdmApplication app;

    @Before
    public void freshInstall() throws Exception {
        app = FdmApplication.getInstance();
        waitFor(() -> SysDB.getInstance() != null);
        setStatic(FdmDB.class, "ctx", app);
        setStatic(SysDB.class, "ctx", app);
        for (Class<?> db : new Class<?>[]{FdmDB.class, SysDB.class}) {
            Field f = db.getDeclaredField("instance");
            f.setAccessible(true);
            Object open = f.get(null);
            if (open != null)
                ((androidx.room.RoomDatabase) open).close();
            f.set(null, null);
        }
        deleteTree(new File("/data/data/com.zenrelia.fdm"));
        for (String name : SINGLETONS) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        app.setLanguage(ConfigRepository.getInstance().getLanguage());
        ConfigRepository.getInstance().loadSysConfig();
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
