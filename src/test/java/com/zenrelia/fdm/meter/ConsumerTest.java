/*
 * Tests the consumer search and the new-consumer form that the application tab's meter tiles open,
 * against the CloudStandIn server from useCloud. Each test starts logged in as installer1 on the
 * tab, then reaches SelectConsumerActivity through tap, which returns the started intent, and
 * open, which builds the activity from it. The tests drive the screen by typing a keyword,
 * choosing organizations in the pickers or tapping the keyword field's end icon, then wait until
 * the RecyclerView holds the expected rows. Picking a row or saving a consumer starts the next
 * screen, and the test parses that intent's "consumer" JSON extra with JsonHelper.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.meter.AddConsumerActivity;
import com.zenrelia.fdm.ui.meter.MeterReplaceActivity;
import com.zenrelia.fdm.ui.meter.MeterReplacementActivity;
import com.zenrelia.fdm.ui.meter.NewMeterActivity;
import com.zenrelia.fdm.ui.meter.SelectConsumerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

public class ConsumerTest extends ApplicationTabTestCase {
    private MainActivity main;

    @Before
    public void onTheApplicationTab() {
        // The server must run before applicationTab, because the login and the update that follows
        // it go to that server.
        useCloud();
        main = applicationTab();
    }

    /**
     * Index counts laid-out children, not adapter positions, so only rows that fit on screen can
     * be read.
     */
    private static String row(RecyclerView rows, int index, int id) {
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * Typing the keyword alone runs the search, with no tap. A count of 0 is met once the adapter
     * is attached and no row is laid out.
     */
    private static RecyclerView search(SelectConsumerActivity select, String keyword, int count) {
        type(select, R.id.et_keyword, keyword);
        RecyclerView rows = select.findViewById(R.id.rv_consumer);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == count);
        return rows;
    }

    /**
     * Only the first row is picked. As in tap and picker, later() comes before the click whose
     * started screen nextStarted returns.
     */
    private static Consumer picked(SelectConsumerActivity select, RecyclerView rows, Class<? extends Activity> screen) {
        later();
        rows.getChildAt(0).performClick();
        return JsonHelper.fromJson(nextStarted(select, screen).getStringExtra("consumer"), Consumer.class);
    }

    @Test
    public void selectConsumerFindsTheDownloadedConsumersAndOpensTheScreenOfItsWorkOrderType() {
        // Each entry pairs a tile with the screen it leads to once a consumer is picked; the same
        // search must give the same consumer from all three.
        Object[][] tiles = {{R.id.cl_new_meter, NewMeterActivity.class},
                {R.id.cl_meter_replace, MeterReplacementActivity.class},
                {R.id.cl_meter_change, MeterReplaceActivity.class}};
        for (Object[] tile : tiles) {
            SelectConsumerActivity select = open(SelectConsumerActivity.class, tap(main, (int) tile[0], SelectConsumerActivity.class));
            RecyclerView rows = search(select, "petrova", 1);
            assertEquals("C0001", row(rows, 0, R.id.tv_consumer_no));
            assertEquals("Anna Petrova", row(rows, 0, R.id.tv_consumer_name));
            assertEquals("North City Sub-branch A", row(rows, 0, R.id.tv_organization));
            @SuppressWarnings("unchecked")
            Consumer consumer = picked(select, rows, (Class<? extends Activity>) tile[1]);
            assertEquals("C0001", consumer.consumerNo);
            assertEquals("1", consumer.consumerInnerId);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConsumersOfTheChosenOfficeAndSubBranchAreListed() {
        SelectConsumerActivity select = open(SelectConsumerActivity.class, tap(main, R.id.cl_meter_replace, SelectConsumerActivity.class));
        RecyclerView rows = select.findViewById(R.id.rv_consumer);
        choose(select, R.id.tv_po_name_select, "North Power Office");
        // The end icon runs the search with the filter chosen so far, here only the office.
        tapEndIcon(select, R.id.et_keyword);
        // the office's consumers, in both of its sub-branches: all but the south's C0008
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7);
        // Narrowing to one branch and then to sub-branch B leaves 2 of the office's 7 consumers.
        choose(select, R.id.tv_branch_office_select, "North City Branch");
        choose(select, R.id.tv_sub_branch_select, "North City Sub-branch B");
        tapEndIcon(select, R.id.et_keyword);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Native text layout: the filter's fields wrap the names to their width; the list gets the rest.
        assertEquals(2, rows.getChildCount());
        assertEquals("Pavel Orlov", row(rows, 0, R.id.tv_consumer_name));
        assertEquals("North Bakery LLC", row(rows, 1, R.id.tv_consumer_name));
    }

    @Test
    public void addedConsumerIsSentToTheServerAndFoundInTheSearch() {
        SelectConsumerActivity select = open(SelectConsumerActivity.class, tap(main, R.id.cl_new_meter, SelectConsumerActivity.class));
        search(select, "C9001", 0);
        assertEquals(View.VISIBLE, select.findViewById(R.id.cl_no_consumer_tip).getVisibility());
        AddConsumerActivity add = open(AddConsumerActivity.class, tap(select, R.id.tv_new_consumer, AddConsumerActivity.class));
        assertText("C9001", add, R.id.et_consumer_no);

        choose(add, R.id.tv_po_name_select, "North Power Office");
        choose(add, R.id.tv_branch_office_select, "North City Branch");
        choose(add, R.id.tv_sub_branch_select, "North City Sub-branch B");
        type(add, R.id.et_consumer_name, "Ivan Sidorov");
        type(add, R.id.et_consumer_id, "B9001");
        type(add, R.id.et_approved_demand, "6.5");
        type(add, R.id.et_consumer_email, "ivan@example.com");
        // the address is typed key by key, the spaces between its words too
        for (char key : "Lenin St 5".toCharArray())
            ((EditText) add.findViewById(R.id.et_address)).getText().append(key);
        // Saving first asks for confirmation; only the ConfirmDialog's action button sends the
        // consumer.
        later();
        add.findViewById(R.id.btn_save).performClick();
        dialog(add, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();

        Consumer added = JsonHelper.fromJson(nextStarted(add, NewMeterActivity.class).getStringExtra("consumer"), Consumer.class);
        assertEquals("C9001", added.consumerNo);
        assertEquals("110102", added.orgNo);
        assertEquals("Lenin St 5", added.address);
        AtomicReference<Consumer> stored = new AtomicReference<>();
        // The DAO is queried on a new thread, and the result comes back through the
        // AtomicReference that waitFor polls.
        new Thread(() -> stored.set(FdmDB.getInstance().consumerDao().getByID(added.id))).start();
        waitFor(() -> stored.get() != null);
        // The server's answer gave it the server's id: 8 consumers in the seed.
        assertEquals("9", stored.get().consumerInnerId);

        // The select screen is still open with C9001 in its keyword field, so a new search finds
        // the stored consumer.
        tapEndIcon(select, R.id.et_keyword);
        RecyclerView rows = select.findViewById(R.id.rv_consumer);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Ivan Sidorov", row(rows, 0, R.id.tv_consumer_name));
        assertEquals("North City Sub-branch B", row(rows, 0, R.id.tv_organization));
    }

    @Test
    public void aConsumerWithoutSubBranchIsNotSent() {
        SelectConsumerActivity select = open(SelectConsumerActivity.class, tap(main, R.id.cl_meter_replace, SelectConsumerActivity.class));
        AddConsumerActivity add = open(AddConsumerActivity.class, tap(select, R.id.tv_new_consumer, AddConsumerActivity.class));
        // Only the office is chosen; the branch and sub-branch stay empty.
        choose(add, R.id.tv_po_name_select, "South Power Office");
        type(add, R.id.et_consumer_no, "C9002");
        later();
        add.findViewById(R.id.btn_save).performClick();
        View warning = dialog(add, MessageDialog.class).requireView();
        assertEquals(add.getString(R.string.not_empty, add.getString(R.string.sub_branch)),
                ((TextView) warning.findViewById(R.id.tv_message)).getText().toString());
        // The missing sub-branch is reported in a MessageDialog before any confirmation is asked,
        // and the form stays open.
        assertTrue(add.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
        assertNotNull(add.findViewById(R.id.btn_save));
    }
}
