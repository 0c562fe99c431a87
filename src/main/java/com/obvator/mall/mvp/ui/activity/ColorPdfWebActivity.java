/*
 * Shows a remote PDF inside a WebView by loading the pdfjs viewer page bundled in the app's assets
 * and passing the document address to it as the file query parameter. initData reads the address
 * and title from the launching intent and finishes at once unless the address has an http or https
 * scheme. It then wires the toolbar, configures the WebView and loads the viewer. The lifecycle
 * overrides pause the WebView timers on stop and resume them on resume, and destroyWebView tears
 * the view down on destroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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
import com.obvator.mall.mvp.presenter.AbstractPresenter;

import timber.log.Timber;

public class ColorPdfWebActivity extends LoadingMvpActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @Override
    public int getLayoutId(Bundle savedData) {
        return R.layout.activity_pdfweb;
    }

    @Override
    public void initView(Bundle savedData) {

    }

    @Override
    public AbstractPresenter createPresenter() {
        // No presenter is created; everything on this screen happens in the activity itself.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedData) {
        super.initData(savedData);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.qmui_config_color_white)
                .init();

        Intent intent = getIntent();
        String url = intent.getStringExtra("extra_web_url");
        String scheme = TextUtils.isEmpty(url) ? null : Uri.parse(url).getScheme();
        // Calling equalsIgnoreCase on the constants keeps a null scheme from throwing.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            closeActivity();
            return;
        }
        String title = intent.getStringExtra("extra_web_title");
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText(title);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The asset viewer embeds the document by its address, so its script needs no access to
        // local files or other origins
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(url));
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
        // destroyWebView sets the field to null, so the check skips the call after teardown.
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // pauseTimers acts on every WebView in the process, not only this one.
            webView.pauseTimers();
        }
    }

    /**
     * Clears the WebView's history, cache and form data, destroys it and drops the reference to it.
     */
    private void destroyWebView() {
        // Returns early if the view was never bound or has already been destroyed, so a second
        // call is harmless.
        if (webView == null) {
            Timber.tag("ColorPdfWebActivity").d("WebView is null...");
            return;
        }
        webView.clearHistory();// 清除历史
        webView.clearCache(true);// 清除缓存
        webView.clearFormData();
        // Timers apply to every WebView in the process, so the pause from onStop is undone here.
        webView.resumeTimers();
        // The view is detached from its parent before destroy, because a WebView should not be
        // destroyed while it is still attached to the view hierarchy.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        // Clearing the field makes the null checks in onResume and onStop skip the destroyed view.
        webView = null;
    }

    /**
     * Used for rejected addresses; it only finishes the activity.
     */
    private void closeActivity() {
        finish();
    }
}
