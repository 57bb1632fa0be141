// Stand-in for the maker's base library: records sign-in errors as "ErrorLog" rows in LeanCloud.
package com.quavatra.base.error;

import com.avos.avoscloud.AVObject;

public class ErrorServer {

    public static void saveLoginError(String platform, int code, String message) {
        AVObject row = new AVObject("ErrorLog");
        row.put("type", "login");
        row.put("platform", platform);
        row.put("code", code);
        row.put("message", message);
        row.saveInBackground();
    }
}
