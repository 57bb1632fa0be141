/*
 * Fragment that lets the user pick a star sign for a boy and for a girl from two galleries and
 * opens ResultActivity with the pair. onCreateView inflates the layout. onActivityCreated then
 * finds the views, gives each gallery its own ImageAdapter and wires peiduiImg, whose click sends
 * the last selected signs. boySign and girlSign are written only by the two selection listeners
 * and read only by onClick.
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
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.ResultActivity;
import com.beldenia.portrait.module.peidui.adapter.ImageAdapter;

/**
 * 星座配对
 *
 */
public class XingZuo_PeiDui extends Fragment implements View.OnClickListener {

	/**
	 * Confirm button; clicking it starts the result screen.
	 */
	private TextView peiduiImg;    //配图
	private Context mContext;
	
	/**
	 * Sent unchanged if no selection is ever reported; equals signs[0].
	 */
	String boySign = "白羊座";    //默认的
	String girlSign = "白羊座";    //默认的

	/**
	 * Order must match the adapter's image order, since both listeners map a gallery position
	 * straight to signs[position].
	 */
	String[] signs = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", 
			"天秤座", "天蝎座","射手座", "摩羯座", "水瓶座", "双鱼座"
	};
	private Gallery boygallery;
	private Gallery grilgallery;

	private ImageAdapter imageAdapter;
	private ImageAdapter imageAdapter1;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_peidui_xingzuo_ex, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() is only set after onCreateView, and initOnclick uses the peiduiImg that
		// initView assigns, so this order is required.
		mContext = getActivity();
		initView();
		initOnclick();
	}


	private void initView(){
		peiduiImg = (TextView) getView().findViewById(R.id.peiduiImg);
		boygallery = (Gallery) getView().findViewById(R.id.boy_gallery);
		this.imageAdapter = new ImageAdapter(getActivity());
		this.imageAdapter1 = new ImageAdapter(getActivity());

		boygallery.setSpacing(0);
		boygallery.setAdapter(imageAdapter);
		boygallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Marks the position in this gallery's adapter and notifies it so its items
				// redraw, then stores the sign at the same index.
				imageAdapter.setSelectItem(position);
				imageAdapter.notifyDataSetChanged();
				boySign = signs[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		grilgallery = (Gallery) getView().findViewById(R.id.gril_gallery);
		this.imageAdapter1 = new ImageAdapter(getActivity());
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
			// str and str1 carry the chosen signs, and name tells ResultActivity this is the
			// star-sign pairing; no num extra is sent.
			intent.putExtra("str", boySign);
			intent.putExtra("str1", girlSign);
			intent.putExtra("name", "星座");
			startActivity(intent.setClass(mContext, ResultActivity.class));
			break;

		default:
			break;
		}
	}
}
