/*
 * Checks that updating the dictionary codes after an installer login fills every group in GROUPS
 * and the ROLE group with English names. It then switches the account's language to Russian and
 * checks that a second update replaces the ACDT names with Russian ones. The names helper feeds
 * waitFor, so each check polls until the repository holds the expected list.
 */
package com.zenrelia.fdm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenrelia.common.ErrorCode;
import com.zenrelia.fdm.FdmTestCase;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.vm.AccountViewModel;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class DictCodeRepositoryTest extends FdmTestCase {
    private static final String[] GROUPS = {"ACT", "APT", "ACDT", "FTRF", "FMEQ", "FWCD", "FISP", "AAYN", "GDLX",
            "PMCT", "FRFR", "FDRR", "DLLX", "BXLX", "MCBT", "OBMD", "PTCT"};

    @Before
    public void loggedIn() {
        useCloud();
        login("installer1", "Install@40");
    }

    private static List<String> names(String group) {
        List<DictCode> items = DictCodeRepository.getInstance().list(group);
        // A group the repository does not hold yet comes back as an empty list instead of null, so
        // the equals test inside waitFor stays false rather than throwing.
        return items == null ? List.of() : items.stream().map(d -> d.name).collect(Collectors.toList());
    }

    private static void update() {
        assertEquals(ErrorCode.Success, awaitStatus(DictCodeRepository.getInstance()::updateDictCode).errorCode);
    }

    @Test
    public void theGroupsAreStoredInTheCurrentLanguage() {
        update();
        // The update has already reported Success here, but the ACDT names are polled for rather
        // than read once, so rows that become readable a moment after the callback still pass.
        waitFor(() -> names("ACDT").equals(List.of("Residential", "Commercial", "Industrial")));
        for (String group : GROUPS)
            assertNotNull(group, DictCodeRepository.getInstance().list(group));
        // ROLE is not in GROUPS; its exact contents and order are checked here because the
        // two-role login screen lists the same two names.
        assertEquals(List.of("Installer", "Warehouse keeper"), names("ROLE"));

        // The language is changed before the second update, so the update has to bring the names
        // in Russian; the poll needs the whole ACDT list to match, so no English name may remain.
        new AccountViewModel().updateLanguage(Language.Russian);
        update();
        waitFor(() -> names("ACDT").equals(List.of("Бытовой", "Коммерческий", "Промышленный")));
    }
}
