package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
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
import com.obvator.mall.mvp.presenter.ArtWebPresenter;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;
import wendu.dsbridge.DWebView;

public class ArtWebActivity
        extends LoadingMvpActivity<ArtWebPresenter>
        implements ErrorView {

    @BindView(R.id.fl_web)
    LinearLayout viewContainer;

    @BindView(R.id.rl_content)
    DWebView       webView;
    @BindView(R.id.sl_container)
    StateLayout    stateLayout;
    @BindView(R.id.img_toolbar_left)
    ImageView      img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    private QMUITipDialog progressDialog;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_art_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("extra_web_url");

        // With no URL there is nothing to show, so the activity finishes and the return skips all
        // toolbar and WebView setup.
        if (TextUtils.isEmpty(url)) {
            closeActivity();
            return;
        }
        // For exactly these two policy URLs the back icon is swapped for a blank image; the click
        // listener below is still attached, so tapping that area still finishes the activity.
        if (url.equals("https://m.shop.example/common/policy?type=14") ||
                url.equals("https://m.shop.example/common/policy?type=3")){
            img_toolbar_left.setImageResource(R.mipmap.ic_blank_24dp);
        }


        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_toolbar_title.setText(title);
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.progressDialog = builder.create();
        progressDialog.setCancelable(false);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // destroyWebView itself loads about:blank during teardown, so a finish callback
                // can arrive while the activity is going away; this check keeps such callbacks
                // from switching views then.
                if (!isFinishing() && !isDestroyed()){
                    onPageLoaded();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Every page start, including navigation inside the page, hides the WebView behind
                // the loading view until onPageFinished calls onPageLoaded.
                showLoading("正在加载...") ;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A non-empty URL with no hit-test result is consumed here, so the WebView does
                // not navigate to it.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }

                // URLs with this marker are opened through ACTION_VIEW in whatever app handles
                // them; if none is installed the exception is only logged, and true is returned
                // either way so the WebView never loads the URL itself.
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        ArtWebActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Timber.tag("WebActivity").d(e);
                    }
                    return true;
                }

                // Any other URL gets the default handling, which lets the WebView load it.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void closeActivity() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void destroyWebView() {
        if (webView == null) {
            Timber.tag("WebActivity").d("WebView is null...");
            return;
        }
        // The view is detached from its container before it is cleared and destroyed, and the
        // field is nulled last so that showLoading, showContent, onResume and onStop skip it
        // afterwards.
        viewContainer.removeView(webView);
        webView.clearHistory();
        webView.clearCache(true);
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
            // pauseTimers stops layout, parsing and JavaScript timers while the activity is not
            // visible; onResume starts them again when it returns.
            webView.pauseTimers();
        }
    }

    /**
     * Hides the page and shows the state layout's loading view with the given tip; showContent
     * reverses both changes.
     */
    public void showLoading(String tip) {
        if (this.webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(true,0,tip,null,null,null);
    }

    public void showContent() {
        if (this.webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * Reached from the client's onPageFinished, and only while the activity is neither finishing
     * nor destroyed.
     */
    public void onPageLoaded() {
        showContent();
    }

    @Override
    public ArtWebPresenter createPresenter() {
        return new ArtWebPresenter(this);
    }
}
