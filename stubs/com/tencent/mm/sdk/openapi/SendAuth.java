// Stand-in for the WeChat SDK: the sign-in request and its response (carried in intent extras).
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;
        public String state;

        public void toBundle(Bundle b) {
            b.putInt("_wxapi_command_type", 1);
            b.putInt("_wxapi_baseresp_errcode", errCode);
            b.putString("_wxapi_sendauth_resp_token", token);
            b.putString("_wxapi_sendauth_resp_state", state);
        }

        public void fromBundle(Bundle b) {
            errCode = b.getInt("_wxapi_baseresp_errcode");
            token = b.getString("_wxapi_sendauth_resp_token");
            state = b.getString("_wxapi_sendauth_resp_state");
        }
    }
}
