/*
 * Builds a six-tab screen in which each bottom tab index matches one page view in a shared
 * FrameLayout. onClick turns the clicked tab into its index and passes it to showPage. showPage
 * creates the page on first use through createPage, hides the others with GONE and recolours the
 * tabs. The pages array and the current index are the shared state. The Peidui page gets hide as
 * it leaves and resume as it returns.
 */
package com.beldenia.portrait;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beldenia.portrait.module.category.CategoryMainView;
import com.beldenia.portrait.module.ceshi.CeshiMainView;
import com.beldenia.portrait.module.discovery.DiscoveryMainView;
import com.beldenia.portrait.module.mainpage.PortraitMainView;
import com.beldenia.portrait.module.peidui.PeiduiMainView;
import com.beldenia.portrait.module.setting.SettingMainView;

/**
 * Holds the six module pages in one frame, each created on first use, switched by the bottom tabs.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index of the Peidui page in both tabs and pages. It must match case 2 in createPage, because
     * showPage casts pages[PEIDUI] to PeiduiMainView.
     */
    private static final int PEIDUI = 2;

    private FrameLayout content;
    private TextView[] tabs;
    /**
     * An entry stays null until its tab is first shown. Once added to the frame, a page is only
     * hidden, never removed.
     */
    private final View[] pages = new View[6];
    /**
     * -1 means no page is shown yet, so the first showPage(0) neither returns early nor calls
     * hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        content = (FrameLayout) findViewById(R.id.main_content);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_category),
                findViewById(R.id.tab_peidui), findViewById(R.id.tab_ceshi),
                findViewById(R.id.tab_discovery), findViewById(R.id.tab_setting)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                showPage(i);
            }
        }
    }

    private View createPage(int index) {
        switch (index) {
            case 0:
                return new PortraitMainView(this);
            case 1:
                return new CategoryMainView(this);
            case 2:
                return new PeiduiMainView(this);
            case 3:
                return new CeshiMainView(this);
            case 4:
                return new DiscoveryMainView(this);
            default:
                return new SettingMainView(this);
        }
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        if (current == PEIDUI) {
            ((PeiduiMainView) pages[PEIDUI]).hide();
        }
        // A newly created Peidui page gets no resume call. resume only runs when returning to an
        // existing page.
        if (pages[index] == null) {
            pages[index] = createPage(index);
            content.addView(pages[index], new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (index == PEIDUI) {
            ((PeiduiMainView) pages[PEIDUI]).resume();
        }
        // The loop runs to pages.length and also indexes tabs, so tabs must hold six views in the
        // same order as createPage.
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
            tabs[i].setTextColor(getResources().getColor(
                    i == index ? R.color.title_bg_color : R.color.main_text_color_black));
        }
        current = index;
    }
}
