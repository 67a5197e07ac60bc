package com.zenrelia.fdm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.workorder.WorkOrderViewModel;

import org.junit.Before;
import org.junit.Test;

public class UserRepositoryTest extends FdmTestCase {
    @Before
    public void server() {
        useCloud();
    }

    @Test
    public void loginGivesTheServersUser() {
        assertEquals(ErrorCode.Success, login("installer1", "Install@40").errorCode);
        User user = app.getUser_2();
        assertEquals("Ivan Installer", user.userName);
        assertEquals("40", user.role);
        assertEquals("North City Branch", user.orgName);
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        Status status = login("installer1", "Install@41");
        assertEquals(ErrorCode.RespFailed, status.errorCode);
        assertEquals("AMI-80001(Account or password is wrong)", status.description);
        assertNull(app.getUser_2());
    }

    @Test
    public void aKeepersLoginAlsoFetchesHisWarehouse() {
        AccountViewModel vm = new AccountViewModel();
        vm.login(app, "keeper1", "Keeper@60", false);
        waitFor(() -> vm.getLoginStatus().getValue() != null);
        assertEquals(ErrorCode.Success, vm.getLoginStatus().getValue().errorCode);
        assertEquals("North warehouse", app.getUser_2().warehouseName);
    }

    @Test
    public void aCallWithoutTheTokenGetsTheReloginCodeThatTheScreensLogOutOn() {
        login("installer1", "Install@40");
        // As after a restart: the user stays in the preferences, the token is gone.
        CloudClient.getInstance().setAccessToken(null);
        WorkOrderViewModel vm = new WorkOrderViewModel();
        vm.syncWorkOrder();
        waitFor(() -> vm.getSyncWorkOrderStatus().getValue() != null);
        Status status = vm.getSyncWorkOrderStatus().getValue();
        assertEquals(ErrorCode.RespFailed, status.errorCode);
        assertTrue(status.description, status.description.startsWith("AMI-80002("));
    }
}
