/*
 * Shows one love quiz at a time and turns the chosen answer into result text for Result_Activity.
 * initData reads the saved quiz index, and initData1 writes that quiz's question and labels into
 * the views and into option0..option3. The radio listener copies the checked label into selected.
 * onClick moves the leaveIndex cursor with the arrows, runs findAnswer on OK and saves the cursor
 * after every click. selected, the option fields and leaveIndex are shared by all these methods,
 * and selected must be set again after each initData1 call.
 */
package com.beldenia.portrait.module.ceshi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.quavatra.base.util.ToastTool;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.ceshi.tool.PreferencesUtils;

/**
 * Swipe-back screen that walks through four fixed love quizzes, one at a time, and opens
 * Result_Activity with the text for the chosen option. Quiz i uses title[i], content[i],
 * aiqingx{i} for option labels and aiqingc{i} for result texts, and these arrays must stay in step.
 */
public class AiQing_Ceshi_Content extends BaseSwipeBackActivity implements View.OnClickListener {

    private TextView titleText , timuText , neirongText ;
	private ImageView backImg , leftImg , rightImg , okImg ;
    private RadioButton radio0 , radio1,  radio2,  radio3 ,  radio4;
    private RadioGroup radioGroup ;
    /**
     * title and content are read by leaveIndex, and title.length is the bound the right arrow
     * checks. A new quiz therefore needs an entry in both, two new arrays and a new branch in
     * initData1 and findAnswer.
     */
    String[] title = {"测测你在爱情里是什么角色" , "你的桃花运什么时候来" ,
                              "你会为爱情付出多少" , "你们的感情能长久吗"} ;
    /**
     * Labels of the quiz on screen. initData1 rewrites them and the listener copies one into
     * selected, so they only hold real labels once initData1 has run.
     */
    String name , option0 , option1 , option2 , option3 ;
    String[] content = {"约会时，你最希望对方带你去哪里？" , "走进一家花店，你第一眼看到的是什么花？" ,
                        "恋人过生日，你会准备什么礼物？" , "和恋人吵架后，你通常会怎么做？"} ;
    /**
     * Each label starts with its letter, A to D, as does the matching aiqingc entry. findAnswer
     * compares the full text, letter included.
     */
    String[] aiqingx0 = {"A、安静的咖啡馆" , "B、热闹的游乐园" , "C、海边看日落" , "D、在家一起做饭"},
            aiqingx1 = {"A、红玫瑰" , "B、向日葵" , "C、百合" , "D、满天星"},
            aiqingx2 = {"A、亲手做的礼物" , "B、对方念叨很久的东西" , "C、一次惊喜旅行" , "D、直接问对方想要什么"},
            aiqingx3 = {"A、马上主动道歉" , "B、冷静一下再沟通" , "C、等对方先低头" , "D、找朋友倾诉"} ;

    /**
     * Results for quiz 0, in the same order as aiqingx0. For example, the label "C、海边看日落" at index
     * 2 leads to the text at index 2.
     */
    String[] aiqingc0 = {"A、你是爱情里的“倾听者”。\n你重视心灵交流，喜欢细水长流的感情，能给对方安全感，但有时把心事藏得太深，记得适时说出自己的感受。",
            "B、你是爱情里的“开心果”。\n你热情活泼，总能给恋人带来欢笑，但也容易三分钟热度，感情需要一点耐心来经营。",
            "C、你是爱情里的“浪漫派”。\n你追求仪式感和心动的瞬间，对爱情充满幻想，要注意别让理想和现实的落差影响感情。",
            "D、你是爱情里的“守护者”。\n你务实又顾家，愿意为对方付出，是很好的伴侣人选，偶尔也要给彼此留一些个人空间。"} ;
    String[] aiqingc1 = {"A、桃花就在眼前。\n你魅力十足，身边已经有人在默默关注你，多留意身边朋友的邀约，缘分很可能近在咫尺。",
            "B、桃花在春夏之交。\n你阳光开朗，适合在户外活动、旅行中结识有缘人，多出去走走，好运自然来。",
            "C、桃花需要等待。\n你对感情要求高，不轻易动心，真正合适的人会在你专注做好自己的时候出现。",
            "D、桃花在朋友圈里。\n你人缘好，容易通过朋友介绍认识另一半，聚会时不妨多打扮一下自己。"} ;
    String[] aiqingc2 = {"A、付出指数90%。\n你用心又细腻，愿意为爱花时间和心思，只是别忘了也要好好爱自己。",
            "B、付出指数80%。\n你善于观察，把对方的话放在心上，是体贴的恋人，对方会因你的细心而感动。",
            "C、付出指数70%。\n你喜欢制造惊喜，让感情保持新鲜，不过平淡日子里的陪伴同样重要。",
            "D、付出指数50%。\n你理性务实，不喜欢猜来猜去，偶尔多一点浪漫，会让对方更开心。"} ;
    String[] aiqingc3 = {"A、长久指数85%。\n你珍惜感情，懂得退让，但也要说出自己的想法，一味迁就并不能解决问题。",
            "B、长久指数95%。\n你处理矛盾成熟理智，能让两个人都冷静下来，这样的感情最经得起考验。",
            "C、长久指数60%。\n你有些要强，爱面子，学会适时放下自尊，感情才会越来越甜。",
            "D、长久指数70%。\n你需要别人的支持，但感情问题最终还是要两个人一起面对，多和对方直接沟通吧。"} ;

