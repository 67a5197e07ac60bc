/*
 * Tests the information update that fills the phone's reference data: the automatic one after
 * login, and the manual one on InformationUpdateActivity after the automatic one failed. The
 * outcome is read from the "lastUpdate" preferences (auto_update_status, last_update_time), from
 * the DictCodeRepository groups and from the office names in the consumer screen's picker. The
 * second test stops the server after the login answer and later starts a new one on the same port.
 */
package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.ui.LoginActivity;
import com.zenrelia.fdm.ui.MainActivity;
import com.zenrelia.fdm.ui.meter.InformationUpdateActivity;
import com.zenrelia.fdm.ui.meter.SelectConsumerActivity;

import org.junit.After;
import org.junit.Test;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public class InformationUpdateTest extends ApplicationTabTestCase {
    /**
     * The dictionary groups whose lists must be present after a successful update.
     */
    private static final String[] GROUPS = {"ACT", "APT", "ACDT", "FTRF", "FMEQ", "FWCD", "FISP", "AAYN", "GDLX",
            "PMCT", "FRFR", "FDRR", "DLLX", "BXLX", "MCBT", "OBMD", "PTCT", "Meter Type", "DCU Type"};
    private CloudStandIn restarted;

    @After
    public void stopRestartedCloud() {
        if (restarted != null)
            restarted.stop();
    }

    private SharedPreferences lastUpdate() {
        return app.getSharedPreferences("lastUpdate", 0);
    }

    /** The PO names the new-meter tile's consumer screen offers: the organization tree on the phone. */
    private List<String> poNames(MainActivity main) {
        SelectConsumerActivity select = open(SelectConsumerActivity.class, tap(main, R.id.cl_new_meter, SelectConsumerActivity.class));
        return names(picker(select, R.id.tv_po_name_select));
    }

    @Test
    public void automaticUpdateAfterLoginStoresTheReferenceDataTheScreensRead() {
        useCloud();
        MainActivity main = applicationTab();

        assertTrue(lastUpdate().getBoolean("auto_update_status", false));
        // Waits until PTCT is listed before asserting every group.
        waitFor(() -> DictCodeRepository.getInstance().list("PTCT") != null);
        for (String group : GROUPS)
            assertNotNull(group, DictCodeRepository.getInstance().list(group));
        List<String> meterTypes = DictCodeRepository.getInstance().list("Meter Type").stream().map(d -> d.name).collect(Collectors.toList());
        assertTrue(meterTypes.toString(), meterTypes.size() > 0);
        // Exactly the two offices, in this order, show that the organization tree was stored.
        assertEquals(List.of("North Power Office", "South Power Office"), poNames(main));

        InformationUpdateActivity info = open(InformationUpdateActivity.class, tap(main, R.id.cl_info_update, InformationUpdateActivity.class));
        assertText(lastUpdate().getString("last_update_time", null), info, R.id.tv_update_time);
        // After a successful update the status line is empty.
        assertText("", info, R.id.tv_auto_update_status);
    }

    @Test
    public void manualUpdateRecoversFromAFailedAutomaticOne() {
        CloudStandIn cloud = useCloud();
        // The port is kept so the restarted server answers at the same URL the app already uses.
        int port = URI.create(cloud.url()).getPort();
        LoginActivity login = launch();
        tapLogin(login, "installer1", "Install@40");
        // The login is answered; the server goes away before the app acts on the answer.
        while (app.getCurrentUser() == null)
            sleep(10);
        // The current user is set, so the login succeeded; the update that follows finds no
        // server. applicationTab(login) still returns, because the failed update writes
        // auto_update_status as false.
        cloud.stop();
        MainActivity main = applicationTab(login);
        assertFalse(lastUpdate().getBoolean("auto_update_status", true));
        restarted = CloudStandIn.start(port);

        InformationUpdateActivity info = open(InformationUpdateActivity.class, tap(main, R.id.cl_info_update, InformationUpdateActivity.class));
        // "--" stands in the time field while no update has succeeded.
        assertText("--", info, R.id.tv_update_time);
        assertText(info.getString(R.string.auto_update_failed), info, R.id.tv_auto_update_status);

        // The image starts the manual update; its end shows as the time field leaving "--".
        info.findViewById(R.id.iv_img).performClick();
        waitFor(() -> !"--".equals(text(info, R.id.tv_update_time)));
        assertText(lastUpdate().getString("last_update_time", null), info, R.id.tv_update_time);
        assertText("", info, R.id.tv_auto_update_status);
        assertTrue(lastUpdate().getBoolean("auto_update_status", false));
        // The button is enabled again once the update has ended.
        assertTrue(info.findViewById(R.id.iv_img).isEnabled());
        assertEquals(List.of("North Power Office", "South Power Office"), poNames(main));
    }
}
