/*
 * Downloads, edits and uploads work orders through WorkOrderRepository against the cloud server
 * from useCloud, then checks the local database and the server side. The cloud handle voids orders
 * on the server between steps, so the tests can see how downloads and uploads treat an order that
 * changed remotely. Every repository call is made synchronous with awaitStatus or await and must
 * succeed. Statistics for today are read back to confirm that an upload was counted.
 */
package com.zenrelia.fdm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.dao.FdmDB;
import com.zenrelia.fdm.model.dao.WorkOrderInstallationDao;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.vm.meter.StatisticData;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

public class WorkOrderRepositoryTest extends FdmTestCase {
    /**
     * The status filters passed as the first argument of the download calls; the voided filter is
     * used only by the test that removes voided orders.
     */
    private static final String NEW = "05", REJECTED = "03", VOIDED = "04";
    private static final String ME = "installer1";
    private WorkOrderRepository repository;
    /**
     * Kept from useCloud so the tests can void an order on the server after it has been
     * downloaded.
     */
    private CloudStandIn cloud;

    @Before
    public void loggedIn() {
        cloud = useCloud();
        login(ME, "Install@40");
        repository = WorkOrderRepository.getInstance();
    }

    private static WorkOrderInstallationDao installations() {
        return FdmDB.getInstance().workOrderInstallationDao();
    }

    private static Status success(Status status) {
        // The status's own toString is the failure message, so a failed call shows its code and
        // description; the status is returned so callers can read the description.
        assertEquals(status.toString(), ErrorCode.Success, status.errorCode);
        return status;
    }

    private static StatisticData today() {
        // From and to are both today's ISO date, so the repository answers for one day and the
        // first entry holds that day's counts, which are compared as strings.
        String day = LocalDate.now().toString();
        var response = await((AsyncDataCallback<List<StatisticData>> callback) ->
                StatisticRepository.getInstance().getStatisticData(day, day, callback));
        success(response.status);
        return response.data.get(0);
    }

    @Test
    public void theTeamsOrdersAreDownloadedOnceAndNotForATeammate() {
        success(awaitStatus(callback -> repository.getSurveyWorkOrder(NEW, ME, callback)));
        success(awaitStatus(callback -> repository.getSurveyWorkOrder(REJECTED, ME, callback)));
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(NEW, ME, callback)));
        success(awaitStatus(callback -> repository.getDCUInstallationWorkOrder(NEW, ME, callback)));

        // A download stores each order with the local WorkOrderStatus code that matches its
        // filter: the new survey as NOT_START, the rejected one as REJECT.
        assertEquals(WorkOrderStatus.NOT_START.getCode(), FdmDB.getInstance().workOrderSurveyDao().getByWorkID("SV0001").status);
        assertEquals(WorkOrderStatus.REJECT.getCode(), FdmDB.getInstance().workOrderSurveyDao().getByWorkID("SV0003").status);
        assertNull("another team's", FdmDB.getInstance().workOrderSurveyDao().getByWorkID("SV0101"));
        // Installation orders are stored per app user, so the lookup takes both the work ID and
        // the account.
        assertEquals(ME, installations().getByWorkID("IN0007", ME).appUser);
        assertNull("already submitted", installations().getByWorkID("IN0010", ME));
        assertNotNull(FdmDB.getInstance().workOrderInstallationDCUDao().getByWorkID("DC0005", ME));

        // Logging in as installer2 changes the current user; the following download is for
        // installer2, and IN0001 must be missing from installer2's rows.
        login("installer2", "Install2@40");
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(NEW, "installer2", callback)));
        assertNull("confirmed by installer1", installations().getByWorkID("IN0001", "installer2"));
    }

    @Test
    public void anOrderVoidedOnTheServerIsRemovedByTheVoidedDownload() {
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(NEW, ME, callback)));
        // IN0003 is voided only after the first download has stored it; the voided download must
        // then delete exactly that order and keep its neighbour IN0002.
        cloud.voidWorkOrder("IN0003");
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(VOIDED, ME, callback)));
        assertNull(installations().getByWorkID("IN0003", ME));
        assertNotNull(installations().getByWorkID("IN0002", ME));
    }

    @Test
    public void anUploadedSurveyIsStoredOnTheServer() {
        success(awaitStatus(callback -> repository.getSurveyWorkOrder(NEW, ME, callback)));
        WorkOrderSurvey survey = FdmDB.getInstance().workOrderSurveyDao().getByWorkID("SV0001");
        // The edited status and survey info are written back through updateSurveyWorkOrder;
        // submitSurveyWorkOrder is given only the user, not the survey.
        survey.status = WorkOrderStatus.TO_SUBMIT.getCode();
        survey.surveyInfo = "{\"boxNo\":\"BX-0003\"}";
        success(awaitStatus(callback -> repository.updateSurveyWorkOrder(survey, callback)));

        success(awaitStatus(callback -> repository.submitSurveyWorkOrder(ME, callback)));
        // After the upload the local row is gone, and the server's latest survey for customer
        // C0003 carries the STORAGE status and the same survey info, so the upload changed the
        // server record.
        assertNull(FdmDB.getInstance().workOrderSurveyDao().getByWorkID("SV0001"));
        WorkOrderSurvey latest = await((AsyncDataCallback<WorkOrderSurvey> callback) -> repository.getLatestSurveyWorkOrder("C0003", callback)).data;
        assertEquals(WorkOrderStatus.STORAGE.getCode(), latest.status);
        assertEquals(survey.surveyInfo, latest.surveyInfo);
        // Only the one survey was submitted today, so the day's survey count is exactly 1.
        assertEquals("1", today().surveyCount);
    }

    @Test
    public void anUploadedInstallationLeavesTheDownloadsAndAnOrderVoidedMeanwhileIsDropped() {
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(NEW, ME, callback)));
        // Two orders are marked TO_SUBMIT locally, and then IN0002 is voided on the server before
        // the upload, so only IN0001 can be accepted.
        for (String workId : new String[]{"IN0001", "IN0002"}) {
            WorkOrderInstallation order = installations().getByWorkID(workId, ME);
            order.status = WorkOrderStatus.TO_SUBMIT.getCode();
            success(awaitStatus(callback -> repository.updateInstallationWorkOrder(order, callback)));
        }
        cloud.voidWorkOrder("IN0002");

        // Downloaded 7, submitted 1, failed 0, voided 0, processed 1.
        assertEquals("7_1_0_0_1", success(awaitStatus(callback -> repository.submitInstallationWorkOrder(ME, callback))).description);
        // The order voided before the upload is removed locally as well, not kept waiting for a
        // later submit.
        assertNull(installations().getByWorkID("IN0002", ME));
        assertEquals("1", today().installationCount);
        // A fresh download after the upload must not bring back the order that was just submitted.
        success(awaitStatus(callback -> repository.getInstallationWorkOrder(NEW, ME, callback)));
        assertNull(installations().getByWorkID("IN0001", ME));
    }
}
