/*
 * Shows one category's portrait groups in a paged list, with pull-to-refresh and loading on scroll
 * to the bottom. The category arrives as a serialized Intent extra. requestNextPage is the single
 * loading path. It skips calls while a request runs or once paging has ended. Otherwise it asks
 * PortraitServer for PAGESIZE items at pageNo, then replaces (page 0) or appends the rows and
 * advances pageNo. refreshList resets the paging state so the next request starts at page 0. The
 * requestPage check then drops replies from older requests.
 */
package com.beldenia.portrait.module.category.activity;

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
import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.beldenia.portrait.model.PortraitCategoryModel;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;
import com.beldenia.portrait.network.PortraitServer;

public class PortraitCategoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PortraitAdapter adapter;
    private boolean isRequestingNextPage = false;
    private int PAGESIZE = 30;
    private int pageNo = 0;
    private PortraitCategoryModel category;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_category);
        // getExtras() is null if the activity is started without extras; toActivity always
        // supplies the "category" key.
        category = (PortraitCategoryModel) getIntent().getExtras().getSerializable("category");
        // category must be set before initView, which reads its name for the title.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.title_bg_color);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(category.name);

    }

    private void initData() {
        // 首次加载显示加载提示
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before requestNextPage, because the reply callback writes into
        // it.
        recyclerView.setAdapter(adapter = new PortraitAdapter());
        requestNextPage();
        // 添加滚动到底部的监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This fires on every scroll event while the last row is fully visible. Repeats
                // are absorbed by the guard in requestNextPage, for example while rows 0 to 29 are
                // shown and row 29 is in view.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // 滚动到了底部
                    requestNextPage();
                }
            }
        });
        // This banner is shown unconditionally, unlike the category list's banner, which depends
        // on the splash setting.
        AdHelper.getInstance().showBanner((RelativeLayout) findViewById(R.id.ad2), 50);
    }

    private void bindListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void requestNextPage() {
        // This prevents overlapping requests and any request after a short page has ended paging.
        if (isRequestingNextPage || noMoreData) {
            return;
        }
        isRequestingNextPage = true;
        // Page 0 shows progress through the swipe spinner; later pages show the bottom loading
        // view instead.
        if (pageNo != 0) {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
        }
        // The captured page number lets the callback tell whether a refresh has reset pageNo in
        // the meantime.
        final int requestPage = pageNo;
        PortraitServer.getPortraitGroupByCategory(PAGESIZE, pageNo, category.objectId, (list, avException) -> {
            // A reply to a page that a refresh has since replaced is dropped.
            if (requestPage != pageNo) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            isRequestingNextPage = false;
            findViewById(R.id.loading).setVisibility(View.GONE);
            // A reply ends paging unless it is a full page. 30 items keep paging going; 12 items,
            // none, or an error stop it until refresh.
            noMoreData = true;
            if (list != null && list.size() > 0) {
                if (list.size() == PAGESIZE) {
                    noMoreData = false;
                }
                // Old rows are cleared only once page 0 has returned data. A failed or empty
                // refresh therefore keeps the rows already shown.
                if (pageNo == 0) {
                    adapter.clearList();
                }
                // The count is taken before adding, giving the inserted range; for example, 30
                // existing plus 30 new gives notifyItemRangeInserted(30, 30).
                int startPosition = adapter.getItemCount();
                findViewById(R.id.layout_nodata).setVisibility(View.GONE);
                adapter.addList(list);
                if (pageNo == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(startPosition, adapter.getItemCount() - startPosition);
                }

            } else {
                showEmptyBg();
            }
            // pageNo advances even after an empty reply, but noMoreData then blocks further
            // requests until refreshList resets it.
            pageNo++;
        });
    }

    /**
     * A request still running is replaced: page 0 is asked for at once, and the older reply is
     * dropped when it arrives.
     */
    public void refreshList() {
        // 重置网络请求进度
        pageNo = 0;
        noMoreData = false;
        // Clearing the flag lets requestNextPage pass its guard even while an older request is
        // still running.
        isRequestingNextPage = false;
        swipeRefreshLayout.setRefreshing(true);
        requestNextPage();
    }

    public void showEmptyBg() {
        // The empty view appears only when nothing is loaded at all, so an empty later page leaves
        // the existing rows visible.
        if (adapter.getItemCount() == 0) {
            findViewById(R.id.layout_nodata).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * Opens the activity with the extra key "category", which onCreate reads back.
     */
    public static void toActivity(Activity activity, PortraitCategoryModel category) {
        Intent intent = new Intent(activity, PortraitCategoryActivity.class);
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }
}
