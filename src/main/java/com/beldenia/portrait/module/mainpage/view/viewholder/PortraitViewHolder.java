/*
 * Binds one grid row that holds up to three portrait groups from a PortraitAdapter.PortraitPair
 * list. bindData stores each PortraitGroupModel as the tag of its slot layout, registers this
 * holder as that layout's click listener, and loads the preview with Glide. onClick reads the tag
 * back and opens PortraitDetailActivity with it. Slots with no model are set INVISIBLE rather than
 * GONE, so they keep their space and the row stays aligned.
 */
package com.beldenia.portrait.module.mainpage.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.detail.PortraitDetailActivity;
import com.beldenia.portrait.module.mainpage.view.adapter.PortraitAdapter;

public class PortraitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public PortraitViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onClick(View v) {
        // The tag read here is set in bindData, so the model always matches the slot that was
        // clicked.
        PortraitGroupModel model = (PortraitGroupModel) v.getTag();
        PortraitDetailActivity.toActivity(itemView.getContext(), model);
    }

    public void bindData(PortraitAdapter.PortraitPair portraitPair) {
        // The first slot is filled without a size check, so the list must hold at least one
        // element or get(0) throws IndexOutOfBoundsException.
        PortraitGroupModel model = portraitPair.list.get(0);
        ImageView imageView = itemView.findViewById(R.id.img1);
        itemView.findViewById(R.id.layout1).setTag(model);
        itemView.findViewById(R.id.layout1).setOnClickListener(this);
        TextView text = itemView.findViewById(R.id.text1);
        Glide.with(itemView).load(model.preview).into(imageView);
        if (portraitPair.list.size() > 1) {
            PortraitGroupModel model2 = portraitPair.list.get(1);
            ImageView imageView2 = itemView.findViewById(R.id.img2);
            itemView.findViewById(R.id.layout2).setTag(model2);
            itemView.findViewById(R.id.layout2).setOnClickListener(this);
            TextView text2 = itemView.findViewById(R.id.text2);
            Glide.with(itemView).load(model2.preview).into(imageView2);
            // Visibility is set in both branches because RecyclerView reuses holders, and a slot
            // hidden for a short row would otherwise stay hidden when the holder is rebound with a
            // full row.
            itemView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.layout2).setVisibility(View.INVISIBLE);
        }
        if (portraitPair.list.size() > 2) {
            PortraitGroupModel model3 = portraitPair.list.get(2);
            ImageView imageView3 = itemView.findViewById(R.id.img3);
            itemView.findViewById(R.id.layout3).setTag(model3);
            itemView.findViewById(R.id.layout3).setOnClickListener(this);
            TextView text3 = itemView.findViewById(R.id.text3);
            Glide.with(itemView).load(model3.preview).into(imageView3);
            itemView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.layout3).setVisibility(View.INVISIBLE);
        }
    }
}
