/*
 * Runs a sequence of eight multiple-choice personality quizzes on one screen and hands the
 * interpretation of the chosen option to Result_Activity. Each quiz lives in parallel arrays:
 * title and content by quiz index, the option labels in x0 to x7, and the matching interpretations
 * in yalic0 to yalic7 at the same positions. initData1 copies the labels for leaveIndex into the
 * radio buttons and into s to s4, the radio group listener copies the checked label into str, and
 * findAnswer looks str up to fill str_daan when OK is tapped. The quiz index is read from
 * preferences on start and written back after each click, so the screen reopens on the last quiz
 * shown.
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
 * Image-button clicks come through onClick, while radio selection goes through the separate
 * CheckOnclick listener.
 */
public class YaLi_Ceshi_Content extends BaseSwipeBackActivity implements View.OnClickListener {

    private ImageView backImg,leftImg,rightImg;
    private ScrollView scrollView;
    private TextView titleText,timuText,neirongText;
    private ImageView okImg;
    private RadioButton radio0,radio1,radio2,radio3,radio4;
    private RadioGroup radioGroup;
    private String[]args;
    /**
     * Header title, taken from the launching intent's "name" extra in initView.
     */
    String name;
    /**
     * str holds the label of the selected option and is the key findAnswer matches on; str_daan
     * receives the matched interpretation and is what the OK button passes on.
     */
    String str_daan,str;
    private RelativeLayout title_layout;

    /**
     * Quiz headings, indexed by leaveIndex together with content and the switch in initData1; its
     * length also sets the upper bound checked by the right arrow.
     */
    String[] title = { "测你如何释放心理压力", "测啥原因让你总失败", "测试你的心理压力来源", "测试你是劳碌命吗？", "测试让你放弃梦想的原因",
            "你的抗压能力怎么样", "你怎么样减压最有效", "随身物品测压力来源" };
    /**
     * Question text for each quiz, in the same order as title.
     */
    String[] content = {
            "参加考试，如果坐在邻座的同学问你答案，你会怎么做？",
            "假如你是一只小猫，你饿了会如何向主人要吃的？",
            "如果下面有四种口味的章鱼小丸子，你最喜欢吃哪个口味的呢？",
            "如果可以进行选择性失忆，你希望曾经的哪些事物能完全被忘却？",
            "你在森林里遇到了一个小女孩，小女孩带你去她家做客，她的家最有可能是下面几种建筑中的哪一种？",
            "你平常在床上习惯以哪种姿势看书？",
            "如果本世纪最壮观的流星雨将要来临，下列四个地点，你最希望在哪里看这场流星雨？",
            "有什么东西是你一定要带出门，否则一天下来就会觉得没有安全感，老是少了什么东西似的？" };

    /**
     * Option labels, one array per quiz. Both initData1 and findAnswer read these same elements,
     * so a label edited here stays consistent between the buttons and the lookup.
     */
    String[] x0= { "A、完全不理会对方的请求","B、直接告诉对方自己不会","C、立即给一份答案给对方","D、说抱歉，直接回绝对方" };
    /**
     * The only quiz with five options; it is the one case in initData1 that leaves radio4 visible.
     */
    String[] x1= { "A、一直玩弄猫食碗", "B、一直喵叫不停", "C、蹭主人裤腿", "D、苦兮兮地看着主人", "E、去挠主人的脸" };
    String[] x2= { "A、贡丸", "B、爆浆濑尿牛丸", "C、小鱼丸", "D、珍珠丸子"};
    String[] x3= { "A、曾经那段痛彻心扉的感情", "B、发生在自己身上的糗事", "C、自己所做过的错事", "D、糟人背叛的经历" };
    String[] x4= { "A、木屋", "B、城堡", "C、石头砌成的房子", "D、树屋" };
    String[] x5= { "Ａ：靠着枕头看书", "Ｂ：趴在床上看书", "Ｃ：躺着看书", "Ｄ：坐着看书" };
    String[] x6= { "A、海边", "B、山顶", "C、草原", "D、屋顶" };
    String[] x7= { "1.手表", "2.手机 ", "3.护身符", "4.面纸" };


