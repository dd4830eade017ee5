/*
 * Installs a WebChromeClient that drives an optional progress bar at the top. Nothing shows until
 * setProgressWebView adds the bar. After that, each update below 100 shows it and sets its value,
 * and 100 hides it. An optional listener hears startType when the bar goes from hidden to shown,
 * and endType at every 100. A later setWebChromeClient call replaces this client and its progress
 * handling.
 */
package com.caldenex.westernmedicine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a loading bar across its top, shown while a page loads.
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private OnProgressTypeLinterner onProgressTypeLinterner;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Before setProgressWebView, updates are ignored, listener calls included.
                if (progressBar == null) {
                    return;
                }
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                    if (onProgressTypeLinterner != null) {
                        // Called at each report of 100, even repeated ones.
                        onProgressTypeLinterner.endType(view, progressBar);
                    }
                } else {
                    // Visibility is checked before it is set. startType therefore fires once per
                    // loading run, not on every update.
                    if (progressBar.getVisibility() != VISIBLE && onProgressTypeLinterner != null) {
                        onProgressTypeLinterner.startType(view, progressBar);
                    }
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public interface OnProgressTypeLinterner {
        void startType(WebView webView, ProgressBar progressBar);

        void endType(WebView webView, ProgressBar progressBar);
    }

    /**
     * Adds the loading bar in the given style, e.g. android.R.attr.progressBarStyleHorizontal.
     */
    public void setProgressWebView(int styleAttr) {
        progressBar = new ProgressBar(getContext(), null, styleAttr);
        // WebView takes absolute layout params: full width, 8 pixels high, at x 0, y 0.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        // Hidden until the first update below 100. Each call adds another bar, and the field keeps
        // only the newest.
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
    }

    public void setOnProgressTypeLinterner(OnProgressTypeLinterner onProgressTypeLinterner) {
        this.onProgressTypeLinterner = onProgressTypeLinterner;
    }
}
