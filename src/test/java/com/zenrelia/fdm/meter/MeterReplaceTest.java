/*
 * Drives the meter replace screen in two ways: from the work-order list for order IN0004 of
 * consumer C0004, and from the application tab's meter change tile for consumer C0005. Both look
 * up a CT meter, choose PT, CT and a reason, fill in the location, photos and signatures, and
 * confirm. The first also turns the screen while a date picker is open; the second saves a draft
 * first and reopens the order from the list. After the sync, each checks the server's count, the
 * stored order and the consumer's new meter.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.common.DateTimeDialog;
import com.zenrelia.fdm.ui.meter.MeterReplaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MeterReplaceTest extends MeterJobTestCase {
    /**
     * The folder the first photo is written to, which is the path photo() gives back.
     */
    private static final String DIR = "/data/data/com.zenrelia.fdm/workOrderPicture/installation/IN0004/";

    @Test
    public void aMeterIsReplacedFromItsWorkOrderSavedAndUploaded() throws Exception {
        Intent opened = openFromWorkOrderList("North City Sub-branch B", "C0004");
        // The controller is kept so that the screen can be recreated, as on a turn.
        ActivityController<MeterReplaceActivity> screen = Robolectric.buildActivity(MeterReplaceActivity.class, opened).setup();
        // a seal date's picker is open while the screen turns: the screen comes back without it
        screen.get().findViewById(R.id.tv_esd_seal_date).performClick();
        dialog(screen.get(), DateTimeDialog.class);
        // recreate() gives a new instance, and the checks below use it rather than the old one.
        MeterReplaceActivity activity = screen.recreate().get();
        waitFor(() -> true);
        assertTrue(dialogs(activity.getSupportFragmentManager()).isEmpty());
        assertEquals("M1000103", text(activity, R.id.et_old_meter_no));
        assertEquals("15780.2", text(activity, R.id.et_old_meter_energy));

        // A CT meter from the warehouse: its type asks for PT and CT.
        type(activity, R.id.et_meter_no, "M1000006");
        click(activity, R.id.btn_meter);
        // The meter's type arrives from the server after btn_meter, so the test waits for its
        // text.
        waitFor(() -> text(activity, R.id.tv_meter_type).equals("TP-300 three-phase CT"));
        assertEquals("PLC", text(activity, R.id.tv_new_comm_type));
        // A CT type shows the PT row, whose picker is used next.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_pt).getVisibility());
        choose(activity, R.id.tv_pt_select, "6000/100");
        choose(activity, R.id.tv_ct_select, "50/5");
        choose(activity, R.id.cl_replace_reason, "Faulty meter");
        type(activity, R.id.et_consumer_phone, "7901-0000004");
        // The location icon is tapped with the GPS fix and the bound service that the base class
        // set up.
        tapEndIcon(activity, R.id.et_location);
        assertEquals(DIR + "1.jpg", photo(activity, R.id.iv_picture1));
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);

        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);
        showsInList(activity, opened, "C0004", R.string.to_submit);
        WorkOrderInstallation saved = local("IN0004");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("M1000006", saved.newMeter);
        // The reason is kept as its code, not as the name chosen.
        assertEquals("01", saved.replaceReason);
        assertTrue(saved.signature.endsWith("installationSite.png"));

        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertNull(local("IN0004"));
        assertEquals(1, installationsToday());
        assertEquals("M1000006", consumerMeter("C0004"));
    }

    @Test
    public void aConsumersMeterIsChangedToACtMeterFromItsTileSavedReopenedAndUploaded() throws Exception {
        // openForConsumer logs in, taps the meter change tile and picks C0005 from the consumer
        // list.
        MeterReplaceActivity activity = Robolectric.buildActivity(MeterReplaceActivity.class, openForConsumer(R.id.cl_meter_change, "C0005", MeterReplaceActivity.class)).setup().get();
        assertEquals("Pavel Orlov", text(activity, R.id.et_consumer_name));
        // C0005's current meter comes prefilled as the old one.
        assertEquals("M1000104", text(activity, R.id.et_old_meter_no));

        type(activity, R.id.et_meter_no, "M1000006");
        click(activity, R.id.btn_meter);
        waitFor(() -> text(activity, R.id.tv_meter_type).equals("TP-300 three-phase CT"));
        choose(activity, R.id.tv_pt_select, "10000/100");
        choose(activity, R.id.tv_ct_select, "200/5");
        choose(activity, R.id.cl_replace_reason, "Faulty meter");
        type(activity, R.id.et_old_meter_energy, "8120.4");
        type(activity, R.id.et_consumer_phone, "7901-0000005");
        tapEndIcon(activity, R.id.et_location);
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);
        // A draft first, then the same order submitted.
        save(activity, R.id.btn_staging);
        // The draft keeps the screen open, so the confirm that follows saves the same order.
        assertEquals(activity.getString(R.string.staging_success), message(activity));
        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);

        // In the work-order list, once; its row reopens it as saved.
        workOrderTab();
        Intent row = openFromList("North City Sub-branch B", "C0005", R.string.to_submit, MeterReplaceActivity.class);
        // Only one row: the draft and the confirm made a single order, not two.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_work_order)).getChildCount());
        MeterReplaceActivity again = Robolectric.buildActivity(MeterReplaceActivity.class, row).setup().get();
        assertEquals("M1000006", text(again, R.id.et_meter_no));
        assertEquals("10000/100", text(again, R.id.tv_pt_select));

        // On the stand-in: the consumer's order with the chosen PT and CT, and its new meter.
        assertTrue(syncOnTab().contains("Submitted: 1"));
        // The work id comes from the JSON the row passed in the workOrder extra; serverOrder reads
        // the order the server now holds under it.
        JsonObject stored = serverOrder(JsonHelper.fromJson(row.getStringExtra("workOrder"), WorkOrderInstallation.class).workId);
        assertEquals("C0005", stored.get("consumerNo").getAsString());
        // PT and CT are stored on the server as codes, not as the ratios chosen.
        assertEquals("02", stored.get("pt").getAsString());
        assertEquals("03", stored.get("ct").getAsString());
        assertEquals("M1000006", consumerMeter("C0005"));
    }
}
