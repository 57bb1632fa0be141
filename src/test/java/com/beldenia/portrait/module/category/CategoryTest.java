/*
 * Tests the category tab and the group list screen against a local HTTP server and a data file
 * that starts with no categories. category and group save rows with the fields the screens read,
 * and return the saved objects. Every preview URL points at the server, which records each
 * requested path in asked and answers 404, so image requests can be observed without real images.
 * open starts PortraitCategoryActivity directly, with a PortraitCategoryModel extra, and skips the
 * tab.
 */
package com.beldenia.portrait.module.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitCategoryModel;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.category.activity.PortraitCategoryActivity;
import com.beldenia.portrait.module.detail.PortraitDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Static so that the static file helper can build URLs from its port; a new server replaces it
     * before each test.
     */
    private static HttpServer server;
    /**
     * A concurrent set because the server's handler thread adds to it while the test thread reads
     * it; it is never cleared between tests.
     */
    private static final Set<String> asked = ConcurrentHashMap.newKeySet();

    // No PortraitCategoryModel class: until a test saves a category, its query fails with 101.
    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "src/test/resources/category-data.json");
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            asked.add(x.getRequestURI().getPath());
            // A 404 with length -1 sends no body; only the recorded path matters to the tests.
            x.sendResponseHeaders(404, -1);
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void listsCategoriesByWeightAndBrowsesOne() throws Exception {
        // The weights are given in reverse of the expected order, so the list must sort by weight
        // ascending: 1 before 2. The third category has delete 1 and must not be listed, which the
        // count of 2 confirms.
        AVObject boys = category("男生", 2, 0);
        AVObject girls = category("女生", 1, 0);
        category("旧", 0, 1);
        AVObject old = group(girls, 0);
        // The pause makes latest strictly newer than old, so the newest-first order checked below
        // cannot come from a tie.
        Thread.sleep(5);
        AVObject latest = group(girls, 0);
        // A deleted group and a group of the other category; neither may appear in the girls row
        // checked below.
        group(girls, 1);
        group(boys, 0);

        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_category).performClick();
        AppFlow.idle();
        ListView list = main.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        assertEquals("女生", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
        assertEquals("女生 des", ((TextView) list.getChildAt(0).findViewById(R.id.des)).getText());
        assertEquals("男生", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText());
        // Previews are fetched off the test thread, so the test polls up to 50 times at 100 ms,
        // about five seconds, until the server has seen the request.
        for (int i = 0; i < 50 && !asked.contains("/女生.png"); i++) {
            Thread.sleep(100);
        }
        assertTrue(asked.contains("/女生.png"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        PortraitCategoryActivity groups = AppFlow.follow(main);
        assertEquals("女生", ((TextView) groups.findViewById(R.id.tvTitle)).getText());
        RecyclerView rows = groups.findViewById(R.id.recyclerview);
        // One adapter item holds up to three groups in layout1 to layout3. Two groups fill the
        // first two slots, and the third slot is INVISIBLE, so it keeps its space.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals(latest.getObjectId(), ((PortraitGroupModel) row.findViewById(R.id.layout1).getTag()).objectId);
        assertEquals(old.getObjectId(), ((PortraitGroupModel) row.findViewById(R.id.layout2).getTag()).objectId);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.layout3).getVisibility());
        row.findViewById(R.id.layout1).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue as it reads it.
        assertEquals(PortraitDetailActivity.class.getName(),
                shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesThirtyGroupsUntilAShortPageAndRefreshesFromPageZero() throws Exception {
        AVObject c = category("女生", 1, 0);
        // With 31 live groups, the first page of 30 fills 10 rows of three.
        for (int i = 0; i < 31; i++) {
            group(c, 0);
        }
        PortraitCategoryActivity groups = open(c);
        RecyclerView rows = groups.findViewById(R.id.recyclerview);
        assertEquals(10, rows.getAdapter().getItemCount());
        // a refresh while the next page is on its way loads page 0 again
        groups.requestNextPage();
        groups.onRefresh();
        AppFlow.idle();
        // Still 10 and not 11: the one-group page that was in flight must not be appended to the
        // reloaded page 0.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Collects the adapter's insertions from this point on, so the check below sees only the
        // load started by scrolling; "10+1" reads as one row inserted at position 10.
        List<String> inserted = AppFlow.insertions(rows.getAdapter());
        scrollToEnd(rows);
        // 31 groups make 11 rows, the last holding one group; that page had a single group, fewer
        // than 30.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("10+1"), inserted);
        Set<String> added = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            added.add(group(c, 0).getObjectId());
        }
        scrollToEnd(rows);
        // The 30 new groups are not fetched, because the short page ended paging and scrolling to
        // the end asks for nothing more.
        assertEquals(11, rows.getAdapter().getItemCount());
        // A view holder exists for position 10, so the scroll really reached the last row.
        assertNotNull(rows.findViewHolderForAdapterPosition(10));

        // Back at the top before refreshing, so the first child read below is adapter position 0.
        rows.scrollToPosition(0);
        AppFlow.idle();
        groups.onRefresh();
        AppFlow.idle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // After the refresh, page 0 starts with the newest groups, which come from the added set.
        assertTrue(added.contains(((PortraitGroupModel) rows.getChildAt(0).findViewById(R.id.layout1).getTag()).objectId));
        scrollToEnd(rows);
        // Paging resumes after a refresh: with 61 groups, page 1 brings another 30 groups, that is
        // 10 more rows.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void failedQueryListsNothingAndEmptyCategoryShowsNoData() throws Exception {
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.tab_category).performClick();
        AppFlow.idle();
        // The failed query leaves the category list with no rows.
        assertEquals(0, ((ListView) main.findViewById(R.id.listview)).getCount());

        PortraitCategoryActivity groups = open(category("空", 1, 0));
        // A category with no groups shows the no-data layout.
        assertEquals(View.VISIBLE, groups.findViewById(R.id.layout_nodata).getVisibility());
    }

    private static PortraitCategoryActivity open(AVObject c) {
        // The screen is started with only objectId and name set on the model.
        PortraitCategoryModel model = new PortraitCategoryModel();
        model.objectId = c.getObjectId();
        model.name = c.getString("name");
        PortraitCategoryActivity a = Robolectric.buildActivity(PortraitCategoryActivity.class,
                new Intent().putExtra("category", model)).setup().get();
        AppFlow.idle();
        return a;
    }

    private static void scrollToEnd(RecyclerView rows) {
        // Reaching the last adapter position is what starts the next page's request.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppFlow.idle();
    }

    private static AVObject category(String name, int weight, int delete) {
        AVObject c = new AVObject("PortraitCategoryModel");
        c.put("name", name);
        c.put("des", name + " des");
        c.put("weight", weight);
        c.put("delete", delete);
        // Each category's preview is /name.png on the local server, which is how the first test
        // can wait for its image request.
        c.put("preview", file(name));
        c.saveInBackground();
        AppFlow.idle();
        return c;
    }

    private static AVFile file(String name) {
        return new AVFile("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".png");
    }

    private static AVObject group(AVObject category, int delete) {
        AVObject g = new AVObject("PortraitGroupModel");
        g.put("category", category);
        g.put("delete", delete);
        g.put("preview", file("g"));
        g.saveInBackground();
        AppFlow.idle();
        return g;
    }
}
