/*
 * Shows a paged, pull-to-refresh list of portrait groups from one fixed category, with a header
 * row on top and a one-time explanatory dialog after the first page. It builds the adapter and
 * requests page zero from its constructor. Replies share pageNo, noMoreData and
 * isRequestingNextPage with requestNextPage and refreshList, replies to pages a refresh replaced
 * are dropped, and the last group of page zero is kept for the dialog's example button.
 */
package com.beldenia.portrait.module.mainpage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quavatra.base.util.RhythmUtil;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.detail.PortraitDetailActivity;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;
import com.beldenia.portrait.network.PortraitServer;

public class RecommendView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private boolean isRequestingNextPage = false;
    private int PAGESIZE = 30;
    private int pageNo = 0;
    private PortraitAdapter adapter;
    private boolean noMoreData = false;
    /**
     * Last group of the most recent page zero; opened by the dialog's example button.
     */
    private PortraitGroupModel groupModel;

    public RecommendView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.mainpage_recyclerview, this);
        initView();
        // Runs from the constructor, so the first request goes out as soon as the view is built,
        // with the spinner already started in initView.
        initData();
        bindListener();
    }

    private void initView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.title_bg_color);
        recyclerView = findViewById(R.id.recyclerview);

        swipeRefreshLayout.setRefreshing(true);
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PortraitAdapter();
        recyclerView.setAdapter(adapter);
        requestNextPage();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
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
        // pageNo advances only in the reply, so a reply whose requestPage differs from pageNo was
        // asked for before a refresh reset paging.
        final int requestPage = pageNo;
        PortraitServer.getPortraitGroupByCategory(PAGESIZE, pageNo, "5d999e340237d70068529e5f", (list, e) -> {
            // A reply to a page that a refresh has since replaced is dropped.
            if (requestPage != pageNo) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            isRequestingNextPage = false;
            findViewById(R.id.loading).setVisibility(GONE);

            noMoreData = true;
            if (list != null && list.size() > 0) {
                // Turns on the header row, which adds one to getItemCount; nothing here turns it
                // off, so it stays on even if a later refresh comes back empty.
                adapter.setHasRecommend(true);
                if (list.size() == PAGESIZE) {
                    noMoreData = false;
                }
                if (pageNo == 0) {
                    adapter.clearList();
                }
                // originSize includes the header, so with the header plus 10 rows a full page of
                // 30 models inserts 10 rows at positions 11 to 20.
                int originSize = adapter.getItemCount();
                findViewById(R.id.layout_nodata).setVisibility(GONE);
                adapter.addList(list);
                if (pageNo == 0) {
                    // Stored before showTips so the example button has a group to open.
                    groupModel = list.get(list.size() - 1);
                    showTips();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(originSize, adapter.getItemCount() - originSize);
                }
            } else {
                // Once the header is on, getItemCount is at least one, so an empty reply shows the
                // no-data layout only before any list has loaded.
                showEmptyBg();
            }

            pageNo++;
        });
    }

    private void showTips() {
        // Any stored value, saved by either button, means the dialog has been seen and it is
        // skipped.
        if (!TextUtils.isEmpty(RhythmUtil.getValue("show_alert_tip"))) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("列表展示的头像均为一组头像的封面，点击任一头像可查看本组系列头像并进行下载或分享。");
        builder.setNegativeButton("知道了", (di, i) -> {
            di.dismiss();
            RhythmUtil.saveValue("show_alert_tip", "true");
        });
        builder.setPositiveButton("看示例", (di, i) -> {
            RhythmUtil.saveValue("show_alert_tip", "true");
            // Opens the detail screen for groupModel, the last group of the first page.
            PortraitDetailActivity.toActivity(getContext(), groupModel);
        });
        // Not cancelable, so the dialog closes only through a button, and both buttons save the
        // seen flag.
        builder.setCancelable(false);
        builder.show();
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
