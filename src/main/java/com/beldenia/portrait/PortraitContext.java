/*
 * Sets up process-wide state when the application starts. It fills CommonData and the static
 * applicationContext, initialises the image loader, registers the IWXAPI and then starts
 * AVOSCloud. The static fields stay null until onCreate runs, so code that reads them must run
 * after the Application is created. runOnUiThread and runOnUiThreadDelay post work to the main
 * looper from any thread.
 */
package com.beldenia.portrait;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avos.avoscloud.AVOSCloud;
import com.beldenia.portrait.wxapi.WXEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.RhythmUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PortraitContext extends Application {
    private static final String AVOS_APP_ID = "portrait-app-id";
    private static final String AVOS_APP_KEY = "portrait-app-key";
    private static final String AVOS_DEFAULT_SERVER = "https://avoscloud.example";

    public static Context applicationContext;
    public static IWXAPI weixinApi;

    @Override
    public void onCreate() {
        super.onCreate();
        CommonData.context = this;
        applicationContext = this;
        CommonData.PACKAGENAME = getPackageName();
        try {
            // Not finding its own package is treated as fatal. The checked exception is rethrown
            // unchecked, so startup stops rather than leaving LOCAL_VERSION unset.
            CommonData.LOCAL_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        weixinApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.WEIXIN_APP_ID, true);
        weixinApi.registerApp(WXEntryActivity.WEIXIN_APP_ID);
        initAVOSCloud(this);
    }

    /**
     * Starts the LeanCloud SDK against the saved "avoscloud_server_api", or the default server.
     */
    public static void initAVOSCloud(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to
        // AVOS_DEFAULT_SERVER.
        String server = RhythmUtil.getValue("avoscloud_server_api");
        AVOSCloud.initialize(context, AVOS_APP_ID, AVOS_APP_KEY,
                TextUtils.isEmpty(server) ? AVOS_DEFAULT_SERVER : server);
    }

    public static void runOnUiThread(Runnable runnable) {
        // Each call makes a new Handler on the main looper. A runnable posted from the main thread
        // itself still runs later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