    /**
     * Interpretations for quiz 0: yalic0[i] is shown when x0[i] was chosen. Each yalic array must
     * keep the count and order of its x array, since findAnswer pairs them by index.
     */
    String[] yalic0 = { "A、你是一个简单而直接的人，职场中复杂的人际关系常常让你喘不过气，虽然你只是想要一个能够安心工作、好好学习的地方，但往往事与愿违。你总是无端被卷入职场风波中，所以你的压力更多的来自人际关系。如果真的不开心，那就重新找一份工作或者创业吧，毕竟只有能让自己真正的快乐才是最重要的。",
            "B、你是一个志存高远、目标远大的人，总觉得自己是一个不平凡的人，因此你对工作和生活给予了厚望，但梦想与现实总是存在着巨大的差异，工作上的不被赏识常常让你郁闷之极。不如果断一些，给自己放一个长假吧，多接触一些人、多经历一些事，你终会明白「天外有天」，你的心境也会更加开阔。",
            "C、你是一个热爱生活、享受生活的人，但忙碌的工作总是让你无可奈何，久而久之，你对工作有了怠惰心理，有时甚至显得力不从心。其实生活就是要懂得让自己开心一些，每周不要总是在没日没夜的加班中度过，找一个闲暇午后，约上三五好友，一起喝杯茶、泡个温泉SPA，压力还会追着你不放吗？",
            "D、你是一个喜欢隐忍、比较内向的人，即使遭遇压力，你也不喜欢用过于激烈的方式排遣，那不妨就来些慢运动吧，工作之余，打打高尔夫、保龄球，或者周末找三五知心好友一起爬爬山、聊聊天，将你满心的不满都发泄出来，你自然就会一身轻了，继而重归阳光灿烂的美好生活。" };
    /**
     * Five entries, matching the five labels of x1.
     */
    String[] yalic1 = {
            "A、缺少柔韧\n在学习或者工作中，你永远是占据上风的人，你就像是一个女王一般，手挥着鞭子，永远那么高高在上。你很想获得成功，原本也的确比别人更加容易成功一些，毕竟你是一个挺占先机的人，好好利用这个优势，让自己成功。但是你之所以还没有获得成功，或者就是过于刚过于强了，所谓慧极必伤，过刚易折，缺少柔韧，没了人和，也能让你失败。",
            "B、缺少觉悟\n对于成功，不管是想做的事情，想追求的人，想得到的职位，你觉得只要你真的想得到，你便什么都可以为之努力，最后一举拿下。但是之所以你还没有获得成功，活得还挺失败的，就是因为，你根本没有那样的觉悟。你只是想一想就好了，所以你会无所谓自己是不是失败了，并不是真的极其想要得到。没有那样的觉悟，永远下不了狠心。",
            "C、缺少手段\n有时候你都怀疑自己是不是太笨了，学不会做一个聪明的人，更不会像别人那样，总是能得到想要的东西。所以连着在工作、生活中也时常总是吃亏，有时候，与别人对比一下，别人是说做就做，各种手段，各种方法，各种招数，手到擒来，关键是这些方法还很管用。而你心眼老实，没有手段，也自然获得不了成功了。",
            "D、缺少坚持\n你是一个聪明的孩子，你的智商和情商都占据一定的优势，这使得你对自己的人生有比较成熟的看法。你深深地知道一个人想要获得更多的东西，一定要下定决心，排除万难去争名夺利。不过这样的你，却缺少了持续性，你觉得那样太累，但是在看到别人成功时，你又很不甘心了。缺少坚持，让你的人生总是很失败，这真的不应该。",
            "E、缺少魄力\n有时候你都会感叹命运的不公，为什么自己如此努力，却什么也得不到？你也是想要获得成功的人啊，这差在了哪儿呢？其实你就是缺少了那么一点儿魄力。有时候你受了委屈，也不敢大声地说出来，不敢表达自己的不满。死党们提议让你变得强势一点，你又会推三阻四唯唯诺诺，这样的你，会成功就怪了，不改变的话，失败会常相随哦。"

    };
    String[] yalic2 = {
            "选A的童鞋：\n你选择贡丸，那说明你的压力来源于身边的小人。有时候办公室生活太枯燥，自然会谣言四起，于是你的心情也因此而受牵动。虽然说是谣言，但是空穴来风，未必无因。应该多数人都相信这个理论，有些人就是会莫名其妙招惹小人，内心缺乏安全感，你也不知道将来会发生什么事情。因为对现在的情况不太乐观，所以总是焦躁不安。",
            "选B的童鞋：\n选择第一种牛丸，说明你的压力来源于你本人。你这个人爱多愁善感，没什么事情就喜欢伤春悲秋，所以常常让自己陷入莫名的忧郁当中。你的压力就是因为你想太多了，很多事情都已经发生了，但是你还是希望有力挽狂澜的一天。所以你总是问自己是不是真的做错了，于是常常深陷其中，不能自拔。",
            "选C的童鞋：\n你选择最后的这个小鱼丸，那说明你没什么压力。你懂得如何自得其乐，一个人只是一种状态，而孤独是一种心态。但是你心中富有，并不觉得应该用压力来诠释生活。你也不会浪费时间去忧郁难过，毕竟开心也是一天，不开心也是一天，为毛不开开心心地度过每一天呢？应该把每一天当作世界末日来过，这样的人生才会多姿多彩。",
            "选D的童鞋：\n你选择珍珠丸子，那说明你的压力来源于，你对未来缺乏安全感。也许你对现状不太满足，甚至有时候会恨自己不成钢。其实你是属于完美主义者，有时候希望可以做到黑白分明，不存在灰色地带，但是事实往往不尽如人意，通常其他人都不能好好配合你的做法，所以你总是觉得孤芳自赏，没有人明白自己。" };
    String[] yalic3 = {
            "选A者：\n你天生就是劳碌命。因为总是不满足于现状，不断想要得到更新更多更好的东西，所以此生都会为了自己想要的东西去拼搏，难以停下脚步进行休息。",
            "选B者：\n你对自己的要求很高，并且对权力的欲望也非常强，为达到目标必会付出不少的精力，此生劳碌也在所难免。但劳碌的同时，你也特别注重享受，会恰当把握劳逸平衡。",
            "选C者：\n此生注定劳碌的会是你的头脑，因对什么都喜欢操心，思想顾虑极深，所以总会难从心累的困局中解脱出来。但在身体力行上你却付出不多，在旁人看来你并不属于勤劳奋进一族。",
            "选D者：\n你是一个很容易知足的人，对物质的要求不高，对待事物的原则性也不强。因此你不会像他人那样为了自己的欲望而拼死拼活的去争，你的人生相对会过得比较轻松、惬意。" };
    String[] yalic4= {
            "A、遭遇爱情失败，你会放弃梦想\n可以说，爱情就是你的全部。爱情失败了，你就会变成另一个，变得颓废不堪，甚至放弃自己的梦想。你觉得一个人之所以要证明自己，要取得成就，也是为了跟另一个人分享，如果没有人来分享自己成功的喜悦，付出再多汗水获得再高的成就也是白费。",
            "B、遭遇金钱打击，你会放弃梦想\n凡事都抵不过现实的打击。现实对任何人来说都是很重要的，然而追求梦想的过程中可能会忍受贫穷，困苦。受到金钱的打击，失去了金钱的支持，你会选择现实，而不是梦想。你知道一个人要活下去才能追求梦想，不顾现实问题，连基本的温饱都无法解决，还有什么资格谈梦想。",
            "C、遭遇朋友背叛，你会放弃梦想\n友情对你来说很重要，有时候，你想实现自己的梦，也是为了跟朋友一起分享自己的幸福。你想过要与朋友一起携手共创未来。但不是任何朋友都愿意等着分你的一杯羹，可能对方也想要自己独立的成功。当你遭遇到朋友的背叛，你会觉得自己所做的一切失去了意义。",
            "D、遭遇亲人误解，你会放弃梦想\n追梦路上难免会遭到他人的不理解，但任何人不理解你，你都可以忽视，你就是不能忽视亲人的误解。毕竟亲人对你来说是最重要的人。得不到亲人的支持，追求梦想也失去了意义。而且违抗亲人的意思，你会觉得自己很坏，只要亲人不理解你的梦想，你就可能会放弃。" };
    String[] yalic5 = {
            "Ａ：靠着枕头看书\n你的心理素质是最顶尖的，很能承受压力，甚至还有点享受压力，觉得这样能够激发出你的潜能。你是一个很有自信的人，适应力强丶很能吃苦，不管在什麽环境，都能找到适合自己的生存之道，能够在逆境之中存活下来。抗压性可说是非常的强。",
            "Ｂ：趴在床上看书\n你的心理素质很强韧，喜欢挑战，更热爱冒险丶充满不确定性的事物。平常也喜欢刺激的事情，像是高空弹跳，云霄飞车都是你很热爱的活动。你是一个跌倒後能够迅速爬起来的人，不混浪费时间自怨自艾，谷底反弹的能量总是非常惊人，是属於越挫越勇的类型！",
            "Ｃ：躺着看书\n你的个性属於外柔内刚，表面上好像很柔弱丶心思敏感，但是你的内心其实是相当坚强，而且意志坚定，甚至有点儿固执。你会习惯用比较软弱的姿态面对外面的人，只是因为你懒得跟那些莫名其妙的人计较而已，并不代表你真的很好欺负。",
            "Ｄ：坐着看书\n你表面上很坚强，在人群面前总是很开朗丶脸上挂着微笑，但实际上却刚好相反。私底下的你思绪较敏感，容易钻牛角尖，容易因为别人的一句话，就影响你一天的心情，私底下的你很纤细，也比较容易感伤，心肠软的你会比一般人更容易受到伤害。" };
    String[] yalic6 = { "A、对你来说，当生活中出现挫折或者失败的时候，最好的安慰是爱情。在追求成功的路上，也请珍惜你的爱人，TA会在关键时刻给你力量！",
            "B、你是一个很乐观的人，相信再大的问题都会过去。对你来说，遇到压力时，拥有一帮能够倾吐苦水的朋友就好了。",
            "C、你有些喜欢靠幻想来排解压力和焦虑。这样的排解可以顶一时之需，但从长远来看，你还需要自我成长、锻炼自己应对挫折的力量。",
            "D、你喜欢让工作占据你大多数时间，这样的你比较容易出现人际关系问题。面对压力，你最需要的是和你的老板、同事多多沟通，利用群体的力量解决问题。" };
    String[] yalic7 = {
            "1. 选“手表”\n你的压力来源来自于自己。你总是常常会将自己摆在社会价值的天秤上来衡量，而你也时常不由自主的把自己和朋友做一番比较，所以不管在学习、爱情或生活上，你都是以严谨的态度去看待，这会让你喘不过气的。",
            "2. 选“手机”\n你的压力来源始于朋友。由于你是个重视人际关系互动的人，因此应接不暇的应酬，让你想躲也无法躲，而人缘好有时也是一种包袱，所谓“人在江湖身不由己”大概是你最常挂在嘴边的话吧。",
            "3. 选“护身符”\n你的压力来源始于学习或工作。好胜心强的你对于工作是相当投入的，即便是在课业上也期许能更上一层楼，当然师长或上司对你的期待更是比一般人来得高，所以在这样被看好的心情下，你多少会有压力的。",
            "4. 选“面纸”\n你的压力来源来自于家庭。在你的个性中有隐藏性的完美主义，对于从小生长的家庭更有一股依赖与期待，所以家庭能给你足够的力量，但相对而言，家庭也可能会带给你不小的压力。" };

