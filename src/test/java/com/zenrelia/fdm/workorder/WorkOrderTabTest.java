/*
 * Drives the work-order tab end to end under Robolectric. Before each test useCloud is called.
 * loggedIn signs in through the launcher's LoginActivity and returns the MainActivity that the
 * login starts. The test then syncs, checks the stored order count and the summary message, reads
 * the list rows, searches by keyword, filters a detail screen and opens a survey. The row checks
 * read only children that are laid out, so they rely on the tall-screen qualifier. After each test
 * it waits for the automatic update flag before the next test begins.
 */
package com.zenrelia.fdm.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.meter.SurveyActivity;
import com.zenrelia.fdm.ui.workorder.WorkOrderDetailActivity;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The work-order tab, from LoginActivity as the launcher starts it, against the cloud stand-in. A
 * tall screen shows every row.
 */
@Config(qualifiers = "h1200dp")
public class WorkOrderTabTest extends FdmTestCase {
    @Before
    public void startCloud() {
        useCloud();
    }

    /** The login's automatic information update ends before the next test's fresh install. */
    @After
    public void updated() {
        waitFor(() -> app.getSharedPreferences("lastUpdate", 0).contains("auto_update_status"));
    }

    /**
     * Builds LoginActivity from the package's launch intent, types the credentials and clicks
     * login. The intent the login then starts for MainActivity is used to build and return a
     * set-up MainActivity. Login is attempted only once the ROLE dictionary list is non-null.
     */
    private MainActivity loggedIn(String account, String password) {
        waitFor(() -> DictCodeRepository.getInstance().list("ROLE") != null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = nextStarted(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Collects the text of the view with the given id from each child the RecyclerView currently
     * holds, in child order. Rows that are not laid out are missed, which is why the class asks
     * for a 1200dp-tall screen.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void teamOrdersAreDownloadedListedSearchedAndOpened() throws Exception {
        MainActivity main = loggedIn("installer1", "Install@40");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_workorder);
        // The sync button is looked up only once it exists in the view tree after the tab switch.
        waitFor(() -> main.findViewById(R.id.btn_sync) != null);

        main.findViewById(R.id.btn_sync).performClick();
        String summary = DcuWorkTest.message(main);
        // every order stored counts: surveys 2 new + 1 rejected (downloaded first), installations 8, DCU ones 6
        android.database.Cursor stored = FdmDB.getInstance().query("SELECT (SELECT count(*) FROM T_WORK_ORDER_SURVEY)"
                + " + (SELECT count(*) FROM T_WORK_ORDER_INSTALLATION) + (SELECT count(*) FROM T_WORK_ORDER_INSTALLATION_DCU)", null);
        stored.moveToFirst();
        // 2 + 1 + 8 + 6 gives the 17 rows across the three order tables.
        assertEquals(17, stored.getInt(0));
        // The summary must equal sync_complete formatted with 17 followed by four zeros, exactly.
        assertEquals(String.format(main.getString(R.string.sync_complete), 17, 0, 0, 0, 0), summary);
        RecyclerView list = main.findViewById(R.id.rv_work_order);
        // team T01's new and rejected orders: one survey row, a row per organisation and transformer, one DCU row
        waitFor(() -> rows(list, R.id.tv_org_name).equals(List.of("Survey", "North City Sub-branch A", "North City Sub-branch B", "DCU")));

        // the download was confirmed: the same team's other installer gets none of them
        login("installer2", "Install2@40");
        // A separate view model syncs as installer2, so the tab's list stays as it is. Its status
        // is read only once it is non-null.
        WorkOrderViewModel other = new WorkOrderViewModel();
        other.syncWorkOrder();
        waitFor(() -> other.getSyncWorkOrderStatus().getValue() != null);
        assertTrue(other.getSyncWorkOrderStatus().getValue().description.startsWith("0_"));
        // Signing back in as installer1 keeps the later search and detail steps under the first
        // account.
        login("installer1", "Install@40");

        TextView keyword = main.findViewById(R.id.et_keyword);
        keyword.setText("Ivanova");
        // The search is fired through the editor's search action. After it, only the survey row
        // and sub-branch A remain.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list, R.id.tv_org_name).equals(List.of("Survey", "North City Sub-branch A")));

        // The first row is the survey row, and clicking it must start WorkOrderDetailActivity.
        list.getChildAt(0).performClick();
        Intent surveys = nextStarted(main, WorkOrderDetailActivity.class);
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, surveys).setup().get();
        RecyclerView orders = detail.findViewById(R.id.rv_work_order);
        // The reject chip is clicked only once the detail list has rows. The list must then narrow
        // to consumer C0002, showing the reject status text.
        waitFor(() -> orders.getChildCount() > 0);
        detail.findViewById(R.id.cp_reject).performClick();
        waitFor(() -> rows(orders, R.id.tv_consumer_no).equals(List.of("C0002")));
        assertEquals(detail.getString(R.string.reject), rows(orders, R.id.tv_status).get(0));

        orders.getChildAt(0).performClick();
        Intent survey = nextStarted(detail, SurveyActivity.class);
        // The survey screen receives the order as a JSON string in the workOrder extra, which must
        // carry work id SV0003.
        assertTrue(survey.getStringExtra("workOrder").contains("\"workId\":\"SV0003\""));
    }
}
