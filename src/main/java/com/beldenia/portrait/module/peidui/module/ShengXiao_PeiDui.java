/*
 * Fragment that lets the user pick a zodiac animal for a boy and for a girl from two galleries,
 * then opens ResultActivity with the pair. onCreateView inflates the layout. onActivityCreated
 * then looks up the views, gives each gallery its own ShengxiaoImageAdapter and registers the
 * click handler, in that order because the handler is attached to a view that initView finds. Each
 * gallery's selection listener marks the chosen item in its adapter and copies the matching entry
 * of signs into boySign or girlSign. A click on peiduiImg sends the last values of those two
 * fields.
 */
package com.beldenia.portrait.module.peidui.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.ResultActivity;
import com.beldenia.portrait.module.peidui.adapter.ShengxiaoImageAdapter;

public class ShengXiao_PeiDui extends Fragment implements View.OnClickListener {

	/**
	 * Acts as the confirm button; its click starts the result screen.
	 */
	private TextView peiduiImg;    //配图
	private Context mContext;
	
	/**
	 * Sent unchanged if the gallery never reports a selection; equals signs[0].
	 */
	String boySign = "子鼠";    //默认的
	String girlSign = "子鼠";    //默认的

	/**
	 * Index i here must match gallery position i and icon[i], because both selection listeners
	 * read signs[position] directly; an adapter with more than 12 items would throw here.
	 */
	String[] signs = {"子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇", 
			"午马", "未羊", "申猴", "酉鸡", "戌狗", "亥猪"
	};
	private int[] icon = {
			R.drawable.icon_peidui_shengxiao_shu,
			R.drawable.icon_peidui_shengxiao_niu,
			R.drawable.icon_peidui_shengxiao_hu,
			R.drawable.icon_peidui_shengxiao_tu,
			R.drawable.icon_peidui_shengxiao_long1,
			R.drawable.icon_peidui_shengxiao_she,
			R.drawable.icon_peidui_shengxiao_ma,
			R.drawable.icon_peidui_shengxiao_yang,
			R.drawable.icon_peidui_shengxiao_hou,
			R.drawable.icon_peidui_shengxiao_ji,
			R.drawable.icon_peidui_shengxiao_gou,
			R.drawable.icon_peidui_shengxiao_zhu
		};
	private Gallery boygallery;
	private Gallery grilgallery;

	private ShengxiaoImageAdapter imageAdapter;
	private ShengxiaoImageAdapter imageAdapter1;
	private LinearLayout ad2;
	int boyIndex = 0;
	int girlIndex = 0;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.layout_peidui_shengxiao, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView reads views through getView(), which is only set once onCreateView has
		// returned, so lookup happens here rather than earlier.
		mContext = getActivity();
		initView();
		initOnclick();
	}


	private void initView(){
		peiduiImg = (TextView) getView().findViewById(R.id.peiduiImg);
		boygallery = (Gallery) getView().findViewById(R.id.boy_gallery);
		this.imageAdapter = new ShengxiaoImageAdapter(getActivity());
		this.imageAdapter1 = new ShengxiaoImageAdapter(getActivity());

		boygallery.setSpacing(0);
		boygallery.setAdapter(imageAdapter);
		boygallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Giving the adapter the new position and notifying it lets it redraw its items
				// with the selection; only this gallery's adapter is touched.
				imageAdapter.setSelectItem(position);
				imageAdapter.notifyDataSetChanged();
				boySign = signs[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		grilgallery = (Gallery) getView().findViewById(R.id.gril_gallery);
		this.imageAdapter1 = new ShengxiaoImageAdapter(getActivity());
		grilgallery.setSpacing(0);
		grilgallery.setAdapter(imageAdapter1);
		grilgallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				imageAdapter1.setSelectItem(position);
				imageAdapter1.notifyDataSetChanged();
				girlSign = signs[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	private void initOnclick(){
		peiduiImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.peiduiImg:
			// Keys str and str1 carry the two signs, and name tells ResultActivity which kind of
			// pairing this is; unlike the name fragment, no num extra is added.
			intent.putExtra("str", boySign);
			intent.putExtra("str1", girlSign);
			intent.putExtra("name", "生肖");
			startActivity(intent.setClass(mContext, ResultActivity.class));
			break;

		default:
			break;
		}
	}
}
