/*
 * Runs a screen that pages through ten fortune quizzes, lets the user pick one option in a radio
 * group, and opens Result_Activity with the result text for that option. The current quiz index,
 * leaveIndex, is read from PreferencesUtils in onCreate and written back after every click, so the
 * screen reopens on the last quiz shown. initData1 fills the question views and radio labels from
 * parallel arrays and hides unused buttons. The CheckOnclick listener copies the checked button's
 * label into selectedOption, and findAnswer maps that label back to a result by string equality.
 * initView must run before initData and initOnclick, because both use the views it looks up.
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
 * Handles clicks for the back, previous, next and confirm images itself. The radio group has its
 * own listener, CheckOnclick.
 */
public class CaiFu_Ceshi_Content extends BaseSwipeBackActivity implements View.OnClickListener{

    private RelativeLayout title_layout;

    private ImageView backImg;
    private ImageView leftImg;
    private ImageView rightImg;
    private TextView titleText;
    private TextView timuText;
    private TextView neirongText;
    private ImageView okImg;
    private RadioButton radio1,radio2,radio3,radio4,radio0;
    private RadioGroup radioGroup;
    private ScrollView scrollView;
    /**
     * Label of the currently checked radio button. findAnswer uses it as the lookup key, so it
     * must hold the exact text of an option array entry.
     */
    String selectedOption;
    /**
     * Labels of the quiz now shown, one per radio button from radio0 to radio4. Fields that the
     * current quiz does not use keep their old values, but their buttons are hidden and cannot be
     * checked.
     */
    String firstOption;
    String secondOption;
    String thirdOption;
    String fourthOption;
    String fifthOption;
    /**
     * Result text handed to Result_Activity. It keeps its previous value when findAnswer finds no
     * match or returns early.
     */
    String resultAnswer;
    String name;
    private String[] args;

    /**
     * Quiz headings, indexed by leaveIndex. Its length also sets the upper bound for the next
     * button, so it must stay in step with content and the branches in initData1.
     */
    String[] title = {
            "测测你的一生会有多少贵人帮助",
            "测你步入中产阶级需要几年？",
            "测试你发财应该走哪个方向",
            "看看你今年财运会稳步上涨吗",
            "没钱你的心里就会很着急吗",
            "命中注定你就是一个有钱人吗",
            "你到底是为何一直在漏财",
            "你的致富捷径是什么",
            "是什么才会让你得到更多的财富？",
            "适合你的省钱方法是什么"
    };

    /**
     * Question text for each quiz, at the same index as title.
     */
    String[] content = {
            "最近看了传记电影，觉得哪部分让你最有感觉？",
            "如果你有钱了，买第二辆车，下面五种颜色，你会选什么颜色？",
            "冬季，你买了一件毛衣，这件毛衣哪方面特性最好？",
            "假如有一天你早上醒来发现自己被他人抓走，你打算怎样做？",
            "下雨天的时候，待在家干什么会让你觉得很舒服？",
            "最近看了传记电影，觉得哪部分让你最有感觉？",
            "请在以下生僻字中选择自己最有感觉的一组。",
            "冬季，你买了一件毛衣，这件毛衣哪方面特性最好？",
            "朋友约你周末出去玩，可你并不想去，你会用什么理由拒绝？",
            "在你网购的全部订单中，待发货+待收货+待评价的总数是多少？"
    };

    /**
     * Option labels for quiz 0. Entry i of each caifuxN array is paired with entry i of caifucN,
     * and both arrays of a pair must have the same length. At most five options fit, one per radio
     * button.
     */
    String[] caifux0 = {
            "A、演员好会演，与本尊维妙维肖",
            "B、伟人怎么都这么变态",
            "C、看似成功，还是得经历痛苦过程",
            "D、伟人也跟普通人一样感情会挫折"
    };

    String[] caifux1 = {
            "A、白色",
            "B、银色",
            "C、金色",
            "D、黑色",
            "E、红色"
    };

    String[] caifux2 = {
            "A.款式造型",
            "B.毛线的质量",
            "C.舒适度"
    };

    String[] caifux3 = {
            "A、想办法逃走",
            "B、假装昏过去",
            "C、求他们放自己走",
            "D、与那些人拼死搏斗"
    };

    String[] caifux4 = {
            "A、吃火锅看电视",
            "B、窝在床上玩手机",
            "C、喝咖啡，看书",
            "D、上网喝奶茶"
    };

