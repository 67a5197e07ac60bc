/*
 * Drives the meter removal screen for order IN0005 of consumer C0005, opened from the work-order
 * list through the helpers of MeterJobTestCase. The tests cover a full removal saved and uploaded
 * with its materials and labor, and the checks that block the confirm and the draft. They also
 * cover a draft reopened from the list, the stock limit and duplicates of materials and labor, a
 * session made stale by a password change, and the survey link. Every test but the password one
 * goes through open(), which also keeps the intent for showsInList.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.meter.MeterRemoveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeterRemoveTest extends MeterJobTestCase {
    /**
     * The folder the reopened screen's photo slots carry in their tags; each photo is named after
     * its slot number, as 1.jpg and 3.jpg show.
     */
    private static final String DIR = "/data/data/com.zenrelia.fdm/workOrderPicture/installation/IN0005/";

    private Intent opened;

    /** From the launcher to the removal order IN0005 of consumer C0005. */
    private MeterRemoveActivity open() {
        opened = openFromWorkOrderList("North City Sub-branch B", "C0005");
        return Robolectric.buildActivity(MeterRemoveActivity.class, opened).setup().get();
    }

    @Test
    public void aMeterIsRemovedFromItsWorkOrderSavedAndUploaded() throws Exception {
        MeterRemoveActivity activity = open();
        assertEquals("Pavel Orlov", text(activity, R.id.et_consumer_name));
        // The consumer's name and the old reading come prefilled from the order; the reading is
        // overwritten further down.
        assertEquals("980.7", text(activity, R.id.et_old_meter_energy));

        // Scanning the old meter fetches the materials the installer holds.
        scan(activity, R.id.et_old_meter_no, "M1000104");
        materialsArrived(activity);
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

        save(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);
        showsInList(activity, opened, "C0005", R.string.to_submit);
        WorkOrderInstallation saved = local("IN0005");
        assertEquals(WorkOrderStatus.TO_SUBMIT.getCode(), saved.status);
        assertEquals("1002.4", saved.oldEnergy);
        // Materials and labors are kept as JSON text, so the checks look for substrings; the
        // amount typed as 2 is stored as 2.0.
        assertTrue(saved.materials.contains("\"amount\":2.0"));
        assertTrue(saved.labors.contains("L01"));

        assertTrue(syncOnTab().contains("Submitted: 1"));
        assertNull(local("IN0005"));
        assertEquals(1, installationsToday());
        // After a removal, the consumer as downloaded again has no meter.
        assertNull(consumerMeter("C0005"));
        // The two seals used are off the installer's stock.
        orders.searchMeterMaterialsInfo();
        waitFor(() -> orders.getMaterialsListStatus().getValue() != null);
        // A fresh query of the installer's stock: the seal starts at 50, the limit the stock test
        // reads, and the two used leave 48.
        assertEquals(48.0, orders.getMaterialsListStatus().getValue().data.stream().filter(m -> m.getId() == 3).findFirst().get().getQuantity(), 0);
    }

    @Test
    public void requiredFieldsAndPhotosBlockTheConfirmAndADraftComesBackAsSaved() throws Exception {
        MeterRemoveActivity activity = open();
        type(activity, R.id.et_old_meter_energy, "");
        click(activity, R.id.btn_confirm);
        // An empty reading is the first check the confirm runs into.
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.old_meter_energy)), message(activity));
        // A reading that is no number blocks the draft too.
        type(activity, R.id.et_old_meter_energy, "98O.7");
        // btn_staging is the draft button; the reading's number format is checked for it as well
        // as for the confirm.
        click(activity, R.id.btn_staging);
        assertEquals(activity.getString(R.string.incorrect_data_format_energy, activity.getString(R.string.old_meter_energy)), message(activity));
        type(activity, R.id.et_old_meter_energy, "1000.5");
        click(activity, R.id.btn_confirm);
        // With a valid reading, the confirm stops next at the first photo.
        assertEquals(activity.getString(R.string.not_empty, activity.getString(R.string.picture1)), message(activity));

        // The draft needs no photos; it keeps the screen open.
        photo(activity, R.id.iv_picture1);
        // Slots 1 and 3 are filled and slot 2 is left empty, so the reopened screen can show that
        // each photo keeps its own slot.
        photo(activity, R.id.iv_picture3);
        sign(activity, R.id.iv_signature_left);
        save(activity, R.id.btn_staging);
        waitFor(() -> message(activity).equals(activity.getString(R.string.staging_success)));
        assertFalse(activity.isFinishing());
        assertEquals(WorkOrderStatus.STORAGE.getCode(), local("IN0005").status);

        // Back in the list, the saved order opens again as it was left.
        activity.onBackButtonClick();
        showsInList(activity, opened, "C0005", R.string.storage);
        // The detail list is already open, so its C0005 row is tapped here instead of going
        // through openFromList.
        RecyclerView rows = detail.findViewById(R.id.rv_work_order);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_consumer_no)).getText().toString().equals("C0005"))
                rows.getChildAt(i).performClick();
        MeterRemoveActivity again = Robolectric.buildActivity(MeterRemoveActivity.class, nextStarted(detail, MeterRemoveActivity.class)).setup().get();
        assertEquals("1000.5", text(again, R.id.et_old_meter_energy));
        assertEquals(DIR + "1.jpg", again.findViewById(R.id.iv_picture1).getTag());
        // each photo comes back in its own slot, the one left empty stays empty
        assertNull(again.findViewById(R.id.iv_picture2).getTag());
        assertEquals(DIR + "3.jpg", again.findViewById(R.id.iv_picture3).getTag());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_picture1).getVisibility());
        assertTrue(((String) again.findViewById(R.id.iv_signature_left).getTag()).endsWith("customer.png"));
    }

    @Test
    public void materialsAndLaborStayWithinStockAndAreAddedOnce() {
        MeterRemoveActivity activity = open();
        // Materials come from the server once a meter is given.
        click(activity, R.id.tv_material);
        assertEquals(activity.getString(R.string.is_empty, activity.getString(R.string.material)), message(activity));
        // Pressing btn_meter gives the meter, and the materials arrive after it.
        click(activity, R.id.btn_meter);
        materialsArrived(activity);
        choose(activity, R.id.tv_material, "Seal");
        // The seal's stock is 50, which is the limit for the amount.
        assertEquals(activity.getString(R.string.max_detail, 50.0), text(activity, R.id.tv_material_storage));
        type(activity, R.id.et_material, "51");
        click(activity, R.id.btn_material_add);
        // 51 is one over the stock and is refused; 50, exactly the stock, is accepted below.
        assertEquals(activity.getString(R.string.material_max_error), message(activity));
        type(activity, R.id.et_material, "50");
        click(activity, R.id.btn_material_add);
        click(activity, R.id.btn_material_add);
        // The same material added again is refused, and the list keeps a single row.
        assertEquals(activity.getString(R.string.material_already_add), message(activity));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_material)).getAdapter().getItemCount());

        choose(activity, R.id.tv_labor, "Cable laying");
        // Labor takes a fractional amount, and a second add of the same labor is refused just as a
        // material's is.
        type(activity, R.id.et_labor, "12.5");
        click(activity, R.id.btn_labor_add);
        click(activity, R.id.btn_labor_add);
        assertEquals(activity.getString(R.string.labor_already_add), message(activity));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_labor)).getAdapter().getItemCount());
    }

    @Test
    public void aSessionFromBeforeAPasswordChangeSendsTheInstallerBackToLogin() {
        opened = openFromWorkOrderList("North City Sub-branch B", "C0005");
        // The password changes after this session logged in: the server no longer takes its token.
        assertEquals(ErrorCode.Success, awaitStatus(callback -> UserRepository.getInstance().changePassword("Install@40", "Changed@40", callback)).errorCode);
        // The screen is built only after the change, so its first server call uses the old token.
        MeterRemoveActivity activity = Robolectric.buildActivity(MeterRemoveActivity.class, opened).setup().get();
        click(activity, R.id.btn_meter);
        // The server's refusal of the token shows as the password_reset message.
        assertEquals(activity.getString(R.string.password_reset), message(activity));
        dialog(activity, MessageDialog.class).requireView().findViewById(R.id.btn_close).performClick();
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Closing the message ends the screen, starts the login screen and clears the stored
        // current user.
        assertNull(app.getSharedPreferences("fdm", 0).getString("current_user", null));
    }

    @Test
    public void theLinkLooksUpTheConsumersLastSurvey() {
        MeterRemoveActivity activity = open();
        click(activity, R.id.tv_link_survey_view);
        // Consumer C0005 has no survey, so the link only shows the no_survey_record message.
        assertEquals(activity.getString(R.string.no_survey_record), message(activity));
    }
}
