package com.caldenex.westernmedicine.ui.patient.followup.richtext;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.base.BaseActivity;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.result.FindIssuedDetailsResult;
import com.caldenex.westernmedicine.bean.result.FindTemplateListResult;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.RichUtils;
import com.caldenex.westernmedicine.widget.CommonToolbar;

import java.util.ArrayList;

public class ShowArtActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    CommonToolbar title;

    /**
     * Template or record id from the "id" extra; without it nothing is loaded.
     */
    private String id;
    private FindIssuedDetailsResult findIssuedDetailsResult;
    /**
     * Raw "data" extra. Its presence selects the issued-details request, and it is passed to that
     * request as the second argument.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_art;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        content = this.getIntent().getStringExtra("data");
        id = this.getIntent().getStringExtra("id");
        // With an id and data, the issued form is fetched. With an id alone, as
        // CustomSendFollowFragment sends for image-text templates, the template is fetched. With
        // no id the page stays empty.
        if (id != null) {
            if (content != null) {
                findIssuedDetails();
            } else {
                findTemplateDetails();
            }
        }

    }

    /**
     * Applies fixed settings, then loads the given HTML. The parameter shadows the content field,
     * so the field keeps the intent extra afterwards.
     */
    public void initWebView(String content) {
        WebSettings setting = webView.getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Single-column layout, together with the width:100% rule on img below, keeps text and
        // pictures within the screen width.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // Sets a 16px base font, stretches images to full width with small vertical margins, and
        // tightens list indentation; it is placed in front of the body.
        String Style = "</Div><head><style>" +
                "body{font-size:16px}" +
                "</style>" +
                "<style>" +
                "img{ " +
                "width:100% !important;" +
                "margin-top:0.4em;" +
                "margin-bottom:0.4em" +
                "}" +
                "</style>" +
                "<style>ul{ padding-left: 1em;margin-top:0em}</style><style>ol{ padding-left: 1.2em;margin-top:0em}</style></head>";

        content = Style + content;
        ArrayList<String> listurl = RichUtils.returnImageUrlsFromHtml(content);
        if (listurl.size() > 0) {
            for (int i = 0; i < listurl.size(); i++) {
                if (listurl.get(i).contains("http")) {
                } else {
                    // local image paths are loaded from the file system
                    content = content.replace(listurl.get(i), "file://" + listurl.get(i));
                }
            }
        }
        // A null base URL with explicit text/html and utf-8 loads the string as an in-memory page.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Link navigation keeps the default handling, and a certificate error cancels the load so such
     * pages are not shown.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            webResourceRequest.getUrl().toString();
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    /***
     * 查看表单详情
     */
    private void findIssuedDetails() {
        LoadingUtils.show(mActivity);
        // Requests the issued details with both the id and the raw data extra; the payload is cast
        // to FindIssuedDetailsResult.
        getData(
                getDataLayer().getUserDataSource().findIssuedDetails(id, content),
                new BaseActivity.onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        findIssuedDetailsResult = (FindIssuedDetailsResult) result.getData();
                        // A null payload leaves the page blank. Body and title are checked
                        // separately, so either can appear without the other.
                        if (findIssuedDetailsResult != null) {
                            if (findIssuedDetailsResult.getContent() != null) {
                                initWebView(findIssuedDetailsResult.getContent());
                            }
                            if (findIssuedDetailsResult.getTitle() != null) {
                                title.setTitle(findIssuedDetailsResult.getTitle());
                            }
                        }
                    }

                    // Both error overloads only hide the indicator, so a failed request leaves the
                    // page empty.
                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                }
        );


    }

    /***
     * 查看模板详情
     */
    private void findTemplateDetails() {
        LoadingUtils.show(mActivity);
        // Fetches the template by id alone and reads the payload as FindTemplateListResult, the
        // same type the list screen holds.
        getData(
                getDataLayer().getUserDataSource().findTemplateDetails(id),
                new onNetworkObjListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LoadingUtils.cancel();
                        FindTemplateListResult findTemplateListResult = (FindTemplateListResult) result.getData();
                        if (findTemplateListResult != null) {
                            String title = findTemplateListResult.getTitle();
                            String content = findTemplateListResult.getContent();
                            if (title != null) {
                                // The local title string shadows the toolbar field, so the
                                // qualified name is needed to reach the toolbar.
                                ShowArtActivity.this.title.setTitle(title);
                            }
                            if (content != null) {
                                initWebView(content);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onError() {
                        LoadingUtils.cancel();
                    }
                }
        );


    }

}
