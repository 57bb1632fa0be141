/*
 * Shows a version line built from CommonData.LOCAL_VERSION, which PortraitContext fills at
 * startup. The layout is inflated by hand and then passed to setContentView.
 */
package com.beldenia.portrait.module.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.quavatra.base.util.CommonData;

/**
 * Shows the app's name and version; imgBack closes it (wired by BaseActivity).
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_about, null));
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + CommonData.LOCAL_VERSION);
    }
}
