/*
 * Drives LoginActivity with Robolectric against the cloud server from useCloud, starting each time
 * from the launcher intent and following each job into the screen the login asks for. The jobs are
 * choosing a server, switching language, the installer and keeper home screens, the role choice
 * for a two-role account, input and server errors, remembered logins, and the update download.
 * Activities that the screens ask for are captured with nextStarted and then built by hand. The
 * shared helpers fill the form and click, pick popup menu items by title, find shown dialogs and
 * read texts.
 */
package com.zenrelia.fdm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.internal.view.menu.MenuItemImpl;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.data.CloudServer;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.InputDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.home.InventoryDetailActivity;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start jobs, each from LoginActivity as the launcher starts it, against the cloud stand-in.
 */
public class LoginActivityTest extends FdmTestCase {
    /**
     * Its url is used as the address chosen on the server screen and as the expected prefix of the
     * update download.
     */
    private CloudStandIn cloud;

    @Before
    public void startCloud() {
        cloud = useCloud();
    }

    @Test
    public void customServerChosenOnTheLoginScreenServesTheLogin() {
        // A different address is selected before launch, so the final check shows that the choice
        // made on the server screen, not the starting setting, served the login.
        selectServer("http://127.0.0.1:1");
        LoginActivity login = launch().get();

        login.findViewById(R.id.btn_more).performClick();
        click(ShadowPopupMenu.getLatestPopupMenu(), login.getString(R.string.menu_select_server));
        // SelectServerActivity is started for a result; the test builds it from the captured
        // intent, so it receives the same extras as in the app.
        Intent intent = nextStarted(login, SelectServerActivity.class);
        SelectServerActivity select = Robolectric.buildActivity(SelectServerActivity.class, intent).setup().get();
        // The custom row shows the address preselected through ConfigRepository before launch.
        assertEquals("http://127.0.0.1:1", text(select, R.id.tv_custom_url));

        select.findViewById(R.id.mi_custom).performClick();
        waitFor(() -> shownDialog(select, InputDialog.class) != null);
        View input = shownDialog(select, InputDialog.class).getView();
        ((TextView) input.findViewById(R.id.et_value)).setText(cloud.url());
        input.findViewById(R.id.btn_ok).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Results are not passed between activities that are built separately, so the server
        // screen's RESULT_OK is handed back to the login screen by hand.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);

        logIn(login, "installer1", "Install@40", false);
        assertNotNull(nextStarted(login, MainActivity.class));
        // The login reached MainActivity, and the configured current server is now the address
        // typed into the dialog.
        assertEquals(cloud.url(), ConfigRepository.getInstance().getCurrentServer().url);
    }

    @Test
    public void languageSwitchesBetweenEnglishAndRussian() {
        ActivityController<LoginActivity> controller = launch();
        // Texts are read through controller.get() each time, which gives the controller's current
        // activity, so the checks work whether or not the switch rebuilt the screen.
        switchLanguage(controller, "Русский");
        assertEquals("Войти", text(controller.get(), R.id.btn_login));
        assertEquals("Запомнить меня", text(controller.get(), R.id.cb_remember_me));

        switchLanguage(controller, "English");
        assertEquals("Log in", text(controller.get(), R.id.btn_login));
    }