    /**
     * Same strings as caifux0. findAnswer tests caifux0 first, so selecting any of these options
     * yields the matching caifuc0 entry.
     */
    String[] caifux5 = {
            "A、演员好会演，与本尊维妙维肖",
            "B、伟人怎么都这么变态",
            "C、看似成功，还是得经历痛苦过程",
            "D、伟人也跟普通人一样感情会挫折"
    };

    String[] caifux6 = {"A、\u68fd","B、\u5d64","C、\u6fe6","D、\u7318"};

    String[] caifux7 = {"A：款式造型", "B：毛线的质量", "C：舒适度"};

    String[] caifux8 = {"A：有其他约会", "B：直接说不想去", "C：公司加班", "D：部门有聚会", "E：身体不舒服"};

    String[] caifux9 = {"A：2件以下","B：3件到6件","C：7件到9件","D：10件以上"};

    /**
     * Result texts for quiz 0. With the option "A、演员好会演，与本尊维妙维肖" checked, findAnswer returns entry
     * 0 of this array.
     */
    String[] caifuc0 ={
            "A：靠着出色表现，终有伯乐赏识 贵人运指数150%\n" +
                    "　　你的耕耘及努力别人都看在眼里、学习态度好，且遇到逆境时，能将困境转化为正能量的动力前进，因此看在别人眼里，你的积极态度令人欣赏，就会有贵人想帮你一把，让你做事能更加顺利。",
            "B：抱怨反骨或耳朵硬，\t小心吓跑贵人 贵人运指数50%\n" +
                    "你注定要靠自己打拼，你可能平常比较爱抱怨，或个性比较反骨、故意不听劝或爱唱反调，做事容易坚持自己的主见，所以就算有贵人想帮，你也听不进去，自然也就帮不到你啦。",
            "C：总是默默低调，很容易被淹没 贵人运指数20%\n" +
                    "你最近有自己重要的事在运作，或你潜伏着在为自己增加实力练功，或是你真的不喜欢大鸣大放高调做事，因此在大环境中很容易被其他有表现的人淹没，别人会认为你喜欢低调，无法切入帮助你、或给你机会，因为担心帮你是否反而困扰到你呢。",
            "D：嘴甜又乖巧，一直都得人疼 贵人运指数80%\n" +
                    "你平常形象就很好，在别人眼中嘴甜又乖巧，人家看你怯生生，不喧宾夺主的样子，就容易将你当晚辈照顾而疼爱你，会主动帮你争取或保留机会。"
    };

    String[] caifuc1 = {
            "A、十五年左右\n" +
                    "正所谓三十年河东，三十年河西，可见三十年确实是一个坎，不过你步入中产，也不用那么久。想必你也知道自己的一些缺点与短处，从现在就开始改掉坏毛病，还是很有希望的。这辈子，你没法投得一个好胎，不是富二代，官二代。但至少，你通过自己的努力奋斗，也可以跻身中产阶级，房子车子，出国旅游，香槟美酒……这一切都不会是梦。只是花的时间长一点儿。",
            "B、十年左右\n" +
                    "中产阶级要有相对稳定的收入，稳定的社会地位，稳定的心态……你需要用挺长一段时间才能得到。比如你也很想一夜暴富，跻身富人阶层，但是很不幸，你只是一个工薪阶层。又比如可能你的钱来得很快，但心态一直浮躁，也不必得生活的层次。再比如或者你有一定的稳定的生活，但是在别人的眼中，你只是一个普通市民，社会地位也不高……这样的你，十年左右才能深沉成为中产阶级。",
            "C、七八年左右\n" +
                    "过个三五年，虽然也可以买得起车，但是油费会让你痛心无比，虽然你也可以出国旅行一趟，但是为了出国，得咬咬牙攒一段时间的钱才得以成行。房子还月供着，每个月扣掉这点儿钱也就所剩无几了。你一直努力着，一直辛苦着，却仍然离中产阶级有一段的差距。这样的日子，要等还清房贷之后才会有所轻松。时间上，大概也就是需要十年左右才能算中产阶层。",
            "D、五年左右\n" +
                    "你是懂得享受生活的，如果你有很多的钱，你会生活得让很多人都羡慕不已。你今生的奋斗目标，成为一个中产阶级，年收入比上不足，比下有余，不用为了房子而愁死人，车子也可以换着开，有了闲心就出国旅游，还可以看看高雅的剧，听听音乐会……你比其他的人步入中产阶层，花费的时间会稍微短一点，五年左右就可以了。这与你的灵活性是息息相关的，毕竟赚钱不能太死嘛。",
            "E、三年左右\n" +
                    "你是一个很低调的人，不爱出风头，默默地过自己的生活，不同的是，你虽然低调，但不代表你低级。你的天赋很高，想要成为中产阶层，只要你发动这样的意念，有一个强烈的目标，你能很快就积累起资本。你已经懂得享受生活了，品味也很不错，见识也挺广阔。唯一差的，就是钱了。而赚钱的话，对你而言，只要你一门心思去赚钱，不出三年，你就可以有资本称自己为中产阶级。"
    };

