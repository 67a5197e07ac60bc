package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.meter.MeterSIMReplaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeterSIMReplaceTest extends MeterJobTestCase {
    private MeterSIMReplaceActivity open() {
        return Robolectric.buildActivity(MeterSIMReplaceActivity.class, workOrderIntent(MeterSIMReplaceActivity.class, "IN0007")).setup().get();
    }

    @Test
    public void aSimIsReplacedFromItsWorkOrderSavedAndUploaded() throws Exception {
        sync();
        MeterSIMReplaceActivity activity = open();
        assertEquals("S2000101", text(activity, R.id.et_old_sim_no));

        scan(activity, R.id.et_new_meter_no, "M1000106");
        type(activity, R.id.et_new_sim_no, "S2000002");
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);

        click(activity, R.id.btn_confirm);
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        waitFor(activity::isFinishing);
        WorkOrderInstallation saved = local("IN0007");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("S2000002", saved.newSim);

        sync();
        assertNull(local("IN0007"));
        assertEquals(1, installationsToday());
        // The consumer keeps the meter and gets the new SIM.
        assertEquals("M1000106", consumerMeter("C0007"));
        assertEquals("S2000002", consumers().stream().filter(c -> "C0007".equals(c.consumerNo)).findFirst().get().simNo);

        // The office rejects it: it comes back with its reason and the SIM given.
        cloud.rejectWorkOrder("IN0007", "Wrong SIM card");
        sync();
        assertEquals(WorkOrderStatus.REJECT.getCode(), local("IN0007").status);
        MeterSIMReplaceActivity again = open();
        assertEquals("Wrong SIM card", ((TextView) dialog(again, MessageDialog.class).requireView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals("Wrong SIM card", text(again, R.id.tv_reject_reason_detail));
        assertEquals("S2000002", text(again, R.id.et_new_sim_no));
    }

    @Test
    public void bothSimNumbersAreRequiredAndHoldNoSpaces() {
        sync();
        MeterSIMReplaceActivity activity = open();
        type(activity, R.id.et_new_meter_no, "M1000106");
        type(activity, R.id.et_old_sim_no, "");
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.old_sim_no)), message(activity));
        type(activity, R.id.et_old_sim_no, "S2000101");
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.new_sim_no)), message(activity));
        type(activity, R.id.et_new_sim_no, "S2000 002");
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.incorrect_location_format, activity.getString(R.string.new_sim_no)), message(activity));
    }
}
