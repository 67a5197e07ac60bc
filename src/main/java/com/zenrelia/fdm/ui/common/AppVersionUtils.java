/*
 * Reads the app's own version name through the package manager of the application instance.
 */
package com.zenrelia.fdm.ui.common;

import android.content.pm.PackageManager;

import com.zenrelia.common.Logger;
import com.zenrelia.fdm.vm.FdmApplication;

public class AppVersionUtils {
    /**
     * The manifest's versionName, e.g. "1.0"; "" when the package cannot be read.
     */
    public static String getVersionName() {
        FdmApplication application = FdmApplication.getInstance();
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e.getMessage());
            return "";
        }
    }
}
