// Stand-in for the maker's ad setup: there is no ad SDK here, so nothing to start.
package com.quavatra.addam;

import android.content.Context;

public class AdUtil {

    public static void init(Context context) {
    }
}
