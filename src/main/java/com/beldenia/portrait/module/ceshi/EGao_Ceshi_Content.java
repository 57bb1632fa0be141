/*
 * Runs a seven-question personality quiz screen in which each question shows a title, a prompt and
 * four or five radio options, and a confirm button opens Result_Activity with the result text for
 * the chosen option. The index of the question on screen, leaveIndex, is read from preferences on
 * create and written back after every click, so the screen reopens on the last question viewed.
 * initData1 copies the active question's labels into option0–option4 and onto the radios. The
 * group listener copies the checked label into selected, and findAnswer matches selected against
 * every option array and takes the result text at the same position.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.quavatra.base.util.ToastTool;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.ceshi.bean.QianMingBean;
import com.beldenia.portrait.module.ceshi.tool.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the back, previous, next and confirm images come through onClick, while radio changes
 * go through the separate CheckOnclick listener.
 */
public class EGao_Ceshi_Content extends BaseSwipeBackActivity implements View.OnClickListener {

    private TextView titleText , timuText , neirongText ;
	private ImageView backImg , leftImg , rightImg , okImg ;
    private RadioButton radio0 , radio1,  radio2,  radio3 ,  radio4;
    private RadioGroup radioGroup ;
    private ScrollView scrollView ;
    private RelativeLayout title_layout ;
    /**
     * title, content and the egaox/egaoc arrays are parallel by question: title[i] and content[i]
     * belong to question i, egaox i holds its option labels, and egaoc i holds the result text for
     * the label at the same position, giving valid indexes 0 to 6.
     */
    String[] title = {"你的嫉妒心有多强？" , "你发疯之后会变成什么样子？" , "你和你的王子会在哪些地方偶遇呢？" ,
                              "你让人产生性冲动的指数", "你嘴贱的指数有多高", "有思想的段子手是你可以担当的吗？" ,
                              "最近你会被人抢走什么？"} ;
    private String[] args ;
    /**
     * option0–option4 hold the labels of the question on screen; option4 is assigned only for
     * question 6 and otherwise keeps whatever it last held.
     */
    String name , option0 , option1 , option2 , option3  , option4 ;
    String[] content = {"你很喜欢对方、却不知怎么去告诉他。你打算想要藉由某种巫术或是灵异的东西来解决你的烦恼，你认为用那一种东西会最有效呢？" ,"神仙给了你一个机会，一挥手，把你带到了你生平最恨的人家里。仇人正好不在家，你可以任意毁坏他/她家里任何家具、电器、用品，如果有四样东西让你选，你会先选择毁坏那一样？" , "桌子上放着一瓶酒和一种水果，你会作何种联想。" ,
                        "假设让你跟魔鬼交换灵魂，你希望得到什么利益？　" , "你不小心在森林里迷路了，然后误闯一个黑洞， 远远的突然有一对眼睛在瞪着你，你的直觉会是谁的眼睛？" ,
                        "请在以下杂志中选择一本自己喜欢的。？" , "请从下面5组数字中选出你最喜欢的的一组数字："} ;
    /**
     * Questions 0–5 have four labels each and question 6 has five, which is why only the last
     * question shows radio4.
     */
    String[] egaox0 = {"A、玫瑰花瓣" , "B、乌鸦的羽毛" , "C、用稻草做成的娃娃" , "D、做出对方长相的泥娃娃"},
            egaox1 = {"A：背投电视", "B：波斯地毯" , "C：科勒马桶" , "D：实木衣柜"},
            egaox2 = {"A、水果打成汁之后要加入一点儿酒。例如柳橙汁里加入一些威土忌。" , "B、这可能是一幅广告招贴画，瓶中的酒是一种果酒。" ,
                    "C、吃完水果后喝酒或喝完酒之后吃水果。" , "D、这水果可能是要加入酒中。例如伏特加要掺少许柠檬计。"},
            egaox3 = {"A.一辈子爱你的真爱。" , "B.一辈子没烦恼的生活。" , "C.一辈子的好名声。" , "D.一辈子花不完的财富。"},
            egaox4 = {"A.大黑熊　" , "B.响尾蛇" , "C.老虎　" , "D.蝙蝠"},
            egaox5 = {"A、《故事会》", "B、《瑞丽》" , "C、《昕薇》" , "D、《现代兵器》"},
            egaox6 = {"433" , "316" , "174" , "358", "146"} ;

