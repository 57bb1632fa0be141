/*
 * Compound view that inflates a strip of four titles and switches among four fragments in one
 * shared container. The constructor adds all four fragments in one transaction, then calls
 * showFragment(0), which hides them all, restyles every title and shows one. lastIndex keeps the
 * shown tab so that hide and resume act only on that fragment. Every transaction goes through the
 * support FragmentManager of the context cast to AppCompatActivity, so the view must be created
 * with such an activity.
 */
package com.beldenia.portrait.module.peidui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.peidui.module.ShengXiao_PeiDui;
import com.beldenia.portrait.module.peidui.module.XingMing_PeiDui;
import com.beldenia.portrait.module.peidui.module.XingZuo_PeiDui;
import com.beldenia.portrait.module.peidui.module.XueXing_PeiDui;

public class PeiduiMainView extends LinearLayout implements View.OnClickListener {

    private TextView titleXingzuo;
    private TextView titleShengxiao;
    private TextView titleName;
    private TextView titleXuexing;

    private XingZuo_PeiDui xingzuo_Fragment;
    private ShengXiao_PeiDui shengxiao_Fragment;
    private XingMing_PeiDui xingming_Frament;
    private XueXing_PeiDui xuexing_Frament;

    /**
     * Tab index from 0 to 3 last passed to showFragment, read by hide and resume to find the
     * current fragment.
     */
    private int lastIndex;

    public PeiduiMainView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_peidui, this);
        titleXingzuo = (TextView) findViewById(R.id.title_xingzuo);
        titleShengxiao = (TextView) findViewById(R.id.title_shengxiao);
        titleName = (TextView) findViewById(R.id.title_name);
        titleXuexing = (TextView) findViewById(R.id.title_xuexing);
        titleXingzuo.setOnClickListener(this);
        titleShengxiao.setOnClickListener(this);
        titleName.setOnClickListener(this);
        titleXuexing.setOnClickListener(this);

        // All four fragments go into the same container, so showFragment must hide the others or
        // they would be drawn on top of each other.
        android.support.v4.app.FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        xingzuo_Fragment = new XingZuo_PeiDui();
        transaction.add(R.id.container_peidui, xingzuo_Fragment);
        shengxiao_Fragment = new ShengXiao_PeiDui();
        transaction.add(R.id.container_peidui, shengxiao_Fragment);
        xingming_Frament = new XingMing_PeiDui();
        transaction.add(R.id.container_peidui, xingming_Frament);
        xuexing_Frament = new XueXing_PeiDui();
        transaction.add(R.id.container_peidui, xuexing_Frament);
        transaction.commit();
        // Runs as a second transaction after the add; committed transactions run in commit order,
        // so the hide and show steps apply only once the fragments are added.
        showFragment(0);
    }

    private void showFragment(int index) {
        // Stored before the switch, so an index outside 0 to 3 is still kept, and the switch then
        // shows nothing, leaving every fragment hidden and no title highlighted.
        lastIndex = index;
        android.support.v4.app.FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.hide(xingzuo_Fragment);
        transaction.hide(shengxiao_Fragment);
        transaction.hide(xingming_Frament);
        transaction.hide(xuexing_Frament);
        // Resets all four titles first so that only the tab chosen below keeps the highlighted
        // style.
        unchooseTextView(titleXingzuo);
        unchooseTextView(titleShengxiao);
        unchooseTextView(titleName);
        unchooseTextView(titleXuexing);
        switch (index) {
            case 0:
                chooseTextView(titleXingzuo);
                transaction.show(xingzuo_Fragment);
                break;
            case 1:
                chooseTextView(titleShengxiao);
                transaction.show(shengxiao_Fragment);
                break;
            case 2:
                chooseTextView(titleName);
                transaction.show(xingming_Frament);
                break;
            case 3:
                chooseTextView(titleXuexing);
                transaction.show(xuexing_Frament);
                break;
        }
        transaction.commit();
    }

    /**
     * Unselected style: black text on the opaque light grey ARGB colour 0xFFF2F2F2.
     */
    private void unchooseTextView(TextView text) {
        text.setTextColor(getResources().getColor(R.color.main_text_color_black));
        text.setBackgroundColor(0xFFF2F2F2);
    }

    /**
     * Selected style: white text on the title background colour.
     */
    private void chooseTextView(TextView text) {
        text.setTextColor(getResources().getColor(R.color.white));
        text.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
    }

    /**
     * Hides only the fragment at lastIndex and leaves the title styling and lastIndex as they are,
     * so resume can show the same fragment again.
     */
    public void hide() {
        android.support.v4.app.FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        switch (lastIndex) {
            case 0:
                transaction.hide(xingzuo_Fragment);
                break;
            case 1:
                transaction.hide(shengxiao_Fragment);
                break;
            case 2:
                transaction.hide(xingming_Frament);
                break;
            case 3:
                transaction.hide(xuexing_Frament);
                break;
        }
        transaction.commit();
    }

    /**
     * Reverses hide by showing the fragment at lastIndex again.
     */
    public void resume() {
        android.support.v4.app.FragmentTransaction transaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        switch (lastIndex) {
            case 0:
                transaction.show(xingzuo_Fragment);
                break;
            case 1:
                transaction.show(shengxiao_Fragment);
                break;
            case 2:
                transaction.show(xingming_Frament);
                break;
            case 3:
                transaction.show(xuexing_Frament);
                break;
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        if (view == titleXingzuo) {
            showFragment(0);
        } else if (view == titleShengxiao) {
            showFragment(1);
        } else if (view == titleName) {
            showFragment(2);
        } else if (view == titleXuexing) {
            showFragment(3);
        }
    }
}
