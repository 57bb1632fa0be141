/*
 * Builds the discovery page: a grid of link items backed by SettingMainView.ItemAdapter and,
 * optionally, an embedded web page. Two values read through RhythmUtil decide what shows. An empty
 * "check_info" hides the grid with its divider and title, and a non-empty "home_book_url" is
 * loaded into the WebView, which is hidden otherwise. Grid items with a URL open in WebH5Activity.
 * Inside the WebView only the first URL loads in place, and other navigations leave for another
 * activity.
 */
package com.beldenia.portrait.module.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavatra.base.activity.WebH5Activity;
import com.quavatra.base.util.RhythmUtil;
import com.quavatra.base.util.SelectorHelp;
import com.quavatra.base.view.NoScrollGridView;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.discovery.activity.MoreActivity;
import com.beldenia.portrait.module.setting.SettingMainView;

public class DiscoveryMainView extends LinearLayout {

    private NoScrollGridView gridView;

    private SettingMainView.ItemAdapter itemAdapter;

    private ImageView imgRight;
    public DiscoveryMainView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_discovery, this);

        initView();
        initData();
        bindListener();
    }


    private void initView() {
        gridView = (NoScrollGridView) findViewById(R.id.gridview);
        imgRight = (ImageView) findViewById(R.id.setting);
        // The settings icon from the shared layout is hidden on this page.
        imgRight.setVisibility(View.GONE);
    }


    private void initData() {
        // The adapter is attached even when the grid is hidden just below.
        gridView.setAdapter(itemAdapter = new SettingMainView.ItemAdapter());
        if (TextUtils.isEmpty(RhythmUtil.getValue("check_info"))) {
            gridView.setVisibility(GONE);
            findViewById(R.id.divider).setVisibility(GONE);
            findViewById(R.id.top_text).setVisibility(GONE);
        }

        final String url = RhythmUtil.getValue("home_book_url");
        if (!TextUtils.isEmpty(url)) {
            loadBookView((WebView) findViewById(R.id.book_webview), url);
        } else {
            findViewById(R.id.book_webview).setVisibility(GONE);
        }
    }

    private void bindListener() {
        gridView.setSelector(SelectorHelp.newSeletor(0, 0xffe0e0e0));
        // Items with an empty URL ignore taps; the item's text becomes the page title.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if(!TextUtils.isEmpty(itemAdapter.getItem(position).url)) {
                Intent intent = new Intent(getContext(), WebH5Activity.class);
                intent.putExtra("url", itemAdapter.getItem(position).url);
                intent.putExtra("title", itemAdapter.getItem(position).text);
                getContext().startActivity(intent);
            }
        });
        imgRight.setOnClickListener(view -> MoreActivity.toActivity((Activity) getContext()));
    }

    /**
     * JavaScript is enabled before loading. The client set below decides which later navigations
     * stay inside this view.
     */
    public void loadBookView(final WebView book_webview, final String firstUrl) {
        book_webview.setVisibility(View.VISIBLE);
        WebSettings webSettings = book_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        book_webview.loadUrl(firstUrl);

        book_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this scheme are handed to the system as ACTION_VIEW. If no app
                // handles them, startActivity throws and a toast is shown. Returning true stops
                // the WebView from trying to load the link itself.
                if (url.contains("mqqopensdkapi://bizAgent/qm/qr")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                // Any URL other than the first one opens in a new WebH5Activity, so the embedded
                // view stays on its first page. A failure to start it is ignored.
                if (!TextUtils.equals(firstUrl, url)) {
                    try {
                        Intent intent = new Intent(getContext(), WebH5Activity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }

                // Returning false lets the WebView load firstUrl itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // On a load error the whole embedded view is hidden instead of showing an
                    // error page.
                    book_webview.setVisibility(View.GONE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


}