    String[] caifuc2 = {
            "A．致富你需要走人脉捷径。\n" +
                    "　　依靠自己的能力不如依靠别人帮，身处社会中，不管干什么事都还得凭借点关系。更何况靠一个人自己的脑子去挣钱，不如多听取别人的意见，综合他人的建议，取其精华去其糟粕。",
            "B．致富你需要走婚姻捷径。\n" +
                    "利用婚姻致富也许是不道德的，但想嫁给一个有钱人也没什么错。每个人都有自己的追求，有钱不是罪，很多人会觉得嫁给有钱人就是爱钱，但假如真心喜欢上一个有钱人，嫁给他，并利用婚姻满足自己的物质欲望也没什么错。",
            "C．致富你需要走投机捷径。\n" +
                    "虽然有句老话叫辛苦钱万万年，但你偏偏不是赚辛苦钱的人，你缺乏耐心，很有胆识，眼力也不错。想要发财，你可以尝试投资的办法。你的变通能力很强，适应性也很强，赚钱这件事，最适合走投机路线。"
    };

    String[] caifuc3 ={
            "A、想办法逃走\n" +
                    "财运看涨指数60％ 你为人勤奋，只要有机会就想去学习一些实用的工作技能，所以一旦时机成熟你一定会令人刮目相看。",
            "B、假装昏过去\n" +
                    "财运看涨指数90％ 你的智商和情商都非常高，懂得分享和包容，会让大家觉得你不仅仅是事业能成功，而且在做人方面也非常沉稳可靠，值得信任。",
            "C、求他们放自己走\n" +
                    "财运看涨指数20％ 你专注于自己所从事的工作，希望能把事业做得更好，只要你能把自己的事情用心去做好，相信你总有一天会成功。",
            "D、与那些人拼死搏斗\n" +
                    "财运看涨指数50％ 你做事果敢，敢于冒险，这种性格会使得在生意场上不是大赢就是大输。建议只有学会很好的控制风险，你的财富才能稳步增长，甚至可能达到人生的巅峰。"
    };

    String[] caifuc4 = {
            "A、你完全没有钱少忧郁症。你的物欲不是很强，有钱的时候，就好好享受生活，买几样奢侈品哄自己开心，没钱的时候，大不了不出门不消费，不管有钱没钱你都很容易满足，所以你不可能患上钱少忧郁症。",
            "B、你患有轻微的钱少忧郁症。对于你来说，钱少是足以令你感到痛苦的事，但那种忧郁很快会过去，你会找到一些使你感兴趣的事来分散自己对金钱的注意力，你很懂得调节自己的内心，一般不会因为某事而感到忧郁。",
            "C、你的钱少忧郁症已经很严重了。没有钱，你就会缺乏安全感。毕竟，穿衣吃饭，不管干什么，都需要花钱。眼看别人能花钱买到自己想要的东西，自己却无法为自己的欲望买单。这的确是一件令人很无奈的事。但有时候，钱少只要懂得合理利用，也不至于生活得凄惨。钱多钱少，看你怎么花了。",
            "D、钱多钱少都会让你感到忧郁。钱多的时候，你会想要拥有更多钱，钱这种东西，每个人都不可能嫌多的，钱少的时候，你又会担心自己过上朝不保夕的生活。其实，只要是太看重钱的人，不管钱多钱少，都会很忧郁。"
    };

