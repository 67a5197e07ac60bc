/*
 * Logs in against the cloud server set up by useCloud and checks what a login leaves in the
 * application. A good password yields the server's user as the current user, with name, role code
 * and organisation. A wrong one returns RespFailed with the server's message and leaves no current
 * user. A warehouse keeper logging in through AccountViewModel also gets his warehouse name filled
 * in.
 */
package com.zenrelia.fdm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.Status;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.vm.AccountViewModel;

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
        User user = app.getCurrentUser();
        assertEquals("Ivan Installer", user.userName);
        assertEquals("40", user.role);
        assertEquals("North City Branch", user.orgName);
    }

    @Test
    public void aWrongPasswordFailsWithTheServersMessage() {
        Status status = login("installer1", "Install@41");
        assertEquals(ErrorCode.RespFailed, status.errorCode);
        // The description is the server's code followed by its text in brackets, passed through
        // unchanged.
        assertEquals("AMI-80001(Account or password is wrong)", status.description);
        assertNull(app.getCurrentUser());
    }

    @Test
    public void aKeepersLoginAlsoFetchesHisWarehouse() {
        AccountViewModel vm = new AccountViewModel();
        // This login goes through the view model rather than the test case's login helper, and it
        // reports its result only through the login-status LiveData.
        vm.login(app, "keeper1", "Keeper@60", false);
        // The LiveData is null until the login finishes, so the test polls it before reading the
        // error code.
        waitFor(() -> vm.getLoginStatus().getValue() != null);
        assertEquals(ErrorCode.Success, vm.getLoginStatus().getValue().errorCode);
        assertEquals("North warehouse", app.getCurrentUser().warehouseName);
    }
}
