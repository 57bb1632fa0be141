/*
 * Runs a nine-question quiz screen that shows one question at a time, lets the user pick an option
 * with radio buttons, and opens Result_Activity with the text paired to that option. The position
 * lives in leaveIndex, which is read from preferences on start, moved by the left and right
 * arrows, and written back after each click. initData1 copies the current question's title, body
 * and option texts into the views and into the fields s to s4. The radio listener copies one of
 * those fields into str, and findAnswer looks str up across every option array to pick the result
 * text. Option and result arrays are paired by position, so xN[k] selects zhishangcN[k].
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
 * Swipe-back activity that is also the click listener for the back, previous, next and confirm
 * images.
 */
public class ZhiShang_Ceshi_Content extends BaseSwipeBackActivity implements
		View.OnClickListener {

	private ImageView backImg,leftImg,rightImg;
	/**
	 * timuText shows the question title and neirongText its body; initData1 sets both from the
	 * title and content arrays.
	 */
	private TextView titleText,timuText,neirongText;
	private ImageView okImg;
	/**
	 * radio0 to radio4 are the option slots in order; CheckOnclick turns the checked one into str.
	 */
	private RadioButton radio1,radio2,radio3,radio4,radio0;
	private String[] args;
	private RadioGroup radioGroup;
	private ScrollView scrollView;
	private RelativeLayout title_layout;
	/**
	 * Screen title taken from the launching intent's "name" extra; initView shows it in the centre
	 * text.
	 */
	String name;
	//标题集合
	String[] title={"别人跟你沟通真的是头疼",
			"测试你的逻辑缜密程度",
			"丢三落四_你的健忘程度有多惨？",
			"你的才能在什么时候会被激发",
			"你的反应判断力如何",
			"你的生活理智消费还是感性消费？",
			"你是真聪明还是小精明",
			"你是真傻还是装傻？",
			"以你的头脑适合创业吗"
	};
	//内容集合
	String[] content={"在魔法大门前，你会用哪句咒语开门？",
			"新来的维修工负责维修某地段内电话亭的电话机。在他的职责范围内，共有15个电话亭。主管告诉他，前八个电话亭中有五个都需要修理，并让他先试修其中的一个。维修工听后，直接走向其中一个肯定需要维修的电话亭进行维修。你知道是几号电话亭吗？",
			"请从以下“一”字开头的成语中选择自己最有感觉得一组。",
			"现在你被关在一个密室里，在你的眼前有一颗定时炸弹，即将引爆。你盯着炸弹上的数字直发抖，用你的直觉想一想，你认为还剩下几分钟炸弹就会爆炸了？",
			"真是个难得的假日清晨，你竟然五点就起床了！原来是和情人约了去晨跑！当你们在河边瞧见一位戴太阳镜的，一身新潮打扮的美女站在树荫下，正好你经过她身旁，看见她打开LV红色水桶袋内，东翻西找的，你猜她在找什么？",
			"针对“美丽只是表面”这句话，你觉得美丽是外在的还是内在的？什么才是真的美丽？你偏向何种解释？？",
			"说起“鸡蛋”这个词，你会联想到什么？",
			"你喜欢用什么颜色的盘子盛装美味清爽的优酪乳沙拉？",
			"假设你有十个空的啤酒瓶子，三个空瓶子可以换得一瓶啤酒，那么算一算，你最多可以喝到几瓶啤酒呢？"
	};
	//答案集合
	String[] x0={"【A】呜伊达姆！金色稻穗~随风摇摆！丰收！眷顾！来临！","【B】跳跃！游戏！欢乐！蕴藏的能量请释放！","【C】啊撒咕~~语言！声音将永远为你飞翔！~~啊撒咕！","【D】旋转！旋转！万能的风、冰、水，震动吧~"};
	/**
	 * Option texts per question, with xN belonging to question N; findAnswer compares the selected
	 * text against these, so if two texts across the nine arrays were equal the first one in check
	 * order would win. x1 is the only five-entry array and the only one that uses radio4.
	 */
	String[] x1={"A、1号","B、2号","C、4号","D、6号","E、8号"};
	String[] x2={"A、一梦华胥","B、一碧万顷","C、一无所长","D、一误再误"};
	String[] x3={"1、40分钟以上。","2、26分钟到40分钟之间。","3、11分钟到25分钟之间。","4、10分钟之内。"};
	String[] x4={"1.面纸","2.化妆品","3.钱包　","4.小镜子"};
	String[] x5={"A：美丽的表面可以化妆，心灵却不能掩饰","B：外表只是臭皮囊","C：愈毒的玫瑰，外表愈漂亮","D：内在涵养比外表重要"};
	String[] x6={"A、母鸡妈妈真伟大。","B、煎鸡蛋好吃还是煮鸡蛋好吃。","C、养鸡场是什么样的。","D、许多烘焙烹饪中都离不开鸡蛋。"};
	String[] x7={"A、黑色","B、透明","C、白色","D、绿色"};
	String[] x8={"A、四瓶","B、三瓶","C、六瓶","D、五瓶"};
	//===================================================================
	//测试结果选择内容
	String[] zhishangc0={
			"选A的朋友，领悟指数50%\n丰年、勤学达人\n脚踏实地、稳扎稳打是你的生活哲学，苦读加上不断温习，让你学习来的知识永远不会忘记。在大家眼中你也是个好学努力的乖孩子，不过你要注意的是，不要一味埋头学习苦读。而是要把学到的知识活用，以及尽可能多的与别人互动，因为这样能让你得到更多的意想不到的智慧。只要想通这点，你旧能成为站在颠峰的人，而非只有理论的学者。",
			"选B的朋友，领悟指数100%\n魔法、创意达人\n你是无师自通的天才梦想家，轻易就能学会别人难以学会的事物，洞悉问题关键，你花在思考上的时间永远超过空谈，并且行动力也很足够，可以算是最有学习天赋的人。唯一注意的是你自负的雄心，这点会抑制你继续向上发展的潜力，所以虚心求教，并且从平凡的事情上找寻大道理。这些对你非常有帮助，发现学习的乐趣，你的进步会非常神速！",
			"选C的朋友，领悟指数75%\n信使、沟通达人\n\t语言是你最擅长使用的工具，沟通对你来说也是不可或缺的能力。以学习力来看，向来讲究语言技术的你，会用各种方法“问”“说”“聊”来寻找心中的解答，属于举一反三的智慧学士派，唯一缺点是容易低估问题的难度，花在学习基础和解决事情方法上的时间比较少，而是把注意重心都放在了表面的聪明上，有时会不小心忽视真正的大智慧哦！所以要记得从基础做起哦！",
			"选D的朋友，领悟指数25%\n\t飓风、解决问题达人\n\t对于找出问题关键，你可以说是个中好手。对于环境适应能力相当好。不过有时候生存之道是来自生活经验的积累，多变的你，不喜欢艰深的道理，这样就会缺少很多学习的乐趣。知识能开阔人的眼界，重点在于如何能让自己由学习而变得更有深度。增加定力是眼前最重要的努力课题。"
	};
	//逻辑缜密程度
	String[] zhishangc1={
			"答案A\n\t你的心思不够缜密哦，再好好看清题目，答案就在里面。",
			"答案B\n\t你的心思不够缜密哦，再好好看清题目，答案就在里面。",
			"答案C\n\t你的心思不够缜密哦，再好好看清题目，答案就在里面。",
			"答案D\n\t你的心思不够缜密哦，再好好看清题目，答案就在里面。",
			"答案E\n\t你对话语的破绽了如指掌，真是个心思缜密的人。解答：一般情况下，如果第八个电话亭不需要维修的话，主管会说前面七个（或六个）中的五个需要维修。新来的维修工负责维修某地段内电话亭的电话机。在他的职责范围内，共有15个电话亭。主管告诉他，前八个电话亭中有五个都需要修理，并让他先试修其中的一个。"
	};
	//健忘等级测试
	String[] zhishangc2={
			"A、健忘指数30%\n　　亲的偶尔健忘对于你来说并无太多害处。你其实非常细心，别人的拜托你的事情你总会记得特别清楚，但是唯独自己的事情却丢三落四。可以说你是个先人后己的模范。在这个大多数人以自我为中心为首位的时代，亲还能保持如此高尚的品质，真的难能可贵。",
			"B、健忘指数5%\n亲的记性其实特别好，什么事情都计划打理的井井有条。唯独一点是你太过认真，有时候会出现焦虑的情况。你一着急就会突然大脑空白，容易忘记自己刚才要做什么事情。还好亲的心态特别好，让你慌张的事情还是比较少的。建议亲不要给自己太大压力，适当放松，这样会对你的健忘有益处，也能缓解情绪。",
			"C、健忘指数60%\n亲就是贵人多忘事的代表人物。你有些丢三落四，经常容易出现找不到钥匙，手机之类的事情，还容易将别人的人名搞混。有时候这种情况比较尴尬，因为突然想不起一些重要的事物，亲会特别慌张，健忘有时候会影响你的正常生活。建议亲平时准备一个记事本，这样有助于帮助记忆而且养成思维习惯，对你的健忘是有益的。",
			"D、健忘指数20%\n亲并不是健忘，而是将一些不愉快强制淡忘。亲是极其大智若愚的人，你非常洒脱，但是实则相当重感情。因为以前的一些朋友做了背叛出卖你的事情，所以你对事非常谨慎。可以说你只是假装忘记一些人事物，但是那些不愉快带给你的伤害你会深深记在脑海里。建议亲多散心，不要将心事憋在心里，找家人适当倾诉。"};
	//才能激发时间测试
	String[] zhishangc3={
			"1、从你的选择分析：认为40分钟以上才会爆炸的人，你是属于大器晚成型。虽然在年轻的时候你也有发挥过你的才能，但，那只是你真正才能的一半而已，并没有完全发挥出来。你需要十年以上的时间，才能才会出现。把年轻时所得来的经验累积起来，将是你日後一笔庞大的财产。建议你有机会多看看书，多和人接触、交往，将会无往不利！",
			"40分之间会爆炸的人，你需要一点时间，才能才会出现。从现在开始算起约十年后，就是你最有希望的时期。而且在这期间你会经历一次很大的转变，多多拓展你的人脉将会对你有所帮助。",
			"25分之间会爆炸的人，你的潜在才能将在不久的将来（三到七年之间）会出现。你要一直持续对你有兴趣的事情，总有一天，你就会比别人更上一层楼。所以若是现在还没有成功，请不要气馁，继续努力就对啦！",
			"4、从你的选择分析：认为10分钟之内会爆炸的人，你的才能在三年之内将会出现。而且是在你完全没有心理准备的情况下突然出现的。你不妨试着挑战看看，认为搞不好你也能做得到的事，事情的结果将会令人满意得吓一跳！"
	};
	//反应能力
	String[] zhishangc4={
			"1. 选“面纸”\n　　选这个答案的人，你的反应力算是差强人意，但是由于你是个十分注重国民礼仪的人，所以你的观察力算不错，能由对方的一点小动作 ，推出他人的企图及动机。",
			"2. 选“化妆品”\n选这个答案的人，由于你的观察力十分敏锐，猜测事情通常八九不离十，然而你的缺点是太爱探测他的人隐私，真正该关心的事物反而不去在意，这可是会使你在做事时，放错了重点喔。",
			"3. 选“钱包”\n一群人一起出去玩时，最能发挥你的敏锐观察力了，因为你很怕大家都有不付账，于是乎你会一直注意他人有没有掏钱的动作，若没人付账的意思，上厕所和先去打个电话，就是你标准逃避藉口。",
			"4. 选“小镜子”\n你很注意表面工夫，在乎出席场合的自己的外表得不得体，所以你对他人的观察能力很差，对事物的反映力更是差得无人可及，你这种人最容易吃亏上当。"
	};
	//生活理性感性消费
	String[] zhishangc5={
			"A：由你的选择看：\n　　你容易被喜欢冲昏了头，而毫不考虑的买下来；如果因为嫌贵而放弃，事后可能会念念不忘好些日子。展现巨蟹座、天蝎座和双鱼座的不舍。",
			"B：由你的选择看：\n你只要口袋现金足够或身上带着信用卡，一见到喜爱之物，可能会莫名其妙浮现冲动的购买欲。展现白羊座、狮子座和射手座的迅速。",
			"C：由你的选择看：\n你如果价格合理，再加上正好想到这样物品可以拿来作什么用途的话，会乾脆买下车。展现双子座、天秤座和宝瓶座的盘算。",
			"D：由你的选择看：\n你购物之前总会稍微犹豫一下；讲究物品的实用性，不会冲动去买些用途少的物品。展现金牛座、处女座和摩羯座的慎思。"
	};
	//聪明等级测试
	String[] zhishangc6={
			"A、聪明程度20分\n　　亲就像孩子一样天真，在社会上混是吃不开的。你总是用学校中学习的死知识去生搬硬套社会上遇到的种种问题，这是行不通的。你甚至遇到疑惑，还要依靠别人的帮助才能解决，比如求助父母亲朋好友。虽然大家都会耐心帮助你，但是你的智商在别人看来真的不高，而且没有人说你聪明。大家对你的评价是幼稚木讷。",
			"B、聪明程度50分\n亲总是认为自己智商非常高，或许是曾经IQ测试高得分让自己翘了辫子。其实，说起聪明，亲只是小聪明。你的生活阅历处事水准还远远不够。但是你总认为自己很优秀，孤芳自赏。你周围的朋友其实都有些看不惯你，因为你只把小聪明用在对熟人的算计上。与其说小聪明，不如说亲是有些别人能够识破的小精明而已。",
			"C、聪明程度99分\n可能亲小时候的学习成绩并不理想，不是老师眼中的乖孩子好学生。但是亲长大之后步入社会，身经百战，情商智商都得到了非常大的锻炼与提高，没有人再敢说你是个笨孩子。你非常老练成熟，你的处事风度水准比同龄人高出许多，就连你的上司长辈以及朋友都对你赞不绝口，认识这么聪明的你，是他们的福气。",
			"D、聪明程度80分\n虽然没有99分那么高，但是亲已经算是一位大师级别的聪明人物了。你是很多朋友的主心骨，唯独缺少斩钉截铁的干练，做事容易拖泥带水效率不高。虽然你很聪明，善于融会贯通，但是还是离满分有一定的差距。因为你有一些骄傲，认为别人都没有你聪明，如果亲能再谦虚一些，或许就真是聪明百分了。"
	};
	//真傻还是装傻
	String[] zhishangc7={
			"选择A：你的突发奇想常常让人会心一笑，或许你不是刻意的搞笑，但是却反而“笑”果十足。你的外表看起来严肃，其实具有另类幽默的实力，这一点可能连你自己都不知道，所以当你一不小心显露出自我本性的时候，也会被自己的表现吓一跳。",
			"　　选择B：你根本就是一个装笑的高手，也不知道你的逻辑到底是怎么培养的，无论在什么状况下，你都能跟别人想的不一样，而且从你嘴里说出来的话，就是有“怪异”之处，也不能说你说得不对，不过就是会让人有听不懂，是一种很难解释的奇特感觉。",
			"　　选择C：正经八百和装疯卖傻是天平的两端，等于是活在两个不同的世界里，而你呢，就是前者的典型人物，想要和装笑扯上一点关系都不太可能。你的言行举止和观念一直在正常标准值的范围内，不会有出槌的状况发生，但也显得有点无趣。",
			"　　选择D：你在办正事的时候，绝对是不苟言笑的人，但是一回到日常生活里，你却可以马上变成一个搞笑天才。你的微笑带有一点假装的成分，但是还好你的演技不错，大家宁可享受你带来的趣味，也不愿意拆穿事情的真相。"
	};
	//聪明的头脑创业
	String[] zhishangc8={
			"A、你有点小聪明喔，脑筋较灵光。在日常生活中时常体现出精明的特点，颇具精打细算的能力，总体来说，如果经商的话，你会能赚到一些小钱财，但对大的商机的处理略嫌不足，企业长期经营获利还是需要更灵活的经营想法。","B、你是个老实本分的人，考虑事情通常以最简单、最直接的角度入手，脑筋不能多转一圈，如果你要经商的话，可能会弄不清楚商场险恶，可能会错过许多机会。所以，建议你好好考虑清楚吧！","C、Play巫师不知道你是如何换到第六瓶啤酒的，如果不是你计算错误的话，那么就是你太不老实了，若你自行创业的话，大家可得担心你会不会成为掏空公司资产、债留台湾的经济犯。","D、恭喜你！你是很适合经商的人，不仅懂得善加运用自己手中的资源，甚至知道如何能最精简的筹码，向外界借取最大的力量，若你真得最好了创业的准备，那就去做吧。"
	};

	
	/**
	 * Index of the shown question, kept between 0 and title.length-1 by the arrow checks;
	 * initData1 has branches for 0 through 8 only, so a stored value outside that range leaves the
	 * views and the option fields as they were.
	 */
	private int leaveIndex=0;//当前题目下标
	private List<QianMingBean> listdata=new ArrayList<QianMingBean>();;//签名数据
	/**
	 * Preferences key under which leaveIndex is saved, so the screen reopens at the last question
	 * viewed.
	 */
	String ZHISHANG_KEY_LEAVE_INDEX="zhishang_key_leave_index";//下标
	
	/**
	 * initView must bind the views before initData fills them; the listener is attached only after
	 * that first fill.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ceshi_layout);
		initView();
		initData();
		initOnclick();
		// resetOptions() checks radio0 before initOnclick registers the listener, so str is still unset
		// here. This line makes the default first option the current selection.
		str=s;
	}

	/**
	 * Binds every view, shows the intent's name as the title and asks AdHelper to show a banner in
	 * the ad2 container.
	 */
	private void initView() {
		Intent intent=getIntent();
		name=intent.getStringExtra("name");
		backImg=(ImageView)findViewById(R.id.backImg);
		backImg.setImageResource(R.drawable.back);
		titleText=(TextView)findViewById(R.id.centerText);
		titleText.setText(name);
		leftImg=(ImageView)findViewById(R.id.leftImg);
		rightImg=(ImageView)findViewById(R.id.rightImg);
		timuText=(TextView)findViewById(R.id.timuText);
		neirongText=(TextView)findViewById(R.id.neirongText);
		okImg=(ImageView)findViewById(R.id.okImg);
		radio1=(RadioButton)findViewById(R.id.radio1);
		radio2=(RadioButton)findViewById(R.id.radio2);
		radio3=(RadioButton)findViewById(R.id.radio3);
		radio4=(RadioButton)findViewById(R.id.radio4);
		radio0=(RadioButton)findViewById(R.id.radio0);
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup);
		scrollView=(ScrollView)findViewById(R.id.scrollView);
		RelativeLayout bannerContainer = (RelativeLayout) this.findViewById(R.id.ad2);
		AdHelper.getInstance().showBanner(bannerContainer, 50);
	}
	
	private void initOnclick() {
		backImg.setOnClickListener(this);
		leftImg.setOnClickListener(this);
		rightImg.setOnClickListener(this);
		okImg.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(CheckOnclick);
	}

	private void initData() {
		// A missing value yields 0, the first question.
		leaveIndex=PreferencesUtils.getInt(this, ZHISHANG_KEY_LEAVE_INDEX, 0);
		initData1();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backImg:
			finish();
			break;
		case R.id.leftImg://左
			// At either end the click shows a toast and breaks out of the switch, but it still
			// reaches the save below, which rewrites the same index.
			if (leaveIndex==0) {
				ToastTool.showToast("已经是第一个啦");
				break;
			}
			leaveIndex--;
			initData1();
			// If radio0 was already checked, setChecked(true) in resetOptions() fires no change event, so
			// str would keep the previous question's choice. Setting it here covers that case.
			str=s;
			break;
		case R.id.rightImg://右
			// title.length-1 is 8, the last index initData1 handles; adding a question means
			// extending title, content, an option array, a result array and the branches in
			// initData1 and findAnswer together.
			if (leaveIndex==(title.length-1)) {
				ToastTool.showToast("已经是最后一个啦");
				break;
			}
			leaveIndex++;
			initData1();
			// Same reason as the left arrow; in addition, a change event fired inside resetOptions
			// runs before s is reassigned and would store the previous question's first option.
			str=s;
			break;
		case R.id.okImg:
			// findAnswer() must run before the extra is added, so the intent carries the result for
			// the current selection.
			findAnswer();
			// If findAnswer matched nothing or returned early, str_daan still holds the last
			// result it found, or null if none was ever found, and that is what Result_Activity
			// receives.
			Intent intent=new Intent();
			intent.putExtra("str_daan", str_daan);
			intent.setClass(this, Result_Activity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		// Runs after every click, including back and confirm, so the preference holds the index
		// that was on screen.
		PreferencesUtils.putInt(this, ZHISHANG_KEY_LEAVE_INDEX, leaveIndex);
	}
	
	
	 /**
	  * Maps the checked button to the option field in the same slot, radio0 to s through radio4 to
	  * s4. Example: on question 4, checking radio2 sets str to s2, which is x4[2]. An id matching
	  * none of the five, such as -1 when the group is cleared, leaves str unchanged.
	  */
	 RadioGroup.OnCheckedChangeListener CheckOnclick = new RadioGroup.OnCheckedChangeListener() {  
			  @Override
			  public void onCheckedChanged(RadioGroup group, int checkedId) {  
			    //切换时得功能   
				  if (checkedId==radio0.getId()) {
					  str=s;
				  }else if (checkedId==radio1.getId()) {
					  str=s1;
				  }else if (checkedId==radio2.getId()) {
					  str=s2;
				  }else if (checkedId==radio3.getId()) {
					  str=s3;
				  }else if (checkedId==radio4.getId()) {
					  str=s4;
				  }
			  }  
			};
	/**
	 * The text of the selected option, and the key findAnswer() looks up.
	 */
	String str;
	/**
	 * Option texts of the shown question in slot order, refreshed by initData1. s4 is assigned
	 * only for question 1, so on other questions it keeps an older value, but radio4 is hidden
	 * there and cannot select it.
	 */
	String s;
	String s1;
	String s2;
	String s3;
	String s4;
	//内容
	String str_daan;
	/**
	 * Scans the option arrays in question order and stores the paired result text in str_daan.
	 * Example: str equal to x4[2] fails every comparison against x0 to x3 and x4[0] and x4[1],
	 * then sets str_daan to zhishangc4[2]. When nothing matches, str_daan is not cleared.
	 */
	private void findAnswer() {
		// A null or empty str returns before any comparison, leaving str_daan as it was.
		if (TextUtils.isEmpty(str)) {
				return;
		}
		if (str.equals(x0[0])) {
			str_daan=zhishangc0[0];
		}else if (str.equals(x0[1])) {
			str_daan=zhishangc0[1];
		}else if (str.equals(x0[2])) {
			str_daan=zhishangc0[2];
		}else if (str.equals(x0[3])) {
			str_daan=zhishangc0[3];
		}else if (str.equals(x1[0])) {
			str_daan=zhishangc1[0];
		}else if (str.equals(x1[1])) {
			str_daan=zhishangc1[1];
		}else if (str.equals(x1[2])) {
			str_daan=zhishangc1[2];
		}else if (str.equals(x1[3])) {
			str_daan=zhishangc1[3];
		}else if (str.equals(x1[4])) {
			str_daan=zhishangc1[4];
		}else if (str.equals(x2[0])) {
			str_daan=zhishangc2[0];
		}else if (str.equals(x2[1])) {
			str_daan=zhishangc2[1];
		}else if (str.equals(x2[2])) {
			str_daan=zhishangc2[2];
		}else if (str.equals(x2[3])) {
			str_daan=zhishangc2[3];
		}else if (str.equals(x3[0])) {
			str_daan=zhishangc3[0];
		}else if (str.equals(x3[1])) {
			str_daan=zhishangc3[1];
		}else if (str.equals(x3[2])) {
			str_daan=zhishangc3[2];
		}else if (str.equals(x3[3])) {
			str_daan=zhishangc3[3];
		}else if (str.equals(x4[0])) {
			str_daan=zhishangc4[0];
		}else if (str.equals(x4[1])) {
			str_daan=zhishangc4[1];
		}else if (str.equals(x4[2])) {
			str_daan=zhishangc4[2];
		}else if (str.equals(x4[3])) {
			str_daan=zhishangc4[3];
		}else if (str.equals(x5[0])) {
			str_daan=zhishangc5[0];
		}else if (str.equals(x5[1])) {
			str_daan=zhishangc5[1];
		}else if (str.equals(x5[2])) {
			str_daan=zhishangc5[2];
		}else if (str.equals(x5[3])) {
			str_daan=zhishangc5[3];
		}else if (str.equals(x6[0])) {
			str_daan=zhishangc6[0];
		}else if (str.equals(x6[1])) {
			str_daan=zhishangc6[1];
		}else if (str.equals(x6[2])) {
			str_daan=zhishangc6[2];
		}else if (str.equals(x6[3])) {
			str_daan=zhishangc6[3];
		}else if (str.equals(x7[0])) {
			str_daan=zhishangc7[0];
		}else if (str.equals(x7[1])) {
			str_daan=zhishangc7[1];
		}else if (str.equals(x7[2])) {
			str_daan=zhishangc7[2];
		}else if (str.equals(x7[3])) {
			str_daan=zhishangc7[3];
		}else if (str.equals(x8[0])) {
			str_daan=zhishangc8[0];
		}else if (str.equals(x8[1])) {
			str_daan=zhishangc8[1];
		}else if (str.equals(x8[2])) {
			str_daan=zhishangc8[2];
		}else if (str.equals(x8[3])) {
			str_daan=zhishangc8[3];
		}else if (str.equals("")) {
			str_daan="没找到";
		}
	}
	/**
	 * Redraws the screen for leaveIndex. resetOptions runs first, while s to s4 still hold the
	 * previous question's texts, which is why the callers set str to s after this returns.
	 */
	private void initData1() {
		resetOptions();
		if (leaveIndex==0) {//0
			///测试题目选项
			s=x0[0];
			s1=x0[1];
			s2=x0[2];
			s3=x0[3];
			// title and content are indexed like the option arrays, so position N in each belongs
			// to question N.
			timuText.setText(title[0]);
			neirongText.setText(content[0]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			// Four-option questions hide radio4 again after resetOptions made it visible.
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==1) {//1
			///测试题目选项
			s=x1[0];
			s1=x1[1];
			s2=x1[2];
			s3=x1[3];
			// Only question 1 has a fifth option, so only this branch sets s4 and leaves radio4
			// visible.
			s4=x1[4];
			timuText.setText(title[1]);
			neirongText.setText(content[1]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setText(s4);
		}else if (leaveIndex==2) {
			///测试题目选项
			s=x2[0];
			s1=x2[1];
			s2=x2[2];
			s3=x2[3];
			timuText.setText(title[2]);
			neirongText.setText(content[2]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==3) {//3
			///测试题目选项
			s=x3[0];
			s1=x3[1];
			s2=x3[2];
			s3=x3[3];
			timuText.setText(title[3]);
			neirongText.setText(content[3]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==4) {//4
			///测试题目选项
			s=x4[0];
			s1=x4[1];
			s2=x4[2];
			s3=x4[3];
			timuText.setText(title[4]);
			neirongText.setText(content[4]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==5) {//5
			///测试题目选项
			s=x5[0];
			s1=x5[1];
			s2=x5[2];
			s3=x5[3];
			timuText.setText(title[5]);
			neirongText.setText(content[5]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==6) {//6
			///测试题目选项
			s=x6[0];
			s1=x6[1];
			s2=x6[2];
			s3=x6[3];
			timuText.setText(title[6]);
			neirongText.setText(content[6]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==7) {//7
			///测试题目选项
			s=x7[0];
			s1=x7[1];
			s2=x7[2];
			s3=x7[3];
			timuText.setText(title[7]);
			neirongText.setText(content[7]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}else if (leaveIndex==8) {//8
			///测试题目选项
			s=x8[0];
			s1=x8[1];
			s2=x8[2];
			s3=x8[3];
			timuText.setText(title[8]);
			neirongText.setText(content[8]);
			radio0.setText(s);
			radio1.setText(s1);
			radio2.setText(s2);
			radio3.setText(s3);
			radio4.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Makes all five buttons visible and checks radio0 as the default answer. Once the listener is
	 * attached, checking radio0 when another button was selected fires onCheckedChanged with the
	 * old texts still in s to s4.
	 */
	private void resetOptions() {
		radio1.setVisibility(View.VISIBLE);
		radio2.setVisibility(View.VISIBLE);
		radio3.setVisibility(View.VISIBLE);
		radio4.setVisibility(View.VISIBLE);
		radio0.setVisibility(View.VISIBLE);
		radio0.setChecked(true);
	}
}