    /**
     * Entry k is the result shown when label egaox0[k] was chosen, so the two arrays must keep the
     * same order and length; the same pairing holds for every egaoc/egaox pair.
     */
    String[] egaoc0 = {"A、会选择拿在手中又轻，取得又方便的玫瑰花瓣的人，基本上嫉妒心是不怎么强的，甚至很低的人。在感情方面，泥对于你的爱情会相当地执着，你会非常地相信对方，在生活方面，你认为现在地一切都非常地完美，你很满意你地现状，所以你根本不会去嫉妒人。你每天都很安分，知足地过日子。",
            "B、乌鸦的羽毛？听起来虽然好像有那么一点诡异的气氛，但是这也是比较容易弄到手的东西，所以这代表你嫉妒心和执着度算中等，还好，不强也不弱。只要不是太夸张的情况之下，你都能接受事实。过着很安稳的生活，不会去和人家争功夺利的，在感情上面野火四如此，你会很认命地经营自己地爱情，别人怎么样是他家地是，与你无关。",
            "C、这种娃娃是需要花时间，花功夫去做出来的，你选择的稻草娃娃，正表示你是个执念很深，嫉妒心很强的人。只要别人的成绩比你好，运气比你好，恋爱对象比你都好时，你就会抓狂了！然后越想越嫉妒，越想越受不了，把自己弄得非常地痛哭。什么都要和别人比是很累的！不要那么小心眼想不开嘛！光是嫉妒又不能改变现状。有时候还会令人丧失理智做出一些冲动的傻事，要小心一点喔！",
            "D、哇！这个已经和诅咒差不多的手段了，做一个对方的分身，然后来进行一种仪式，以达到你的“阴谋”"} ;

