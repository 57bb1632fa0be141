/*
 * Tests of the search screen, opened from the main page's search icon. The class's data file has
 * no PortraitGroupModel class, so a search fails with an error code until a test saves groups. The
 * first test seeds 42 groups, one with a different description, then runs searches through type.
 * type sets the keyword and fires the keyboard search action. The test checks row counts, paging
 * and the no-data state. firstGroups watches whole-list replacements to prove whose rows were
 * shown.
 */
package com.beldenia.portrait.module.mainpage.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // No PortraitGroupModel class: a search fails until a test saves groups.
    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "src/test/resources/search-data.json");
    }

    @Test
    public void keywordFillsRowsOfThreeOrShowsNoData() throws Exception {
        // The stored categories supply a preview file that each new group reuses.
        new AVQuery<AVObject>("PortraitCategoryModel").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (int i = 0; i < 42; i++) {
                    AVObject g = new AVObject("PortraitGroupModel");
                    // Only group 0 holds the single scenery keyword; the other 41 share one
                    // description with a numeric suffix.
                    g.put("description", i == 0 ? "风景" : "甜蜜情侣头像" + i);
                    g.put("preview", list.get(0).getAVFile("preview"));
                    g.saveInBackground();
                }
            }
        });
        AppFlow.idle();
        PortraitSearchActivity search = openSearch();
        ((ViewGroup) search.findViewById(R.id.layoutHotSearch)).getChildAt(0).performClick();
        AppFlow.idle();
        RecyclerView list = search.findViewById(R.id.listView);
        // Clicking the first hot-search word fills 14 rows of up to three groups.
        assertEquals(14, list.getAdapter().getItemCount());

        // a new search while the last one's next page is on its way shows only its own rows;
        // each word counts apart: only one group holds 风景, none holds 星空
        List<String> shown = firstGroups(list);
        // The scroll starts the next page of this search, but the new search is typed before any
        // idle, so it must win.
        list.scrollBy(0, 100000);
        type(search, "星空 风景");
        // Only one list replacement happened, and its first group is the single match, so the
        // stale page never showed. The unmatched word did not block the match.
        assertEquals(Arrays.asList("风景"), shown);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        type(search, "情侣");
        assertEquals(14, list.getAdapter().getItemCount());
        List<String> inserted = AppFlow.insertions(list.getAdapter());
        list.scrollBy(0, 100000);
        AppFlow.idle();
        assertEquals(15, list.getAdapter().getItemCount());
        // The next page of this search appends one row at index 14.
        assertEquals(Arrays.asList("14+1"), inserted);

        type(search, "星空");
        // A keyword that matches nothing hides the list and shows the no-data layout.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void failedSearchToastsItsCode() throws Exception {
        type(openSearch(), "情侣");
        // Without the groups class the query fails, and the toast reports the error code.
        assertEquals("搜索失败：code = 101", ShadowToast.getTextOfLatestToast());
    }

    private static PortraitSearchActivity openSearch() throws Exception {
        MainActivity main = AppFlow.launchMain();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.search_img).performClick();
        return AppFlow.follow(main);
    }

    // The first group of the list each time its rows are replaced.
    private static List<String> firstGroups(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Each full replacement binds a fresh holder at position 0 to read the group in
                // its first slot.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(row, 0);
                shown.add(((PortraitGroupModel) row.itemView.findViewById(R.id.layout1).getTag()).description);
            }
        });
        return shown;
    }

    // Types a keyword and presses the keyboard's search key.
    private static void type(PortraitSearchActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(keyword);
        // onEditorAction with the search action reaches the screen's editor listener as a keyboard
        // key press would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.idle();
    }
}
