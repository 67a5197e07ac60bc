/*
 * Follows the me tab's jobs from the launcher intent through login, against the cloud server from
 * useCloud. The profile, password change, about and log screens, and logout, are opened the way
 * the app asks for them: open captures the next started intent of a class and builds that
 * activity. dialog waits until a dialog of a class is actually showing, and confirm presses a
 * ConfirmDialog's action. An @After step waits for the update that each login starts, so it has
 * written its mark before the test ends.
 */
package com.zenrelia.fdm.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.FileHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.MainWarehouseActivity;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The me tab's jobs, each from LoginActivity as the launcher starts it, against the cloud stand-in.
 */
public class MeTest extends FdmTestCase {
    @Before
    public void startCloud() {
        useCloud();
    }

    /** A login starts the automatic information update: it ends before the next test's fresh install. */
    @After
    public void awaitUpdate() {
        // Only tests that left a user logged in started the update, so the wait is skipped
        // otherwise.
        if (app.getCurrentUser() != null)
            waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
    }

    @Test
    public void profileOpensFromTheNameAndKeepsAnEditedName() {
        MainActivity main = logInToMe("installer1", "Install@40", false);
        assertEquals("Ivan Installer", text(main.findViewById(R.id.tv_username)));
        assertEquals("+7 900 000 0040", text(main.findViewById(R.id.tv_phone)));

        main.findViewById(R.id.cl_name).performClick();
        // Tapping the name area asks for MyProfileActivity, which shows the same account, name and
        // phone as the me tab.
        MyProfileActivity profile = open(main, MyProfileActivity.class);
        assertEquals("installer1", text(profile.findViewById(R.id.tv_account)));
        assertEquals("Ivan Installer", text(profile.findViewById(R.id.tv_name)));
        assertEquals("+7 900 000 0040", text(profile.findViewById(R.id.tv_phone)));

        profile.findViewById(R.id.cl_name).performClick();
        View input = dialog(profile.getSupportFragmentManager(), InputDialog.class);
        ((EditText) input.findViewById(R.id.et_value)).setText("Ivan Petrov");
        input.findViewById(R.id.btn_ok).performClick();
        // The new name is shown on the profile screen after the edit is saved.
        waitFor(() -> text(profile.findViewById(R.id.tv_name)).equals("Ivan Petrov"));

        // the server keeps it: the next login answers with the new name
        LoginActivity again = launch();
        logIn(again, "installer1", "Install@40", false);
        assertNotNull(nextStarted(again, MainActivity.class));
        assertEquals("Ivan Petrov", app.getCurrentUser().userName);
    }

