/*
 * Checks the path from the splash to the main screen against the stub data file. One test clicks
 * each tab in turn and asks visiblePage which child of main_content is showing. The other test
 * first moves every AppConfig row to another versionName, and then checks that the home page still
 * opens. visiblePage fails unless exactly one child is visible.
 */
package com.beldenia.portrait;

import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.quavatra.base.util.CommonData;
import com.beldenia.portrait.module.category.CategoryMainView;
import com.beldenia.portrait.module.ceshi.CeshiMainView;
import com.beldenia.portrait.module.discovery.DiscoveryMainView;
import com.beldenia.portrait.module.mainpage.PortraitMainView;
import com.beldenia.portrait.module.peidui.PeiduiMainView;
import com.beldenia.portrait.module.setting.SettingMainView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    @Test
    public void splashOpensMainWhoseTabsSwitchPages() throws Exception {
        MainActivity main = AppFlow.launchMain();
        // The album directory already exists by the time MainActivity is reached.
        assertTrue(new File(CommonData.ALBUM_PATH).isDirectory());
        int[] tabs = {R.id.tab_category, R.id.tab_peidui, R.id.tab_ceshi, R.id.tab_discovery, R.id.tab_setting,
                R.id.tab_home};
        Class<?>[] pages = {CategoryMainView.class, PeiduiMainView.class, CeshiMainView.class,
                DiscoveryMainView.class, SettingMainView.class, PortraitMainView.class};
        // The tabs are visited in array order with home last, so every page, including the first
        // home page, is reached by a click from another tab.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppFlow.idle();
            assertEquals(pages[i], visiblePage(main).getClass());
        }
    }

    @Test
    public void splashReachesMainWhenNoConfigMatches() throws Exception {
        new AVQuery<AVObject>("AppConfig").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (AVObject config : list) {
                    // With versionName 0.9 the rows no longer match the app, so the splash finds
                    // no config to apply.
                    config.put("versionName", "0.9");
                    config.saveInBackground();
                }
            }
        });
        // The saves run in the background, and they must be stored before the launch queries
        // AppConfig.
        AppFlow.idle();
        MainActivity main = AppFlow.launchMain();
        // With no config applied, the home page is the one shown.
        assertEquals(PortraitMainView.class, visiblePage(main).getClass());
    }

    private static View visiblePage(MainActivity main) {
        ViewGroup content = main.findViewById(R.id.main_content);
        View shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                // A second visible child fails here, and assertNotNull below fails when none is
                // visible.
                assertEquals(null, shown);
                shown = content.getChildAt(i);
            }
        }
        assertNotNull(shown);
        return shown;
    }
}
