/*
 * Robolectric tests of the SIM replacement screen opened from work order IN0007. The first test
 * covers the full path through submit and upload, then an office rejection that brings the order
 * back. The second covers the order in which the SIM fields are validated, and the third the
 * camera permission asked before the first photo. Each test reaches the screen through open(),
 * which keeps the launching intent in opened so it can be passed to showsInList later.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.meter.MeterSIMReplaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The orders of Sub-branch A fill a taller list. */
@Config(qualifiers = "h2000dp")
public class MeterSIMReplaceTest extends MeterJobTestCase {
    private Intent opened;

    /** From the launcher to the SIM replace order IN0007 of consumer C0007. */
    private MeterSIMReplaceActivity open() {
        opened = openFromWorkOrderList("North City Sub-branch A", "C0007");
        return Robolectric.buildActivity(MeterSIMReplaceActivity.class, opened).setup().get();
    }

    @Test
    public void aSimIsReplacedFromItsWorkOrderSavedAndUploaded() throws Exception {
        MeterSIMReplaceActivity activity = open();
        // The old SIM is filled from the order before anything is typed.
        assertEquals("S2000101", text(activity, R.id.et_old_sim_no));

        scan(activity, R.id.et_new_meter_no, "M1000106");
        type(activity, R.id.et_new_sim_no, "S2000002");
        photo(activity, R.id.iv_picture1);
        photo(activity, R.id.iv_picture2);
        sign(activity, R.id.iv_signature_left);
        sign(activity, R.id.iv_signature_right);

        save(activity, R.id.btn_confirm);
        // The confirm does not finish the activity at once, so the test waits for isFinishing
        // before checking the list and the database.
        waitFor(activity::isFinishing);
        showsInList(activity, opened, "C0007", R.string.to_submit);
        WorkOrderInstallation saved = local("IN0007");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("S2000002", saved.newSim);

        assertTrue(syncOnTab().contains("Submitted: 1"));
        // After the upload the phone keeps no copy of IN0007, so local returns null.
        assertNull(local("IN0007"));
        assertEquals(1, installationsToday());
        // The consumer keeps the meter and gets the new SIM.
        assertEquals("M1000106", consumerMeter("C0007"));
        assertEquals("S2000002", consumers().stream().filter(c -> "C0007".equals(c.consumerNo)).findFirst().get().simNo);

        // The office rejects it: it comes back with its reason and the SIM given.
        cloud.rejectWorkOrder("IN0007", "Wrong SIM card");
        syncOnTab();
        assertEquals(WorkOrderStatus.REJECT.getCode(), local("IN0007").status);
        showsInList(activity, opened, "C0007", R.string.reject);
        // detail is the work-order list screen from the base class. Each visible row showing
        // consumer C0007 is clicked, which starts the SIM screen for the rejected order.
        RecyclerView rows = detail.findViewById(R.id.rv_work_order);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_consumer_no)).getText().toString().equals("C0007"))
                rows.getChildAt(i).performClick();
        MeterSIMReplaceActivity again = Robolectric.buildActivity(MeterSIMReplaceActivity.class, nextStarted(detail, MeterSIMReplaceActivity.class)).setup().get();
        // On reopening, the reason appears twice: in a message dialog shown at start and in the
        // reject-reason field. The new SIM typed before the upload is kept.
        assertEquals("Wrong SIM card", ((TextView) dialog(again, MessageDialog.class).requireView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals("Wrong SIM card", text(again, R.id.tv_reject_reason_detail));
        assertEquals("S2000002", text(again, R.id.et_new_sim_no));
    }

    @Test
    public void bothSimNumbersAreRequiredAndHoldNoSpaces() {
        MeterSIMReplaceActivity activity = open();
        type(activity, R.id.et_new_meter_no, "M1000106");
        // Clearing the prefilled old SIM makes it the first failing check. Once it is filled, the
        // new SIM is the field reported, and a value with a space is refused with the format
        // message naming the new SIM field.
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

    @Test
    public void theCameraIsAskedForBeforeTheFirstPhoto() {
        // Camera permission is denied before the screen opens, so the first photo tap has to ask
        // for it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MeterSIMReplaceActivity activity = open();
        click(activity, R.id.iv_picture1);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records the permission prompt as a started activity, which the next line
        // reads by its action.
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The system's prompt, not yet the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is fed straight to the callback, after which the screen starts a chooser whose
        // first initial intent is the image capture action.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());
    }
}
