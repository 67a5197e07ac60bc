/*
 * Robolectric tests of the new-meter screen. The first test opens work order IN0001 from the list,
 * scans a meter that a server lookup fills, then adds labor, material, photos and a draft before
 * upload. The second installs a CT meter for consumer C0003 picked on the tile, chooses its PT and
 * CT, and reopens the order from the list. The third shows an unknown meter refused, and a missing
 * required photo blocking the save while the order stays unstarted. After upload the server is
 * read back through the orders view model or consumerMeter.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.AssetType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.meter.NewMeterActivity;
import com.zenrelia.fdm.vm.workorder.MeterSealDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewMeterTest extends MeterJobTestCase {
    /**
     * Photos of IN0001 land in this directory, named by slot number: 1.jpg for the first picture
     * and 2.jpg for the second.
     */
    private static final String DIR = "/data/data/com.zenrelia.fdm/workOrderPicture/installation/IN0001/";

    /**
     * The intent open() built, kept for showsInList after the screen finishes.
     */
    private Intent opened;

    /** From the launcher to the new-meter order IN0001 of consumer C0003. */
    private NewMeterActivity open() {
        opened = openFromWorkOrderList("North City Sub-branch A", "C0003");
        // The workOrder extra is the order as JSON, so matching its workId confirms the row picked
        // was IN0001 before the screen is built.
        assertTrue(opened.getStringExtra("workOrder").contains("\"workId\":\"IN0001\""));
        return Robolectric.buildActivity(NewMeterActivity.class, opened).setup().get();
    }

    @Test
    public void aNewMeterIsInstalledFromItsWorkOrderSavedAndUploaded() throws Exception {
        NewMeterActivity activity = open();
        assertEquals("C0003", text(activity, R.id.et_consumer_no));
        // The star marks the second picture as required, and the last test shows a save refused
        // without it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_picture2_star).getVisibility());

        // The scanned meter is looked up on the server, which fills its type, comm type, phase and seal.
        scan(activity, R.id.et_meter_no, "M1000001");
        // The scan starts a server lookup, and the meter type, comm type, phase and seal are
        // filled only when it answers, hence the wait on the type text.
        waitFor(() -> text(activity, R.id.tv_meter_type).equals("SP-100 single-phase direct"));
        assertEquals("GPRS", text(activity, R.id.tv_comm_type));
        assertEquals("Single phase", text(activity, R.id.tv_phase));
        assertEquals("MS-1000001", text(activity, R.id.et_m_seal));
        type(activity, R.id.et_sim_no, "S2000001");
        scan(activity, R.id.et_esd_seal, "ESD-2001");
        type(activity, R.id.et_consumer_phone, "7901-0000003");
        tapEndIcon(activity, R.id.et_location);
        assertEquals("37.617635,55.755814", text(activity, R.id.et_location));

        // A draft is kept on the phone and the screen stays.
        save(activity, R.id.btn_staging);
        assertEquals(activity.getString(R.string.staging_success), message(activity));
        // The draft save gives the order the storage status under its own workId.
        assertEquals(WorkOrderStatus.STORAGE.getCode(), local("IN0001").status);

        choose(activity, R.id.tv_labor, "Meter installation");
        type(activity, R.id.et_labor, "1");
        click(activity, R.id.btn_labor_add);
        materialsArrived(activity);
        choose(activity, R.id.tv_material, "Seal");
        type(activity, R.id.et_material, "2");
        click(activity, R.id.btn_material_add);
        // Adding Seal with quantity 2 yields one material row, not one row per unit.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_material)).getAdapter().getItemCount());

        assertEquals(DIR + "1.jpg", photo(activity, R.id.iv_picture1));
        photo(activity, R.id.iv_picture2);
        // photo returned the path for picture 1 directly; for picture 2 the same kind of path is
        // read from the image view's tag.
        assertEquals(DIR + "2.jpg", activity.findViewById(R.id.iv_picture2).getTag());
        sign(activity, R.id.iv_signature_left);

        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);
        showsInList(activity, opened, "C0003", R.string.to_submit);
        WorkOrderInstallation saved = local("IN0001");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("M1000001", saved.newMeter);
        // Saved paths are joined with ';' in slot order, and the labors text carries L01 for the
        // labor added above.
        assertEquals(DIR + "1.jpg;" + DIR + "2.jpg", saved.pictures);
        assertTrue(saved.labors.contains("L01"));

        // Uploaded: gone from the phone, stored on the server with the SIM and seal on the meter.
        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertNull(local("IN0001"));
        assertEquals(1, installationsToday());
        // The orders view model asks the server for the meter's other info, and the test waits for
        // its LiveData to hold an answer. That answer shows the SIM and ESD seal recorded on the
        // meter.
        orders.searchMeterOtherInfo("M1000001", AssetType.METER.getCode());
        waitFor(() -> orders.getMeterSealDetail().getValue() != null);
        MeterSealDetail meter = orders.getMeterSealDetail().getValue().data;
        assertEquals("S2000001", meter.getSimNo());
        assertTrue(meter.getSealNo().stream().anyMatch(s -> "ESD-2001".equals(s.getSealNo())));
    }

    @Test
    public void aNewMeterIsInstalledForAConsumerPickedOnItsTileSavedReopenedAndUploaded() throws Exception {
        NewMeterActivity activity = Robolectric.buildActivity(NewMeterActivity.class, openForConsumer(R.id.cl_new_meter, "C0003", NewMeterActivity.class)).setup().get();
        assertEquals("Maria Ivanova", text(activity, R.id.et_consumer_name));

        // A CT meter: its PT and CT are chosen.
        type(activity, R.id.et_meter_no, "M1000006");
        // Typing the number and pressing the meter button runs the server lookup here instead of a
        // scan.
        click(activity, R.id.btn_meter);
        waitFor(() -> text(activity, R.id.tv_meter_type).equals("TP-300 three-phase CT"));
        // The CT meter's PT and CT ratios are picked here and read back after reopening.
        choose(activity, R.id.tv_pt_select, "10000/100");
        choose(activity, R.id.tv_ct_select, "200/5");
        type(activity, R.id.et_consumer_phone, "7901-0000003");
        tapEndIcon(activity, R.id.et_location);
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        // A draft first, then the same order submitted.
        save(activity, R.id.btn_staging);
        assertEquals(activity.getString(R.string.staging_success), message(activity));
        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);

        // In the work-order list, once; its row reopens it as saved.
        workOrderTab();
        NewMeterActivity again = Robolectric.buildActivity(NewMeterActivity.class, openFromList("North City Sub-branch A", "C0003", R.string.to_submit, NewMeterActivity.class)).setup().get();
        // A single row in the list shows the draft and the submit produced one order.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_work_order)).getChildCount());
        assertEquals("M1000006", text(again, R.id.et_meter_no));
        assertEquals("10000/100", text(again, R.id.tv_pt_select));
        assertEquals("200/5", text(again, R.id.tv_ct_select));

        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertEquals("M1000006", consumerMeter("C0003"));
    }

    @Test
    public void anUnknownMeterIsRefusedAndWhatIsRequiredBlocksTheSave() throws Exception {
        NewMeterActivity activity = open();
        type(activity, R.id.et_meter_no, "M9999999");
        click(activity, R.id.btn_meter);
        // A number the server does not know is refused. The confirm then first reports the empty
        // meter type, since the failed lookup filled nothing.
        assertEquals(activity.getString(R.string.meter_not_found), message(activity));
        type(activity, R.id.et_consumer_phone, "7901-0000003");
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.meter_type)), message(activity));

        // All fields right, but only the first of the two required photos.
        type(activity, R.id.et_meter_no, "M1000001");
        click(activity, R.id.btn_meter);
        waitFor(() -> text(activity, R.id.tv_meter_type).equals("SP-100 single-phase direct"));
        type(activity, R.id.et_sim_no, "S2000001");
        type(activity, R.id.et_esd_seal, "ESD-2002");
        tapEndIcon(activity, R.id.et_location);
        photo(activity, R.id.iv_picture1);
        // With only picture 1 taken, the confirm stops at the missing picture 2 before any confirm
        // dialog opens, and the order stays not started.
        click(activity, R.id.btn_confirm);
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.picture2)), message(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmDialog));
        assertEquals(WorkOrderStatus.NOT_START.getCode(), local("IN0001").status);
    }
}
