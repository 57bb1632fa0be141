// Stand-in for the maker's base library: login state over AVUser; apps fill in the data sync.
package com.quavatra.base.common;

import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.quavatra.base.util.RhythmUtil;

import org.json.JSONObject;

public abstract class UserCenter {

    public interface ILeacnCloudAsynListener {
        void onDataAsynEnd(int status);
    }

    public abstract void doLogout();

    public abstract void doLoginSucess();

    public abstract void uploadUserData();

    public abstract void downloadUserData(ILeacnCloudAsynListener callback);

    public abstract int getDefaultIcon();

    public boolean isLogin() {
        return AVUser.getCurrentUser() != null;
    }

    public void logout() {
        doLogout();
    }

    public void setLoginSucess(String platform) {
        RhythmUtil.saveValue("login_platform", platform);
        doLoginSucess();
    }

    // Copies the platform's saved profile (<platform>_json_result) onto the user and saves it.
    public void upLoadUserinfo(String appTag, SaveCallback callback) {
        AVUser user = AVUser.getCurrentUser();
        String json = RhythmUtil.getValue(RhythmUtil.getValue("login_platform") + "_json_result");
        try {
            JSONObject info = new JSONObject(json);
            user.put("nickname", info.optString("nickname"));
            user.put("icon", info.optString("headimgurl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user.put("app", appTag);
        user.saveInBackground(callback);
    }

    public String getUserIconUrl(AVUser user, int defaultRes) {
        String icon = user.getString("icon");
        return TextUtils.isEmpty(icon) ? "drawable://" + defaultRes : icon;
    }

    public String getUserNickName(AVUser user, String defaultName) {
        String name = user.getString("nickname");
        return TextUtils.isEmpty(name) ? defaultName : name;
    }
}
