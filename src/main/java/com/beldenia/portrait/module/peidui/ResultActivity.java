/*
 * Works out a pairing result from the intent extras and shows it with the two sides. result
 * chooses a rule set by name: sign elements, zodiac branch arithmetic, stroke-difference bands, or
 * a blood type table. Every branch ends in a reason string and a level from 0 to 3, which indexes
 * LEVELS and LEVEL_TEXTS together. element maps a sign name to its row in ELEMENTS.
 */
package com.beldenia.portrait.module.peidui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.quavatra.addam.AdHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Pairing result for extras "name" (星座, 生肖, 姓名 or 血型), "str", "str1" and, for names, "num"
 * (the stroke difference), with a banner in ad2.
 */
public class ResultActivity extends BaseActivity {

    /**
     * LEVELS and LEVEL_TEXTS run in parallel. Index 0 is the best match and 3 the worst, so every
     * branch of result must give a level within 0..3.
     */
    private static final String[] LEVELS = {"★★★★★ 天作之合", "★★★★ 情投意合", "★★★ 平淡相守", "★★ 需要磨合"};
    private static final String[] LEVEL_TEXTS = {
            "你们默契十足，彼此欣赏又能互相成就，是令人羡慕的一对。",
            "你们性格合拍，相处轻松愉快，多些沟通感情会越来越好。",
            "你们的缘分平平，需要用心经营，包容彼此的不同。",
            "你们个性差异较大，容易产生摩擦，多一分理解才能走得长远。"};
    /** Fire, earth, air, water signs (first two characters of the sign name). */
    private static final String[] ELEMENTS = {"白羊狮子射手", "金牛处女摩羯", "双子天秤水瓶", "巨蟹天蝎双鱼"};
    /**
     * ELEMENT_NAMES.charAt(i) names ELEMENTS[i], so both must keep the same order. Fire and air
     * sit at even indices and earth and water at odd ones, which is what the parity test in result
     * relies on.
     */
    private static final String ELEMENT_NAMES = "火土风水";
    /**
     * The branches in order from index 0 to 11. The 生肖 arithmetic depends on this order.
     */
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final List<String> BLOOD = Arrays.asList("A", "B", "O", "AB");
    /** Blood type levels, rows and columns in BLOOD order. */
    private static final String[] BLOOD_LEVELS = {"1302", "3102", "0012", "2220"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_peidui_result, null));
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String boy = intent.getStringExtra("str");
        String girl = intent.getStringExtra("str1");
        ((TextView) findViewById(R.id.centerText)).setText(name + "配对");
        ((TextView) findViewById(R.id.boyText)).setText("男方：" + boy);
        ((TextView) findViewById(R.id.girlText)).setText("女方：" + girl);
        ((TextView) findViewById(R.id.contentText)).setText(result(name, boy, girl, intent.getStringExtra("num")));
        AdHelper.getInstance().showBanner((RelativeLayout) findViewById(R.id.ad2), 50);
    }

    /**
     * The result text: why, then the level and its text.
     */
    public static String result(String name, String boy, String girl, String num) {
        String reason;
        int level;
        if ("星座".equals(name)) {
            int a = element(boy), b = element(girl);
            char ea = ELEMENT_NAMES.charAt(a), eb = ELEMENT_NAMES.charAt(b);
            if (a == b) {
                reason = "你们同为" + ea + "象星座";
                level = 0;
            } else if (a % 2 == b % 2) {
                reason = ea + "象与" + eb + "象相互吸引";
                level = 1;
            } else {
                reason = ea + "象与" + eb + "象性情不同";
                level = 2;
            }
        } else if ("生肖".equals(name)) {
            // Only each side's first character is read, and it must be one of BRANCHES.
            int a = BRANCHES.indexOf(boy.charAt(0)), b = BRANCHES.indexOf(girl.charAt(0));
            if (a == b) {
                reason = "你们属相相同";
                level = 1;
            } else if ((a + b) % 12 == 1) {
                reason = boy + "与" + girl + "六合";
                level = 0;
            } else if (a % 4 == b % 4) {
                reason = boy + "与" + girl + "三合";
                level = 0;
            } else if (Math.abs(a - b) == 6) {
                reason = boy + "与" + girl + "六冲";
                level = 3;
            } else if ((a + b) % 12 == 7) {
                reason = boy + "与" + girl + "六害";
                level = 3;
            } else {
                reason = boy + "与" + girl + "无冲无合";
                level = 2;
            }
        } else if ("姓名".equals(name)) {
            // Bands: 0 to 2 give level 0, 3 to 6 give 1, 7 to 12 give 2, and anything higher gives
            // 3. For example, 5 gives level 1. num must be an integer string for parseInt.
            int diff = Integer.parseInt(num);
            reason = "你们的姓名笔画相差" + diff + "画";
            level = diff <= 2 ? 0 : diff <= 6 ? 1 : diff <= 12 ? 2 : 3;
        } else {
            reason = boy + "型与" + girl + "型";
            // For example, boy "A" and girl "B" select row "1302" and column 1, giving the
            // character '3' and so level 3.
            level = BLOOD_LEVELS[BLOOD.indexOf(boy)].charAt(BLOOD.indexOf(girl)) - '0';
        }
        return reason + "\n\n配对结果：" + LEVELS[level] + "\n\n" + LEVEL_TEXTS[level];
    }

    private static int element(String sign) {
        for (int i = 0; i < ELEMENTS.length; i++) {
            // Only the first two characters are matched, so "白羊座" and "白羊" both fall in row 0. The
            // sign needs at least two characters for substring.
            if (ELEMENTS[i].contains(sign.substring(0, 2))) {
                return i;
            }
        }
        return -1;
    }
}