    String[] caifuc5 ={
            "A：靠着出色表现，终有伯乐赏识 贵人运指数150%\n" +
                    "你的耕耘及努力别人都看在眼里、学习态度好，且遇到逆境时，能将困境转化为正能量的动力前进，因此看在别人眼里，你的积极态度令人欣赏，就会有贵人想帮你一把，让你做事能更加顺利。",
            "B：抱怨反骨或耳朵硬，小心吓跑贵人 贵人运指数50%\n" +
                    "你注定要靠自己打拼，你可能平常比较爱抱怨，或个性比较反骨、故意不听劝或爱唱反调，做事容易坚持自己的主见，所以就算有贵人想帮，你也听不进去，自然也就帮不到你啦。",
            "C：总是默默低调，很容易被淹没 贵人运指数20%\n" +
                    "你最近有自己重要的事在运作，或你潜伏着在为自己增加实力练功，或是你真的不喜欢大鸣大放高调做事，因此在大环境中很容易被其他有表现的人淹没，别人会认为你喜欢低调，无法切入帮助你、或给你机会，因为担心帮你是否反而困扰到你呢。",
            "D：嘴甜又乖巧，一直都得人疼 贵人运指数80%\n" +
                    "你平常形象就很好，在别人眼中嘴甜又乖巧，人家看你怯生生，不喧宾夺主的样子，就容易将你当晚辈照顾而疼爱你，会主动帮你争取或保留机会。"
    };

    String[] caifuc6 ={
            "A、漏财指数30%\n" +
                    "亲其实漏财指数已经非常低了。除了日常的柴米油盐以外，亲对自己的支出非常苛刻严格要求自己。你对自己的财务都是有规划的，而且自己对理财也有自己的方式发放。你对购买事物的要求就是性价比要非常高，不会因为商家宣传品牌效应而迷乱了自己消费的心，非常理性。",
            "B、漏财指数10%\n" +
                    "亲哪有漏财啊，你只是在日常生活中理性消费而已，其实根本没有多花一分钱。你特别会过日子，而且勤俭持家，不论自己收入多高，依然十分朴素。你的护肤品也从来不用名牌，只是用口碑好的开架产品，而且服装之类的总是一年固定几件，从来不会多买。你非常有理财技巧，商家无法蒙蔽你的双眼。",
            "C、漏财指数60%\n" +
                    "亲在理财过程中大起大落大好大坏，可以说是比较随意随心情而定。你对自己非常大方，在可以承受的范围内绝对是要给自己用最好的，吃好的穿好的。有时候你也想着理财，但是会选择风险较大回报不稳定的股票之类。但是很多时候这种理财等于打了水漂。",
            "D漏财指数40%\n" +
                    "亲对自己其实用钱非常苛刻，但是你热情好客，而且兴趣爱好非常广泛。你的开销大部分是请客吃饭还有就是买自己喜爱的周边。但是你自己吃的用的其实非常平价，根本不追求什么名牌。如果你理性区分自己的真朋友，可能在请客这方面会花销小一些，因为每次吃饭里面蹭饭的酒肉朋友都很多。"
    };

    String[] caifuc7 = {
            "A：致富你需要走婚姻捷径。\n利用婚姻致富也许是不道德的，但想嫁给一个有钱人也没什么错。每个人都有自己的追求，有钱不是罪，很多人会觉得嫁给有钱人就是爱钱，但假如真心喜欢上一个有钱人，嫁给他，并利用婚姻满足自己的物质欲望也没什么错。"
            ,
            "B：致富你需要走人脉捷径。\n依靠自己的能力不如依靠别人帮，身处社会中，不管干什么事都还得凭借点关系。更何况靠一个人自己的脑子去挣钱，不如多听取别人的意见，综合他人的建议，取其精华去其糟粕。",
            "C：致富你需要走投机捷径。\n虽然有句老话叫辛苦钱万万年，但你偏偏不是赚辛苦钱的人，你缺乏耐心，很有胆识，眼力也不错。想要发财，你可以尝试投资的办法。你的变通能力很强，适应性也很强，赚钱这件事，最适合走投机路线。",
    }
            ;

