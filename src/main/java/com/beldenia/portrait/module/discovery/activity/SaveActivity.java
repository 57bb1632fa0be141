/*
 * Lists saved portrait groups. It reuses the category screen layout with its title changed to
 * "Favorites" and loads every PortraitGroupModel stored through CommDao into a PortraitAdapter on
 * a vertical RecyclerView. The loading happens once, in onCreate, so the list shows the store as
 * of creation. showEmptyBg then toggles a no-data layout from the adapter's item count, and a
 * banner ad is attached to the ad2 container.
 */
package com.beldenia.portrait.module.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.db.CommDao;
import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;

import java.util.List;

public class SaveActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PortraitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_category);
        // initView has to come first, because initData uses the swipe layout and recycler view it
        // finds.
        initView();
        initData();
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.title_bg_color);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("收藏");
    }

    private void initData() {
        // Pull-to-refresh is turned off because nothing here reloads the list after the first
        // query.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PortraitAdapter();
        recyclerView.setAdapter(adapter);
        List<PortraitGroupModel> list = CommDao.queryAll(PortraitGroupModel.class);
        adapter.addList(list);
        // This runs after addList so the item count includes the loaded groups. With nothing
        // saved, the count is 0 and the no-data layout appears.
        showEmptyBg();

        RelativeLayout ad2 = (RelativeLayout) findViewById(R.id.ad2);
        AdHelper.getInstance().showBanner(ad2, 50);
    }

    /**
     * GONE, rather than INVISIBLE, hides the no-data layout without leaving its space behind when
     * the list has items.
     */
    public void showEmptyBg() {
        if (adapter.getItemCount() == 0) {
            findViewById(R.id.layout_nodata).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_nodata).setVisibility(View.GONE);
        }
    }

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SaveActivity.class));
    }
}
