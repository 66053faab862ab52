/*
 * Shows either a remote page or an HTML string in a WebView, chosen from the extras set by launch
 * or launchcon. initView reads the extras and closes the screen when neither a URL nor content is
 * given. Otherwise it loads the page and shows a loading dialog, which the WebViewClient hides
 * when the page finishes. A load error shows a toast and closes the screen.
 */
package com.calmevan.ngdj.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.util.ToastUtils;

public class webviewActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;

    private String url;
    private String title;

    /**
     * Set only through launchcon; when present it takes priority over url.
     */
    private String content;

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, webviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void launchcon(Context context, String title, String content) {
        Intent intent = new Intent(context, webviewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }


    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // The screen closes only when both url and content are empty; either one alone is enough
        // to continue.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(content)) {
                finish();
                return;
            }
        }
        if (!TextUtils.isEmpty(title)) {
            titlebar.setTitle(title);
            titlebar.getTitleView().getPaint().setFakeBoldText(true);
        }
        // Content wins when both are present, so url is loaded only when content is empty.
        if (TextUtils.isEmpty(content)) {
            webview.loadUrl(url);
        } else {
            // content is rendered as HTML with UTF-8 encoding, taken as it is (no URL decoding).
            webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ToastUtils.showToast(webviewActivity.this, "加载失败");
                finish();
            }
        });
        WebSettings settings = webview.getSettings();
        // Cached copies are used whenever they exist, even if expired, and the network is used
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // JavaScript and DOM storage are turned on for every page this view loads, including
        // followed links.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //////////////////////////////////////////////////////////////////////////加载页面时展示一个dialog
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

}
