/*
 * Checks how the splash applies the stored AppConfig row. Each test writes the row through
 * saveConfig, launches, and then reads where the values landed: AdHelper's static ids, RhythmUtil
 * values, the page that asked for the last banner, and the discovery page's web view. The row's
 * content is a JSON array of entries. launchAgain covers a later start, and bannerOwner finds the
 * page that holds AdHelper.lastBanner by walking up its parents.
 */
package com.beldenia.portrait;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.avos.avoscloud.AVObject;
import com.beldenia.portrait.module.category.CategoryMainView;
import com.beldenia.portrait.module.mainpage.view.LatestView;
import com.beldenia.portrait.module.mainpage.view.RecommendView;
import com.quavatra.addam.AdHelper;
import com.quavatra.base.util.RhythmUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {
    /**
     * Keys that the first entry in the second test sets and the later entry leaves out; after the
     * later launch each must read as an empty string.
     */
    private static final String[] RESET_KEYS = {"check_info", "gdt_channel", "gdt_banner_channel", "delay_time"};

    @BeforeClass
    public static void data() {
        // No AppConfig class: a query on it fails with code 101 until a test saves a row.
        System.setProperty("avoscloud.data", "src/test/resources/splash-config.json");
    }

    @Test
    public void matchingEntryReachesItsReaders() throws Exception {
        // Both entries share the official channel but differ in version, and only the 1.0 entry's
        // values may show up below; its channel field lists several channels separated by commas.
        saveConfig(new AVObject("AppConfig"), "[{'version':'0.9','channel':'official','banner_position':'1',"
                + "'home_book_url':'http://127.0.0.1:1/old','gdt_splash_id':'old'},"
                + "{'version':'1.0','channel':'huawei,official','banner_position':'2,3',"
                + "'home_book_url':'http://127.0.0.1:1/book','gdt_splash_id':'gs','gdt_banner_id':'gb',"
                + "'gdt_appkey':'ga','toutiao_splash_id':'ts','toutiao_banner_id':'tb','toutiao_app_key':'ta',"
                + "'avoscloud_server_api':'http://127.0.0.1:1'}]");
        MainActivity main = AppFlow.launchMain();

        // The recommend header is shown but asks for no banner ("1" is the skipped entry's); LatestView does.
        assertNotNull(main.findViewById(R.id.img_top));
        // All three page classes are offered, so a match also shows that RecommendView and
        // CategoryMainView did not hold the last banner container.
        assertEquals(LatestView.class, bannerOwner(LatestView.class, RecommendView.class, CategoryMainView.class));
        assertEquals("gs gb ga ts tb ta", AdHelper.gdt_splash_id + " " + AdHelper.gdt_banner_id + " "
                + AdHelper.gdt_appkey + " " + AdHelper.toutiao_splash_id + " " + AdHelper.toutiao_banner_id + " "
                + AdHelper.toutiao_app_key);
        // A key with no dedicated reader is still readable through RhythmUtil.getValue under its
        // JSON name.
        assertEquals("http://127.0.0.1:1", RhythmUtil.getValue("avoscloud_server_api"));

        main.findViewById(R.id.tab_category).performClick();
        AppFlow.idle();
        // After the tab switch the category page asked for a banner, so the last container now
        // sits inside CategoryMainView.
        assertEquals(CategoryMainView.class, bannerOwner(LatestView.class, RecommendView.class, CategoryMainView.class));

        main.findViewById(R.id.tab_discovery).performClick();
        AppFlow.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.gridview).getVisibility());
        WebView book = main.findViewById(R.id.book_webview);
        assertEquals(View.VISIBLE, book.getVisibility());
        // Robolectric's WebView shadow records the requested URL without loading it, which shows
        // the page used the entry's home_book_url.
        assertEquals("http://127.0.0.1:1/book", shadowOf(book).getLastLoadedUrl());
    }

    @Test
    public void laterLaunchGoesStraightOnAndEmptiesOmittedKeys() throws Exception {
        AVObject config = new AVObject("AppConfig");
        // The same AVObject is reused, so the second saveConfig updates this row rather than
        // adding another.
        saveConfig(config, "[{'version':'1.0','channel':'official','gdt_channel':'official',"
                + "'gdt_banner_channel':'official','delay_time':'3'}]");
        AppFlow.launchMain();
        for (String key : RESET_KEYS) {
            assertFalse(key, RhythmUtil.getValue(key).isEmpty());
        }

        // The new entry carries none of RESET_KEYS and no longer lists the official channel; the
        // values from the first launch must not survive it.
        saveConfig(config, "[{'version':'1.0','channel':'huawei'}]");
        launchAgain();
        for (String key : RESET_KEYS) {
            assertEquals(key, "", RhythmUtil.getValue(key));
        }
    }

    @Test
    public void unusableConfigStillOpensMain() throws Exception {
        // Query error; the splash first waits for the permission screen's result.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppFlow.agreePrivacy();
        assertFalse(splash.isFinishing());
        AppFlow.grantPermissions(splash);
        // Even though the query failed, following the splash still yields MainActivity.
        MainActivity main = AppFlow.follow(splash);
        assertNotNull(main);

        AVObject config = new AVObject("AppConfig");
        // An empty content string and then one that is not JSON; each following launch must still
        // reach MainActivity.
        saveConfig(config, "");
        assertNotNull(launchAgain());
        saveConfig(config, "not json");
        assertNotNull(launchAgain());
    }

    private static void saveConfig(AVObject config, String content) {
        config.put("packageName", "com.beldenia.portrait");
        config.put("versionName", "1.0");
        // Content is written with single quotes for readability, and this swap makes it JSON; any
        // apostrophe inside a value becomes a double quote as well.
        config.put("content", content.replace('\'', '"'));
        // saveInBackground returns at once, so the idle after it lets the save complete before a
        // launch queries the row.
        config.saveInBackground();
        AppFlow.idle();
    }

    /** A splash after the permission screen has asked once: it opens MainActivity, not the permission screen. */
    private static MainActivity launchAgain() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppFlow.idle();
        // peekNextStartedActivity leaves the intent queued, so it is still there when
        // AppFlow.follow runs.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        return AppFlow.follow(splash);
    }

    /** Which of the given pages holds the container the last banner was asked for. */
    private static Class<?> bannerOwner(Class<?>... pages) {
        // Climbs from the banner container through its parents; the walk stops when lastBanner is
        // null or when a parent is not a View, as at the top of the window.
        for (View v = AdHelper.lastBanner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (Class<?> page : pages) {
                // isInstance also matches subclasses, and the nearest matching ancestor wins; the
                // order of pages matters only when several classes match the same view.
                if (page.isInstance(v)) {
                    return page;
                }
            }
        }
        // Null when no banner was requested or when none of the given pages contains it.
        return null;
    }
}
