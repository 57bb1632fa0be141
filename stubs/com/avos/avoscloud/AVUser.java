// Stand-in for the LeanCloud SDK: the "_User" row of whoever is logged in.
package com.avos.avoscloud;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVUser extends AVObject {

    public static class AVThirdPartyUserAuth {
        final String accessToken;
        final String expiredAt;
        final String snsType;
        final String userId;

        public AVThirdPartyUserAuth(String accessToken, String expiredAt, String snsType, String userId) {
            this.accessToken = accessToken;
            this.expiredAt = expiredAt;
            this.snsType = snsType;
            this.userId = userId;
        }
    }

    public AVUser() {
        super("_User");
    }

    public static AVUser getCurrentUser() {
        return AVOSCloud.currentUser;
    }

    public static void logOut() {
        AVOSCloud.currentUser = null;
    }

    // Finds the user whose authData holds this platform's openid, or signs one up; it becomes the current user.
    public static void loginWithAuthData(AVThirdPartyUserAuth auth, LogInCallback<AVUser> callback) {
        // Lookup and sign-up run on the main looper against the in-process rows, with no network
        // request as the real SDK makes.
        AVOSCloud.post(() -> {
            AVUser user = null;
            AVException err = null;
            try {
                List<AVObject> users = AVOSCloud.table("_User");
                if (auth.userId == null || auth.userId.isEmpty()) {
                    throw new AVException(251, "Invalid authData.");
                }
                for (AVObject row : users) {
                    Object authData = row.get("authData");
                    JSONObject p = authData instanceof JSONObject ? ((JSONObject) authData).optJSONObject(auth.snsType) : null;
                    if (p != null && auth.userId.equals(p.optString("openid"))) {
                        user = (AVUser) row.copy();
                    }
                }
                if (user == null) {
                    Map<String, Object> p = new HashMap<>();
                    p.put("openid", auth.userId);
                    p.put("access_token", auth.accessToken);
                    p.put("expires_in", auth.expiredAt);
                    user = new AVUser();
                    user.put("authData", new JSONObject(Collections.singletonMap(auth.snsType, p)));
                    user.save();
                }
                AVOSCloud.currentUser = user;
            } catch (AVException e) {
                user = null;
                err = e;
            }
            callback.done(user, err);
        });
    }
}
