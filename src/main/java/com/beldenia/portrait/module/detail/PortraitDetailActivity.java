/*
 * Shows the detail screen for one portrait group. toActivity packs the group as a Serializable
 * extra under "group", and onCreate reads it back. initView then places a PortraitDetailView for
 * that group into the container and shows a banner in ad2.
 */
package com.beldenia.portrait.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavatra.addam.AdHelper;
import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.detail.view.PortraitDetailView;

public class PortraitDetailActivity extends BaseActivity {

    private PortraitGroupModel group;
    private PortraitDetailView detailView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_portrait_group_detail);

        // Assumes the activity was started with extras holding "group", as toActivity does. The
        // key here and the key in toActivity must match.
        group = (PortraitGroupModel) getIntent().getExtras().getSerializable("group");

        // Runs after group is read, since the detail view is built from it.
        initView();
    }

    private void initView()
    {
        LinearLayout container = (LinearLayout)findViewById(R.id.container);

        detailView = new PortraitDetailView(this, group);
        // The detail view fills the container in both width and height.
        container.addView(detailView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout ad2 = (RelativeLayout)findViewById(R.id.ad2);
        AdHelper.getInstance().showBanner(ad2,50);
    }

    public static void toActivity(Context context, PortraitGroupModel group)
    {
        Intent intent = new Intent(context, PortraitDetailActivity.class);
        intent.putExtra("group", group);
        context.startActivity(intent);
    }
}
