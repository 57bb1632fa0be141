/*
 * Sizes the three images of a recommendation row from the screen width, wires each one to open a
 * fixed category, and may show a banner ad. bindData sets the heights and click listeners, and
 * each click builds a new PortraitCategoryModel through getCategory. It passes that model, with
 * the Activity taken from the item view's context, to PortraitCategoryActivity.toActivity. The
 * banner is added only when SplashActivity.BANNER_POSTION contains "1".
 */
package com.beldenia.portrait.module.mainpage.view.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DisplayUtil;
import com.beldenia.portrait.R;
import com.beldenia.portrait.SplashActivity;
import com.beldenia.portrait.model.PortraitCategoryModel;
import com.beldenia.portrait.module.category.activity.PortraitCategoryActivity;

public class PortraitRecommendViewholder extends RecyclerView.ViewHolder {
    public PortraitRecommendViewholder(View itemView) {
        super(itemView);
    }

    public void bindData() {
        ImageView topImg = itemView.findViewById(R.id.img_top);
        ImageView girlImg = itemView.findViewById(R.id.img_girl);
        ImageView boyImg = itemView.findViewById(R.id.img_boy);
        int width = CommonData.screenWidth;
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topImg.getLayoutParams();
        // Keeps the top image at a 1080:436 ratio of the screen width; on a 1080-pixel-wide screen
        // this gives 1080 * 436 / 1080 = 436 pixels, and the multiply runs before the integer
        // divide so little precision is lost.
        topParams.height = width * 436 / 1080;
        topImg.setLayoutParams(topParams);

        LinearLayout.LayoutParams girlParams = (LinearLayout.LayoutParams) girlImg.getLayoutParams();
        // Takes 30dp off the width and uses 13/51 of the rest; with width 1080 and dip2px(30)
        // returning 90, (1080 - 90) * 13 / 51 = 12870 / 51 = 252 after integer division.
        girlParams.height = (width - DisplayUtil.dip2px(30)) * 13 / 51;
        girlImg.setLayoutParams(girlParams);
        LinearLayout.LayoutParams boyParams = (LinearLayout.LayoutParams) boyImg.getLayoutParams();
        boyParams.height = (width - DisplayUtil.dip2px(30)) * 13 / 51;
        boyImg.setLayoutParams(boyParams);
        // Each listener casts the item view's context to Activity, so the row must be inflated
        // with an Activity context; the top image opens index 0, the boy image index 1 and the
        // girl image index 2.
        topImg.setOnClickListener((v) -> PortraitCategoryActivity.toActivity((Activity) itemView.getContext(), getCategory(0)));
        boyImg.setOnClickListener((v) -> PortraitCategoryActivity.toActivity((Activity) itemView.getContext(), getCategory(1)));
        girlImg.setOnClickListener((v) -> PortraitCategoryActivity.toActivity((Activity) itemView.getContext(), getCategory(2)));

        // A plain substring check, so any value containing the character "1" turns the banner on.
        if (SplashActivity.BANNER_POSTION.contains("1")) {
            AdHelper.getInstance().showBanner((RelativeLayout) itemView.findViewById(R.id.ad), 50);
        }
    }

    /**
     * Builds a new model on each call; an index outside 0 to 2 matches no case and returns a model
     * whose fields are left unset.
     */
    private PortraitCategoryModel getCategory(int typeIdx) {
        PortraitCategoryModel category = new PortraitCategoryModel();
        switch (typeIdx) {
            case 0:
                category.url = "http://files.example/d8b45442a66cfd8707b9/time.jpg";
                category.objectId = "5d999e340237d70068529e5f";
                category.name = "情侣头像";
                break;
            case 1:
                category.url = "http://files.example/817ed99e755c090faf91/1.jpg";
                category.objectId = "5d999e3430863b0068d20f37";
                category.name = "男生头像";
                break;
            case 2:
                category.url = "http://files.example/fea9e79cb199319e66cd/1.jpg";
                category.objectId = "5d999e34c8959c0068a7969b";
                category.name = "女生头像";
                break;
        }
        return category;
    }
}
