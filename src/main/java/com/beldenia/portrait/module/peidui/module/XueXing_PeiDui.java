/*
 * A fragment with one radio group per side. The checked labels become the "str" and "str1" extras
 * of ResultActivity, with name "血型". ResultActivity looks each label up in its BLOOD list, so the
 * radio texts must read exactly A, B, O or AB.
 */
package com.beldenia.portrait.module.peidui.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.ResultActivity;

/**
 * 血型配对: one of A, B, O, AB for each side; peiduiImg opens ResultActivity.
 */
public class XueXing_PeiDui extends Fragment implements View.OnClickListener {

	private RadioGroup boyGroup;
	private RadioGroup girlGroup;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_peidui_xuexing, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Looked up here because getView only returns the layout after onCreateView has inflated
		// it.
		boyGroup = (RadioGroup) getView().findViewById(R.id.boy_group);
		girlGroup = (RadioGroup) getView().findViewById(R.id.girl_group);
		getView().findViewById(R.id.peiduiImg).setOnClickListener(this);
	}

	private String checked(RadioGroup group) {
		// The checked button's text is sent, not its id. Both groups need a checked button when
		// peiduiImg is clicked.
		return ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getActivity(), ResultActivity.class);
		intent.putExtra("str", checked(boyGroup));
		intent.putExtra("str1", checked(girlGroup));
		intent.putExtra("name", "血型");
		startActivity(intent);
	}
}
