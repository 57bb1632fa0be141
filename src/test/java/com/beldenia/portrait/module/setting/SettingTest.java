/*
 * Drives the settings tab of MainActivity against the in-process LeanCloud store: signing in with
 * QQ or WeChat, syncing favourite groups between that store and the local CommDao table, and
 * signing out. @BeforeClass points the store at a seed JSON file before any Application
 * initializes it. @After resets the QQ answer and the WeChat-installed flag, so that sign-in setup
 * does not leak between tests. The helpers open the login sheet, forge WeChat responses and read
 * both the kept groups and the server's favourites, each sorted so that storage order does not
 * matter. The stub store answers through posts to the main looper, so each step is followed by
 * AppFlow.idle() before results are read.
 */
package com.beldenia.portrait.module.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.setting.activity.AboutActivity;
import com.beldenia.portrait.tool.PortraitLocalDataHelp;
import com.beldenia.portrait.wxapi.WXEntryActivity;
import com.quavatra.base.activity.WebH5Activity;
import com.quavatra.base.common.ThirdPartLogin;
import com.quavatra.base.db.CommDao;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Sorted, these come out as G1, G2, G3, which is the order the sorted lists below are compared
     * against.
     */
    private static final String G1 = "5da000000000000000000001", G2 = "5da000000000000000000002",
            G3 = "5da000000000000000000003";

    @BeforeClass
    public static void data() {
        // AVOSCloud.initialize reads this, so it must be set before the first Application starts.
        // Each new Application reloads the file, giving every test the same seed rows.
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    @After
    public void signInAnswers() {
        // With no QQ answer set, QQ sign-in fails; the refusal test relies on this default.
        ThirdPartLogin.setQQAnswer(null, null, null);
        WXAPIFactory.setWXAppInstalled(false);
    }

    @Test
    public void qqSignInSyncsKeptGroupsAndSignOutClearsThem() throws Exception {
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_setting).performClick();
        AppFlow.idle();
        GridView grid = main.findViewById(R.id.gridview);
        // Position 2 of the grid opens the 八字精批 web page in WebH5Activity, with its url and title
        // passed as extras.
        grid.performItemClick(null, 2, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://cx.bazijp.cn/?ac=bazi&channel=dym001", web.getStringExtra("url"));
        assertEquals("八字精批", web.getStringExtra("title"));
        main.findViewById(R.id.layoutAbout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a group kept on the phone before signing in reaches the server with the queued upload
        PortraitGroupModel kept = new PortraitGroupModel();
        kept.objectId = G3;
        PortraitLocalDataHelp.saveToFavarite(kept, new ImageView(main));
        ThirdPartLogin.setQQAnswer("qq-openid-1", "qq-token", "小鹿");
        // The sheet is closed once sign-in succeeds.
        assertFalse(clickLogin(main, R.id.layoutQQ).isShowing());
        AVUser user = AVUser.getCurrentUser();
        // authData is stored as a JSON object keyed by platform, and the openid inside it is how
        // the same user is found again.
        assertEquals("qq-openid-1", ((JSONObject) user.get("authData")).getJSONObject("qq").getString("openid"));
        // Only G3 is present because the local copy is uploaded on sign-in and nothing else is on
        // the server for this new user yet.
        assertEquals(Arrays.asList(G3), favourites(user));
        // Two more favourites are written straight to the server, so the next sign-in must pull
        // them down.
        for (String group : new String[]{G1, G2}) {
            AVObject fav = new AVObject("PortraitFavirateModel");
            fav.put("user", user);
            fav.put("groupModel", AVObject.createWithoutData("PortraitGroupModel", group));
            fav.saveInBackground();
        }
        AppFlow.idle();
        // While signed in, the login button signs out.
        main.findViewById(R.id.login_btn).performClick();
        AppFlow.idle();

        // signing in again finds the same user and syncs the kept groups; a second sync adds none
        clickLogin(main, R.id.layoutQQ);
        // The same openid gives back the existing _User row rather than signing up a new one.
        assertEquals(user.getObjectId(), AVUser.getCurrentUser().getObjectId());
        assertEquals("小鹿", text(main, R.id.user_name));
        assertEquals("退出登录", text(main, R.id.login_btn));
        assertEquals(Arrays.asList(G1, G2, G3), keptGroups());
        SettingMainView._instance.asynCloudData();
        AppFlow.idle();
        assertEquals(Arrays.asList(G1, G2, G3), keptGroups());
        // The server still holds exactly one favourite per group, so re-uploading the kept G3 did
        // not duplicate it.
        assertEquals(Arrays.asList(G1, G2, G3), favourites(user));

        main.findViewById(R.id.login_btn).performClick();
        AppFlow.idle();
        assertNull(AVUser.getCurrentUser());
        // Signing out empties the whole local group table, not just the rows that came from the
        // server.
        assertTrue(CommDao.queryAll(PortraitGroupModel.class).isEmpty());
        assertEquals("未登录~", text(main, R.id.user_name));
        assertEquals("立即登录", text(main, R.id.login_btn));
    }

    @Test
    public void syncSkipsFavouritesWhoseGroupIsGone() throws Exception {
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_setting).performClick();
        AppFlow.idle();
        ThirdPartLogin.setQQAnswer("qq-openid-2", "qq-token", "小鹿");
        clickLogin(main, R.id.layoutQQ);
        // one row keeps G1, one points at a group no longer there, one has no group
        for (String group : new String[]{G1, "5da0000000000000000000ff", null}) {
            AVObject fav = new AVObject("PortraitFavirateModel");
            fav.put("user", AVUser.getCurrentUser());
            fav.put("groupModel", group == null ? null : AVObject.createWithoutData("PortraitGroupModel", group));
            fav.saveInBackground();
        }
        AppFlow.idle();
        SettingMainView._instance.asynCloudData();
        AppFlow.idle();
        // Only G1 is kept: the pointer to a missing group and the row with no group are both
        // skipped, and the sync neither stores them nor fails.
        assertEquals(Arrays.asList(G1), keptGroups());
    }

    @Test
    public void refusedQqAndForeignWechatStateDoNotSignIn() throws Exception {
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_setting).performClick();
        AppFlow.idle();
        List<String> told = new ArrayList<>();
        // The listener records the platform and the error code joined together, so "[qq-1]" means
        // one failure from qq with code -1.
        SettingMainView.popLoginDialog(main, (platform, code) -> told.add(platform + code));
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutQQ).performClick();
        AppFlow.idle();
        assertEquals("[qq-1]", told.toString());
        assertEquals("QQ登录失败,错误码：-1,错误信息：QQ未登录", ShadowToast.getTextOfLatestToast());
        List<AVObject> errors = new ArrayList<>();
        // The failure must also reach the server as a single ErrorLog row carrying the platform
        // and the code.
        new AVQuery<AVObject>("ErrorLog").whereEqualTo("platform", "qq").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                errors.addAll(list);
            }
        });
        AppFlow.idle();
        assertEquals(1, errors.size());
        assertEquals(-1, errors.get(0).getInt("code"));
        assertNull(AVUser.getCurrentUser());
        assertEquals("立即登录", text(main, R.id.login_btn));

        WXAPIFactory.setWXAppInstalled(true);
        // The WeChat sheet closes as soon as the request is sent, before any answer comes back.
        assertFalse(clickLogin(main, R.id.layoutWechat).isShowing());
        // A blocking queue with timed polls lets the answer arrive from any thread.
        LinkedBlockingQueue<String> wx = new LinkedBlockingQueue<>();
        ThirdPartLogin.loginAsWechat((code, reason) -> wx.add(code + " " + reason));
        // a code with a space fails the token exchange before any connection is made
        deliverWechat("another_state", "other code");
        deliverWechat(ThirdPartLogin.WX_LOGIN_STATE, "this code");
        String answer = wx.poll(10, TimeUnit.SECONDS);
        // Only the response carrying ThirdPartLogin.WX_LOGIN_STATE is acted on: its answer is -1
        // and names "this code". No second answer arrives within a second, which shows the
        // foreign-state response was dropped.
        assertTrue(answer, answer.startsWith("-1 ") && answer.contains("code=this code"));
        assertNull(wx.poll(1, TimeUnit.SECONDS));
    }

    /**
     * Opens the login sheet through the login button, taps a platform, lets queued work run, and
     * returns the sheet so callers can check whether it closed.
     */
    private static Dialog clickLogin(MainActivity main, int button) {
        main.findViewById(R.id.login_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(button).performClick();
        AppFlow.idle();
        return sheet;
    }

    /**
     * Packs a SendAuth.Resp into intent extras and creates WXEntryActivity with them, as WeChat
     * would on its return; the token field carries the login code.
     */
    private static void deliverWechat(String state, String token) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.token = token;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).create();
    }

    /**
     * Reads the ids of all locally kept groups; sort(null) uses natural String order, so the
     * result can be compared with fixed lists.
     */
    private static List<String> keptGroups() {
        List<String> kept = new ArrayList<>();
        for (PortraitGroupModel g : CommDao.queryAll(PortraitGroupModel.class)) {
            kept.add(g.objectId);
        }
        kept.sort(null);
        return kept;
    }

    /**
     * The callback fills the list only when AppFlow.idle() runs the queued query, so the list is
     * sorted and returned after that call.
     */
    private static List<String> favourites(AVUser user) {
        List<String> groups = new ArrayList<>();
        new AVQuery<AVObject>("PortraitFavirateModel").whereEqualTo("user", user).findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (AVObject fav : list) {
                    groups.add(fav.getAVObject("groupModel").getObjectId());
                }
            }
        });
        AppFlow.idle();
        groups.sort(null);
        return groups;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
