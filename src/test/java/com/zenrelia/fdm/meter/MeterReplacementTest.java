/*
 * Robolectric tests of the meter replacement screen. The first test takes a consumer picked on the
 * tile through a draft, a submit, a reopen from the work-order list and an upload, checking the
 * phone's database, the screen started next and the server after sync. The second checks the GPS
 * text under a Russian locale. The UI steps come from the MeterJobTestCase helpers, while
 * ordersWith reads the phone's orders directly. The draft is saved before the submit so the test
 * can see the order leave the storage status once submitted.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zenrelia.common.JsonHelper;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.Consumer;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.WorkOrderType;
import com.zenrelia.fdm.ui.meter.MeterReplacementActivity;
import com.zenrelia.fdm.ui.meter.SelectConsumerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MeterReplacementTest extends MeterJobTestCase {
    /**
     * Runs the DAO query for installer1's orders of the given status on a new thread. waitFor then
     * polls until the AtomicReference holds the list, which keeps the query off the test thread. A
     * query that stored null would keep the wait going.
     */
    private static List<WorkOrderInstallation> ordersWith(String status) {
        AtomicReference<List<WorkOrderInstallation>> found = new AtomicReference<>();
        new Thread(() -> found.set(FdmDB.getInstance().workOrderInstallationDao().getListByStatus(status, "installer1"))).start();
        waitFor(() -> found.get() != null);
        return found.get();
    }

    /** The intent the consumer list builds for a picked consumer on the meter replacement tile. */
    private MeterReplacementActivity openFor(String consumerNo) {
        loggedInWithInformation();
        // get() throws if the logged-in data holds no consumer with this number, so the test fails
        // before any screen is built.
        Consumer consumer = consumers().stream().filter(c -> consumerNo.equals(c.consumerNo)).findFirst().get();
        Intent intent = new Intent(app, MeterReplacementActivity.class).putExtra("consumer", JsonHelper.toJson(consumer));
        return Robolectric.buildActivity(MeterReplacementActivity.class, intent).setup().get();
    }

    @Test
    public void aConsumersMeterIsReplacedSavedReopenedAndUploaded() throws Exception {
        // openForConsumer taps the meter-replacement tile, picks C0001 from the consumer list and
        // returns the intent for this screen. The consumer ID and old meter come from that
        // consumer's seeded record.
        MeterReplacementActivity activity = Robolectric.buildActivity(MeterReplacementActivity.class, openForConsumer(R.id.cl_meter_replace, "C0001", MeterReplacementActivity.class)).setup().get();
        assertEquals("B0001", text(activity, R.id.et_consumer_id));
        assertEquals("M1000101", text(activity, R.id.et_old_meter_no));
        // The default direct meter needs no PT and CT, but an approved demand.
        assertEquals("SP-100 single-phase direct", text(activity, R.id.tv_meter_type));
        assertEquals(View.GONE, activity.findViewById(R.id.cl_pt).getVisibility());

        // A draft first: a new order on the phone, which the screen keeps.
        type(activity, R.id.et_old_energy, "1300.5");
        save(activity, R.id.btn_staging);
        assertEquals(activity.getString(R.string.staging_success), message(activity));
        assertEquals(1, ordersWith(WorkOrderStatus.STORAGE.getCode()).size());

        scan(activity, R.id.et_new_meter_no, "M1000002");
        tapEndIcon(activity, R.id.et_location);
        assertEquals("37.617635,55.755814", text(activity, R.id.et_location));
        String first = photo(activity, R.id.iv_picture1_right);
        photo(activity, R.id.iv_picture2_right);
        photo(activity, R.id.iv_picture3_right);
        photo(activity, R.id.iv_picture4_right);

        // Submitted: the same order, back to the consumer list.
        save(activity, R.id.btn_confirm);
        Intent back = nextStarted(activity, SelectConsumerActivity.class);
        assertEquals(WorkOrderType.METER_REPLACEMENT.getCode(), back.getStringExtra("workOrderType"));
        // No order is left in storage and one is in to-submit, so the submit moved the draft
        // rather than leaving it behind.
        assertTrue(ordersWith(WorkOrderStatus.STORAGE.getCode()).isEmpty());
        WorkOrderInstallation saved = ordersWith(WorkOrderStatus.TO_SUBMIT.getCode()).get(0);
        assertEquals(WorkOrderType.METER_REPLACEMENT.getCode(), saved.type);
        assertEquals("M1000002", saved.newMeter);
        // Pictures are stored as one string of paths joined by ';' in slot order, so the first
        // photo's path followed by ';' starts it.
        assertTrue(saved.pictures.startsWith(first + ";"));

        // In the work-order list; its row reopens it.
        workOrderTab();
        MeterReplacementActivity again = Robolectric.buildActivity(MeterReplacementActivity.class, openFromList("North City Sub-branch A", "C0001", R.string.to_submit, MeterReplacementActivity.class)).setup().get();
        assertEquals("M1000002", text(again, R.id.et_new_meter_no));

        // syncOnTab returns the sync result text. After one upload the phone holds no to-submit
        // order, the server counts one installation today, and C0001 gets the new meter.
        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertTrue(ordersWith(WorkOrderStatus.TO_SUBMIT.getCode()).isEmpty());
        assertEquals(1, installationsToday());
        assertEquals("M1000002", consumerMeter("C0001"));
    }

    @Test
    @Config(qualifiers = "+ru-rRU")
    public void onARussianDeviceTheGpsPositionKeepsItsDecimalPoints() {
        // Under ru-RU the locale's decimal separator is a comma, so the same dotted string as in
        // the first test shows the position text is not formatted by the locale.
        MeterReplacementActivity activity = openFor("C0002");
        tapEndIcon(activity, R.id.et_location);
        assertEquals("37.617635,55.755814", text(activity, R.id.et_location));
    }
}
