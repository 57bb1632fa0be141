/*
 * Runs a keyword search over portrait groups with paged results. A query starts from the search
 * icon, the keyboard's search action or a hot-keyword chip: search() resets paging and
 * requestNextPage() sends the request, while scrolling to the last row asks for the following
 * page. A small state field keeps one request in flight at a time and stops paging once a page
 * comes back empty or fails. Each reply is parsed into group models and packed into rows of three
 * for the result list.
 */
package com.beldenia.portrait.module.mainpage.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.quavatra.base.listener.NoDoubleViewClickListener;
import com.quavatra.base.util.ToastTool;
import com.quavatra.base.view.WarpLinearLayout;
import com.beldenia.portrait.PortraitContext;
import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;
import com.beldenia.portrait.module.mainpage.view.viewholder.PortraitViewHolder;
import com.beldenia.portrait.network.parser.PortraitParser;

import java.util.ArrayList;
import java.util.List;

public class PortraitSearchActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout layoutSearch;
    private LinearLayout layoutHot;
    private ImageView search_img;
    private EditText search_edit;
    private RecyclerView recyclerView;

    private View layoutNodata;

    private SearchResultAdapter adapter;
    private String keyWord;
    /**
     * Zero-based page index sent to the server; each new search resets it to 0, and each later
     * page raises it by one.
     */
    private int pageNo;

    private static final int PAGE_SIZE = 40;

    /**
     * Paging states: PREPARE lets a fresh search start at page 0, REQUESTING blocks further
     * requests, RESULT allows the next page, and NO_MORE_DATA stops paging until the next search.
     */
    private static int STATE_RESULT = 0;
    private static int STATE_NO_MORE_DATA = 1;
    private static int STATE_REQUESTING = 2;
    private static int STATE_PREPARE = -1;

    private int state = STATE_PREPARE;

    public static void toActivity(Activity activity){
        activity.startActivity(new Intent(activity,PortraitSearchActivity.class));
    }

    private String[] hotkey = new String[]{"情侣头像", "女生头像", "帅哥头像", "小清新", "伤感", "治愈"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_search);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        layoutSearch = (LinearLayout) findViewById(R.id.layoutSearch);
        search_img = (ImageView) findViewById(R.id.search_img);
        search_edit = (EditText) findViewById(R.id.search_edit);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        layoutNodata = findViewById(R.id.layout_nodata);
        layoutNodata.setVisibility(View.GONE);
        layoutHot = (LinearLayout) findViewById(R.id.layoutHistory);
    }

    private void initData() {
        recyclerView.setAdapter(adapter = new SearchResultAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WarpLinearLayout layout = (WarpLinearLayout) findViewById(R.id.layoutHotSearch);

        // Each hot keyword becomes a chip; tapping it fills the edit box, puts the cursor at the
        // end and runs the search at once.
        for (int i = 0; i < hotkey.length; i++) {
            final String keyword = hotkey[i];
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.view_search_item,null);
            view.setText(hotkey[i]);
            layout.addView(view);

            view.setOnClickListener(new NoDoubleViewClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    search_edit.setText(keyword);
                    search_edit.setSelection(keyword.length());
                    search();
                }
            });
        }

        PortraitContext.runOnUiThreadDelay(() -> search_edit.requestFocus(),100);
    }

    private void bindListener() {
        search_img.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = manager.findLastCompletelyVisibleItemPosition();
                // Only a fully visible last row triggers loading; requestNextPage ignores the call
                // unless the state is RESULT or PREPARE, so repeated scroll events while a page is
                // loading send nothing.
                if (lastVisible == manager.getItemCount() - 1){
                    requestNextPage();
                }
            }
        });

        search_edit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == search_img){
            search();
        }
    }

    private void search(){

        // The layoutHot panel is hidden as soon as any search runs.
        layoutHot.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(),0);
        keyWord = search_edit.getText().toString();

        // Resetting to PREPARE lets a new search start even while an older request is pending or
        // paging has stopped; the callback's check then drops the older reply if its page or
        // keyword differ.
        state = STATE_PREPARE;

        layoutNodata.setVisibility(View.GONE);

        requestNextPage();
    }

    private void requestNextPage(){
        if (this.state != STATE_RESULT && this.state != STATE_PREPARE){
            return ;
        }

        // Example: after page 0 returns results the state is RESULT, so the next call requests
        // page 1; from PREPARE the page goes back to 0.
        if (this.state == STATE_RESULT){
            pageNo ++;
        }else {
            pageNo = 0;
        }

        this.state = STATE_REQUESTING;
        final String requestKey = keyWord;
        final int requestPage = pageNo;
        PortraitSearchServer.searchByKey(keyWord, pageNo, PAGE_SIZE, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A reply to a page or keyword that a newer search has since replaced is dropped.
                if (requestPage != pageNo || !requestKey.equals(keyWord)) {
                    return;
                }
                if (e == null){
                    // An empty page ends paging; only on the first page does the no-data view
                    // replace the list, so earlier rows stay visible when a later page comes back
                    // empty.
                    if (list == null || list.size() == 0){
                        if (PortraitSearchActivity.this.pageNo == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        state = STATE_NO_MORE_DATA;
                        return;
                    }

                    // Old rows are cleared only once the first page of a search actually returns
                    // results.
                    if (PortraitSearchActivity.this.pageNo == 0){
                        adapter.clearList();
                    }

                    layoutNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    List<PortraitGroupModel> groups = new ArrayList<>();
                    for (int i = 0 ; i < list.size(); i++) {
                        groups.add(PortraitParser.parseGroup(list.get(i)));
                    }

                    // Example: with 14 rows shown, 40 groups make ceil(40/3) = 14 new rows, so
                    // rows 14 to 27 are reported as inserted; the first page instead refreshes the
                    // whole list, since it was just cleared.
                    int lastPosition = adapter.getItemCount();
                    adapter.addList(groups);
                    if (pageNo == 0){
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.notifyItemRangeInserted(lastPosition, adapter.getItemCount() - lastPosition);
                    }

                    state = STATE_RESULT;
                }else {
                    // A failed request also stops paging and shows the error code in a toast;
                    // paging only resumes with a new search.
                    state = STATE_NO_MORE_DATA;
                    ToastTool.showToast("搜索失败：code = " + e.getCode());
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Holds result rows, each a PortraitPair of up to three groups, and binds them through
     * PortraitViewHolder.
     */
    private class SearchResultAdapter extends RecyclerView.Adapter {

        private ArrayList<PortraitAdapter.PortraitPair> list = new ArrayList<>();
        private static final int spanCount = 3;

        /**
         * Only empties the list; the caller follows up with notifyDataSetChanged once the new rows
         * are added.
         */
        public void clearList(){
            list.clear();
        }

        // Groups the results into rows of spanCount items each
        public void addList(List<PortraitGroupModel> groups){
            // The row count rounds up: 7 groups give (7 + 2) / 3 = 3 rows holding 3, 3 and 1. j
            // runs through every slot and the size check skips those past the end, so an empty
            // list adds no rows.
            int size = (groups.size() + spanCount - 1)  / spanCount;
            for (int i = 0,j = 0; i < size; i++) {
                List<PortraitGroupModel> listGroup = new ArrayList<>();
                for (int k = 0; k < spanCount; k++, j++) {
                    if (groups.size() > j){
                        listGroup.add(groups.get(j));
                    }
                }
                if (listGroup.size() != 0){
                    list.add(new PortraitAdapter.PortraitPair(listGroup));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_portrait, parent, false);
            return new PortraitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PortraitViewHolder)holder).bindData(this.list.get(position));
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }
    }
}
