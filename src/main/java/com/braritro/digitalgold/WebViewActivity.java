package com.braritro.digitalgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows one web page in the app: extras "url" (the page) and "title" (the screen title). Opened
 * for the policies, the rate calculator, deals and the "Url" push. Back goes back in the page's
 * history before it closes the screen.
 */
public class WebViewActivity extends CommonBaseActivity {
    private WebView wvLoadPolicies;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        MyApplication.setCurrentActivity(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.app_name) : title);
        ProgressBar pbLoadWeb = findViewById(R.id.pbLoadWeb);
        wvLoadPolicies = findViewById(R.id.wvLoadPolicies);
        wvLoadPolicies.getSettings().setJavaScriptEnabled(true);
        wvLoadPolicies.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressBar(pbLoadWeb);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            showProgressBar(pbLoadWeb);
            wvLoadPolicies.loadUrl(url);
        }
    }

    @Override
    public void backPressed() {
        if (wvLoadPolicies != null && wvLoadPolicies.canGoBack()) {
            wvLoadPolicies.goBack();
        } else {
            super.backPressed();
        }
    }
}