    @Test
    public void installerLandsOnTheHomeTabWithTheWorkOrderCounts() {
        LoginActivity login = launch().get();
        logIn(login, "installer1", "Install@40", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                nextStarted(login, MainActivity.class)).setup();
        // The survey count shows 0 before any download; waiting for it ensures the home tab has
        // loaded its counts.
        waitFor(() -> "0".equals(text(main.get(), R.id.tv_all_survey)));
        // the information update the login starts writes the same database: it ends first
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));

        // the work order tab's download puts the team's orders on the device
        WorkOrderViewModel orders = new WorkOrderViewModel();
        // The download is started directly through WorkOrderViewModel; its status LiveData stays
        // null until the sync ends.
        orders.syncWorkOrder();
        waitFor(() -> orders.getSyncWorkOrderStatus().getValue() != null);
        // The main screen is paused and resumed after the download, so it reads its counts again
        // from the updated database.
        main.pause().resume();
        // team T01's orders in the seed: surveys 2 new + 1 rejected, meter installations 8, DCU ones 6
        // each count comes in its own answer: all of them are waited for
        waitFor(() -> "3".equals(text(main.get(), R.id.tv_all_survey)) && "8".equals(text(main.get(), R.id.tv_all_install))
                && "6".equals(text(main.get(), R.id.tv_all_install_dcu)));
        assertEquals("2", text(main.get(), R.id.tv_not_start_survey));
        assertEquals("1", text(main.get(), R.id.tv_reject_survey));
    }

    @Test
    public void warehouseKeeperLandsOnTheWarehouseStatisticsAndOpensTheMeters() {
        LoginActivity login = launch().get();
        // The keeper logs in with remember checked, which lets the second launch below go past the
        // login screen.
        logIn(login, "keeper1", "Keeper@60", true);
        assertNotNull(nextStarted(login, MainWarehouseActivity.class));
        // the information update the login starts reloads the dictionaries: it ends before the next start
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
        // a new process: the remembered keeper is taken in without the server's token
        CloudClient.getInstance().setAccessToken(null);
        // This launch has neither a login action nor a token, so reaching MainWarehouseActivity
        // relies on the remembered keeper alone.
        LoginActivity again = launch().get();
        MainWarehouseActivity main = Robolectric.buildActivity(MainWarehouseActivity.class,
                nextStarted(again, MainWarehouseActivity.class)).setup().get();
        // The table is filled from the statistics answer, so the test polls until the RecyclerView
        // exists and has rows.
        waitFor(() -> main.findViewById(R.id.rv_table) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_table)).getChildCount() > 0);

        // the stand-in's statistics of warehouse 2: meters, DCUs, modules, SIMs and three other assets
        androidx.recyclerview.widget.RecyclerView table = main.findViewById(R.id.rv_table);
        assertEquals(7, table.getChildCount());
        HorizontalBarChart chart = main.findViewById(R.id.chart_statistic);
        // The bar chart's first data set has one bar per table row.
        assertEquals(7, chart.getBarData().getDataSetByIndex(0).getValues().size());
        View meters = table.getChildAt(0);
        assertEquals("Meter", ((TextView) meters.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("North warehouse", text(main, R.id.tv_title));
        // Clicking the amount in the meter row asks for InventoryDetailActivity, with the asset
        // kind passed as the string extra index.
        meters.findViewById(R.id.tv_amount).performClick();

        Intent detail = nextStarted(main, InventoryDetailActivity.class);
        assertEquals("1", detail.getStringExtra("index"));
        InventoryDetailActivity inventory = Robolectric.buildActivity(InventoryDetailActivity.class, detail).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = inventory.findViewById(R.id.rv_detail);
        // The detail list is loaded asynchronously; at least one row must appear.
        waitFor(() -> rows.getChildCount() > 0);
    }

    @Test
    public void userWithBothRolesChoosesTheRole() {
        ActivityController<LoginActivity> screen = launch();
        // Account both1 has two roles, so instead of starting a main screen the login shows a
        // SelectionDialog with the role names.
        logIn(screen.get(), "both1", "Both@4060", false);
        waitFor(() -> shownDialog(screen.get(), SelectionDialog.class) != null);
        // the screen turns while the choice is open: the login's answer offers it again
        LoginActivity login = screen.recreate().get();
        waitFor(() -> shownDialog(login, SelectionDialog.class) != null);
        SelectionDialog roles = shownDialog(login, SelectionDialog.class);
        assertEquals("[Installer, Warehouse keeper]", roles.selectionList.toString());

        androidx.recyclerview.widget.RecyclerView list = roles.getView().findViewById(R.id.rv_selection);
        // The second row, Warehouse keeper, leads to MainWarehouseActivity, and the repository
        // remembers 60 as the last role used.
        list.getChildAt(1).performClick();
        assertNotNull(nextStarted(login, MainWarehouseActivity.class));
        assertEquals("60", UserRepository.getInstance().getLastLoggedInRole());
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = launch().get();
        logIn(login, "installer1", "wrong", false);
        waitFor(() -> shownDialog(login, MessageDialog.class) != null);
        assertEquals("AMI-80001(Account or password is wrong)",
                text(shownDialog(login, MessageDialog.class).getView(), R.id.tv_message));
        // The refused login must not have asked for MainActivity.
        assertNull(nextStarted(login, MainActivity.class, 0));
    }

    @Test
    public void emptyAccountOrPasswordIsWarnedOf() {
        LoginActivity login = launch().get();
        logIn(login, "", "Install@40", false);
        waitFor(() -> shownDialog(login, MessageDialog.class) != null);
        assertEquals(login.getString(R.string.enter_account), text(shownDialog(login, MessageDialog.class).getView(), R.id.tv_message));
        // The first warning is closed and waited away, so the dialog found for the empty password
        // is a new one and not the old warning.
        shownDialog(login, MessageDialog.class).getView().findViewById(R.id.btn_close).performClick();
        waitFor(() -> shownDialog(login, MessageDialog.class) == null);

        // The account check comes first; with the account filled in, the empty password gets its
        // own message.
        logIn(login, "installer1", "", false);
        waitFor(() -> shownDialog(login, MessageDialog.class) != null);
        assertEquals(login.getString(R.string.enter_password), text(shownDialog(login, MessageDialog.class).getView(), R.id.tv_message));
    }

    @Test
    public void rememberedUserIsTakenInAtTheNextStartAndRefilledAfterLogout() {
        LoginActivity login = launch().get();
        logIn(login, "installer1", "Install@40", true);
        assertNotNull(nextStarted(login, MainActivity.class));
        // the information update the login starts reloads the dictionaries: it ends before the next start
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));

        // a new process: the token is gone; the sync logs in again by itself and downloads
        CloudClient.getInstance().setAccessToken(null);
        LoginActivity again = launch().get();
        assertNotNull(nextStarted(again, MainActivity.class));
        WorkOrderViewModel orders = new WorkOrderViewModel();
        orders.syncWorkOrder();
        waitFor(() -> orders.getSyncWorkOrderStatus().getValue() != null);
        String summary = orders.getSyncWorkOrderStatus().getValue().description;
        // Only the summary's prefix is checked; the assertion message shows the whole summary when
        // it fails.
        assertTrue(summary, summary.startsWith("17_"));

        // Logging out ends the remembered automatic login but keeps the form's values: the next
        // launch stays on the login screen with the account, password and remember box filled in.
        UserRepository.getInstance().logout();
        LoginActivity afterLogout = launch().get();
        assertNull(nextStarted(afterLogout, MainActivity.class, 0));
        assertEquals("installer1", text(afterLogout, R.id.et_account));
        assertEquals("Install@40", text(afterLogout, R.id.et_password));
        assertTrue(((android.widget.CheckBox) afterLogout.findViewById(R.id.cb_remember_me)).isChecked());
    }

    @Test
    public void newerVersionIsDownloadedThroughTheDownloadManagerAndInstalled() throws Exception {
        // Robolectric is told the app may request package installs, so the update flow goes on to
        // the install step.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        LoginActivity login = launch().get();
        // The launch itself offers the newer version in a ConfirmDialog; its action button starts
        // the download.
        waitFor(() -> shownDialog(login, ConfirmDialog.class) != null);
        shownDialog(login, ConfirmDialog.class).getView().findViewById(R.id.btn_action).performClick();

        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager host = shadowOf(downloads);
        // The download manager here only records requests, so the test waits for exactly one
        // before acting as the manager.
        waitFor(() -> host.getRequestCount() == 1);
        // the download manager's part: fetch the package, report it done
        ShadowDownloadManager.ShadowRequest request = shadowOf(host.getRequest(0));
        assertTrue(request.getUri().toString().startsWith(cloud.url() + "/ami/archives/V1/app/download?"));
        File apk = new File(request.getDestination().getPath());
        // The test fetches the package from the request's URI itself and writes it to the
        // destination the app chose.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The destination file name is checked directly, independent of the URI.
        assertEquals("FDM-APP.V1.1.apk", apk.getName());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The request is marked successful, and then the completion broadcast is sent, as the
        // system would send it, so the app goes on to install.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent opens the downloaded file with the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private void selectServer(String url) {
        // The custom server entry is built by ConfigRepository and given the new url before it is
        // selected, so LoginActivity starts with it as the current server.
        CloudServer server = ConfigRepository.getInstance().buildServer("server_custom");
        server.url = url;
        ConfigRepository.getInstance().selectServer(server);
    }

    /** The launcher's intent, once the application's start-up load of the dictionaries is done. */
    private ActivityController<LoginActivity> launch() {
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must point at LoginActivity, so each test starts the way
        // the device's launcher would.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static void logIn(LoginActivity login, String account, String password, boolean remember) {
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(remember);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> true);
    }

    private static void switchLanguage(ActivityController<LoginActivity> controller, String name) {
        controller.get().findViewById(R.id.tv_language).performClick();
        click(ShadowPopupMenu.getLatestPopupMenu(), name);
        // The language label shows the chosen name once the switch has been applied, so the test
        // waits for it before checking other texts.
        waitFor(() -> name.equals(text(controller.get(), R.id.tv_language)));
    }

    private static void click(PopupMenu popup, String title) {
        // Items are matched by their shown title; MenuItemImpl.invoke runs the item as a tap
        // would, and a title that matches no item fails the test.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                ((MenuItemImpl) popup.getMenu().getItem(i)).invoke();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog counts as shown only once its view exists; the first such fragment of the
            // class is returned, and null when none is found.
            if (type.isInstance(f) && f.getView() != null)
                return (T) f;
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
