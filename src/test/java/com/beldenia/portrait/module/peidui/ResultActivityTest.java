/*
 * Checks the text that ResultActivity.result builds for each kind of pairing: star sign, zodiac
 * animal, name strokes and blood type. Every case asserts the reason line first, then the rating
 * line, then a blank line. The tests run under Robolectric but call only the static result method.
 */
package com.beldenia.portrait.module.peidui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private static final String BEST = "★★★★★ 天作之合", GOOD = "★★★★ 情投意合", FAIR = "★★★ 平淡相守",
            POOR = "★★ 需要磨合";

    @Test
    public void starSignsPairByElement() {
        String[] signs = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座",
                "水瓶座", "双鱼座"};
        String elements = "火土风水火土风水火土风水";
        // Each sign and the sign four places on, wrapping past the twelfth, share an element, so
        // every such pair must rate best. For example, i=9 pairs 摩羯座 with signs[1] 金牛座, and both
        // are 土.
        for (int i = 0; i < 12; i++) {
            check("星座", signs[i], signs[(i + 4) % 12], null, "你们同为" + elements.charAt(i) + "象星座", BEST);
        }
        check("星座", "双子座", "白羊座", null, "风象与火象相互吸引", GOOD);
        check("星座", "巨蟹座", "摩羯座", null, "水象与土象相互吸引", GOOD);
        check("星座", "白羊座", "天蝎座", null, "火象与水象性情不同", FAIR);
    }

    @Test
    public void zodiacAnimalsPairByTraditionalRelations() {
        check("生肖", "寅虎", "亥猪", null, "寅虎与亥猪六合", BEST);
        check("生肖", "申猴", "辰龙", null, "申猴与辰龙三合", BEST);
        check("生肖", "亥猪", "巳蛇", null, "亥猪与巳蛇六冲", POOR);
        check("生肖", "申猴", "亥猪", null, "申猴与亥猪六害", POOR);
        check("生肖", "卯兔", "卯兔", null, "你们属相相同", GOOD);
        check("生肖", "子鼠", "寅虎", null, "子鼠与寅虎无冲无合", FAIR);
    }

    @Test
    public void namesPairByStrokeDifference() {
        // The differences sit at the edges of each level: 0 and 2 rate best, 3 and 6 good, 7 and
        // 12 fair, and 13 poor. num carries the stroke difference as a string.
        String[] levels = {BEST, BEST, GOOD, GOOD, FAIR, FAIR, POOR};
        int[] diffs = {0, 2, 3, 6, 7, 12, 13};
        for (int i = 0; i < diffs.length; i++) {
            check("姓名", "张三", "李四", "" + diffs[i], "你们的姓名笔画相差" + diffs[i] + "画", levels[i]);
        }
    }

    @Test
    public void bloodTypesPairByBothTypes() {
        check("血型", "A", "A", null, "A型与A型", GOOD);
        check("血型", "A", "B", null, "A型与B型", POOR);
        check("血型", "O", "A", null, "O型与A型", BEST);
        check("血型", "AB", "AB", null, "AB型与AB型", BEST);
        check("血型", "AB", "O", null, "AB型与O型", FAIR);
    }

    private static void check(String name, String boy, String girl, String num, String reason, String level) {
        String text = ResultActivity.result(name, boy, girl, num);
        // The whole built text is the assertion message, so a failure shows what result returned.
        assertTrue(text, text.startsWith(reason + "\n\n配对结果：" + level + "\n\n"));
    }
}