    @Test
    public void changedPasswordSendsTheUserToLoginWhereOnlyTheNewOneLogsIn() {
        ChangePasswordActivity change = openChangePassword();
        fill(change, "Install@40", "Fresh#2024", "Fresh#2024");
        change.findViewById(R.id.btn_ok).performClick();
        // The change asks for confirmation first; only after that does the success message appear.
        confirm(change.getSupportFragmentManager());
        View done = dialog(change.getSupportFragmentManager(), MessageDialog.class);
        assertEquals(change.getString(R.string.password_changed), text(done.findViewById(R.id.tv_message)));
        done.findViewById(R.id.btn_close).performClick();
        // Closing the success message finishes the change screen and asks for LoginActivity, which
        // the test then builds from that intent.
        assertTrue(change.isFinishing());

        Intent toLogin = nextStarted(change, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        logIn(login, "installer1", "Install@40", false);
        View refused = dialog(login.getSupportFragmentManager(), MessageDialog.class);
        // The old password is now refused with the server's wrong-password code.
        assertTrue(text(refused.findViewById(R.id.tv_message)).startsWith("AMI-80001"));
        refused.findViewById(R.id.btn_close).performClick();

        sleep(510);
        logIn(login, "installer1", "Fresh#2024", false);
        assertNotNull(nextStarted(login, MainActivity.class));
    }

    @Test
    public void passwordChangeWarnsOfWhatTheScreenChecksAndShowsTheServersRefusal() {
        ChangePasswordActivity change = openChangePassword();
        FragmentManager fm = change.getSupportFragmentManager();
        // Each row holds the old, new and repeated password and the warning expected; fresh2024
        // has no capital letter and no special character, unlike the Fresh#2024 that the other
        // rows use.
        String[][] cases = {
                {"", "Fresh#2024", "Fresh#2024", change.getString(R.string.enter_old_password)},
                {"Install@40", "", "", change.getString(R.string.enter_new_password)},
                {"Install@40", "fresh2024", "fresh2024", change.getString(R.string.unsecure_password)},
                {"Install@40", "Fresh#2024", "Fresh#2025", change.getString(R.string.confirm_password_incorrect)}};
        for (String[] c : cases) {
            fill(change, c[0], c[1], c[2]);
            change.findViewById(R.id.btn_ok).performClick();
            View warning = dialog(fm, MessageDialog.class);
            assertEquals(c[3], text(warning.findViewById(R.id.tv_message)));
            // Each warning is closed before the next case, so the next dialog found is that case's
            // own warning.
            warning.findViewById(R.id.btn_close).performClick();
            waitFor(() -> true);
            sleep(510);
        }

        // a new password may begin with its special character: the screen lets it through
        fill(change, "Wrong@40", "#Fresh2024", "#Fresh2024");
        change.findViewById(R.id.btn_ok).performClick();
        confirm(fm);
        View refused = dialog(fm, MessageDialog.class);
        // The wrong old password gets past every check on the screen and is refused by the server,
        // whose code and text are shown unchanged.
        assertEquals("AMI-80003(The old password is wrong)", text(refused.findViewById(R.id.tv_message)));
        // After the refusal the OK button is enabled again, so the user can retry.
        assertTrue(change.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void aboutShowsTheVersionAndItsLogFilesHoldWhatTheAppLogged() throws Exception {
        MainActivity main = logInToMe("installer1", "Install@40", false);
        // A thread named worker ends with an uncaught exception; join makes sure the crash has
        // been handled before the log file is read.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("meter table is empty");
        }, "worker");
        crashing.start();
        crashing.join();

        main.findViewById(R.id.tv_about).performClick();
        AboutActivity about = open(main, AboutActivity.class);
        List<String> texts = new ArrayList<>();
        texts(about.findViewById(android.R.id.content), texts);
        // All texts on the about screen are gathered recursively, and one of them must be V
        // followed by the app's version name.
        assertTrue(texts.toString(), texts.contains("V" + AppVersionUtils.getVersionName()));

        about.findViewById(R.id.tv_log).performClick();
        LogActivity log = open(about, LogActivity.class);
        RecyclerView list = log.findViewById(R.id.rv_log_file);
        // The app has written exactly one log file, the file Logger lists first.
        assertEquals(1, list.getAdapter().getItemCount());
        File today = Logger.list().get(0);
        View row = list.getChildAt(0);
        assertEquals(today.getName(), text(row.findViewById(R.id.tv_file_name)));
        String logged = new String(Files.readAllBytes(today.toPath()));
        // The same file holds both the login request's URI and the worker thread's crash line with
        // its exception.
        assertTrue(logged, logged.contains("URI: auth/V3/login"));
        assertTrue(logged, logged.contains("Crash in worker: java.lang.IllegalStateException: meter table is empty"));

        // the row's button exports the file to Downloads; its swipe menu deletes it
        row.findViewById(R.id.tv_file_download).performClick();
        confirm(log.getSupportFragmentManager());
        View exported = dialog(log.getSupportFragmentManager(), MessageDialog.class);
        assertEquals(log.getString(R.string.export_success), text(exported.findViewById(R.id.tv_message)));
        String copy = new String(Files.readAllBytes(new File(FileHelper.getDownloadsPath(), today.getName()).toPath()));
        // The exported copy only has to start with the text read earlier, since the app may have
        // logged more lines before the export.
        assertTrue(copy.startsWith(logged));

        // The row's right swipe menu is found by its id in the swipe list library; its first child
        // is the delete action.
        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // gone with its lines: what the app logs later starts a new file of that name
        assertFalse(today.exists() && new String(Files.readAllBytes(today.toPath())).contains("Crash in worker"));
    }

    /** A remembered keeper, from the warehouse screens' me tab: the same MeFragment as the installer's. */
    @Test
    public void logoutReturnsToLoginAndTheNextStartDoesNotLogIn() {
        LoginActivity login = launch();
        logIn(login, "keeper1", "Keeper@60", true);
        MainWarehouseActivity main = open(login, MainWarehouseActivity.class);
        main.findViewById(R.id.tab_me_warehouse).performClick();
        // The me tab's views exist only after the tab has been selected and its fragment created.
        waitFor(() -> main.findViewById(R.id.tv_logout) != null);
        main.findViewById(R.id.tv_logout).performClick();
        // The logout confirmation lives in the me fragment's own child manager: main screen
        // fragment, then its child manager's primary navigation fragment, then that fragment's
        // child manager.
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_warehouse).getChildFragmentManager().getPrimaryNavigationFragment();
        confirm(me.getChildFragmentManager());
        assertTrue(main.isFinishing());
        assertNotNull(nextStarted(main, LoginActivity.class));

        LoginActivity next = launch();
        // After logout the remembered keeper is no longer taken in: no warehouse screen is asked
        // for within 1000.
        assertNull(nextStarted(next, MainWarehouseActivity.class, 1000));
    }

    /** The launcher's intent, once the application's start-up load of the dictionaries is done. */
    private LoginActivity launch() {
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void logIn(LoginActivity login, String account, String password, boolean remember) {
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(remember);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> true);
    }

    /** Logs in from the launcher and selects the me tab. */
    private MainActivity logInToMe(String account, String password, boolean remember) {
        LoginActivity login = launch();
        logIn(login, account, password, remember);
        MainActivity main = open(login, MainActivity.class);
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.findViewById(R.id.tv_username) != null);
        return main;
    }

    private ChangePasswordActivity openChangePassword() {
        MainActivity main = logInToMe("installer1", "Install@40", false);
        main.findViewById(R.id.tv_settings).performClick();
        AccountMenuActivity menu = open(main, AccountMenuActivity.class);
        menu.findViewById(R.id.tv_change_password).performClick();
        return open(menu, ChangePasswordActivity.class);
    }

    private static void fill(Activity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText(again);
    }

    /** Starts, as the system would, the next activity of that class the screen asked for. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextStarted(from, type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        // The started intent is used to build the activity, so its extras reach the new screen
        // just as the system would pass them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the shown dialog of that class, once it is there. */
    private static View dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
        // A one-element array lets the polling lambda hand the found view back out.
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : fm.getFragments())
                if (type.isInstance(f) && f.getView() != null && ((DialogFragment) f).getDialog().isShowing())
                    view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    private static void confirm(FragmentManager fm) {
        dialog(fm, ConfirmDialog.class).findViewById(R.id.btn_action).performClick();
        // Closing the confirmation lets the action's work start before the caller goes on.
        waitFor(() -> true);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first over the view tree; every TextView is collected, so buttons and edit fields
     * count as well.
     */
    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView)
            texts.add(text(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), texts);
    }

}
