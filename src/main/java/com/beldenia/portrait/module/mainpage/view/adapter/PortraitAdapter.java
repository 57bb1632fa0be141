/*
 * Adapts portrait groups for a RecyclerView by packing them three to a row, optionally with one
 * header row first. Callers clear and add models, then notify the adapter themselves.
 * setHasRecommend shifts every row position by one, and getItemCount, getItemViewType and
 * onBindViewHolder all account for that header in the same way.
 */
package com.beldenia.portrait.module.mainpage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.mainpage.view.viewholder.PortraitRecommendViewholder;
import com.beldenia.portrait.module.mainpage.view.viewholder.PortraitViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PortraitAdapter extends RecyclerView.Adapter {

    /**
     * When true, position 0 is the header and row i lives at list index i - 1.
     */
    private boolean hasRecommend = false;
    private ArrayList<PortraitPair> list = new ArrayList<>();

    public void setHasRecommend(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    @Override
    public int getItemCount() {
        return (hasRecommend ? 1 : 0) + list.size();
    }

    public void clearList() {
        list.clear();
    }

    // Groups the models into rows of three, the last row may be shorter
    public void addList(List<PortraitGroupModel> listSource) {
        int mod = 3;
        // Ceiling division: 7 models give (7 + 2) / 3 = 3 rows holding 3, 3 and 1 models.
        int count = (listSource.size() + mod - 1) / mod;
        int index = 0;
        for (int i = 0; i < count; i++) {
            List<PortraitGroupModel> tempList = new ArrayList<>();
            for (int j = 0; j < mod; j++) {
                // Guards the last row, where index runs past the source; index still advances, so
                // each row starts three models after the previous one.
                if (listSource.size() > index) {
                    tempList.add(listSource.get(index));
                }
                index++;
            }
            if (tempList.size() != 0) {
                list.add(new PortraitPair(tempList));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_recommend, parent, false);
            return new PortraitRecommendViewholder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_portrait, parent, false);
            return new PortraitViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && hasRecommend) {
            ((PortraitRecommendViewholder) holder).bindData();
            return;
        }
        PortraitViewHolder portraitViewHolder = (PortraitViewHolder) holder;
        if (hasRecommend) {
            // Skips the header: position 1 binds the first row.
            portraitViewHolder.bindData(list.get(position - 1));
        } else {
            portraitViewHolder.bindData(list.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasRecommend) {
            // View type 0 is the header and 1 a group row; onCreateViewHolder inflates a layout
            // for each of these types.
            return 0;
        }
        return 1;
    }

    /**
     * Built by addList with one to three groups, forming one row.
     */
    public static class PortraitPair {
        public PortraitPair(List<PortraitGroupModel> list) {
            this.list = list;
        }

        public List<PortraitGroupModel> list;
    }

}
