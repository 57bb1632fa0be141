/*
 * Builds the main page: inflates its layout into this LinearLayout, pairs a tab strip with a
 * two-page pager, and wires the search and settings icons to open their screens. The constructor
 * runs the three setup steps in a fixed order, because the data and listener steps use the child
 * views that the first step looks up.
 */
package com.beldenia.portrait.module.mainpage;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldenia.portrait.R;
import com.beldenia.portrait.module.discovery.activity.MoreActivity;
import com.beldenia.portrait.module.mainpage.adapter.MainPagerAdapter;
import com.beldenia.portrait.module.mainpage.search.PortraitSearchActivity;

public class PortraitMainView extends LinearLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imgSearch,imgRight;

    private MainPagerAdapter adapter;

    /**
     * The context must be an Activity, since both click handlers cast getContext() to Activity
     * before starting a screen.
     */
    public PortraitMainView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_mainpage, this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imgSearch = (ImageView) findViewById(R.id.search_img);
        imgRight = (ImageView) findViewById(R.id.setting);
    }

    private void initData() {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter = new MainPagerAdapter(getContext()));
        // Each page selection is passed to the adapter, which loads data for the latest-items page
        // when that page becomes current.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                adapter.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void bindListener() {
        imgRight.setOnClickListener(v -> MoreActivity.toActivity((Activity) getContext()));

        imgSearch.setOnClickListener(v -> PortraitSearchActivity.toActivity((Activity) getContext()));
    }
}
