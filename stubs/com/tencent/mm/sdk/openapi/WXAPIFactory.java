// Stand-in for the WeChat SDK's factory; setWXAppInstalled is the test's switch for "WeChat installed".
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    static boolean installed;

    /**
     * Drops appId and checkSignature, unlike the SDK.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI();
    }

    public static void setWXAppInstalled(boolean value) {
        installed = value;
    }
}
