// Stand-in for the maker's QQ / WeChat sign-in. No QQ app here: QQ refuses unless a test called
// setQQAnswer. WeChat goes through the WeChat SDK stand-in; its answer comes to WXEntryActivity.
package com.quavatra.base.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.beldenia.portrait.PortraitContext;
import com.quavatra.base.util.RhythmUtil;
import com.quavatra.base.util.ToastTool;
import com.tencent.mm.sdk.openapi.SendAuth;

import org.json.JSONObject;

public class ThirdPartLogin {
    public static final String WX_LOGIN_STATE = "wx_login_state";
    public static WxEventListener wxListener;
    private static String qqOpenid, qqToken, qqNickname;

    public static void setQQAnswer(String openid, String accessToken, String nickname) {
        qqOpenid = openid;
        qqToken = accessToken;
        qqNickname = nickname;
    }

    // Like the QQ SDK: saves qq_token / qq_expires / qq_openid and the profile, then answers 0.
    public static void loginAsQQ(WxEventListener listener, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (qqOpenid == null) {
                listener.loginResponse(-1, "QQ未登录");
                return;
            }
            String info = "{\"nickname\":" + JSONObject.quote(qqNickname) + "}";
            RhythmUtil.saveValue("qq_token", qqToken);
            RhythmUtil.saveValue("qq_expires", "7776000");
            RhythmUtil.saveValue("qq_openid", qqOpenid);
            RhythmUtil.saveValue("qq_json_result", info);
            listener.loginResponse(0, info);
        });
    }

    public static void loginAsWechat(WxEventListener listener) {
        wxListener = listener;
        if (!PortraitContext.weixinApi.isWXAppInstalled()) {
            ToastTool.showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WX_LOGIN_STATE;
        PortraitContext.weixinApi.sendReq(req);
    }
}
