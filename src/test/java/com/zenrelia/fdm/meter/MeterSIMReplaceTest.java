package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.meter.MeterSIMReplaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MeterSIMReplaceTest extends MeterJobTestCase {
    private MeterSIMReplaceActivity open() {
        return Robolectric.buildActivity(MeterSIMReplaceActivity.class, fromList("IN0007")).setup().get();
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
        backToList(activity);
        waitFor(() -> status("C0007").equals(activity.getString(R.string.to_submit)));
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
        assertEquals(again.getString(R.string.reject), status("C0007"));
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

    @Test
    public void theCameraIsAskedForBeforeTheFirstPhoto() {
        sync();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MeterSIMReplaceActivity activity = open();
        click(activity, R.id.iv_picture1);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The system's prompt, not yet the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());
    }
}
