/*
 * Fragment that pairs a boy's and a girl's Chinese name. For each name it sums the lengths of the
 * strings HanDict.getBH returns for its characters, then opens ResultActivity with both names and
 * the absolute difference of the two sums. A click on peiduiImg starts a fixed chain:
 * boynamePeiDui, then grilnamePeiDui, then data. Each step is reached only when the one before
 * accepted its input, so a rejected name shows a toast and stops the chain. The fields ch1-ch12,
 * boyName and girlName are the state passed between these steps. initView also sizes the four
 * pairing images from the screen width, and clicking them swaps which pair is highlighted.
 */
package com.beldenia.portrait.module.peidui.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DisplayUtil;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.ResultActivity;
import com.beldenia.portrait.module.peidui.tool.HanDict;

import java.util.regex.Pattern;

public class XingMing_PeiDui extends Fragment {

	private EditText boyEdit, grilEdit;
	/**
	 * Acts as the submit button that starts the validation chain.
	 */
	private TextView peiduiImg;    //配图
	Context mContext;
	/**
	 * ch1-ch6 hold the boy's characters and ch7-ch12 the girl's. Each name's six are cleared before
	 * it is split, and data() reads all twelve.
	 */
	String ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8, ch9, ch10, ch11, ch12;
	String boyName, girlName;
	int boyStrokes, girlStrokes;
	int strokeDiff;
	/**
	 * Decimal text form of strokeDiff, sent as the num extra.
	 */
	String num;
	private ImageView boy1, boy2, girl1, girl2;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_peidui_xingming, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before initOnclick, since the listeners are set on views that initView
		// looks up.
		mContext = getActivity();
		initView();
		initOnclick();
	}

	private void initView(){
		boyEdit = (EditText) getView().findViewById(R.id.boyEdit);
		grilEdit = (EditText) getView().findViewById(R.id.grilEdit);
		peiduiImg = (TextView) getView().findViewById(R.id.peiduiImg);
		boy1 = (ImageView) getView().findViewById(R.id.boy1);
		boy2 = (ImageView) getView().findViewById(R.id.boy2);
		girl1 = (ImageView) getView().findViewById(R.id.girl1);
		girl2 = (ImageView) getView().findViewById(R.id.girl2);
		// Each image gets half of the screen width left after subtracting dip2px(160.0F), with a
		// 19:24 width-to-height ratio; e.g. a width of 1080 minus 480 gives 300 wide and 300*24/19
		// = 378 high after integer division.
		int imageWidth = (CommonData.screenWidth- DisplayUtil.dip2px(160.0F)) /2;
		int imageHeight = imageWidth*24/19;
		// The same params object is changed and set back so the view is laid out again with the
		// new size.
		LinearLayout.LayoutParams lp11 = (LinearLayout.LayoutParams)boy1.getLayoutParams();
		lp11.height = imageHeight;
		lp11.width = imageWidth;
		boy1.setLayoutParams(lp11);
		LinearLayout.LayoutParams lp22 = (LinearLayout.LayoutParams)boy2.getLayoutParams();
		lp22.height = imageHeight;
		lp22.width = imageWidth;
		boy2.setLayoutParams(lp22);
		LinearLayout.LayoutParams lp33 = (LinearLayout.LayoutParams)girl1.getLayoutParams();
		lp33.height = imageHeight;
		lp33.width = imageWidth;
		girl1.setLayoutParams(lp33);
		LinearLayout.LayoutParams lp44 = (LinearLayout.LayoutParams)girl2.getLayoutParams();
		lp44.height = imageHeight;
		lp44.width = imageWidth;
		girl2.setLayoutParams(lp44);


		// Both row containers get the image height so each row is exactly as tall as its images.
		View girlLayout = getView().findViewById(R.id.girl_layout);
		LinearLayout.LayoutParams Nlp = (LinearLayout.LayoutParams)girlLayout.getLayoutParams();
		Nlp.height = imageHeight;
		girlLayout.setLayoutParams(Nlp);

		View boyLayout = getView().findViewById(R.id.boy_layout);
		LinearLayout.LayoutParams Nlp2 = (LinearLayout.LayoutParams)boyLayout.getLayoutParams();
		Nlp2.height = imageHeight;
		boyLayout.setLayoutParams(Nlp2);

	}

	private void initOnclick(){
		// One shared listener serves all five views and tells them apart by id.
		peiduiImg.setOnClickListener(onClick);
		boy1.setOnClickListener(onClick);
		boy2.setOnClickListener(onClick);
		girl1.setOnClickListener(onClick);
		girl2.setOnClickListener(onClick);
    }

    View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// boy1 and girl2 are highlighted together, as are boy2 and girl1; these clicks
				// only swap images and no field records the choice, so the extras sent by data()
				// do not depend on it.
				case R.id.boy1:
				case R.id.girl2:
					boy1.setImageResource(R.drawable.icon_peidui_boy);
					girl1.setImageResource(R.drawable.icon_peidui_girl_gray);
					boy2.setImageResource(R.drawable.icon_peidui_boy_gray);
					girl2.setImageResource(R.drawable.icon_peidui_girl);
					break;
				case R.id.boy2:
				case R.id.girl1:
					boy1.setImageResource(R.drawable.icon_peidui_boy_gray);
					girl1.setImageResource(R.drawable.icon_peidui_girl);
					boy2.setImageResource(R.drawable.icon_peidui_boy);
					girl2.setImageResource(R.drawable.icon_peidui_girl_gray);
					break;

				// Starts the validation chain; data() is only reached if both names pass.
				case R.id.peiduiImg:
					boynamePeiDui();
					break;
				default:
					break;
			}
		}
	};










	private Toast mToast = null;

	/**
	 * Cancelling the previous toast lets a new message replace it at once instead of waiting
	 * behind it.
	 */
	public void showToast(String s) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * Validates the boy's name and fills ch1 to chN for its N characters, then hands over to
	 * grilnamePeiDui; invalid input shows a toast and ends the chain there.
	 */
	private void boynamePeiDui() {
		// Clearing matters when a shorter name follows a longer one: after 张三丰 and then 李四, ch3
		// would otherwise still hold 丰 and be added to the total.
		ch1 = ch2 = ch3 = ch4 = ch5 = ch6 = null;
		boyName = boyEdit.getText().toString().trim();
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");

		// Lengths 0 and 1 fail here, 2 to 6 are split below, and 7 or more reach the final else;
		// trim() means surrounding spaces do not count.
		if (boyName.length() <= 1) {
			showToast("您输入的长度应该在2-6位");
		} else if (!p.matcher(boyName.substring(0, 1)).matches()) {
			showToast("您输入的不是汉字");
		} else if (boyName.length() == 2) {
			// Re-reading and trimming the field yields the same text as boyName, so ch1 and ch2
			// are its first and second characters.
			ch1 = boyEdit.getText().toString().trim().substring(0, 1);
			ch2 = boyEdit.getText().toString().trim().substring(1, 2);
			// The girl's name is handled only after the boy's has been split, so data() sees both
			// sets.
			grilnamePeiDui();
			System.out.println("~~~~~" + ch2 + HanDict.getBH(ch2).length());
		} else if (boyName.length() == 3) {
			ch1 = boyEdit.getText().toString().trim().substring(0, 1);
			ch2 = boyEdit.getText().toString().trim().substring(1, 2);
			ch3 = boyEdit.getText().toString().trim().substring(2, 3);
			grilnamePeiDui();
			System.out.println("~~~~~" + ch3 + HanDict.getBH(ch3).length());
		} else if (boyName.length() == 4) {
			ch1 = boyEdit.getText().toString().trim().substring(0, 1);
			ch2 = boyEdit.getText().toString().trim().substring(1, 2);
			ch3 = boyEdit.getText().toString().trim().substring(2, 3);
			ch4 = boyEdit.getText().toString().trim().substring(3, 4);
			grilnamePeiDui();
			System.out.println("~~~~~" + ch4 + HanDict.getBH(ch4).length());
		} else if (boyName.length() == 5) {
			ch1 = boyEdit.getText().toString().trim().substring(0, 1);
			ch2 = boyEdit.getText().toString().trim().substring(1, 2);
			ch3 = boyEdit.getText().toString().trim().substring(2, 3);
			ch4 = boyEdit.getText().toString().trim().substring(3, 4);
			ch5 = boyEdit.getText().toString().trim().substring(4, 5);
			grilnamePeiDui();
			System.out.println("~~~~~" + ch5 + HanDict.getBH(ch5).length());
		} else if (boyName.length() == 6) {
			ch1 = boyEdit.getText().toString().trim().substring(0, 1);
			ch2 = boyEdit.getText().toString().trim().substring(1, 2);
			ch3 = boyEdit.getText().toString().trim().substring(2, 3);
			ch4 = boyEdit.getText().toString().trim().substring(3, 4);
			ch5 = boyEdit.getText().toString().trim().substring(4, 5);
			ch6 = boyEdit.getText().toString().trim().substring(5, 6);
			grilnamePeiDui();
			System.out.println("~~~~~" + ch6 + HanDict.getBH(ch6).length());
		} else {
			showToast("查询不到您的姓名");
		}
	}

	/**
	 * Applies the same checks and split as boynamePeiDui to the girl's field, into ch7-ch12, and
	 * calls data() only when the girl's name is accepted.
	 */
	private void grilnamePeiDui() {
		ch7 = ch8 = ch9 = ch10 = ch11 = ch12 = null;
		girlName = grilEdit.getText().toString().trim();
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		if (girlName.length() <= 1) {
			showToast("您输入的长度应该在2-6位");
		} else if (!p.matcher(girlName.substring(0, 1)).matches()) {
			showToast("您输入的不是汉字");
		} else if (girlName.length() == 2) {
			ch7 = grilEdit.getText().toString().trim().substring(0, 1);
			ch8 = grilEdit.getText().toString().trim().substring(1, 2);
			data();
			System.out.println("~~~~~" + ch2 + HanDict.getBH(ch2).length());
		} else if (girlName.length() == 3) {
			ch7 = grilEdit.getText().toString().trim().substring(0, 1);
			ch8 = grilEdit.getText().toString().trim().substring(1, 2);
			ch9 = grilEdit.getText().toString().trim().substring(2, 3);
			data();
			System.out.println("~~~~~" + ch3 + HanDict.getBH(ch3).length());
		} else if (girlName.length() == 4) {
			ch7 = grilEdit.getText().toString().trim().substring(0, 1);
			ch8 = grilEdit.getText().toString().trim().substring(1, 2);
			ch9 = grilEdit.getText().toString().trim().substring(2, 3);
			ch10 = grilEdit.getText().toString().trim().substring(3, 4);
			data();
			System.out.println("~~~~~" + ch4 + HanDict.getBH(ch4).length());
		} else if (girlName.length() == 5) {
			ch7 = grilEdit.getText().toString().trim().substring(0, 1);
			ch8 = grilEdit.getText().toString().trim().substring(1, 2);
			ch9 = grilEdit.getText().toString().trim().substring(2, 3);
			ch10 = grilEdit.getText().toString().trim().substring(3, 4);
			ch11 = grilEdit.getText().toString().trim().substring(4, 5);
			data();
			System.out.println("~~~~~" + ch5 + HanDict.getBH(ch5).length());
		} else if (girlName.length() == 6) {
			ch7 = grilEdit.getText().toString().trim().substring(0, 1);
			ch8 = grilEdit.getText().toString().trim().substring(1, 2);
			ch9 = grilEdit.getText().toString().trim().substring(2, 3);
			ch10 = grilEdit.getText().toString().trim().substring(3, 4);
			ch11 = grilEdit.getText().toString().trim().substring(4, 5);
			ch12 = grilEdit.getText().toString().trim().substring(5, 6);
			data();
			System.out.println("~~~~~" + ch6 + HanDict.getBH(ch6).length());
		} else {
			showToast("查询不到您的姓名");
		}
	}

	/**
	 * Sums all six slots per name, so the slots a shorter name leaves unfilled are passed as null,
	 * then sends both names and the absolute difference to ResultActivity.
	 */
	private void data() {
		Intent intent = new Intent();

		boyStrokes = HanDict.getBH(ch1).length()
				+ HanDict.getBH(ch2).length() + HanDict.getBH(ch3).length()
				+ HanDict.getBH(ch4).length() + HanDict.getBH(ch5).length()
				+ HanDict.getBH(ch6).length();

		girlStrokes = HanDict.getBH(ch7).length()
				+ HanDict.getBH(ch8).length() + HanDict.getBH(ch9).length()
				+ HanDict.getBH(ch10).length() + HanDict.getBH(ch11).length()
				+ HanDict.getBH(ch12).length();
		// Worked example: a boy total of 20 and a girl total of 27 give -7, which Math.abs turns
		// into 7, so swapping the names does not change num.
		strokeDiff = boyStrokes - girlStrokes;
		strokeDiff = Math.abs(strokeDiff);
		System.out.println("~~~~~~~~~~~~~" + strokeDiff + boyStrokes
				+ girlStrokes);
		// Concatenating with an empty string turns the int into text such as 7.
		num = strokeDiff + "";
		System.out.println("~~~~~~~~~pe" + boyName + girlName);
		// Extras str, str1 and num carry the names and the difference, and name marks this as the
		// name pairing for ResultActivity.
		intent.putExtra("str", boyName);
		intent.putExtra("str1", girlName);
		intent.putExtra("num", num);
		intent.putExtra("name", "姓名");
		System.out.println("~~~~~~~~~pe" + boyName + girlName);
		startActivity(intent.setClass(mContext, ResultActivity.class));

	}
}
