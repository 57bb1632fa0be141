// Stand-in for the WeChat SDK's API object. WeChat counts as not installed unless
// WXAPIFactory.setWXAppInstalled(true) was called; responses come in WXEntryActivity's intent.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

public class IWXAPI {
    IWXAPI() {
    }

    public boolean registerApp(String appId) {
        return WXAPIFactory.installed;
    }

    public boolean isWXAppInstalled() {
        return WXAPIFactory.installed;
    }

    /**
     * Unlike the SDK, nothing reaches WeChat; only the installed flag comes back.
     */
    public boolean sendReq(BaseReq req) {
        return WXAPIFactory.installed;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type") != 1) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