    String[] caifuc8 = {
            "选项A\n　　爱和守护，看着差不多，却完全不同。你爱的人，你不一定愿意守护他们，相反，你总是在他们身上索取，却不会想着守护，给予他们一些东西。因为你只想索取，所以注定不会去努力称为一个有钱人，先在物质上给他们生活的保障。而当你想要守护一个人的时候，就会有想要有钱的意识。你想要守护的人，就会努力为了他们，把自己变得强大，变得有钱",
            "选项B\n你有不错的头脑，没有成功的原因在于，你不会坚持。在人心浮躁的年代，大家都想用最快的时间看到最高的效率，最好的效果，却忘记了慢工出细活，坚持才是胜利。其实只要你坚持下去，就一定会成功，但你由于没有束缚，所以不会坚持。只要有人能够逼迫你坚持，就一定会变有钱人。",
            "选项C\n身边的人，可能有些经常会打击你，但他们有一部分是故意打击你，因为看不惯你，还有是为了让你接受挫折教育。可惜，你需要的不是打击，而是支持是相信。只有支持你相信你，才能带给你正能量。被支持与鼓励的你，做事情的时候才会成功。所以，支持你的人才会催旺你的财运。",
            "选项D\n你脑袋虽然不够灵活，但是只要一旦抓住了一点就不会放手，找到了生财之道，就很太容易发财。但是你需要找个脑筋灵活的人，与他一起联手发展，他的灵力加上你的定力与能力，肯定能够发财。所以，要珍惜好你身边有经济头脑，而且不太自私的人，可是会带领你发财。",
            "选项E\n在任何时候勤俭节约都是很好的行为，而对你来说，钱是赚来的，但能够赚到钱不代表能够守祝有人的财运不好，是因为他不能够留住财，钱财不过是在自己这里走走过场，马上又流入别人的口袋里面。想要让财运真正好起来，就学会勤俭节约，好好学会存钱，懂得理财，知道节约。"
    };

    String[] caifuc9 = { "选项A\n你是一个绝对的理性主义消费者，如果金钱有生命，那么它在你的手里一定能最大程度发挥自己的生存价值。你喜欢做各类经济规划，就像你的生活那样具有规律性，额外的支出将被尽可能地避免，因为你的务实态度总是让你对花钱之类的事情不那么感冒。这样的你是不是每次只点同一种饮料，喜欢同一口味的速食便当呢？其实，不妨尝试一些新鲜的事物，要知道生活不那么一尘不变才会渐渐地透出有趣，体验不同的生命过程不正是过日子的本质吗？",
            "选项B\n务实的态度和理性的消费观念，造就了你处事井井有条的风格，可以说你是一个能够寻找到刀刃并把钱花在其上的人，你的败家指数恰到好处。你强烈的家庭观念，愿意为别人考虑，并乐于付出和奉献，于是你会有一笔积蓄以备不时之需，所以你不太担心突发状况对你的经济要求，你可能经常考虑投资，财经频道或者会成为你的收视之爱，朋友之间最让你感兴趣的话题很可能是最新的投资方向而不是某个美丽的异性。只不过，有的时候消费仅仅是消费，它带来的乐趣或者不是更多金钱所能比拟的，在经济问题上偶尔犯一次傻，难道不会显得自己更可爱吗？",
            "选项C\n你显然需要借助一个外力来帮助自己巩固的克制潜力，抑制住不断增长的愿望，也许一个记帐软件就能帮到你，不妨一试。你总在花钱的速度与存钱的矛盾中苦苦挣扎，对于金钱的纠结是你的代名词，所以你的败家指数也是居高不下。虽然你已经具备了务实的潜质，却一而再地抵抗不住绚丽刺激的吸引，商家的绚丽包装和促销策略简直就是为你度身定做的，你可以久久留恋在舒适的购物环境中，就像躲进童年的旋转木马里那样飘飘然。然后，打开现实的暗道，堆满了鸡肋式的衣物和冲动消费的账单，你不断提醒自己这样的模式只能到此为止，但又一次次地重复杯具般的消费预言。",
            "选项D\n你的性格张扬，与生俱来有着对快乐的向往，因此你用童心来欣赏一切。然而享受生活也是有代价的，你的生活态度和哲学注定了你的败家指数会很高。你往往对事物有着独特的敏锐度和发现美的眼睛，总是发出这就是我命中注定的那款的感叹，信用卡的赊账是下个月才需要思考的问题，一个追求精神享受重于物质的灵魂，是你对自我的认知。但是请注意，对于美好生活的向往必须建立在脚踏实地的基础之上，形而上学的贵族式生活免不了被现实所蹂躏，如果你没有雄厚的经济基础，那就请一定要平衡住欲望和务实之间的微妙关系，毕竟血拼不能成为我们生活的全部。"
    };