    String[] egaoc1 = {"选A：疯狂指数60分\n" +
            "看来理智得疯子，说你是疯子过分了点，其实是偶尔精神分裂。“",
            "选B：疯狂指数75分\n爱记仇，当你被仇恨冲昏头时，是可怕的疯子，对仇人绝不留情。",
            "选C：疯狂指数50分\n可爱的疯子，发疯时不忘如周星驰电影般搞笑耍宝，很多人乐于与你这种半风半醒的人依起寻乐。",
            "选D：疯狂指数100分\n不折不扣的疯子！！你的突发性思维很强，有时候你会莫名其妙想破坏东西，哪怕这些东西跟你毫无关西。"} ;
    String[] egaoc2 = {"A、爱神就在郊外\n" +
            "或许是学校办的毕业旅行，或许是公司举行的员工活动，总而言之。你在外出散心时巧遇到你的白马王子。而且有一段非常浪漫的恋爱过程，罗曼蒂克的情节足以媲美电影《罗马假日》。这次轰轰烈烈的爱情将成为你一生中最值得回味的往事。",
            "B、爱神就在交通工具上\n" +
            "如果你每天固定地走同一条上班路线。从今天起，换个路线走，因为你的爱神正在交通工具上等着你。",
            "C、爱神就在娱乐场所\n" +
            "你的联想显示。你很可能去公开的娱乐场所认识你的另一半，而且他（她）一定是你第一眼就被吸引的杰出人物。",
            "D、爱神就在办公室，学校\n" +
            "典型的“近水楼台先得月”"} ;
    String[] egaoc3 = {"选择A你太正派理性，异性最多在脑中闪一下却不会有行动。让人性冲动的指数20%。\n" +
            "这类型的人属于教官型，有独特的魅力，虽然很正直很正派，给人家的印象还不错，但是怕进一步被拒绝，或是被训话，不如就仅止于欣赏就好了　　　",
            "选择B说话甜死人的你，听到你的声音就会冲动。让人性冲动的指数80%。\n　这类型的人想法很感性浪漫，当人家跟他（她）谈话时就会有意无意的感受到他（她）的温柔跟体贴，另一半或者任何的异性听到的话，自然而然久而久之就会产生性的冲动。",
            "选择C身材诱人的你，让人忍不住想死盯着你看。让人性冲动的指数50%。\n　　　这类型的人外形或者身材在团体中很容易就受到大家的属目，最重要的是他（她）会让人家产生一个距离感，让人只是会有欣赏的举动。　　",
            "选择D性魅力太强的你，动不动就勾起异性原始欲念。让人性冲动的指数99%。\n　　　　这类型的人走实力路线，最重要的是他（她）有自信心，自信感散发出来时，异性看到就会觉得很有魅力。"} ;
    String[] egaoc4 = {"选‘大黑熊’朋友：\n你喜欢偶尔嘴贱去逗朋友，让生活增加欢乐气氛。这类型的人就是不拘小节，觉得生活上偶尔嘴贱一下会让朋友跟朋友之间拉近距离，他会放下身段让朋友开心。\n你的嘴贱指数：50﹪",
            "选‘响尾蛇’朋友：\n天生嘴贱的你只要一张口，就会贱到一万人想要扁你。这类型的人个性特质就是比较毒的，给人家很没有分寸的感觉，跟人在一起不管熟与不熟都会直接说对方，感觉上不像是在开玩笑，好像在恶意中伤。\n你的嘴贱指数：90﹪",
            "选‘老虎’朋友：\n你只有遇到让自己很讨厌的人时，才会用贱嘴去酸对方。这类型的人平常是属于好恶分明的人，跟好朋友在一起时非常温和，当他碰到很讨厌的人，而且对方总是喜欢说一些很酸的话时，他被对方激到受不了的时候才会酸回去一两句。\n你的嘴贱指数：40﹪",
            "选‘蝙蝠’朋友：\n你目前不想再造口业，所以会掌握住自己的嘴贱程度。这类型的人在这段时间有一种体悟，他觉得嘴贱有时候只是一时快感，可是却有可能成为别人一辈子的阴影， 因此目前不会讲嘴贱的话，反而常常会讲一些鼓励的话。\n你的嘴贱指数：20﹪"} ;
    String[] egaoc5 = {"A、萌芽段子手。\n你的写段子说段子功底不深厚，编起来各种费劲。你的朋友看你朋友圈写一大段话，可是一点侧重点都没有，可谓是一堆文字堆成的废话连篇。亲需要多读网络段子，吸取写手的文笔精华。","B、初级段子手。\n亲比起萌芽阶段要段子水平要高那么一点点。你至少可以让文笔流畅，而且段子还有中心意思，虽然非常通俗易懂，但是写的还是没有什么新意，而且你表达能力也需要提高，说瞎话简直会被一下子识破。",
            "C、神级别段子手。\n你真的非常牛，而且潜力还很大。你其实可以在网上找个写段子兼职，不仅可以写段子，都可以写小说和软文了。你是在是相当于大侠级别的段子手，几个字一句话，就会让别人刮目相看。", "D、中级段子手。\n亲还是很厉害的，不是职业段子手，但是已具备写段子的各种条件。你喜欢发现生活，从人生中寻找写段子说段子的启发。跟你在一起的朋友都喜欢围着你听段子。"} ;
    /**
     * Five entries, one per number label in egaox6, in the same order.
     */
    String[] egaoc6 = {"你选择的是数字433\n　　东西不保指数0分。恭喜你，未来一个月没有什么东西会被抢走喔！凡事只要放轻松，一切都会相当如意顺心！" ,"你选择的是数字316\n东西不保指数80分。未来一个月要小心感情不保，主要乃因为你的自视甚高所造成的，建议你不要因为自己的心浮气躁而迁怒另一半，否则感情将出现裂痕。" ,"你选择的是数字174\n东西不保指数60分。未来一个月要小心你的工作不保，有可能面临公司裁员或遇缺不补等问题，建议选到174的你在最近要学着不要抱怨，可以确保你在工作上的地位。","你选择的是数字358\n东西不保指数20分。未来一个月只要小心健康上的问题就好了，你可能会有些轻微拉肚子的情况，只要小心卫生，大致上都不会有问题喔！" ,"你选择的是数字146\n东西不保指数40分。代表财运会被小人给破坏，可以开始戴上有宝石或玉石的尾戒，减低小人对你财运的阻挡喔！"} ;

    /**
     * Question on screen, kept within 0 to 6 by the arrow handlers and persisted under
     * EGAO_KEY_LEAVE_INDEX.
     */
    private int leaveIndex = 0;

    private List<QianMingBean> listdata = new ArrayList<QianMingBean>();

