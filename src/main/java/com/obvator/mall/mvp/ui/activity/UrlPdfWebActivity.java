/*
 * Shows a document in a full-screen WebView by loading a bundled HTML page from the app's assets,
 * with the URL from the "extra_web_url" intent extra appended as its query string. A missing or
 * empty extra closes the screen at once. initView sets up the bars, toolbar and WebView. onStop
 * and onResume pause and resume the WebView timers, and onDestroy clears and releases the WebView
 * before the superclass teardown.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.UrlPdfWebPresenter;

import timber.log.Timber;

public class UrlPdfWebActivity extends LoadingMvpActivity<UrlPdfWebPresenter> {
    @BindView(R.id.wv_web)
    WebView webView;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //沉浸式设置
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        String pdfUrl = getIntent().getStringExtra("extra_web_url");
        // finish() only schedules the close, so without the return the listener, settings and load
        // below would still run for an empty URL.
        if (TextUtils.isEmpty(pdfUrl)) {
            closeActivity();
            return;
        }
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("合同预览");

        // Built-in zoom is on while the on-screen zoom buttons are hidden, leaving pinch as the
        // way to zoom.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/index.html?" + pdfUrl);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_url_pdf_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is null after destroyWebView has run. resumeTimers and pauseTimers affect every
        // WebView in the process.
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Pairs with resumeTimers in onResume, so layout, parsing and JavaScript timers idle
            // while the screen is not visible.
            webView.pauseTimers();
        }
    }

    // Clears the web view's history, cache and form data and releases it
    private void destroyWebView() {
        if (webView == null) {
            Timber.tag("PdfWebActivity").d("WebView is null...");
            return;
        }
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        // The view is detached before destroy() because WebView.destroy is meant to be called once
        // the view has left the hierarchy. The field is then nulled so that onResume, onStop and a
        // second call skip the released view.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public UrlPdfWebPresenter createPresenter() {
        return new UrlPdfWebPresenter(this);
    }
}
