/*
 * Supplies the main page's two fixed pages to a ViewPager. Both views are built once in the
 * constructor and kept in a list. The pager attaches and detaches those same instances as pages
 * come and go, and each view also serves as its own page key.
 */
package com.beldenia.portrait.module.mainpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beldenia.portrait.module.mainpage.view.LatestView;
import com.beldenia.portrait.module.mainpage.view.RecommendView;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends PagerAdapter{

    private List<View> viewLists = new ArrayList<>();

    public MainPagerAdapter(Context context){
        viewLists.add(new RecommendView(context));
        viewLists.add(new LatestView(context,"热门"));
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's view itself, so an identity comparison is enough to
        // match a key to its view.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "推荐";
            case 1:
                return "热门";
        }
        return "无";
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(viewLists.get(position),0);
        return viewLists.get(position);
    }

    /**
     * Position must index the list (0 or 1), or get throws; only a LatestView page gets its
     * initData call, so selecting the first page does nothing.
     */
    public void selectPosition(int position){
        if (viewLists.get(position) instanceof LatestView){
            ((LatestView) viewLists.get(position)).initData();
        }
    }
}
