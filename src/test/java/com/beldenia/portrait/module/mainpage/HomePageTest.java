/*
 * Tests of the home page's two lists, the recommend view and the hot view, which live in the main
 * view pager. addCoupleGroups seeds 30 groups into one category through the stubbed store, and
 * groups() reads every PortraitGroupModel synchronously by idling after the query. Tests page
 * through a list by scrolling far past its end and idling, then count adapter items and read each
 * row slot's tag, which holds the group shown there. The refresh-while-loading cases check that a
 * late page never lands on a list that was just reloaded.
 */
package com.beldenia.portrait.module.mainpage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitCategoryModel;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.category.activity.PortraitCategoryActivity;
import com.beldenia.portrait.module.detail.PortraitDetailActivity;
import com.beldenia.portrait.module.mainpage.view.LatestView;
import com.beldenia.portrait.module.mainpage.view.RecommendView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Object id of the category that addCoupleGroups fills; the first header image must open it.
     */
    private static final String COUPLE = "5d999e340237d70068529e5f";

    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    @Test
    public void recommendPagesAfterFullPageAndOpensGroups() throws Exception {
        addCoupleGroups();
        MainActivity main = AppFlow.launchMain();
        shadowOf(main).clearNextStartedActivities();
        RecommendView home = page(main, RecommendView.class);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // One header item plus 10 rows of three holds exactly the first 30 groups.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // Row 1, slot 1 holds g29, the newest seeded group, so the list runs newest first.
        assertEquals("g29", tag(list.getChildAt(1), R.id.layout1).description);

        // The launch shows a tip dialog, and its positive button opens g0 in the detail screen.
        Dialog tip = ShadowAlertDialog.getLatestDialog();
        ((AlertDialog) tip).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals("g0", ((PortraitGroupModel) opened(main, PortraitDetailActivity.class, "group")).description);
        list.getChildAt(1).findViewById(R.id.layout2).performClick();
        assertEquals("g28", ((PortraitGroupModel) opened(main, PortraitDetailActivity.class, "group")).description);
        // The three header images open PortraitCategoryActivity, each with its own category, in
        // this order.
        int[] header = {R.id.img_top, R.id.img_boy, R.id.img_girl};
        String[] categories = {COUPLE, "5d999e3430863b0068d20f37", "5d999e34c8959c0068a7969b"};
        for (int i = 0; i < 3; i++) {
            list.getChildAt(0).findViewById(header[i]).performClick();
            assertEquals(categories[i],
                    ((PortraitCategoryModel) opened(main, PortraitCategoryActivity.class, "category")).objectId);
        }

        // a refresh while page 1 is on its way loads page 0 again
        home.requestNextPage();
        // The refresh overtakes the page-1 load that requestNextPage started, and the count stays
        // 11, so the stale page's rows were dropped.
        home.onRefresh();
        AppFlow.idle();
        assertEquals(1 + 10, list.getAdapter().getItemCount());

        // Page 1: the three older seed groups (not the deleted one, nor other categories).
        List<String> inserted = AppFlow.insertions(list.getAdapter());
        View loading = home.findViewById(R.id.loading);
        list.scrollBy(0, 100000);
        // The scroll past the end starts the next page and shows the loading view until the page
        // arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());
        AppFlow.idle();
        assertEquals(1 + 11, list.getAdapter().getItemCount());
        // The three older seed groups make a single row, inserted at index 11.
        assertEquals(Arrays.asList("11+1"), inserted);
        list.scrollBy(0, 100000);
        // A page shorter than a full page ends paging, so the loader stays hidden and the further
        // scroll adds nothing.
        assertEquals(View.GONE, loading.getVisibility()); // a short page: no more pages
        AppFlow.idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        // The last row's first and third slots hold these two seed groups.
        assertEquals("5da000000000000000000003", tag(last, R.id.layout1).objectId);
        assertEquals("5da000000000000000000001", tag(last, R.id.layout3).objectId);

        list.scrollToPosition(0); // pulled down at the top
        AppFlow.idle();
        home.onRefresh();
        AppFlow.idle();
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // Refreshing back to one page shows no new dialog; the latest dialog is still the launch
        // tip.
        assertSame(tip, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void hotLoadsWhenSelectedByDownloadsAndPages() throws Exception {
        addCoupleGroups();
        MainActivity main = AppFlow.launchMain();
        LatestView hot = page(main, LatestView.class);
        RecyclerView list = hot.findViewById(R.id.recyclerview);
        // The hot list has no adapter until its tab is selected, so it loads only on selection.
        assertEquals(null, list.getAdapter());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        AppFlow.idle();
        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String ids = tag(row, R.id.layout1).objectId + tag(row, R.id.layout2).objectId + tag(row, R.id.layout3).objectId;
        // The first row's order comes from download counts, not creation time, and puts these seed
        // groups first.
        assertEquals("5da000000000000000000002" + "5da000000000000000000001" + "5da000000000000000000003", ids);

        // a refresh while page 1 is on its way loads page 0 again; page 1 then adds one row
        hot.requestNextPage();
        hot.onRefresh();
        AppFlow.idle();
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> inserted = AppFlow.insertions(list.getAdapter());
        list.scrollBy(0, 100000);
        AppFlow.idle();
        assertEquals(11, list.getAdapter().getItemCount());
        // After the refresh, the late page 1 was dropped, and the next scroll appends one row at
        // index 10.
        assertEquals(Arrays.asList("10+1"), inserted);
    }

    @Test
    public void noGroupsShowsNoDataAndNoTip() throws Exception {
        // Setting delete to 1 on every group leaves the home list with nothing to show.
        for (AVObject g : groups()) {
            g.put("delete", 1);
            g.saveInBackground();
        }
        AppFlow.idle();
        MainActivity main = AppFlow.launchMain();
        Dialog privacy = ShadowAlertDialog.getLatestDialog();
        RecommendView home = page(main, RecommendView.class);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_nodata).getVisibility());
        // With no groups the tip dialog never opens, so the latest dialog is still the privacy one
        // from launch.
        assertSame(privacy, ShadowAlertDialog.getLatestDialog());
    }

    // 30 groups of the couple category, g0 oldest, none downloaded.
    private static void addCoupleGroups() throws InterruptedException {
        // The first stored group lends its preview file to every new group.
        AVObject seed = groups().get(0);
        for (int i = 0; i < 30; i++) {
            AVObject g = new AVObject("PortraitGroupModel");
            g.put("category", AVObject.createWithoutData("PortraitCategoryModel", COUPLE));
            g.put("delete", 0);
            g.put("description", "g" + i);
            g.put("preview", seed.getAVFile("preview"));
            g.saveInBackground();
            AppFlow.idle();
            // Sleeping between saves gives each group a distinct creation time, so g0 to g29 sort
            // by age.
            Thread.sleep(2);
        }
    }

    private static List<AVObject> groups() {
        List<AVObject> out = new ArrayList<>();
        new AVQuery<AVObject>("PortraitGroupModel").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                out.addAll(list);
            }
        });
        // Idling drains the background query, so out is filled before it is returned.
        AppFlow.idle();
        return out;
    }

    private static <T extends View> T page(MainActivity main, Class<T> type) {
        ViewGroup pager = main.findViewById(R.id.viewpager);
        // The loop scans the pager's children until one is of the requested type; it has no upper
        // bound, so the page must be present.
        for (int i = 0; ; i++) {
            if (type.isInstance(pager.getChildAt(i))) {
                return type.cast(pager.getChildAt(i));
            }
        }
    }

    private static PortraitGroupModel tag(View row, int slot) {
        // Every row slot carries the group it shows as its view tag.
        return (PortraitGroupModel) row.findViewById(slot).getTag();
    }

    private static Object opened(MainActivity main, Class<?> screen, String extra) {
        // Pops the most recently started intent, checks its target screen, and returns the named
        // serializable extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getSerializableExtra(extra);
    }
}
