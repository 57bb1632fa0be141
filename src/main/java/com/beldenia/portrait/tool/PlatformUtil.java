/*
 * Checks whether a package is installed by asking PackageManager for its info. A found package
 * gives true, and NameNotFoundException gives false.
 */
package com.beldenia.portrait.tool;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtil {
    /**
     * Whether the package packageName is installed on the device.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
