package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.meter.MeterRemoveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeterRemoveTest extends MeterJobTestCase {
    @Test
    public void aMeterIsRemovedFromItsWorkOrderSavedAndUploaded() throws Exception {
        sync();
        MeterRemoveActivity activity = Robolectric.buildActivity(MeterRemoveActivity.class,
                workOrderIntent(MeterRemoveActivity.class, "IN0005")).setup().get();
        assertEquals("Pavel Orlov", text(activity, R.id.et_consumer_name));
        assertEquals("980.7", text(activity, R.id.et_old_meter_energy));

        // Scanning the old meter fetches the materials the installer holds.
        scan(activity, R.id.et_old_meter_no, "M1000104");
        choose(activity, R.id.tv_material, "Seal");
        type(activity, R.id.et_material, "2");
        click(activity, R.id.btn_material_add);
        choose(activity, R.id.tv_labor, "Meter installation");
        type(activity, R.id.et_labor, "1");
        click(activity, R.id.btn_labor_add);
        type(activity, R.id.et_old_meter_energy, "1002.4");
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);

        click(activity, R.id.btn_confirm);
        dialog(activity, ConfirmDialog.class).requireView().findViewById(R.id.btn_action).performClick();
        waitFor(activity::isFinishing);
        WorkOrderInstallation saved = local("IN0005");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("1002.4", saved.oldEnergy);
        assertTrue(saved.materials.contains("\"amount\":2.0"));
        assertTrue(saved.labors.contains("L01"));

        sync();
        assertNull(local("IN0005"));
        assertEquals(1, installationsToday());
        assertNull(consumerMeter("C0005"));
    }
}
