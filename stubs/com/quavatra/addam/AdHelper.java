// Stand-in for the maker's ad helper: no ad is ever filled. The splash reports back at once,
// banners leave their container empty (the last container asked for is kept, for tests).
package com.quavatra.addam;

import android.view.ViewGroup;

public class AdHelper {
    public static String gdt_splash_id, gdt_banner_id, gdt_appkey;
    public static String toutiao_splash_id, toutiao_banner_id, toutiao_app_key;
    public static ViewGroup lastBanner;
    private static final AdHelper instance = new AdHelper();

    public interface SplashListener {
        void onSplashEnd(boolean reward, boolean exposure, boolean start);
    }

    public static AdHelper getInstance() {
        return instance;
    }

    public void showSplash(ViewGroup container, SplashListener listener) {
        listener.onSplashEnd(false, false, false);
    }

    public void showBanner(ViewGroup container, int heightDp) {
        lastBanner = container;
    }
}