    /**
     * Index of the quiz on screen, kept within 0..3 by the arrow checks in onClick.
     */
    private int leaveIndex = 0;

    /**
     * Key shared by initData and onClick in the "ceshi" preferences. A different key makes the
     * saved index unreachable, so the first quiz shows again.
     */
    String AIQING_KEY_LEAVE_INDEX = "aiqing_key_leave_index";
    /**
	 * onCreate(创建)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, since every findViewById there searches this
		// layout.
		setContentView(R.layout.ceshi_layout);
		// initView must come first, because initData1 writes into the views it looks up.
		initView();
		initData();
		initOnclick();
        // initOnclick runs after initData, so the radio0 check made in resetOptions did not reach the
        // listener. selected has to be set here by hand.
        selected = option0;

	}

    private void initView() {
        // The title bar shows the "name" extra passed by the caller, not the question title.
        name = getIntent().getStringExtra("name");
		backImg = (ImageView) findViewById(R.id.backImg);
		backImg.setImageResource(R.drawable.back);

		titleText = (TextView) findViewById(R.id.centerText);
        titleText.setText(name);

        leftImg = (ImageView) findViewById(R.id.leftImg);
        rightImg = (ImageView) findViewById(R.id.rightImg);

        timuText = (TextView)findViewById(R.id.timuText);
        neirongText = (TextView)findViewById(R.id.neirongText);

        okImg = (ImageView)findViewById(R.id.okImg);
        radio0 = (RadioButton) findViewById(R.id.radio0);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        radio4 = (RadioButton) findViewById(R.id.radio4);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);


		/**底部Banner**/
		RelativeLayout ad2 = (RelativeLayout) findViewById(R.id.ad2);
		AdHelper.getInstance().showBanner(ad2, 50);
	}

	private void initOnclick() {
		backImg.setOnClickListener(this);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        okImg.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(CheckOnclick);
	}

	private void initData() {
        // Restores the quiz the user last viewed. 0 is used when nothing has been saved yet.
        leaveIndex = PreferencesUtils.getInt(this, AIQING_KEY_LEAVE_INDEX, 0);
        initData1();

	}

    /**
     * Maps the checked radio to the label text currently shown on it. findAnswer later matches that
     * text, not the radio id. radio4 is hidden on every quiz here, so it has no branch.
     */
    RadioGroup.OnCheckedChangeListener CheckOnclick = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The listener receives an id, so each radio is matched by getId. When a check is
            // cleared RadioGroup passes -1, no branch matches, and selected keeps its old label.
            if (checkedId == radio0.getId()) {
                selected = option0;
            } else if (checkedId == radio1.getId()) {
                selected = option1;
            } else if (checkedId == radio2.getId()) {
                selected = option2;
            } else if (checkedId == radio3.getId()) {
                selected = option3;
            }
        }
    };

    /**
     * selected starts as null and is the label findAnswer looks up. str_daan keeps the last result
     * found and is what OK sends.
     */
    String selected , str_daan ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImg:
			// break only leaves the switch, so the index is still saved after finish.
			finish();
			break;

            case R.id.leftImg:
                // At either end the index stays put and only a toast shows. This is how leaveIndex
                // never leaves 0..3.
                if (leaveIndex == 0) {
                    ToastTool.showToast("已经是第一个啦");
                } else {
                    --leaveIndex;
                    initData1();
                    // Runs after initData1 so that selected holds the new quiz's first label, not
                    // the old one written by the change listener.
                    selected = option0;
                }
                break;
            case R.id.rightImg:
                // title.length - 1 is 3, the last branch handled by initData1. This check and the
                // one on the left arrow keep leaveIndex within 0..3.
                if (leaveIndex == title.length - 1) {
                    ToastTool.showToast("已经是最后一个啦");
                } else {
                    ++leaveIndex;
                    initData1();
                    // Same reason as the left arrow: resetOptions may have pushed the previous quiz's
                    // label into selected.
                    selected = option0;
                }
                break;

            case R.id.okImg:
                // findAnswer must run before the Intent is built, because it sets str_daan.
                findAnswer();
                Intent i = new Intent();
                i.putExtra("str_daan" , str_daan);
                i.setClass(this , Result_Activity.class);
                // startActivity keeps this screen in the back stack, so returning from the result
                // shows the same quiz and checked option.
                startActivity(i);
                break;
		}
        // Runs after every click, including back and OK, so the next launch reopens the quiz last
        // shown. initData reads the value back, with 0 as the default.
        PreferencesUtils.putInt(this, AIQING_KEY_LEAVE_INDEX, leaveIndex);
	}

    /**
     * Finds the result by comparing the selected label with every option label of every quiz, in
     * order, and takes the first match. Labels must therefore be unique across all quizzes. Each
     * aiqingx{i}[k] must line up with aiqingc{i}[k]. For example, "B、向日葵" is aiqingx1[1] and
     * gives aiqingc1[1].
     */
    private void findAnswer() {
        // With nothing selected, str_daan keeps whatever it held before, which is null if no
        // earlier call found a match. That value is still sent to Result_Activity.
        if (TextUtils.isEmpty(selected)) {
            return;
        }
        // For selected "C、等对方先低头", the first fourteen comparisons fail and the fifteenth matches
        // aiqingx3[2], so str_daan becomes aiqingc3[2]. A label found in no array leaves str_daan
        // unchanged.
        if (selected.equals(aiqingx0[0])) {
            str_daan = aiqingc0[0];
        } else if (selected.equals(aiqingx0[1])) {
            str_daan = aiqingc0[1];
        } else if (selected.equals(aiqingx0[2])) {
            str_daan = aiqingc0[2];
        } else if (selected.equals(aiqingx0[3])) {
            str_daan = aiqingc0[3];
        } else if (selected.equals(aiqingx1[0])) {
            str_daan = aiqingc1[0];
        } else if (selected.equals(aiqingx1[1])) {
            str_daan = aiqingc1[1];
        } else if (selected.equals(aiqingx1[2])) {
            str_daan = aiqingc1[2];
        } else if (selected.equals(aiqingx1[3])) {
            str_daan = aiqingc1[3];
        } else if (selected.equals(aiqingx2[0])) {
            str_daan = aiqingc2[0];
        } else if (selected.equals(aiqingx2[1])) {
            str_daan = aiqingc2[1];
        } else if (selected.equals(aiqingx2[2])) {
            str_daan = aiqingc2[2];
        } else if (selected.equals(aiqingx2[3])) {
            str_daan = aiqingc2[3];
        } else if (selected.equals(aiqingx3[0])) {
            str_daan = aiqingc3[0];
        } else if (selected.equals(aiqingx3[1])) {
            str_daan = aiqingc3[1];
        } else if (selected.equals(aiqingx3[2])) {
            str_daan = aiqingc3[2];
        } else if (selected.equals(aiqingx3[3])) {
            str_daan = aiqingc3[3];
        }
    }

     /**
    中间跳转的时候初始化数据**/
    private void initData1() {
        resetOptions();
        // The four branches differ only in which arrays and index they read. For example,
        // leaveIndex 2 loads aiqingx2 into the options and title[2] and content[2] into the texts.
        if(leaveIndex == 0) {
            option0 = aiqingx0[0];
            option1 = aiqingx0[1];
            option2 = aiqingx0[2];
            option3 = aiqingx0[3];
            // The question title goes into timuText, while the title bar keeps the name extra.
            timuText.setText(title[0]);
            neirongText.setText(content[0]);
            // The radios show the very strings held in option0..option3, so the label the listener
            // stores equals the array entry that findAnswer compares with equals.
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            // radio4 is hidden on every quiz; none has a fifth option.
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 1){
            option0 = aiqingx1[0];
            option1 = aiqingx1[1];
            option2 = aiqingx1[2];
            option3 = aiqingx1[3];
            timuText.setText(title[1]);
            neirongText.setText(content[1]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 2){
            option0 = aiqingx2[0];
            option1 = aiqingx2[1];
            option2 = aiqingx2[2];
            option3 = aiqingx2[3];
            timuText.setText(title[2]);
            neirongText.setText(content[2]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 3){
            option0 = aiqingx3[0];
            option1 = aiqingx3[1];
            option2 = aiqingx3[2];
            option3 = aiqingx3[3];
            timuText.setText(title[3]);
            neirongText.setText(content[3]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }
    }

    /**
     * Shows all five radios again and checks the first one, so the previous quiz's checked option
     * does not carry over. initData1 hides radio4 again right after, since every quiz here has four
     * options.
     */
    private void resetOptions() {
        // Visibility is reset so that a radio hidden by an earlier call shows again before
        // initData1 decides what to hide.
        radio1.setVisibility(View.VISIBLE);
        radio2.setVisibility(View.VISIBLE);
        radio3.setVisibility(View.VISIBLE);
        radio4.setVisibility(View.VISIBLE);
        radio0.setVisibility(View.VISIBLE);
        // If the listener is attached and another radio was checked, this fires onCheckedChanged
        // while option0 still holds the previous quiz's label. That is why callers set selected =
        // option0 again afterwards.
        radio0.setChecked(true);
    }
}
