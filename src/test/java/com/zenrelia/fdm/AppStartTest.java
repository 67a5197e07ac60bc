/*
 * Starts the app as a fresh install and checks that the ROLE dictionary loads in English from the
 * bundled data. Then it switches to Russian through AccountViewModel and checks that those names
 * reload, the language is stored and the resources' locale changes.
 */
package com.zenrelia.fdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.DictCodeRepository;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class AppStartTest extends FdmTestCase {
    /**
     * Gives an empty list while list returns null, so waitFor can simply poll until the names
     * appear.
     */
    private static List<String> roleNames() {
        List<DictCode> roles = DictCodeRepository.getInstance().list("ROLE");
        return roles == null ? List.of() : roles.stream().map(d -> d.name).collect(Collectors.toList());
    }

    @Test
    public void applicationOpensTheBundledDatabasesAndSwitchesLanguage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FdmApplication);
        assertEquals(Language.English, app.getLanguage());
        waitFor(() -> roleNames().equals(List.of("Installer", "Warehouse keeper")));
        // Nothing is downloaded yet: the system settings come from the bundled fdm.db.
        waitFor(() -> ConfigRepository.getInstance().checkSysConfig("Survey"));

        new AccountViewModel().updateLanguage(Language.Russian);
        // waitFor rather than a direct assertion leaves time for the role names to reload in
        // Russian before the stored language and locale are checked.
        waitFor(() -> roleNames().equals(List.of("Установщик", "МОЛ")));
        assertEquals(Language.Russian, ConfigRepository.getInstance().getLanguage());
        assertEquals("ru", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
