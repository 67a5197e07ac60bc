/*
 * Drives the module replace screen for order IN0006 of consumer C0006, reached from the launcher
 * through the work-order list with the helpers of MeterJobTestCase. One test fills in the new
 * meter, module, a GPRS type and SIM, the photos and the signatures, then confirms and checks the
 * local record. It then syncs and checks the server's count and the consumer's meter and SIM. The
 * other test follows the SIM field as the old and new communication types change, reading the
 * messages the confirm button shows.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.meter.MeterModuleReplaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The orders of Sub-branch A fill a taller list. */
@Config(qualifiers = "h2000dp")
public class MeterModuleReplaceTest extends MeterJobTestCase {
    /**
     * Set by open() so that showsInList can hand the screen's result back to the detail list as
     * the answer to this intent.
     */
    private Intent opened;

    /** From the launcher to the module replace order IN0006 of consumer C0006. */
    private MeterModuleReplaceActivity open() {
        opened = openFromWorkOrderList("North City Sub-branch A", "C0006");
        return Robolectric.buildActivity(MeterModuleReplaceActivity.class, opened).setup().get();
    }

    @Test
    public void aModuleIsReplacedFromItsWorkOrderSavedAndUploaded() throws Exception {
        MeterModuleReplaceActivity activity = open();
        // The old module and its communication type come prefilled from the order; the old type
        // here is RF, which drives the SIM rule checked below.
        assertEquals("MD400101", text(activity, R.id.et_old_module_no));
        assertEquals("RF", text(activity, R.id.tv_comm_type));

        scan(activity, R.id.et_new_meter_no, "M1000105");
        type(activity, R.id.et_new_module_no, "MD400001");
        // A GPRS module where there was none asks for its SIM.
        choose(activity, R.id.cl_new_comm_type, "GPRS");
        assertTrue(activity.findViewById(R.id.et_sim_no).isEnabled());
        type(activity, R.id.et_sim_no, "S2000001");
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);

        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);
        showsInList(activity, opened, "C0006", R.string.to_submit);
        WorkOrderInstallation saved = local("IN0006");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("MD400001", saved.newModule);
        // The chosen type is kept as its code, not as the name shown in the picker.
        assertEquals("01", saved.newCommType);

        // syncOnTab returns the text of the sync's message dialog; after the upload the order's
        // local record is gone.
        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertNull(local("IN0006"));
        assertEquals(1, installationsToday());
        // The consumer keeps the meter and gets the new SIM.
        assertEquals("M1000105", consumerMeter("C0006"));
        assertEquals("S2000001", consumers().stream().filter(c -> "C0006".equals(c.consumerNo)).findFirst().get().simNo);
    }

    @Test
    public void aSimIsAskedForOnlyWhereAGprsModuleReplacesAnotherKind() {
        MeterModuleReplaceActivity activity = open();
        // Disabled at first, because the old type is RF and no new type has been chosen yet.
        assertFalse(activity.findViewById(R.id.et_sim_no).isEnabled());
        type(activity, R.id.et_new_meter_no, "M1000105");
        type(activity, R.id.et_new_module_no, "MD400001");
        choose(activity, R.id.cl_new_comm_type, "GPRS");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sim_star).getVisibility());
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.SIM_no)), message(activity));

        // GPRS before as well: the SIM stays, none is asked for.
        type(activity, R.id.et_sim_no, "S2000001");
        // Setting the old type to GPRS as well disables the field and clears the SIM typed above.
        choose(activity, R.id.cl_comm_type, "GPRS");
        assertFalse(activity.findViewById(R.id.et_sim_no).isEnabled());
        assertEquals("", text(activity, R.id.et_sim_no));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sim_star).getVisibility());
        // The confirm now gets past the SIM check and stops at the first photo.
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.picture1)), message(activity));
    }
}
