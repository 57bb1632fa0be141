/*
 * Robolectric tests of the discovery tab, which is driven by the AppConfig record in the stubbed
 * AVOSCloud store. openDiscovery saves a config whose content is a one-element JSON array holding
 * the given entry. It then waits for the save, launches MainActivity and switches to the discovery
 * tab, so the config always exists before the tab reads it. One test checks that a full entry
 * reveals the grid and the book web page and how their clicks are routed. The other checks that an
 * entry without those values hides them.
 */
package com.beldenia.portrait.module.discovery;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.avos.avoscloud.AVObject;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.quavatra.base.activity.WebH5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private static final String BOOK = "http://localhost/book.html";

    @BeforeClass
    public static void emptyStore() {
        // Clearing the property leaves the store without the seed data file that the other test
        // classes load, so the only AppConfig is the one openDiscovery saves.
        System.clearProperty("avoscloud.data");
    }

    @Test
    public void configShowsGridAndPage() throws Exception {
        MainActivity main = openDiscovery("{\"version\":\"1.0\",\"channel\":\"official\",\"home_book_url\":\"" + BOOK + "\"}");
        GridView grid = main.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Clicking position 1 must start WebH5Activity with that grid item's fixed title and url
        // extras.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals("事业财富", link.getStringExtra("title"));
        assertEquals("http://cx.bazijp.cn/?ac=cy2018&channel=dym001", link.getStringExtra("url"));

        WebView book = main.findViewById(R.id.book_webview);
        assertEquals(View.VISIBLE, book.getVisibility());
        assertEquals(BOOK, shadowOf(book).getLastLoadedUrl());
        // The web view client returns true for any URL other than the book page and hands it to a
        // new activity, as the next intent's url extra shows.
        assertTrue(shadowOf(book).getWebViewClient().shouldOverrideUrlLoading(book, "http://localhost/other.html"));
        assertEquals("http://localhost/other.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // The book URL itself is not overridden, so the web view keeps loading it in place.
        assertEquals(false, shadowOf(book).getWebViewClient().shouldOverrideUrlLoading(book, BOOK));

        // With activity checking on, an intent that no activity resolves fails to start, so the
        // custom-scheme link falls back to the toast.
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(shadowOf(book).getWebViewClient().shouldOverrideUrlLoading(book, "mqqopensdkapi://bizAgent/qm/qr?uin=1"));
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noValuesHideGridAndPage() throws Exception {
        // This entry has no home_book_url and another channel, and every part of the tab is
        // expected to be GONE.
        MainActivity main = openDiscovery("{\"version\":\"1.0\",\"channel\":\"other\"}");
        for (int id : new int[]{R.id.gridview, R.id.divider, R.id.top_text, R.id.book_webview}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    private static MainActivity openDiscovery(String entry) throws Exception {
        AVObject config = new AVObject("AppConfig");
        config.put("versionName", "1.0");
        config.put("packageName", "com.beldenia.portrait");
        config.put("content", "[" + entry + "]");
        config.saveInBackground();
        // Idling lets the background save finish, so the activity cannot launch before the config
        // exists.
        AppFlow.idle();
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_discovery).performClick();
        // The second idle lets the tab's config load and its view updates run before the caller
        // asserts.
        AppFlow.idle();
        return main;
    }
}
