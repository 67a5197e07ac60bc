package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.common.SelectionOrgDialog;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The installer's application tab as the user reaches it: LoginActivity as the launcher starts it,
 * a login against the cloud stand-in, MainActivity's tab_meter, and the screens its tiles open.
 */
public abstract class ApplicationTabTestCase extends FdmTestCase {

    /** A login starts the automatic information update: it ends before the next test's fresh install. */
    @After
    public void automaticUpdateEnded() {
        if (app.getCurrentUser() != null)
            waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
    }

    protected LoginActivity launch() {
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the account and password and taps the login button; the login runs in the background. */
    protected static void tapLogin(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** installer1 logs in, the automatic update after the login ends, and the application tab shows. */
    protected MainActivity applicationTab() {
        LoginActivity login = launch();
        tapLogin(login, "installer1", "Install@40");
        return applicationTab(login);
    }

    protected MainActivity applicationTab(LoginActivity login) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login, MainActivity.class)).setup().get();
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_meter);
        waitFor(() -> main.findViewById(R.id.cl_new_meter) != null);
        return main;
    }

    /** Taps a tile of the tab (or any view) and returns the intent of the screen it started. */
    protected static Intent tap(Activity activity, int id, Class<? extends Activity> screen) {
        later();
        activity.findViewById(id).performClick();
        return nextStarted(activity, screen);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps an organization field and returns the rows its picker lists (the picker stays open). */
    protected static RecyclerView picker(FragmentActivity activity, int field) {
        later();
        waitFor(() -> true);
        activity.findViewById(field).performClick();
        RecyclerView rows = dialog(activity, SelectionOrgDialog.class).requireView().findViewById(R.id.rv_selection);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    protected static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return names;
    }

    /** Picks the organization of that name in the field's picker. */
    protected static void choose(FragmentActivity activity, int field, String name) {
        RecyclerView rows = picker(activity, field);
        rows.getChildAt(names(rows).indexOf(name)).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SelectionOrgDialog));
        assertText(name, activity, field);
    }

    /** Taps the icon at the end of the field, where ClickableEditText looks for it. */
    protected static void tapEndIcon(Activity activity, int id) {
        View field = activity.findViewById(id);
        float x = field.getWidth() - field.getPaddingRight() - 2;
        float y = field.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void assertText(String expected, Activity activity, int id) {
        assertEquals(expected, text(activity, id));
    }

}
