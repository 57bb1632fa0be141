// Stand-in for the maker's base library: short toasts on the application context.
package com.quavatra.base.util;

import android.widget.Toast;

public class ToastTool {

    public static void showToast(String text) {
        Toast.makeText(CommonData.context, text, Toast.LENGTH_SHORT).show();
    }
}