    /**
     * Preferences key that carries leaveIndex from one opening of this screen to the next.
     */
    String EGAO_KEY_LEAVE_INDEX = "egao_key_leave_index";
    /**
	 * onCreate(创建)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ceshi_layout);
		// initView must run first because initData1 writes into the views it looks up.
		initView();
		initData();
		initOnclick();
        // initOnclick runs after initData, so the radio0 check made in resetOptions did not reach the
        // listener. selected has to be set here by hand.
        selected = option0;

	}

    private void initView() {
        // The screen title comes from the launching Intent's "name" extra; without that extra
        // getStringExtra returns null.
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

        scrollView = (ScrollView)findViewById(R.id.scrollView);


		/**底部Banner**/
		RelativeLayout ad2 = (RelativeLayout) findViewById(R.id.ad2);
		// Fills the bottom container ad2 with a banner through the shared AdHelper instance.
		AdHelper.getInstance().showBanner(ad2, 50);
	}

	/**
	 * Must run after initView, which fills these fields; a listener set before that would be set
	 * on null.
	 */
	private void initOnclick() {
		backImg.setOnClickListener(this);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        okImg.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(CheckOnclick);
	}

	private void initData() {
        // Restores the last viewed question, or 0 on first launch; a stored value outside 0–6
        // matches no branch in initData1, so only the radio reset runs.
        leaveIndex = PreferencesUtils.getInt(this, EGAO_KEY_LEAVE_INDEX, 0);
        initData1();

	}

    /**
     * Maps the checked radio to the label text currently shown on it. findAnswer later matches that
     * text, not the radio id.
     */
    RadioGroup.OnCheckedChangeListener CheckOnclick = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Radio ids are compared one by one, and an id that is none of the five radios leaves
            // selected unchanged.
            if (checkedId == radio0.getId()) {
                selected = option0;
            } else if (checkedId == radio1.getId()) {
                selected = option1;
            } else if (checkedId == radio2.getId()) {
                selected = option2;
            } else if (checkedId == radio3.getId()) {
                selected = option3;
            } else if (checkedId == radio4.getId()) {
                // option4 only carries a label on question 6, the only question that shows radio4.
                selected = option4;
            }
        }
    };

    /**
     * selected is the label of the checked radio and str_daan the result text found for it; both
     * are read only when the confirm image is clicked.
     */
    String selected , str_daan ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImg:
			finish();
			break;

            case R.id.leftImg:
                // At either end only a toast is shown and leaveIndex stays as it is, which keeps
                // it inside 0 to title.length - 1.
                if (leaveIndex == 0) {
                    ToastTool.showToast("已经是第一个啦");
                } else {
                    // Order matters: initData1 checks radio0 inside resetOptions before it
                    // overwrites option0, so selected can only be set correctly after it returns.
                    --leaveIndex;
                    initData1();
                    selected = option0;
                }
                break;
            case R.id.rightImg:
                // title.length - 1 is 6, the index of the last question.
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
                // Result_Activity reads the result text from the "str_daan" extra.
                Intent i = new Intent();
                i.putExtra("str_daan" , str_daan);
                i.setClass(this , Result_Activity.class);
                startActivity(i);
                break;
		}
        // Runs after every click, the back image included, so the stored index is the one in
        // effect at the last click; for example, pressing next on question 2 stores 3.
        PreferencesUtils.putInt(this, EGAO_KEY_LEAVE_INDEX, leaveIndex);
	}

    private void findAnswer() {
        // With no label selected the lookup is skipped, so str_daan is not touched.
        if (TextUtils.isEmpty(selected)) {
            return;
        }
        // Matches by label text across all seven option arrays in question order, and the first
        // equal label wins; the result comes from the egaoc array of the same question at the same
        // position. For example, choosing "174" on question 6 sets selected to egaox6[2], so
        // str_daan becomes egaoc6[2].
        if (selected.equals(egaox0[0])) {
            str_daan = egaoc0[0];
        } else if (selected.equals(egaox0[1])) {
            str_daan = egaoc0[1];
        } else if (selected.equals(egaox0[2])) {
            str_daan = egaoc0[2];
        } else if (selected.equals(egaox0[3])) {
            str_daan = egaoc0[3];
        } else if (selected.equals(egaox1[0])) {
            str_daan = egaoc1[0];
        } else if (selected.equals(egaox1[1])) {
            str_daan = egaoc1[1];
        } else if (selected.equals(egaox1[2])) {
            str_daan = egaoc1[2];
        } else if (selected.equals(egaox1[3])) {
            str_daan = egaoc1[3];
        } else if (selected.equals(egaox2[0])) {
            str_daan = egaoc2[0];
        } else if (selected.equals(egaox2[1])) {
            str_daan = egaoc2[1];
        } else if (selected.equals(egaox2[2])) {
            str_daan = egaoc2[2];
        } else if (selected.equals(egaox2[3])) {
            str_daan = egaoc2[3];
        } else if (selected.equals(egaox3[0])) {
            str_daan = egaoc3[0];
        } else if (selected.equals(egaox3[1])) {
            str_daan = egaoc3[1];
        } else if (selected.equals(egaox3[2])) {
            str_daan = egaoc3[2];
        } else if (selected.equals(egaox3[3])) {
            str_daan = egaoc3[3];
        } else if (selected.equals(egaox4[0])) {
            str_daan = egaoc4[0];
        } else if (selected.equals(egaox4[1])) {
            str_daan = egaoc4[1];
        } else if (selected.equals(egaox4[2])) {
            str_daan = egaoc4[2];
        } else if (selected.equals(egaox4[3])) {
            str_daan = egaoc4[3];
        } else if (selected.equals(egaox5[0])) {
            str_daan = egaoc5[0];
        } else if (selected.equals(egaox5[1])) {
            str_daan = egaoc5[1];
        } else if (selected.equals(egaox5[2])) {
            str_daan = egaoc5[2];
        } else if (selected.equals(egaox5[3])) {
            str_daan = egaoc5[3];
        } else if (selected.equals(egaox6[0])) {
            str_daan = egaoc6[0];
        } else if (selected.equals(egaox6[1])) {
            str_daan = egaoc6[1];
        } else if (selected.equals(egaox6[2])) {
            str_daan = egaoc6[2];
        } else if (selected.equals(egaox6[3])) {
            str_daan = egaoc6[3];
        } else if (selected.equals(egaox6[4])) {
            str_daan = egaoc6[4];
        }else if(selected.equals("")){
            str_daan = "没找到" ;
        }
    }

     /**
    中间跳转的时候初始化数据**/
    private void initData1() {
        // Runs before the branch below assigns the new labels; because it shows radio4 again, each
        // four-option branch has to hide radio4 itself.
        resetOptions();
        // One branch per question index: each copies that question's labels into option0–option3,
        // sets the title and prompt, writes the labels onto the radios and hides radio4.
        if(leaveIndex == 0) {
            option0 = egaox0[0];
            option1 = egaox0[1];
            option2 = egaox0[2];
            option3 = egaox0[3];
            timuText.setText(title[0]);
            neirongText.setText(content[0]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 1){
            option0 = egaox1[0];
            option1 = egaox1[1];
            option2 = egaox1[2];
            option3 = egaox1[3];
            timuText.setText(title[1]);
            neirongText.setText(content[1]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex ==2){
            option0 = egaox2[0];
            option1 = egaox2[1];
            option2 = egaox2[2];
            option3 = egaox2[3];
            timuText.setText(title[2]);
            neirongText.setText(content[2]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 3){
            option0 = egaox3[0];
            option1 = egaox3[1];
            option2 = egaox3[2];
            option3 = egaox3[3];
            timuText.setText(title[3]);
            neirongText.setText(content[3]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 4){
            option0 = egaox4[0];
            option1 = egaox4[1];
            option2 = egaox4[2];
            option3 = egaox4[3];
            timuText.setText(title[4]);
            neirongText.setText(content[4]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 5){
            option0 = egaox5[0];
            option1 = egaox5[1];
            option2 = egaox5[2];
            option3 = egaox5[3];
            timuText.setText(title[5]);
            neirongText.setText(content[5]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 6){
            option0 = egaox6[0];
            option1 = egaox6[1];
            option2 = egaox6[2];
            option3 = egaox6[3];
            option4 = egaox6[4];
            timuText.setText(title[6]);
            neirongText.setText(content[6]);
            radio0.setText(option0);
            radio1.setText(option1);
            radio2.setText(option2);
            radio3.setText(option3);
            radio4.setText(option4);
        }
    }

    /**
     * Makes all five radios visible and checks the first, so every question opens with its first
     * option selected.
     */
    private void resetOptions() {
        radio1.setVisibility(View.VISIBLE);
        radio2.setVisibility(View.VISIBLE);
        radio3.setVisibility(View.VISIBLE);
        radio4.setVisibility(View.VISIBLE);
        radio0.setVisibility(View.VISIBLE);
        // If the listener is attached and another radio was checked, this fires onCheckedChanged
        // at once while option0 still holds the previous question's label.
        radio0.setChecked(true);
    }
}
