/*
 * Shows a quiz result text that the caller passes under the extra "str_daan". It also titles the
 * screen, lets the back image close it, and fills the ad2 container with a banner.
 */
package com.beldenia.portrait.module.ceshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatra.addam.AdHelper;
import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.beldenia.portrait.R;

public class Result_Activity extends BaseSwipeBackActivity {

    private TextView contentText, centerText;
    String str_daan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realt_layout);

        Intent intent = getIntent();
        // Callers must put the result under exactly this key; if there is no such extra, the value
        // is null.
        str_daan = intent.getStringExtra("str_daan");
        contentText = (TextView) findViewById(R.id.contentText);
        contentText.setText(str_daan);

        centerText = (TextView) findViewById(R.id.centerText);
        centerText.setText("结果");

        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The banner call needs ad2 bound first, so this lookup must stay ahead of showBanner.
        ad2 = (RelativeLayout) findViewById(R.id.ad2);
        AdHelper.getInstance().showBanner(ad2, 50);
    }

    private RelativeLayout ad2;

}
