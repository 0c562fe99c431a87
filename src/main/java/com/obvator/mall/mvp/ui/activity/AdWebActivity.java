/*
 * Shows one web page, passed in the launch intent, in a DWebView. While each page loads, a
 * StateLayout loading view takes its place, and the web view comes back once the page finishes.
 * initData reads the url, wires the toolbar back button, sets JavaScript and zoom options,
 * installs the page clients and starts the load. An empty url ends the activity before any of that
 * is set up. Leaving through the toolbar, or pressing back with no web history left, finishes the
 * screen and opens the main screen. The lifecycle methods pause and resume WebView timers, and
 * onDestroy tears the web view down.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ErrorView;
import com.obvator.mall.mvp.presenter.AdWebPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;
import wendu.dsbridge.DWebView;

public class AdWebActivity extends LoadingMvpActivity<AdWebPresenter> implements ErrorView {
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    @BindView(R.id.webView)
    DWebView webView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    //loading提示框
    private QMUITipDialog progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //初始化沉浸式Statusbar
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();

        // The url is read from the "extra_web_url" key. A null or empty value closes the screen
        // and returns, so no listeners, settings or loads are set up.
        String url = getIntent().getStringExtra("extra_web_url");
        if (TextUtils.isEmpty(url)) {
            closeActivity();
            return;
        }
        // Unlike system back, the toolbar arrow ignores web history and always leaves for the main
        // screen.
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Navigator.openMain(AdWebActivity.this);
            }
        });
        tv_toolbar_title.setText("详情");
        //进度提示框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(false);//禁止缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skips hiding the loader when the page finishes after the activity has begun
                // closing, since its views may already be released.
                if (isFinishing() || isDestroyed()) return;
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start swaps the web view out for the loading state until the matching
                // onPageFinished.
                showLoading("正在加载...");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty url with a null hit-test result is reported as handled, so the
                // WebView does not load it. All other cases fall through to the default behaviour.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                //如果存在被点击的节点，则交给webview自己处理
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The load starts last, after both clients are installed, so the first onPageStarted
        // already reaches the loading view.
        webView.loadUrl(url);
    }

    /**
     * The null check makes a repeat call a no-op, because the field is cleared at the end.
     */
    private void releaseWebView() {
        if (webView == null) {
            Timber.tag("WebActivity").d("WebView is null...");
            return;
        }
        // The view is detached from its container before destroy, because a WebView should not be
        // destroyed while it is still attached.
        viewContainer.removeView(webView);
        webView.clearHistory();
        webView.clearCache(true);
        // Loading a blank page stops the current content before the view is paused and destroyed.
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        webView.destroy();
        webView = null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first. Only when there is nothing to go back to does it
        // close the screen and open the main screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            Navigator.openMain(getContext());
        }
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    protected void onResume() {
        // Timers are resumed on each resume, undoing the process-wide pause taken in onStop.
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        // pauseTimers stops JavaScript timers for every WebView in the process, not just this one,
        // while the screen is not visible.
        super.onStop();
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    /**
     * The loading state hides the web view entirely (GONE) and shows the message in the state
     * layout. hideLoading reverses this through showWebView.
     */
    public void showLoading(String message) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(true, 0, message, null, null, null);
    }

    /**
     * The web view is null-checked because releaseWebView clears that field, while stateLayout is
     * used without a check.
     */
    public void showWebView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        stateLayout.setVisibility(View.GONE);
    }

    public void hideLoading() {
        showWebView();
    }

    @Override
    public AdWebPresenter createPresenter() {
        return new AdWebPresenter(this);
    }

    public Context getContext() {
        return this;
    }
}
