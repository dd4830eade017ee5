/*
 * Loads the "data" extra in a ProgressWebView with JavaScript enabled, under a toolbar titled from
 * the "name" extra.
 */
package com.caldenex.westernmedicine.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.widget.CommonToolbar;
import com.caldenex.westernmedicine.widget.ProgressWebView;

/**
 * Shows a web page: extra "data" is its address, "name" the title.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        CommonToolbar title = findViewById(R.id.title);
        title.setTitle(getIntent().getStringExtra("name"));
        ProgressWebView webView = findViewById(R.id.web_view);
        webView.setProgressWebView(android.R.attr.progressBarStyleHorizontal);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
