/*
 * Shows one image group as a large header preview with share, download and favorite buttons, above
 * a list whose rows each hold up to three thumbnails. The constructor inflates the layout and then
 * runs initView, initData and bindListener in that order, because each later step uses views found
 * by the one before. Pages of images come from PortraitServer through requestNextPage, which runs
 * first from initData and again whenever the list scrolls to its last row. Each response is split
 * into rows by the adapter, and the first page also fills the header. Tapping a thumbnail puts its
 * model into the header, and the header buttons act on that model.
 */
package com.beldenia.portrait.module.detail.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.bumptech.glide.Glide;
import com.quavatra.base.permission.PermissionsOldActivity;
import com.quavatra.base.permission.PermissionsOldChecker;
import com.beldenia.portrait.R;
import com.beldenia.portrait.listener.ILeancloudListListener;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.model.PortraitModel;
import com.beldenia.portrait.network.PortraitServer;
import com.beldenia.portrait.tool.PortraitLocalDataHelp;
import com.beldenia.portrait.tool.SystemShareHelp;

import java.util.ArrayList;
import java.util.List;

public class PortraitDetailView extends LinearLayout implements View.OnClickListener {
    private PortraitGroupModel group;

    /**
     * Blocks overlapping requests, because onScroll keeps firing while the list rests at its
     * bottom.
     */
    private boolean isRequestingNextPage = false;
    /**
     * Set once a page comes back null or empty, after which requestNextPage does nothing.
     */
    private boolean noMoreData = false;
    private static final int PAGESIZE = 40;
    /**
     * Zero-based index of the next page to ask for; it goes up after each response that arrives
     * while the activity is not finishing.
     */
    private int pageNo = 0;
    private View header;
    private ListView listView;

    private ImageView headerImg;

    private ImageView sendToWeixin;
    private ImageView sendToQQ;
    private ImageView download;
    private ImageView save;
    private ImageView diy;

    /**
     * The image shown in the header and used by the share and download buttons; null until the
     * first page arrives or a thumbnail is tapped.
     */
    private PortraitModel model;

    public PortraitDetailView(Context context, PortraitGroupModel group) {
        super(context);
        this.group = group;
        LayoutInflater.from(context).inflate(R.layout.detail_portrait_view, this);

        initView();
        initData();
        bindListener();
    }

    private EmoticonAdapter adapter;

    private void initView() {
        listView = findViewById(R.id.listview);
        header = findViewById(R.id.header);
        headerImg = header.findViewById(R.id.main_img);

        sendToWeixin = header.findViewById(R.id.img_wechat);
        sendToQQ = header.findViewById(R.id.img_qq);
        download = header.findViewById(R.id.img_download);
        save = header.findViewById(R.id.img_shoucang);
        diy = header.findViewById(R.id.img_diy);
    }

    private void initData() {
        // The adapter must be attached before the first request, since the response appends to it.
        listView.setAdapter(adapter = new EmoticonAdapter());
        requestNextPage();

        // The favorite icon starts in the state that matches whether this group was saved before.
        if (PortraitLocalDataHelp.isSaved(group)) {
            save.setImageResource(R.drawable.icon_detail_save_after);
        } else {
            save.setImageResource(R.drawable.icon_detail_save);
        }
    }

