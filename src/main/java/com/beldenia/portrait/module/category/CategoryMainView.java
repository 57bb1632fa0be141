/*
 * Builds a screen listing portrait categories and opens one category's portraits when a row is
 * tapped. Categories are fetched from the backend once, at construction. The fetch callback is
 * posted to the view's queue, so the adapter is created and attached on the UI thread. Until the
 * reply arrives the adapter field is null. Each row shows a rounded preview, a name and a
 * description. The first row also hosts a banner ad when the splash screen's banner setting
 * contains "3".
 */
package com.beldenia.portrait.module.category;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavatra.addam.AdHelper;
import com.beldenia.portrait.R;
import com.beldenia.portrait.SplashActivity;
import com.beldenia.portrait.model.PortraitCategoryModel;
import com.beldenia.portrait.module.category.activity.PortraitCategoryActivity;
import com.beldenia.portrait.module.category.network.PortraitCategoryServer;

import java.util.List;

public class CategoryMainView extends LinearLayout {
    private ListView listView;
    private CategoryAdapter adapter;

    public CategoryMainView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_category, this);
        // initView must run first, because initData and bindListener both use listView.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
    }

    private void initData() {
        // Errors are not reported: a failed fetch delivers a null list, which the adapter shows as
        // zero rows.
        PortraitCategoryServer.getCategory((list, e) -> post(() -> {
            adapter = new CategoryAdapter(list);
            listView.setAdapter(adapter);
        }));
    }

    private void bindListener() {
        // The context must be an Activity for this cast to succeed. Rows, and so clicks, exist
        // only after the adapter has been set.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PortraitCategoryActivity.toActivity((Activity) getContext(),
                    adapter.getItem(position));
        });
    }

    private class CategoryAdapter extends BaseAdapter {
        private List<PortraitCategoryModel> list;

        public CategoryAdapter(List<PortraitCategoryModel> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list from a failed fetch yields an empty list view rather than a crash.
            return list == null ? 0 : list.size();
        }

        @Override
        public PortraitCategoryModel getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are unused; the click listener looks items up by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so each field and the ad container below must be set for
            // every position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, null);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView des = (TextView) convertView.findViewById(R.id.des);
            PortraitCategoryModel model = getItem(position);
            Glide.with(parent.getContext())
                    .load(model.url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(img);
            name.setText(model.name);
            des.setText(model.description);

            // Only row 0 gets the banner. The else branch hides the container so that a recycled
            // row which once showed the ad does not keep it.
            if (position == 0 && SplashActivity.BANNER_POSTION.contains("3")) {
                AdHelper.getInstance().showBanner((RelativeLayout) convertView.findViewById(R.id.ad), 50);
            } else {
                convertView.findViewById(R.id.ad).setVisibility(GONE);
            }
            return convertView;
        }
    }
}
