package com.beldenia.portrait.module.ceshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.quavatra.base.util.ToastTool;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.ceshi.tool.PreferencesUtils;

/**
 * Swipe-back screen stepping through the love quizzes one at a time; OK opens Result_Activity with
 * the result of the checked option. Quiz i uses title[i], content[i], options[i] and results[i].
 */
public class AiQing_Ceshi_Content extends BaseSwipeBackActivity implements View.OnClickListener {

    String AIQING_KEY_LEAVE_INDEX = "aiqing_key_leave_index";

    String[] title = {"测测你在爱情里是什么角色", "你的桃花运什么时候来", "你会为爱情付出多少", "你们的感情能长久吗"};
    String[] content = {"约会时，你最希望对方带你去哪里？", "走进一家花店，你第一眼看到的是什么花？",
            "恋人过生日，你会准备什么礼物？", "和恋人吵架后，你通常会怎么做？"};
    String[][] options = {
            {"A、安静的咖啡馆", "B、热闹的游乐园", "C、海边看日落", "D、在家一起做饭"},
            {"A、红玫瑰", "B、向日葵", "C、百合", "D、满天星"},
            {"A、亲手做的礼物", "B、对方念叨很久的东西", "C、一次惊喜旅行", "D、直接问对方想要什么"},
            {"A、马上主动道歉", "B、冷静一下再沟通", "C、等对方先低头", "D、找朋友倾诉"}};
    String[][] results = {
            {"A、你是爱情里的“倾听者”。\n你重视心灵交流，喜欢细水长流的感情，能给对方安全感，但有时把心事藏得太深，记得适时说出自己的感受。",
                    "B、你是爱情里的“开心果”。\n你热情活泼，总能给恋人带来欢笑，但也容易三分钟热度，感情需要一点耐心来经营。",
                    "C、你是爱情里的“浪漫派”。\n你追求仪式感和心动的瞬间，对爱情充满幻想，要注意别让理想和现实的落差影响感情。",
                    "D、你是爱情里的“守护者”。\n你务实又顾家，愿意为对方付出，是很好的伴侣人选，偶尔也要给彼此留一些个人空间。"},
            {"A、桃花就在眼前。\n你魅力十足，身边已经有人在默默关注你，多留意身边朋友的邀约，缘分很可能近在咫尺。",
                    "B、桃花在春夏之交。\n你阳光开朗，适合在户外活动、旅行中结识有缘人，多出去走走，好运自然来。",
                    "C、桃花需要等待。\n你对感情要求高，不轻易动心，真正合适的人会在你专注做好自己的时候出现。",
                    "D、桃花在朋友圈里。\n你人缘好，容易通过朋友介绍认识另一半，聚会时不妨多打扮一下自己。"},
            {"A、付出指数90%。\n你用心又细腻，愿意为爱花时间和心思，只是别忘了也要好好爱自己。",
                    "B、付出指数80%。\n你善于观察，把对方的话放在心上，是体贴的恋人，对方会因你的细心而感动。",
                    "C、付出指数70%。\n你喜欢制造惊喜，让感情保持新鲜，不过平淡日子里的陪伴同样重要。",
                    "D、付出指数50%。\n你理性务实，不喜欢猜来猜去，偶尔多一点浪漫，会让对方更开心。"},
            {"A、长久指数85%。\n你珍惜感情，懂得退让，但也要说出自己的想法，一味迁就并不能解决问题。",
                    "B、长久指数95%。\n你处理矛盾成熟理智，能让两个人都冷静下来，这样的感情最经得起考验。",
                    "C、长久指数60%。\n你有些要强，爱面子，学会适时放下自尊，感情才会越来越甜。",
                    "D、长久指数70%。\n你需要别人的支持，但感情问题最终还是要两个人一起面对，多和对方直接沟通吧。"}};

    private TextView timuText, neirongText;
    private RadioButton[] radios;
    private int leaveIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi_layout);
        ImageView backImg = (ImageView) findViewById(R.id.backImg);
        backImg.setImageResource(R.drawable.back);
        ((TextView) findViewById(R.id.centerText)).setText(getIntent().getStringExtra("name"));
        timuText = (TextView) findViewById(R.id.timuText);
        neirongText = (TextView) findViewById(R.id.neirongText);
        radios = new RadioButton[]{findViewById(R.id.radio0), findViewById(R.id.radio1),
                findViewById(R.id.radio2), findViewById(R.id.radio3), findViewById(R.id.radio4)};
        AdHelper.getInstance().showBanner((RelativeLayout) findViewById(R.id.ad2), 50);
        backImg.setOnClickListener(this);
        findViewById(R.id.leftImg).setOnClickListener(this);
        findViewById(R.id.rightImg).setOnClickListener(this);
        findViewById(R.id.okImg).setOnClickListener(this);
        leaveIndex = PreferencesUtils.getInt(this, AIQING_KEY_LEAVE_INDEX, 0);
        showQuiz();
    }

    /**
     * Shows quiz leaveIndex: one visible radio per option, the first one checked.
     */
    private void showQuiz() {
        timuText.setText(title[leaveIndex]);
        neirongText.setText(content[leaveIndex]);
        for (int i = 0; i < radios.length; i++) {
            boolean used = i < options[leaveIndex].length;
            radios[i].setVisibility(used ? View.VISIBLE : View.GONE);
            radios[i].setText(used ? options[leaveIndex][i] : "");
        }
        radios[0].setChecked(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.leftImg:
                if (leaveIndex == 0) {
                    ToastTool.showToast("已经是第一个啦");
                } else {
                    leaveIndex--;
                    showQuiz();
                }
                break;
            case R.id.rightImg:
                if (leaveIndex == title.length - 1) {
                    ToastTool.showToast("已经是最后一个啦");
                } else {
                    leaveIndex++;
                    showQuiz();
                }
                break;
            case R.id.okImg:
                int checked = 0;
                while (!radios[checked].isChecked()) {
                    checked++;
                }
                Intent intent = new Intent(this, Result_Activity.class);
                intent.putExtra("str_daan", results[leaveIndex][checked]);
                startActivity(intent);
                break;
        }
        PreferencesUtils.putInt(this, AIQING_KEY_LEAVE_INDEX, leaveIndex);
    }
}
