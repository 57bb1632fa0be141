/*
 * Tests of the "more" screen, reached from MainActivity's setting button, and of the four rows it
 * offers. Each test opens MoreActivity through openMore, clicks a row, then either follows the
 * started activity with AppFlow.follow or inspects the started intent. keep writes a group to
 * favorites before the save screen is reopened, so the list shows what was kept when the screen
 * opened. All data comes from the seed file set before the class runs.
 */
package com.beldenia.portrait.module.discovery.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.feedback.ThreadActivity;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.detail.PortraitDetailActivity;
import com.beldenia.portrait.module.setting.activity.AboutActivity;
import com.beldenia.portrait.tool.PortraitLocalDataHelp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @BeforeClass
    public static void data() {
        // Set once for the class, so every test starts from the same seed store.
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    private static MoreActivity openMore() throws Exception {
        MainActivity main = AppFlow.launchMain();
        main.findViewById(R.id.setting).performClick();
        // follow returns the activity that the click on main started, typed by the caller's
        // assignment.
        return AppFlow.follow(main);
    }

    /**
     * Builds a minimal group whose name equals its objectId and stores it as a favorite. The
     * ImageView is a fresh one on the application context, passed because saveToFavarite takes
     * one.
     */
    private static PortraitGroupModel keep(String objectId) {
        PortraitGroupModel group = new PortraitGroupModel();
        group.objectId = objectId;
        group.name = objectId;
        PortraitLocalDataHelp.saveToFavarite(group, new ImageView(RuntimeEnvironment.getApplication()));
        return group;
    }

    @Test
    public void keptGroupsAreListedInSaveAndOpenTheirDetail() throws Exception {
        MoreActivity more = openMore();
        more.findViewById(R.id.layout_save).performClick();
        SaveActivity none = AppFlow.follow(more);
        // On the first visit nothing is kept yet, so the no-data layout must show.
        assertEquals(View.VISIBLE, none.findViewById(R.id.layout_nodata).getVisibility());

        keep("g1");
        keep("g2");
        // Idling lets the favorite saves settle before the save screen is opened again.
        AppFlow.idle();
        more.findViewById(R.id.layout_save).performClick();
        SaveActivity save = AppFlow.follow(more);
        assertEquals(View.GONE, save.findViewById(R.id.layout_nodata).getVisibility());
        RecyclerView list = save.findViewById(R.id.recyclerview);
        // Two kept groups fit in one row of three slots.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout2).getVisibility());
        // The empty third slot is INVISIBLE rather than GONE, so it still takes its place in the
        // row layout.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.layout3).getVisibility());

        row.findViewById(R.id.layout2).performClick();
        Intent detail = shadowOf(save).getNextStartedActivity();
        assertEquals(PortraitDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second slot opens g2, the group kept second, so slots follow the order in which
        // groups were kept.
        assertEquals("g2", ((PortraitGroupModel) detail.getSerializableExtra("group")).objectId);
    }

    @Test
    public void praiseOpensTheMarketOrToastsWithoutOne() throws Exception {
        MoreActivity more = openMore();
        // With activity checking on, the market intent has no handler, and the screen answers with
        // the toast instead of starting anything.
        shadowOf(more.getApplication()).checkActivities(true);
        more.findViewById(R.id.layout_parise).performClick();
        assertEquals("您的手机上没有安装Android应用市场", ShadowToast.getTextOfLatestToast());

        // Registering an activity with a VIEW/DEFAULT filter for the market scheme makes the same
        // click resolve, and the intent's data is a details URI carrying the package name.
        ComponentName market = new ComponentName("com.market", "com.market.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(more.getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(more.getPackageManager()).addIntentFilterForActivity(market, filter);
        more.findViewById(R.id.layout_parise).performClick();
        assertEquals(Uri.parse("market://details?id=com.beldenia.portrait"),
                shadowOf(more).getNextStartedActivity().getData());
    }

    @Test
    public void adviceOpensTheFeedbackThreadWithTheAppAsContact() throws Exception {
        MoreActivity more = openMore();
        more.findViewById(R.id.layout_advice).performClick();
        assertEquals(ThreadActivity.class, AppFlow.follow(more).getClass());
        List<String> contacts = new ArrayList<>();
        // After idling, the query shows which UserFeedback rows exist once the feedback thread is
        // open.
        new AVQuery<AVObject>("UserFeedback").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (AVObject row : list) {
                    contacts.add(row.getString("contact"));
                }
            }
        });
        AppFlow.idle();
        // Exactly one row exists, and its contact is the app's name.
        assertEquals(1, contacts.size());
        assertEquals("来自头像", contacts.get(0));
    }

    @Test
    public void aboutShowsNameAndVersionAndGoesBack() throws Exception {
        MoreActivity more = openMore();
        more.findViewById(R.id.layout_about).performClick();
        AboutActivity about = AppFlow.follow(more);
        assertEquals("头像", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        // The version label is built from the app's version name, 1.0 in this test setup.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.imgBack).performClick();
        // The back image finishes the about screen rather than starting another one.
        assertTrue(about.isFinishing());
    }
}