    /**
     * Index of the shown quiz, from 0 to title.length - 1. It is restored from preferences and
     * saved after each click.
     */
    private int leaveIndex = 0;
    /**
     * Maps the checked button's id to the label that initData1 gave that button. An id matching no
     * button, such as the -1 that RadioGroup reports when the check is cleared, leaves
     * selectedOption unchanged.
     */
    RadioGroup.OnCheckedChangeListener CheckOnclick = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {
            if(checkId == radio0.getId()){
                selectedOption = firstOption;
            }else if(checkId == radio1.getId()){
                selectedOption = secondOption;
            }else if(checkId == radio2.getId()){
                selectedOption = thirdOption;
            }else if(checkId == radio3.getId()){
                selectedOption = fourthOption;
            }else if(checkId == radio4.getId()){
                selectedOption = fifthOption;
            }
        }
    };

    private List<QianMingBean> listdata  = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi_layout);
        initView();
        initData();
        initOnclick();
        // Matches the radio0 that resetOptions just checked, so confirming without touching the
        // group uses the first option.
        selectedOption = firstOption;
    }

    /**
     * Looks up every view once and caches it in a field. The heading shows the "name" extra passed
     * by whichever screen started this one.
     */
    private void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        backImg = (ImageView) findViewById(R.id.backImg);
        backImg.setImageResource(R.drawable.back);
        titleText = (TextView) findViewById(R.id.centerText);
        titleText.setText(name);
        leftImg = (ImageView) findViewById(R.id.leftImg);
        rightImg = (ImageView) findViewById(R.id.rightImg);
        timuText = (TextView) findViewById(R.id.timuText);
        neirongText = (TextView) findViewById(R.id.neirongText);
        okImg = (ImageView) findViewById(R.id.okImg);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        radio4 = (RadioButton) findViewById(R.id.radio4);
        radio0 = (RadioButton) findViewById(R.id.radio0);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        RelativeLayout adview = (RelativeLayout) findViewById(R.id.ad2);
        // Fills the ad2 container with a banner through the shared AdHelper instance.
        AdHelper.getInstance().showBanner(adview,50);
    }

    /**
     * Attaches the listeners last, after initData has already set the radio state, so the first
     * load does not trigger CheckOnclick.
     */
    private void initOnclick(){
        backImg.setOnClickListener(this);
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        okImg.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(CheckOnclick);
    }

    /**
     * Preferences key under which leaveIndex is stored between launches.
     */
    String CAIFU_KEY_LEAVE_INDEX = "caifu_key_leave_index";

    private void initData() {
        // Defaults to quiz 0 when nothing has been stored yet, for example on first launch.
        leaveIndex = PreferencesUtils.getInt(this, CAIFU_KEY_LEAVE_INDEX, 0);
        initData1();
    }

    @Override
    public void onClick(View view) {
        // Each case handles one of the four clickable images. The save after the switch runs for
        // all of them, including back.
        switch (view.getId()){
            case R.id.backImg:
                finish();
                break;
            case R.id.leftImg:
              // Stops at the first quiz with a toast and does not wrap around to the last one.
              if(leaveIndex == 0){
                    ToastTool.showToast("已经是第一个啦");
                }else {
                    leaveIndex--;
                    initData1();
                    // Needed because resetOptions() may have stored the old quiz's first option, or
                    // nothing at all. radio0 is always the checked button after initData1.
                    selectedOption = firstOption;
                }
                break;
            case R.id.rightImg:
              // title.length - 1 is 9, so on quiz 9 the next button only shows a toast.
              if(leaveIndex == title.length-1){
                    ToastTool.showToast("已经是最后一个啦");
                }else {
                    leaveIndex++;
                    initData1();
                    // Same reason as the leftImg branch: re-sync selectedOption with the radio0
                    // that resetOptions() checked.
                    selectedOption = firstOption;
                }
                break;
            case R.id.okImg:
               // findAnswer() must run before the intent is built, so that resultAnswer matches the
               // current selection.
               findAnswer();
                // The chosen result travels to Result_Activity as the "str_daan" string extra. If
                // resultAnswer was never set, the extra is null.
                Intent intent = new Intent();
                intent.putExtra("str_daan", resultAnswer);
                intent.setClass(this, Result_Activity.class);
                startActivity(intent);
                break;
        }
        // Runs after every click, including back before finish, so the stored index always matches
        // the last quiz shown.
        PreferencesUtils.putInt(this,CAIFU_KEY_LEAVE_INDEX, leaveIndex);
    }

    /**
     * Finds the array entry equal to selectedOption and takes the result at the same index of the
     * paired caifucN array. For example, "C、金色" equals caifux1[2], so resultAnswer becomes
     * caifuc1[2].
     */
    private void findAnswer() {
        // With no selection the method leaves resultAnswer as it was, so the intent carries the
        // previous result or null.
        if(TextUtils.isEmpty(selectedOption)){
            return;
        }
        // The chain is tested from top to bottom and the first equal string wins. When two quizzes
        // share an option text, the earlier array's result is used, whichever quiz is shown. A
        // label matching no entry leaves resultAnswer unchanged.
        if(selectedOption.equals(caifux0[0])){
            resultAnswer = caifuc0[0];
        }else if(selectedOption.equals(caifux0[1])){
            resultAnswer = caifuc0[1];
        }else if(selectedOption.equals(caifux0[2])){
            resultAnswer = caifuc0[2];
        }else if(selectedOption.equals(caifux0[3])){
            resultAnswer = caifuc0[3];
        }
        else if(selectedOption.equals(caifux1[0])){
            resultAnswer = caifuc1[0];
        }else if(selectedOption.equals(caifux1[1])){
            resultAnswer = caifuc1[1];
        }else if(selectedOption.equals(caifux1[2])){
            resultAnswer =  caifuc1[2];
        }else if(selectedOption.equals(caifux1[3])){
            resultAnswer = caifuc1[3];
        }else if(selectedOption.equals(caifux1[4])){
            resultAnswer =  caifuc1[4];
        }
        else if(selectedOption.equals(caifux2[0])){
            resultAnswer = caifuc2[0];
        }else if(selectedOption.equals(caifux2[1])){
            resultAnswer = caifuc2[1];
        }else if(selectedOption.equals(caifux2[2])){
            resultAnswer  = caifuc2[2];
        }
        else if(selectedOption.equals(caifux3[0])){
            resultAnswer = caifuc3[0];
        }else if(selectedOption.equals(caifux3[1])){
            resultAnswer = caifuc3[1];
        }else if(selectedOption.equals(caifux3[2])){
            resultAnswer  = caifuc3[2];
        }else if(selectedOption.equals(caifux3[3])){
            resultAnswer = caifuc3[3];
        }
        else if(selectedOption.equals(caifux4[0])){
            resultAnswer = caifuc4[0];
        }else if(selectedOption.equals(caifux4[1])){
            resultAnswer = caifuc4[1];
        }else if(selectedOption.equals(caifux4[2])){
            resultAnswer  = caifuc4[2];
        }else if(selectedOption.equals(caifux4[3])){
            resultAnswer = caifuc4[3];
        }
        else if(selectedOption.equals(caifux5[0])){
            resultAnswer = caifuc5[0];
        }else if(selectedOption.equals(caifux5[1])){
            resultAnswer = caifuc5[1];
        }else if(selectedOption.equals(caifux5[2])){
            resultAnswer  = caifuc5[2];
        }else if(selectedOption.equals(caifux5[3])){
            resultAnswer = caifuc5[3];
        }
        else if(selectedOption.equals(caifux6[0])){
            resultAnswer = caifuc6[0];
        }else if(selectedOption.equals(caifux6[1])){
            resultAnswer = caifuc6[1];
        }else if(selectedOption.equals(caifux6[2])){
            resultAnswer  = caifuc6[2];
        }else if(selectedOption.equals(caifux6[3])){
            resultAnswer = caifuc6[3];
        }
        else if(selectedOption.equals(caifux7[0])){
            resultAnswer = caifuc7[0];
        }else if(selectedOption.equals(caifux7[1])){
            resultAnswer = caifuc7[1];
        }else if(selectedOption.equals(caifux7[2])){
            resultAnswer  = caifuc7[2];
        }
        else if(selectedOption.equals(caifux8[0])){
            resultAnswer = caifuc8[0];
        }else if(selectedOption.equals(caifux8[1])){
            resultAnswer = caifuc8[1];
        }else if(selectedOption.equals(caifux8[2])){
            resultAnswer  = caifuc8[2];
        }else if(selectedOption.equals(caifux8[3])){
            resultAnswer = caifuc8[3];
        }else if(selectedOption.equals(caifux8[4])){
            resultAnswer = caifuc8[4];
        }
        else if(selectedOption.equals(caifux9[0])){
            resultAnswer = caifuc9[0];
        }else if(selectedOption.equals(caifux9[1])){
            resultAnswer = caifuc9[1];
        }else if(selectedOption.equals(caifux9[2])){
            resultAnswer  = caifuc9[2];
        }else if(selectedOption.equals(caifux9[3])){
            resultAnswer = caifuc9[3];
        }
        else if(selectedOption.equals("")){
            resultAnswer = "没找到";
        }
    }

    /**
     * Loads quiz leaveIndex into the views. It resets the radio buttons first, then sets the
     * option fields, the heading, the question and the button labels, and hides the buttons beyond
     * that quiz's option count. An index outside 0 to 9 matches no branch, leaving every label as
     * it was with all five buttons visible.
     */
    private void initData1(){
        // Must come first. The branches below only hide buttons, so without the reset a button
        // hidden by an earlier quiz would stay hidden on a quiz that needs it.
        resetOptions();
        // Quiz 0 has four options, so radio4 is hidden. fifthOption may still hold a label from
        // quiz 1 or 8, but the user cannot reach it.
        if(leaveIndex == 0){
            firstOption = caifux0[0];
            secondOption = caifux0[1];
            thirdOption = caifux0[2];
            fourthOption = caifux0[3];
            timuText.setText(title[0]);
            neirongText.setText(content[0]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 1){
            firstOption = caifux1[0];
            secondOption = caifux1[1];
            thirdOption = caifux1[2];
            fourthOption = caifux1[3];
            fifthOption= caifux1[4];
            timuText.setText(title[1]);
            neirongText.setText(content[1]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setText(fifthOption);
        }else if(leaveIndex == 2){
            firstOption = caifux2[0];
            secondOption = caifux2[1];
            thirdOption = caifux2[2];
            timuText.setText(title[2]);
            neirongText.setText(content[2]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setVisibility(View.GONE);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 3){
            firstOption = caifux3[0];
            secondOption = caifux3[1];
            thirdOption = caifux3[2];
            fourthOption = caifux3[3];
            timuText.setText(title[3]);
            neirongText.setText(content[3]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 4){
            firstOption = caifux4[0];
            secondOption = caifux4[1];
            thirdOption = caifux4[2];
            fourthOption = caifux4[3];
            timuText.setText(title[4]);
            neirongText.setText(content[4]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 5){
            firstOption = caifux5[0];
            secondOption = caifux5[1];
            thirdOption = caifux5[2];
            fourthOption = caifux5[3];
            timuText.setText(title[5]);
            neirongText.setText(content[5]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 6){
            firstOption = caifux6[0];
            secondOption = caifux6[1];
            thirdOption = caifux6[2];
            fourthOption = caifux6[3];
            timuText.setText(title[6]);
            neirongText.setText(content[6]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 7){
            firstOption = caifux7[0];
            secondOption = caifux7[1];
            thirdOption = caifux7[2];
            timuText.setText(title[7]);
            neirongText.setText(content[7]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setVisibility(View.GONE);
            radio4.setVisibility(View.GONE);
        }else if(leaveIndex == 8){
            firstOption = caifux8[0];
            secondOption = caifux8[1];
            thirdOption = caifux8[2];
            fourthOption = caifux8[3];
            fifthOption = caifux8[4];
            timuText.setText(title[8]);
            neirongText.setText(content[8]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setText(fifthOption);
        }else if(leaveIndex == 9){
            firstOption = caifux9[0];
            secondOption = caifux9[1];
            thirdOption = caifux9[2];
            fourthOption = caifux9[3];
            timuText.setText(title[9]);
            neirongText.setText(content[9]);
            radio0.setText(firstOption);
            radio1.setText(secondOption);
            radio2.setText(thirdOption);
            radio3.setText(fourthOption);
            radio4.setVisibility(View.GONE);
        }
    }

    /**
     * Makes all five buttons visible and checks radio0, so each quiz opens with its first option
     * selected. initData1 then hides whichever buttons the new quiz does not use.
     */
    private void resetOptions() {
        radio1.setVisibility(View.VISIBLE);
        radio2.setVisibility(View.VISIBLE);
        radio3.setVisibility(View.VISIBLE);
        radio4.setVisibility(View.VISIBLE);
        // Visibility is restored before checking, so radio0 is never checked while hidden.
        radio0.setVisibility(View.VISIBLE);
        // Checking radio0 fires CheckOnclick if the listener is attached. initData1 calls resetOptions()
        // before it assigns the new options, so that callback stores the previous quiz's first
        // option.
        radio0.setChecked(true);
    }

}
