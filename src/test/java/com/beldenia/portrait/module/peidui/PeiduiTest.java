/*
 * Tests of the pairing tab, where four title buttons switch between four pairing fragments. Each
 * fragment starts ResultActivity with a kind name and the two chosen values. openPeidui runs
 * before every test: it launches MainActivity, moves to the tab, and clears the started list so
 * getNextStartedActivity sees only what the test causes. The click, select, pair and names helpers
 * drive the views. fragment finds a fragment by type in the support fragment manager. The name
 * test also checks HanDict stroke counts and input validation.
 */
package com.beldenia.portrait.module.peidui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.module.ShengXiao_PeiDui;
import com.beldenia.portrait.module.peidui.module.XingMing_PeiDui;
import com.beldenia.portrait.module.peidui.module.XingZuo_PeiDui;
import com.beldenia.portrait.module.peidui.module.XueXing_PeiDui;
import com.beldenia.portrait.module.peidui.tool.HanDict;
import com.quavatra.base.util.DisplayUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeiduiTest {
    /**
     * Set fresh before each test by openPeidui.
     */
    private MainActivity main;

    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    @Before
    public void openPeidui() throws Exception {
        main = AppFlow.launchMain();
        click(R.id.tab_peidui);
        // the splash's permission request is still in the (most-recent-first) started list
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void titlesSwitchFragmentsAndGalleriesAndBloodTypesOpenResult() {
        int[] titles = {R.id.title_xingzuo, R.id.title_shengxiao, R.id.title_name, R.id.title_xuexing};
        Class<?>[] kinds = {XingZuo_PeiDui.class, ShengXiao_PeiDui.class, XingMing_PeiDui.class, XueXing_PeiDui.class};
        for (int i = 0; i < 4; i++) {
            click(titles[i]);
            for (int j = 0; j < 4; j++) {
                // After each title click, only that title's fragment is visible and only that
                // title's text turns white.
                assertEquals(i == j, fragment(kinds[j]).isVisible());
                assertEquals(main.getResources().getColor(i == j ? R.color.white : R.color.main_text_color_black),
                        ((TextView) main.findViewById(titles[j])).getCurrentTextColor());
            }
            // The first two kinds pick values from two galleries; positions 4 and 8 give the
            // expected boy and girl values.
            if (i == 0 || i == 1) {
                Fragment f = fragment(kinds[i]);
                select(f, R.id.boy_gallery, 4);
                select(f, R.id.gril_gallery, 8);
                pair(f, i == 0 ? "星座" : "生肖", i == 0 ? "狮子座" : "辰龙", i == 0 ? "射手座" : "申猴");
            }
        }
        Fragment xuexing = fragment(XueXing_PeiDui.class);
        ((RadioButton) xuexing.getView().findViewById(R.id.boy_ab)).setChecked(true);
        ((RadioButton) xuexing.getView().findViewById(R.id.girl_o)).setChecked(true);
        pair(xuexing, "血型", "AB", "O");
        click(R.id.tab_home);
        // Leaving the tab hides the pairing fragment, and returning shows the last chosen one
        // again.
        assertTrue(fragment(XueXing_PeiDui.class).isHidden());
        click(R.id.tab_peidui);
        assertTrue(fragment(XueXing_PeiDui.class).isVisible());
    }

    @Test
    public void namePairSendsStrokeDifferenceToResult() throws Exception {
        click(R.id.title_name);
        Fragment f = fragment(XingMing_PeiDui.class);
        f.getView().findViewById(R.id.boy2).performClick();
        // boy2 and boy1 toggle which of the two icons is gray, a two-state choice.
        assertEquals(R.drawable.icon_peidui_boy_gray, resId(f, R.id.boy1));
        assertEquals(R.drawable.icon_peidui_girl, resId(f, R.id.girl1));
        f.getView().findViewById(R.id.boy1).performClick();
        assertEquals(R.drawable.icon_peidui_boy, resId(f, R.id.boy1));
        assertEquals(R.drawable.icon_peidui_girl_gray, resId(f, R.id.girl1));
        // a longer pair first (23 and 19 strokes): none of its characters may count again below
        names(f, "司马相如", "卓文君");
        // 23 minus 19 gives a difference of 4 strokes.
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("num"));
        // 张三 = 7 + 3, 王丽华 = 4 + 7 + 6 (Unihan kTotalStrokes)
        names(f, "张三", "王丽华");
        ResultActivity result = AppFlow.follow(main);
        assertEquals("姓名", result.getIntent().getStringExtra("name"));
        // 7 + 3 = 10 and 4 + 7 + 6 = 17, so the difference is 17 - 10 = 7.
        assertEquals("7", result.getIntent().getStringExtra("num"));
        assertEquals("男方：张三", text(result, R.id.boyText));
        assertEquals("女方：王丽华", text(result, R.id.girlText));
        assertTrue(text(result, R.id.contentText).startsWith("你们的姓名笔画相差7画\n\n配对结果：★★★ 平淡相守"));
        // The result screen adds no child to its second ad container.
        assertEquals(0, ((android.view.ViewGroup) result.findViewById(R.id.ad2)).getChildCount());
        result.findViewById(R.id.imgBack).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void hanDictCountsRealStrokes() {
        // getBH returns a string whose length is the character's stroke count.
        assertEquals(7, HanDict.getBH("张").length());
        assertEquals(17, HanDict.getBH("戴").length());
        assertEquals(26, HanDict.getBH("\u9fa5").length());
        // Null, empty and non-Han input all give an empty string.
        assertEquals("", HanDict.getBH(null) + HanDict.getBH("") + HanDict.getBH("a"));
    }

    @Test
    public void invalidNamesToastAndOpenNothing() {
        click(R.id.title_name);
        Fragment f = fragment(XingMing_PeiDui.class);
        // A null toast marks a valid pair that must open the result. The six-character name
        // passes, while the seven-character one draws a different toast from the length message.
        String[][] cases = {{"张", "王丽"}, {"张三", "丽"}, {"a张", "王丽"}, {"张三", "Li"}, {"欧阳张三丰二", "王丽"},
                {"张三", "欧阳王丽华美丽"}};
        String[] toasts = {"您输入的长度应该在2-6位", "您输入的长度应该在2-6位", "您输入的不是汉字", "您输入的不是汉字", null,
                "查询不到您的姓名"};
        for (int i = 0; i < cases.length; i++) {
            // Resetting drops the previous case's toast, so a case that shows none reads null.
            ShadowToast.reset();
            names(f, cases[i][0], cases[i][1]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // A result screen opens exactly when no toast appeared.
            assertEquals(toasts[i] == null, next != null);
        }
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        AppFlow.idle();
    }

    private Fragment fragment(Class<?> kind) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(kind);
    }

    private static void select(Fragment f, int gallery, int position) {
        Gallery g = f.getView().findViewById(gallery);
        g.setSelection(position);
        AppFlow.idle();
        // The selected gallery item is widened to 130dp while the others stay 100dp.
        assertEquals(DisplayUtil.dip2px(130), g.getSelectedView().getLayoutParams().width);
        assertEquals(DisplayUtil.dip2px(100), g.getChildAt(0).getLayoutParams().width);
    }

    private void pair(Fragment f, String name, String boy, String girl) {
        f.getView().findViewById(R.id.peiduiImg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("name"));
        assertEquals(boy, next.getStringExtra("str"));
        assertEquals(girl, next.getStringExtra("str1"));
    }

    private void names(Fragment f, String boy, String girl) {
        ((EditText) f.getView().findViewById(R.id.boyEdit)).setText(boy);
        ((EditText) f.getView().findViewById(R.id.grilEdit)).setText(girl);
        f.getView().findViewById(R.id.peiduiImg).performClick();
    }

    private static int resId(Fragment f, int id) {
        // getCreatedFromResId reveals which drawable resource the image currently shows.
        return shadowOf(((ImageView) f.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(ResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
