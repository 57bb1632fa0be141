package com.beldenia.portrait.module.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.avos.avoscloud.feedback.FeedbackAgent;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.SelectorHelp;
import com.quavatra.base.util.ToastTool;
import com.beldenia.portrait.R;
import com.beldenia.portrait.base.BaseActivity;
import com.beldenia.portrait.module.setting.activity.AboutActivity;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private LinearLayout layoutSave;
    private LinearLayout layoutPraise;
    private LinearLayout layoutAdvice;
    private LinearLayout layoutAbout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        // The back icon gets its own lambda listener, so its clicks never reach onClick and its
        // else branch.
        imgBack.setOnClickListener(v -> finish());
        initHolder();
    }

    private void initHolder() {
        layoutSave = (LinearLayout) findViewById(R.id.layout_save);
        // All four rows get the same two-colour selector background from SelectorHelp, so they
        // look alike on screen.
        layoutSave.setBackground(SelectorHelp.newSeletor(Color.WHITE, 0xfff2f2f2));
        layoutSave.setOnClickListener(this);

        layoutPraise = (LinearLayout) findViewById(R.id.layout_parise);
        layoutPraise.setBackground(SelectorHelp.newSeletor(Color.WHITE, 0xfff2f2f2));
        layoutPraise.setOnClickListener(this);

        layoutAdvice = (LinearLayout) findViewById(R.id.layout_advice);
        layoutAdvice.setBackground(SelectorHelp.newSeletor(Color.WHITE, 0xfff2f2f2));
        layoutAdvice.setOnClickListener(this);

        layoutAbout = (LinearLayout) findViewById(R.id.layout_about);
        layoutAbout.setBackground(SelectorHelp.newSeletor(Color.WHITE, 0xfff2f2f2));
        layoutAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference. Only the four rows register this listener, so a click
        // that fails the first three tests comes from the about row.
        if (v == layoutSave) {
            SaveActivity.toActivity(this);

        } else if (v == layoutPraise) {
            // startActivity throws when no installed app handles the market: scheme. The catch
            // turns that into a toast saying no Android app market is installed, instead of
            // crashing the screen.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + CommonData.PACKAGENAME));
                startActivity(intent);
            } catch (Exception e) {
                ToastTool.showToast("您的手机上没有安装Android应用市场");
                e.printStackTrace();
            }
        } else if (v == layoutAdvice) {
            FeedbackAgent agent = new FeedbackAgent(this);
            agent.startDefaultThreadActivity();
            // The contact label combines a "from" prefix with the localized app name, so each
            // feedback entry records which app sent it.
            String contact = "来自" + getResources().getString(R.string.app_name);
            agent.getDefaultThread().setContact(contact);
        } else {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /**
     * Lets callers open this screen without building the Intent themselves.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }
}
