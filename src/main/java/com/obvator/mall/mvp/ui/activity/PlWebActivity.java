/*
 * Shows a web page whose address and starting title come from the "url" and "name" Intent extras,
 * inside a DWebView with JavaScript on and zoom off. A WebViewClient switches to a loading
 * StateLayout when a page starts and back to the web view when it finishes. The page's own title
 * replaces the toolbar text once it arrives. Back presses walk the web history before closing.
 * Timers are paused in onStop and resumed in onResume, and releaseWebView tears the view down in
 * onDestroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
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
import com.obvator.mall.mvp.presenter.PlWebPresenter;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;
import wendu.dsbridge.DWebView;

/**
 * 展示网页
 */
public class PlWebActivity extends LoadingMvpActivity<PlWebPresenter> implements ErrorView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.dwebView)
    DWebView webView;
    /**
     * Built in initView as a loading tip that the user cannot dismiss.
     */
    private QMUITipDialog progressDialog;//请稍候...

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Called from onDestroy; because the field is cleared at the end, a second call only logs and
     * returns.
     */
    private void releaseWebView() {
        if (webView == null) {
            Timber.tag("WebActivity").d("WebView is null...");
            return;
        }
        // The view is detached from its parent before destroy(), since a WebView must be out of
        // the view hierarchy when it is destroyed.
        viewContainer.removeView(webView);
        webView.clearHistory();
        webView.clearCache(true);
        // Loading a blank page replaces the current document, so its content and scripts stop
        // before the view is paused and destroyed.
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        webView.destroy();
        webView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();
        // Either extra may be absent; a null name leaves the title empty until the page reports
        // its own.
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        img_toolbar_left.setImageResource(R.mipmap.ic_back);
        img_toolbar_left.setOnClickListener((view) -> {
            finish();
        });
        tv_toolbar_title.setText(name);
        // 请稍候...对话框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        WebSettings dSettings = webView.getSettings();
        dSettings.setJavaScriptEnabled(true);
        dSettings.setSupportZoom(false);
        dSettings.setBuiltInZoomControls(false);
        dSettings.setDisplayZoomControls(false);
        dSettings.setLoadsImagesAutomatically(true);
        dSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish after the user has left, so the state views are touched only
                // while the activity is alive.
                if (!isFinishing() && !isDestroyed()) {
                    showLoadedContent();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for each navigation inside the view, so every new page shows the loading
                // state again.
                showLoading("正在加载...");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the request, so a page with a certificate error is
                // not loaded.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A non-empty URL with no hit-test result is blocked by returning true; otherwise
                // super returns false and the WebView loads the URL itself.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the "name" extra with the document's title once the page provides one.
                tv_toolbar_title.setText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // webView is only nulled in releaseWebView during onDestroy, so it is still set here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the base class runs its own destruction.
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Undoes the pause from onStop when the activity comes back to the foreground.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Pausing in onStop rather than onPause keeps scripts running while the activity is
            // still visible but not focused.
            webView.pauseTimers();
        }
    }

    @Override
    public PlWebPresenter createPresenter() {
        return new PlWebPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pl_web;
    }

    /**
     * Called from onPageStarted; hiding the web view leaves the StateLayout as the only visible
     * content.
     */
    public void showLoading(String message) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(true, 0, message, null, null, null);
    }

    /**
     * Reverse of showLoading: the web view is shown again and the state layout is hidden.
     */
    public void showContent() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * Used by onPageFinished, and it delegates straight to showContent.
     */
    public void showLoadedContent() {
        showContent();
    }
}