    private void bindListener() {
        sendToQQ.setOnClickListener(this);
        sendToWeixin.setOnClickListener(this);
        download.setOnClickListener(this);
        save.setOnClickListener(this);
        // 添加滚动到底部的监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row is the last row. For example, with 10 rows,
                // firstVisibleItem 7 and 3 visible, 7 + 3 equals 10. The totalItemCount check
                // keeps an empty list from firing.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    // 滚动到了底部
                    requestNextPage();
                }
            }
        });
    }

    public void requestNextPage() {
        if (isRequestingNextPage || noMoreData) {
            return;
        }

        isRequestingNextPage = true;
        findViewById(R.id.loading).setVisibility(VISIBLE);
        PortraitServer.getPortraitByGroup(group, PAGESIZE, pageNo, new ILeancloudListListener<PortraitModel>() {
            @Override
            public void onResponse(List<PortraitModel> data, AVException e) {
                // A response for a closing screen is dropped without touching views, and the flags
                // stay as they were.
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                isRequestingNextPage = false;
                findViewById(R.id.loading).setVisibility(GONE);
                // Assume the end is reached; only a non-empty page clears this again.
                noMoreData = true;

                if (data != null && data.size() > 0) {
                    noMoreData = false;
                    findViewById(R.id.layout_nodata).setVisibility(GONE);
                    adapter.addList(data);
                    adapter.notifyDataSetChanged();
                    header.setVisibility(VISIBLE);
                    listView.setVisibility(VISIBLE);

                    // Only the first page picks the header image: the first model of the first
                    // row.
                    if (pageNo == 0) {
                        chooseEmoticon(adapter.getItem(0).get(0));
                    }
                } else {
                    // showEmptyBg shows the placeholder only when no rows exist, so an empty later
                    // page keeps the rows already loaded.
                    showEmptyBg();
                }

                pageNo++;
            }
        });

    }
    private void chooseEmoticon(PortraitModel model) {
        this.model = model;
        // Glide.with(this) ties the load to this view's lifecycle.
        Glide.with(this).load(model.url).into(headerImg);
    }

    private void showEmptyBg() {
        if (adapter.getCount() == 0) {
            findViewById(R.id.layout_nodata).setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == sendToQQ) {
            // Without storage permission the permission screen is started and this tap ends, so
            // the user must tap again after granting it.
            if (lackPermission()) return;
            // sendToQQ
            PortraitServer.upgradeParamter(group, "use");
            SystemShareHelp.shareImageToQQ(getContext(), model.url);
        } else if (view == sendToWeixin) {
            if (lackPermission()) return;
            // sendToWeixin
            PortraitServer.upgradeParamter(group, "use");
            SystemShareHelp.shareImageToWeixin(getContext(), model.url);
        } else if (view == download) {
            // downLoad
            if (lackPermission()) return;
            PortraitServer.upgradeParamter(group, "download");
            // The first argument joins the model name with the URL's hash code, e.g. name "a" and
            // hash 123 give "a123". The last argument is true when the URL ends in ".gif".
            PortraitLocalDataHelp.saveToLocal(getContext(), model.name + model.url.hashCode(), model.url, model.url.endsWith(".gif"));
        } else if (view == save) {
            // save
            PortraitServer.upgradeParamter(group, "save");
            // Marking a favorite needs no storage permission, and the save icon view is passed
            // along with the group.
            PortraitLocalDataHelp.saveToFavarite(group, save);
        }
    }

    private static final int REQUEST_CODE = 0;

    /**
     * Returns true after starting the permission request, false when the write-storage permission
     * is already held.
     */
    private boolean lackPermission() {
        PermissionsOldChecker mPermissionsChecker = new PermissionsOldChecker(getContext());
        if (mPermissionsChecker.lacksPermissions("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionsOldActivity.startActivityForResult((Activity) getContext(), REQUEST_CODE, null, "android.permission.WRITE_EXTERNAL_STORAGE");
            return true;
        }
        return false;
    }

    /**
     * Each list item is one row, a list of one to three models.
     */
    private class EmoticonAdapter extends BaseAdapter implements OnClickListener {
        private List<List<PortraitModel>> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public List<PortraitModel> getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows are reused as they are; bindData resets every slot, so a reused row
            // never keeps another row's images.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_portrait, null);
            }

            bindData(view, list.get(i));
            return view;

        }

        public void addList(List<PortraitModel> data) {
            int pCount = 3;
            // Ceiling division: 40 models with 3 per row give (40 + 2) / 3 = 14 rows, and the last
            // row holds one model.
            int rowCount = (data.size() + pCount - 1) / pCount;
            int k = 0;
            for (int i = 0; i < rowCount; i++) {
                List<PortraitModel> row = new ArrayList<>();
                for (int j = 0; j < pCount; j++) {
                    // Once k passes the end of the data, the last row stays short instead of
                    // failing.
                    if (data.size() > k) {
                        row.add(data.get(k));
                    }
                    k++;
                }
                // Rows are never empty, which bindData relies on when it reads index 0.
                if (row.size() != 0) {
                    list.add(row);
                }
            }
        }

        /**
         * The first slot is always filled. The second and third are shown only when the row has
         * that many models; otherwise they are set INVISIBLE, which keeps their space in the
         * layout.
         */
        public void bindData(View view, List<PortraitModel> data) {
            PortraitModel e = data.get(0);
            ImageView img = view.findViewById(R.id.img1);
            // The tag carries the model so the shared onClick knows which thumbnail was tapped.
            view.findViewById(R.id.layout1).setTag(e);
            view.findViewById(R.id.layout1).setOnClickListener(this);

            Glide.with(view).load(e.url).into(img);

            if (data.size() > 1) {
                e = data.get(1);
                img = view.findViewById(R.id.img2);
                view.findViewById(R.id.layout2).setTag(e);
                view.findViewById(R.id.layout2).setOnClickListener(this);

                Glide.with(view).load(e.url).into(img);
                view.findViewById(R.id.layout2).setVisibility(VISIBLE);
            } else {
                view.findViewById(R.id.layout2).setVisibility(INVISIBLE);
            }

            if (data.size() > 2) {
                e = data.get(2);
                img = view.findViewById(R.id.img3);
                view.findViewById(R.id.layout3).setTag(e);
                view.findViewById(R.id.layout3).setOnClickListener(this);

                Glide.with(view).load(e.url).into(img);
                view.findViewById(R.id.layout3).setVisibility(VISIBLE);
            } else {
                view.findViewById(R.id.layout3).setVisibility(INVISIBLE);
            }
        }

        public void onClick(View view) {
            PortraitModel m = (PortraitModel) view.getTag();
            chooseEmoticon(m);
        }
    }
}
