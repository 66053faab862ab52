/*
 * Shows a page of HTML in a WebView for one position, chosen by id and name, and offers to cancel
 * or continue. initView reads zw_id and zw_name, finishes if either is empty, and sets up the
 * WebView client and settings. initData then requests the "zhidingcon" list, and dataRe renders
 * the first item's description. but1 closes the screen. but2 opens zhiweizhiding_Activity with the
 * same id and name and then closes this screen, so going back skips this page.
 */
package com.calmevan.ngdj.myActivity.qiye;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.BaseActivity;
import com.calmevan.ngdj.mybean.tuijianzhidingBean;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;

import java.util.ArrayList;

public class tuijianzhiding_Activity extends BaseActivity{

    /**
     * Both extras must be non-empty, or initView closes the screen at once.
     */
    public static void launch(Context context, String zw_id, String zw_name) {
        Intent intent = new Intent(context, tuijianzhiding_Activity.class);
        intent.putExtra("zw_id", zw_id);
        intent.putExtra("zw_name", zw_name);
        context.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read in initView and passed through unchanged when but2 opens the next screen.
     */
    String zw_id;
    String zw_name;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    @OnClick({R.id.but1, R.id.but2})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but1:
                // but1 simply leaves the screen and starts nothing.
                finish();
                break;
            case R.id.but2:
                zhiweizhiding_Activity.launch(this, zw_id, zw_name);
                // Closing after the launch removes this page from the back stack.
                finish();
                break;
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        zw_id = getIntent().getStringExtra("zw_id");
        zw_name = getIntent().getStringExtra("zw_name");
        // An id or name that is missing or empty ends the screen before the WebView is configured.
        if (TextUtils.isEmpty(zw_id) || TextUtils.isEmpty(zw_name)) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and then returns the default result, so
                // links stay inside the view and do not open elsewhere.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the shared loading dialog once a page has finished loading, the same one
                // that showLoading opens.
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error shows a "加载失败" toast and closes the screen, so a failed page is
                // never left on view.
                ToastUtils.showToast(tuijianzhiding_Activity.this, "加载失败");
                finish();
            }
        });
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webview.getSettings();
        // Uses a cached copy when one exists, even an expired one, and uses the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN asks the WebView to lay content out in one column that fits the screen
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The empty list gives the expected result type, and dataRe is named as the method that
        // receives the result.
        mPresenter.urldata(new ArrayList<tuijianzhidingBean>(), "zhidingcon", null, "dataRe");
    }

    public void dataRe(ArrayList<tuijianzhidingBean> list) {
        // An empty result leaves the WebView blank, and only the first item is ever shown.
        if (list.size() > 0) {
            // loadDataWithBaseURL takes the HTML as it is: a '#' or '%' in it is not read as URL
            // encoding.
            webview.loadDataWithBaseURL(null, list.get(0).getDescriptions(),
                    "text/html", "utf-8", null);
        }
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // Passes the failure to the base class's handleThrowable.
        handleThrowable(e);
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tuijianzhiding_layout;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog to the base class behavior; onPageFinished and
        // dismissLoading both hide it.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
