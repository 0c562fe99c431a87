/*
 * Hosts a DWebView that opens the URL passed in the intent extra "extra_web_url" and routes some
 * links to native screens. initData closes the activity when the extra is empty. Otherwise it
 * configures the toolbar and web settings and installs two clients. The WebViewClient swaps
 * between a StateLayout message while a page loads and the web content when the page finishes. The
 * WebChromeClient copies each page title into the toolbar. The WebView's timers are paused in
 * onStop and resumed in onResume. onDestroy releases the WebView and sets the field to null, and
 * the null checks in the other methods rely on that.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.WebPresenter;
import com.obvator.mall.widget.StateLayout;

import wendu.dsbridge.DWebView;

public class WebActivity extends LoadingMvpActivity<WebPresenter> implements ErrorView {

    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    @BindView(R.id.webView)
    DWebView webView;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    private QMUITipDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    /**
     * Returns the activity itself. The Navigator calls in the link handler receive it as their
     * Context.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white_color)
                .init();

        String extraWebUrl = getIntent().getStringExtra("extra_web_url");
        // An absent or empty extra finishes the activity and returns before any listener, dialog
        // or WebView setup, so none of the code below runs.
        if (TextUtils.isEmpty(extraWebUrl)) {
            closeActivity();
            return;
        }
        // For three fixed policy pages the back arrow is replaced by a close icon. A click on it
        // still only calls finish.
        if(extraWebUrl.equals("https://m.shopsite.example/common/policy?type=14") || extraWebUrl.equals("https://m.shopsite.example/common/policy?type=3")
         || extraWebUrl.equals("https://m.shopsite.example/common/policy?type=15") ) {
            img_toolbar_left.setImageResource(R.mipmap.ic_close_2);
        }
        img_toolbar_left.setOnClickListener((view -> {
            finish();
        }));
        // Cleared so that no stale title shows until onReceivedTitle supplies the page's own.
        tv_toolbar_title.setText("");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用javascript
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不使用内置缩放机制
        webSettings.setDisplayZoomControls(false);//不显示缩放控件
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webView.setWebViewClient(new WebViewClient() {
            // 页面加载完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This callback can arrive after finish or destroy. The check skips showContent in
                // that case.
                if (!isFinishing() && !isDestroyed()) {
                    // 显示内容页面
                    showContent();
                }
            }

            // 页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 显示加载中
                showStateMessage("正在加载...");
            }

            // SSL 错误交由默认处理
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // 拦截页面链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL with no hit-test result is consumed by returning true, so the
                // WebView does not navigate. With an empty URL the checks below still run.
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }

                // Payment-app scheme links are handed to whatever app handles ACTION_VIEW. When no
                // app can handle the link, the ActivityNotFoundException is only logged. True is
                // returned in both cases, so the WebView does not try to load the scheme itself.
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Timber.tag("WebActivity").w(e, "No activity to handle payment link");
                    }
                    return true;
                } else if (url.contains("https://mall.shopsite.example/product/detail?id=")) {
                    // The text after the product-detail prefix matched above, up to any following
                    // "&", is parsed as the id. This assumes the id is numeric.
                    String productPrefix = "https://mall.shopsite.example/product/detail?id=";
                    // For example, a suffix "42&src=ad" after the prefix yields "42".
                    String productId = url.substring(url.indexOf(productPrefix) + productPrefix.length()).split("&")[0];
                    // Integer.valueOf throws NumberFormatException for an empty or non-numeric id.
                    Navigator.openProductDetailAd(getContext(), Integer.valueOf(productId), false, false);
                    return true;
                } else if(url.contains("https://mall.shopsite.example/au/order/detail?orderNo=")) {
                    // The order number is everything from a fixed character index to the end,
                    // including any later parameters.
                    Navigator.openOrderDetail(getContext(), url.substring(54));
                    return true;
                } else if (url.contains("https://mall.shopsite.example/product?mainCategoryId=")) {
                    // 取参数名之后的值
                    String mainCategoryRest = url.substring(url.indexOf("mainCategoryId=") + "mainCategoryId=".length());
                    String mainCategoryId = mainCategoryRest.split("&")[0];
                    // indexOf is case-sensitive, so "categoryId=" does not match inside
                    // "mainCategoryId=" (capital C) and finds the separate parameter. For example,
                    // the query mainCategoryId=3&categoryId=7&categoryName=Tea gives 3, 7 and
                    // "Tea".
                    String categoryRest = url.substring(url.indexOf("categoryId=") + "categoryId=".length());
                    String categoryId = categoryRest.split("&")[0];
                    // Each id runs to the next "&" or the end of the URL. categoryName must be the
                    // last parameter, since it takes the rest of the URL.
                    String categoryName = url.substring(url.indexOf("categoryName=") + "categoryName=".length());
                    // categoryName is passed for both of the last two arguments, and both ids must
                    // be numeric for Integer.valueOf.
                    Navigator.openSearchProduct(getContext(), Integer.valueOf(mainCategoryId), Integer.valueOf(categoryId), categoryName, categoryName);
                    return true;
                } else {
                    // Any other URL gets the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each received title replaces the toolbar text, so the title follows navigation
                // within the WebView.
                tv_toolbar_title.setText(title);
            }
        });
        // Loading starts only after both clients are set, so their callbacks also fire for this
        // first page.
        webView.loadUrl(extraWebUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {//canGoBack() 判断Webview是否存在回退页面
            webView.goBack();//goBack() 后退
        } else {
            closeActivity();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // webView is null after releaseWebView, which is why each use checks it first.
        if (webView != null){
            // 恢复 WebView 的定时器
            webView.resumeTimers();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with resumeTimers in onResume and in releaseWebView.
        if (webView != null){
            // 暂停所有 WebView 的定时器
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // 释放 WebView
        releaseWebView();
        // The WebView is released before super.onDestroy runs, so it is torn down while the
        // activity is still alive.
        super.onDestroy();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * 释放WebView
     */
    private void releaseWebView() {
        // A call after the WebView has already been cleared only logs and returns.
        if (webView == null){
            Timber.tag("WebActivity").d("WebView is null...");
            return;
        }

        // The WebView is detached from its parent before destroy, as the platform expects for
        // WebView.destroy().
        viewContainer.removeView(webView);
        webView.clearHistory();//清空浏览历史的
        webView.clearCache(true);//清除缓存
        webView.loadUrl("about:blank");//加载显示空白
        webView.onPause();//停止 WebView 渲染，视频，HTML5 音乐等
        webView.removeAllViews();//移除所有View
        webView.destroyDrawingCache();//销毁绘图缓存
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        webView.destroy();//销毁WebView
        // Clearing the field makes the null checks in onResume, onStop and the show methods skip
        // the destroyed view.
        webView = null;
    }

    /**
     * Hides the WebView and shows the StateLayout with the given message. onPageStarted calls this
     * while a page loads.
     */
    public void showStateMessage(String message) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(true, 0, message, null, null, null);
    }

    /**
     * The reverse of showStateMessage: the StateLayout is hidden, and the WebView is shown if it
     * still exists.
     */
    public void showWebView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * Called from onPageFinished. It only delegates to showWebView.
     */
    public void showContent() {
        showWebView();
    }
}
