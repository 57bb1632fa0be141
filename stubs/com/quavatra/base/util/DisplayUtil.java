// Stand-in for the maker's base library: dp conversion and a light status bar.
package com.quavatra.base.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class DisplayUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * CommonData.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** MIUI's own dark-text flag when the system has it, and the standard light status bar flag on API 23+. */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        boolean result = false;
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            window.getClass().getMethod("setExtraFlags", int.class, int.class).invoke(window, dark ? flag : 0, flag);
            result = true;
        } catch (Exception e) {
            // not MIUI
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int vis = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = true;
        }
        return result;
    }
}
