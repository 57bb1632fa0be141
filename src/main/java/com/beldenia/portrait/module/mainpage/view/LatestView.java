/*
 * Shows a pull-to-refresh list of portrait groups fetched by keyword, thirty per page, and loads
 * more as the user scrolls. The constructor inflates the layout and hooks the refresh gesture, but
 * nothing is fetched until initData installs the adapter and a scroll listener. requestNextPage,
 * refreshList and the server reply share pageNo, noMoreData and isRequestingNextPage to page
 * forward, stop at the end and restart from page zero.
 */
package com.beldenia.portrait.module.mainpage.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavatra.addam.AdHelper;
import com.beldenia.portrait.R;
import com.beldenia.portrait.SplashActivity;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;
import com.beldenia.portrait.network.PortraitServer;

public class LatestView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Set by the first initData call, so later calls neither add a second scroll listener nor
     * reload.
     */
    private boolean init = false;
    private boolean isRequestingNextPage = false;
    private int PAGESIZE = 30;
    private int pageNo = 0;
    /**
     * Set once a reply holds fewer than PAGESIZE items or none; only refreshList clears it.
     */
    private boolean noMoreData = false;
    private String type;
    private PortraitAdapter adapter;

    public LatestView(Context context, String type) {
        super(context);

        this.type = type;

        LayoutInflater.from(context).inflate(R.layout.mainpage_recyclerview, this);
        initView();
        bindListener();

        if (SplashActivity.BANNER_POSTION.contains("2")) {
            AdHelper.getInstance().showBanner((RelativeLayout) findViewById(R.id.ad), 50);
        }
    }

    private void initView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.title_bg_color);
        recyclerView = findViewById(R.id.recyclerview);
    }

    public void initData() {
        if (init) {
            return;
        }
        init = true;

        // The swipe spinner covers the first page, which is why requestNextPage shows the bottom
        // loading view only from page one on.
        swipeRefreshLayout.setRefreshing(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PortraitAdapter();
        recyclerView.setAdapter(adapter);
        requestNextPage();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires on every scroll event while the last row is fully visible; the pending and
                // no-more checks in requestNextPage turn the repeats into no-ops.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    requestNextPage();
                }
            }
        });
    }

    private void bindListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void requestNextPage() {
        if (isRequestingNextPage || noMoreData) {
            return;
        }
        isRequestingNextPage = true;

        if (pageNo != 0) {
            findViewById(R.id.loading).setVisibility(VISIBLE);
        }

        // pageNo advances only inside the reply, so it still equals requestPage unless a refresh
        // reset it: a page-2 reply arriving after a refresh sees pageNo 0 and is dropped.
        final int requestPage = pageNo;
        PortraitServer.getPortraitGroupByKeyWord(PAGESIZE, pageNo, type, (list, e) -> {
            // A reply to a page that a refresh has since replaced is dropped.
            if (requestPage != pageNo) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            isRequestingNextPage = false;

            findViewById(R.id.loading).setVisibility(GONE);

            // Treated as the last page unless it came back full: 30 items keep paging, 12 items or
            // none stop it.
            noMoreData = true;
            if (list != null && list.size() > 0) {
                if (list.size() == PAGESIZE) {
                    noMoreData = false;
                }
                if (pageNo == 0) {
                    adapter.clearList();
                }
                int originSize = adapter.getItemCount();
                findViewById(R.id.layout_nodata).setVisibility(GONE);
                adapter.addList(list);
                if (pageNo == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    // originSize is read after any clear, so the inserted range starts right after
                    // the existing rows; 30 models become 10 rows.
                    adapter.notifyItemRangeInserted(originSize, adapter.getItemCount() - originSize);
                }
            } else {
                // A null or empty reply shows the no-data layout only when the adapter holds no
                // rows, so an empty later page leaves the list on screen.
                showEmptyBg();
            }

            pageNo++;
        });
    }

    public void refreshList() {
        pageNo = 0;
        noMoreData = false;
        // A request still running is replaced; its reply is dropped when it arrives.
        isRequestingNextPage = false;
        swipeRefreshLayout.setRefreshing(true);
        requestNextPage();
    }

    public void showEmptyBg() {
        if (adapter.getItemCount() == 0) {
            findViewById(R.id.layout_nodata).setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

}