    /**
     * Index of the quiz on screen, 0 to 7. It is restored from preferences in initData and saved
     * after every click, and the arrow handlers keep it between 0 and title.length - 1.
     */
    private int leaveIndex=0;

    private List<QianMingBean> listdata = new ArrayList<>();
    /**
     * Preference key under which leaveIndex is persisted.
     */
    String YALI_KEY_LEAVE_INDEX = "yali_key_leave_index" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi_layout);
        initView();
        // initData runs before initOnclick, so the radio0 check made by resetOptions during this
        // first load happens with no listener attached and does not update str.
        initData();
        initOnclick();

        // Hence str is set here to the first option's label, so tapping OK without touching the
        // options gives the interpretation of the first option of the current quiz.
        str=s;
    }

    private void initView() {
        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, and the title then shows empty.
        name=intent.getStringExtra("name");

        backImg=(ImageView) findViewById(R.id.backImg);
        backImg.setImageResource(com.beldenia.portrait.R.drawable.back);
        titleText=(TextView) findViewById(R.id.centerText);
        titleText.setText(name);

        leftImg=(ImageView) findViewById(R.id.leftImg);
        rightImg=(ImageView) findViewById(R.id.rightImg);
        timuText=(TextView) findViewById(R.id.timuText);
        neirongText=(TextView)findViewById(R.id.neirongText);
        okImg=(ImageView) findViewById(R.id.okImg);

        radio1=(RadioButton)findViewById(R.id.radio1);
        radio2=(RadioButton)findViewById(R.id.radio2);
        radio3=(RadioButton)findViewById(R.id.radio3);
        radio4=(RadioButton)findViewById(R.id.radio4);
        radio0=(RadioButton)findViewById(R.id.radio0);
        radioGroup=(RadioGroup)findViewById(R.id.radioGroup);

        scrollView=(ScrollView) findViewById(R.id.scrollView);
        // Banner ad container from the layout, filled by the ad helper.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad2);
        AdHelper.getInstance().showBanner(layout, 50);
    }

    private void initOnclick() {
        backImg.setOnClickListener(this);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        okImg.setOnClickListener(this);

        // Attached only after the first initData1 call; see onCreate for why str is set by hand
        // there.
        radioGroup.setOnCheckedChangeListener(CheckOnclick);
    }

    private void initData() {
        // The default of 0 starts at the first quiz when nothing has been saved.
        leaveIndex = PreferencesUtils.getInt(this, YALI_KEY_LEAVE_INDEX, 0);
        initData1();
    }

    /**
     * Labels of the current quiz's options, filled by initData1 and read by CheckOnclick and the
     * arrow handlers. s4 is assigned only for quiz 1, so on other quizzes it keeps an earlier
     * value while radio4 is hidden.
     */
    String s,s1,s2,s3,s4;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.leftImg:
                // At the first quiz only a toast is shown; break leaves the switch, and the
                // preference write after it still runs.
                if (leaveIndex == 0) {
                    ToastTool.showToast("已经是第一个啦");
                    break;
                }
                leaveIndex--;
                initData1();
                // Re-sync after the switch: resetOptions() checks radio0 before initData1 has loaded the
                // new options, so any change event it fires copies the previous question's first
                // option into str. If radio0 was already checked, no event fires at all.
                str=s;
                break;
            case R.id.rightImg:
                // With eight titles the last index is 7, which is also the last case in initData1.
                if (leaveIndex == title.length -1){
                    ToastTool.showToast("已经是最后一个啦");
                    break;
                }
                leaveIndex++;
                initData1();
                // As with the left arrow, str is reset to the new quiz's first label to match the
                // radio0 check made by resetOptions.
                str=s;
                break;
            case R.id.okImg:
                // findAnswer must run first so that str_daan holds the result for the current
                // selection before it is put into the intent.
                findAnswer();
                Intent intent=new Intent();
                intent.putExtra("str_daan", str_daan);
                // Result_Activity receives only the interpretation text, under the "str_daan" key.
                intent.setClass(this, Result_Activity.class);
                startActivity(intent);
                break;
        }
        // Runs after every click, including back and the boundary toasts, so the last quiz index
        // shown is restored on the next launch.
        PreferencesUtils.putInt(this, YALI_KEY_LEAVE_INDEX, leaveIndex);
    }

    private void findAnswer() {
        // A null or empty str returns without touching str_daan, which then keeps its previous
        // value and is sent as it is.
        if(TextUtils.isEmpty(str))
        {
            return;
        }
        // Compares str against every option label of every quiz, in order, and takes the first
        // match; each match writes the interpretation at the same index of the matching yalic
        // array. Example: checking radio2 on quiz 2 sets str to x2[2], which matches here and
        // gives yalic2[2]. A str that matches nothing leaves str_daan unchanged.
        if(str.equals(x0[0]))
        {
            str_daan=yalic0[0];
        }
        else if(str.equals(x0[1]))
        {
            str_daan=yalic0[1];
        }
        else if(str.equals(x0[2]))
        {
            str_daan=yalic0[2];
        }
        else if(str.equals(x0[3]))
        {
            str_daan=yalic0[3];
        }
        else if(str.equals(x1[0]))
        {
            str_daan=yalic1[0];
        }
        else if(str.equals(x1[1]))
        {
            str_daan=yalic1[1];
        }
        else if(str.equals(x1[2]))
        {
            str_daan=yalic1[2];
        }
        else if(str.equals(x1[3]))
        {
            str_daan=yalic1[3];
        }
        else if(str.equals(x1[4]))
        {
            str_daan=yalic1[4];
        }
        else if(str.equals(x2[0]))
        {
            str_daan=yalic2[0];
        }
        else if(str.equals(x2[1]))
        {
            str_daan=yalic2[1];
        }
        else if(str.equals(x2[2]))
        {
            str_daan=yalic2[2];
        }
        else if(str.equals(x2[3]))
        {
            str_daan=yalic2[3];
        }
        else if(str.equals(x3[0]))
        {
            str_daan=yalic3[0];
        }
        else if(str.equals(x3[1]))
        {
            str_daan=yalic3[1];
        }
        else if(str.equals(x3[2]))
        {
            str_daan=yalic3[2];
        }
        else if(str.equals(x3[3]))
        {
            str_daan=yalic3[3];
        }
        else if(str.equals(x4[0]))
        {
            str_daan=yalic4[0];
        }
        else if(str.equals(x4[1]))
        {
            str_daan=yalic4[1];
        }
        else if(str.equals(x4[2]))
        {
            str_daan=yalic4[2];
        }
        else if(str.equals(x4[3]))
        {
            str_daan=yalic4[3];
        }
        else if(str.equals(x5[0]))
        {
            str_daan=yalic5[0];
        }
        else if(str.equals(x5[1]))
        {
            str_daan=yalic5[1];
        }
        else if(str.equals(x5[2]))
        {
            str_daan=yalic5[2];
        }
        else if(str.equals(x5[3]))
        {
            str_daan=yalic5[3];
        }
        else if(str.equals(x6[0]))
        {
            str_daan=yalic6[0];
        }
        else if(str.equals(x6[1]))
        {
            str_daan=yalic6[1];
        }
        else if(str.equals(x6[2]))
        {
            str_daan=yalic6[2];
        }
        else if(str.equals(x6[3]))
        {
            str_daan=yalic6[3];
        }
        else if(str.equals(x7[0]))
        {
            str_daan=yalic7[0];
        }
        else if(str.equals(x7[1]))
        {
            str_daan=yalic7[1];
        }
        else if(str.equals(x7[2]))
        {
            str_daan=yalic7[2];
        }
        else if(str.equals(x7[3]))
        {
            str_daan=yalic7[3];
        }
        else if(str.equals(""))
        {
            str_daan="没找到";
        }
    }

    /**
     * Loads the quiz at leaveIndex into the header texts, the radio buttons and s to s4. resetOptions()
     * runs first so every button is visible and radio0 checked, and each case then hides radio4
     * unless the quiz has five options.
     */
    private void initData1() {
        resetOptions();
        // A leaveIndex outside 0 to 7 matches no case, so the previous texts stay on screen while
        // resetOptions has still made all five buttons visible.
        switch (leaveIndex) {
            case 0:
                s = x0[0];
                s1 = x0[1];
                s2 = x0[2];
                s3 = x0[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                // Four options here. resetOptions() made radio4 visible again, so it has to be hidden.
                radio4.setVisibility(View.GONE);
                break;
            // This is the only place s4 and radio4's text are written.
            case 1:
                s = x1[0];
                s1 = x1[1];
                s2 = x1[2];
                s3 = x1[3];
                s4 = x1[4];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setText(s4);
                break;
            case 2:
                s = x2[0];
                s1 = x2[1];
                s2 = x2[2];
                s3 = x2[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
            case 3:
                s = x3[0];
                s1 = x3[1];
                s2 = x3[2];
                s3 = x3[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
            case 4:
                s = x4[0];
                s1 = x4[1];
                s2 = x4[2];
                s3 = x4[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
            case 5:
                s = x5[0];
                s1 = x5[1];
                s2 = x5[2];
                s3 = x5[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
            case 6:
                s = x6[0];
                s1 = x6[1];
                s2 = x6[2];
                s3 = x6[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
            case 7:
                s = x7[0];
                s1 = x7[1];
                s2 = x7[2];
                s3 = x7[3];
                timuText.setText(title[leaveIndex]);
                neirongText.setText(content[leaveIndex]);
                radio0.setText(s);
                radio1.setText(s1);
                radio2.setText(s2);
                radio3.setText(s3);
                radio4.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Inside initData1, visibility is restored before the per-quiz case hides radio4. Without
     * this, radio4 hidden for one quiz would stay hidden on returning to quiz 1.
     */
    private void resetOptions() {
        radio1.setVisibility(View.VISIBLE);
        radio2.setVisibility(View.VISIBLE);
        radio3.setVisibility(View.VISIBLE);
        radio4.setVisibility(View.VISIBLE);
        radio0.setVisibility(View.VISIBLE);
        radio0.setChecked(true);
    }

    /**
     * Maps the checked button id to the label at that position in the current quiz. Example: on
     * quiz 6, checking radio1 sets str to s1, which is x6[1]. An id matching no button, such as -1
     * after the group's check is cleared, leaves str unchanged.
     */
    RadioGroup.OnCheckedChangeListener CheckOnclick = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == radio0.getId()) {
                str=s;
            }else if (checkedId == radio1.getId()) {
                str=s1;
            }else if (checkedId == radio2.getId()) {
                str=s2;
            }else if (checkedId == radio3.getId()) {
                str=s3;
            }else if (checkedId == radio4.getId()) {
                str=s4;
            }
        }
    };
}
