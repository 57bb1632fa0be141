/*
 * Tests the quiz menu on the ceshi tab and the quiz screens it opens, judged only by the text they
 * show. menu switches to the tab and returns its list, and open clicks a row and follows the
 * activity that starts. click clears the toast record before each tap, so a later toast check sees
 * only that tap's toast. The index into TITLES also picks each quiz's expected class, first result
 * text and question count.
 */
package com.beldenia.portrait.module.ceshi;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CeshiTest {
    private static final String[] TITLES = {"爱情测试", "财富测试", "恶搞测试", "趣味测试", "社交测试", "性格测试",
            "压力测试", "职业测试", "智商测试"};

    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "stubs/avoscloud-data.json");
    }

    private static ListView menu(MainActivity main) {
        main.findViewById(R.id.tab_ceshi).performClick();
        AppFlow.idle();
        return main.findViewById(R.id.listView);
    }

    private static Activity open(Activity from, ListView list, int row) throws Exception {
        // getView builds a fresh row for that position, so the click works even when the list has
        // not laid the row out; the same number serves as position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return AppFlow.follow(from);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // Without this reset an earlier tap's toast would still be the latest, and the arrow loop
        // below could stop too soon.
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    @Test
    public void caiFuSecondQuizFifthOptionShowsItsResult() throws Exception {
        MainActivity main = AppFlow.launchMain();
        Activity quiz = open(main, menu(main), 1);
        assertEquals("财富测试", text(quiz, R.id.centerText));
        // One tap on the right arrow moves to the second question, whose fifth option, radio4, is
        // visible, unlike the four options of a first question.
        click(quiz, R.id.rightImg);
        assertEquals("测你步入中产阶级需要几年？", text(quiz, R.id.timuText));
        assertEquals("E、红色", text(quiz, R.id.radio4));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.radio4).getVisibility());
        click(quiz, R.id.radio4);
        click(quiz, R.id.okImg);
        Activity result = AppFlow.follow(quiz);
        assertEquals(Result_Activity.class, result.getClass());
        // The result text starts with the answer for the chosen option, E.
        assertTrue(text(result, R.id.contentText).startsWith("E、三年左右\n你是一个很低调的人"));
        // The quiz screen stays usable behind the result, and seven more taps reach a later
        // question, whose text is read from neirongText.
        for (int i = 0; i < 7; i++) {
            click(quiz, R.id.rightImg);
        }
        assertEquals("朋友约你周末出去玩，可你并不想去，你会用什么理由拒绝？", text(quiz, R.id.neirongText));
        assertEquals("A：有其他约会", text(quiz, R.id.radio0));
    }

    @Test
    public void menuRowsOpenTheirQuizAtFirstQuestion() throws Exception {
        Class<?>[] screens = {AiQing_Ceshi_Content.class, CaiFu_Ceshi_Content.class, EGao_Ceshi_Content.class,
                QuWei_Ceshi_Content.class, SheJiao_Ceshi_Content.class, XingGe_Ceshi_Content.class,
                YaLi_Ceshi_Content.class, ZhiYe_Ceshi_Content.class, ZhiShang_Ceshi_Content.class};
        String[] firstResults = {"A、你是爱情里的“倾听者”", "A：靠着出色表现", "A、会选择拿在手中又轻", "选择A：你放不下的是",
                "答案A：得体指数200%", "选项A\n你是天生好运", "A、你是一个简单而直接的人", "A、谨慎的你",
                "选A的朋友，领悟指数50%"};
        MainActivity main = AppFlow.launchMain();
        ListView list = menu(main);
        assertEquals(TITLES.length, list.getAdapter().getCount());
        // A second menu, built as CeShi_Activity on its own, is also checked to open the same quiz
        // for each row.
        Activity screen = Robolectric.buildActivity(CeShi_Activity.class).setup().get();
        ListView screenList = screen.findViewById(R.id.listView);
        for (int row = 0; row < TITLES.length; row++) {
            assertEquals(TITLES[row], ((TextView) list.getAdapter().getView(row, null, list)
                    .findViewById(android.R.id.text1)).getText().toString());
            Activity quiz = open(main, list, row);
            assertEquals(screens[row], quiz.getClass());
            assertEquals(TITLES[row], text(quiz, R.id.centerText));
            RadioGroup group = quiz.findViewById(R.id.radioGroup);
            // Counts the visible RadioGroup children; the first question of every quiz must show
            // exactly four.
            int shown = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                shown += group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(4, shown);
            // Confirming without choosing an option still opens a result, and that result starts
            // with option A's text.
            click(quiz, R.id.okImg);
            assertTrue(TITLES[row], text(AppFlow.follow(quiz), R.id.contentText).startsWith(firstResults[row]));
            assertEquals(screens[row], open(screen, screenList, row).getClass());
        }
    }

    @Test
    public void arrowsStopAtBothEndsAndPositionIsKept() throws Exception {
        // Taps on the right arrow until the end toast appears, per quiz in TITLES order, which
        // equals the question count. For 4 questions, taps 1 to 3 move forward and tap 4 only
        // shows the toast.
        int[] counts = {4, 10, 7, 12, 11, 10, 8, 12, 9};
        MainActivity main = AppFlow.launchMain();
        ListView list = menu(main);
        for (int row = 0; row < TITLES.length; row++) {
            Activity quiz = open(main, list, row);
            String first = text(quiz, R.id.timuText);
            // Left on the first question shows the start toast and leaves the question unchanged.
            click(quiz, R.id.leftImg);
            assertEquals("已经是第一个啦", ShadowToast.getTextOfLatestToast());
            assertEquals(first, text(quiz, R.id.timuText));
            int steps = 0;
            String last;
            do {
                last = text(quiz, R.id.timuText);
                click(quiz, R.id.rightImg);
                steps++;
            } while (ShadowToast.getTextOfLatestToast() == null);
            assertEquals(TITLES[row], counts[row], steps);
            assertEquals("已经是最后一个啦", ShadowToast.getTextOfLatestToast());
            // last was read before the final tap, so an unchanged question proves that the tap did
            // not move.
            assertEquals(last, text(quiz, R.id.timuText));
            click(quiz, R.id.backImg);
            // Opening the same row again after backImg shows the last question, so the quiz keeps
            // its position.
            assertEquals(TITLES[row], last, text(open(main, list, row), R.id.timuText));
        }
    }
}
