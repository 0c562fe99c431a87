/*
 * Shows a remote PDF, given as an http or https URL in the "extra_web_url" extra, inside the
 * pdf.js viewer bundled in the app's assets, with the URL passed to it as the encoded "file" query
 * parameter. Any other input closes the screen at once. The WebView's timers are paused on onStop
 * and resumed on onResume, and on onDestroy the WebView is cleared, destroyed and set to null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.PdfWebPresenter;

import timber.log.Timber;

/**
 * PDF预览Web界面
 */
public class PdfWebActivity extends LoadingMvpActivity<PdfWebPresenter> {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_contract;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 销毁WebView
     */
    private void destroyWebView() {
        // Guards against the field already being null, since the method sets it to null after
        // destroying the view.
        if (webView == null) {
            Timber.tag("PdfWebActivity").d("WebView is null...");
            return;
        }
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        webView.destroy();
        webView = null;
    }

    /**
     * 关闭当前界面
     */
    private void closeActivity() {
        finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)//导航栏颜色
                .init();
        // An empty URL, or one whose scheme is not http or https, closes the screen before any
        // toolbar or WebView setup is done.
        String url = getIntent().getStringExtra("extra_web_url");
        if (TextUtils.isEmpty(url) || !isWebUrl(url)) {
            closeActivity();
            return;
        }
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("合同预览");
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other file URLs or other origins through
        // JavaScript.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(url));

    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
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
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Pauses the WebView's JavaScript timers while the screen is not visible; onResume
            // resumes them.
            webView.pauseTimers();
        }
    }

    @Override
    public PdfWebPresenter createPresenter() {
        return new PdfWebPresenter(this);
    }
}
