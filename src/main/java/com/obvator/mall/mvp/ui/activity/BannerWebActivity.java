/*
 * Shows a web page from the "extra_web_url" intent extra in a DWebView and turns certain store
 * links into native screens. initData configures the WebView and its clients and loads the URL;
 * page start and page finish switch between a loading state layout and the page itself. Lifecycle
 * callbacks pause the WebView timers on stop, resume them on resume and tear the view down in
 * onDestroy, after which webView is null and the callbacks that can run later check for that.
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
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.BannerWebPresenter;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import wendu.dsbridge.DWebView;

public class BannerWebActivity extends LoadingMvpActivity<BannerWebPresenter> implements
  ErrorView {

  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;

  @BindView(R.id.view_container)
  LinearLayout viewContainer;

  @BindView(R.id.sl_state_layout)
  StateLayout stateLayout;

  @BindView(R.id.web_view)
  DWebView webView;



  private QMUITipDialog progressDialog;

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
  protected void onResume() {
    super.onResume();
    if (null != webView) {
      webView.resumeTimers();
    }
  }

  /**
   * Pausing on stop and resuming in onResume keeps timers idle only while the screen is not
   * visible.
   */
  @Override
  protected void onStop() {
    super.onStop();
    if (null != webView) {
      webView.pauseTimers();
    }
  }

  /**
   * 注销WebView
   */
  private void releaseWebView() {
    // Returns early on a second call or when no view was bound, so teardown runs at most once.
    if (null == webView) {
      Timber.tag("BannerWebActivity").d("WebView is null...");
      return;
    }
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
    // Nulling the field is what makes the lifecycle callbacks and the state methods skip the
    // destroyed view.
    webView = null;
  }

  /**
   * 退出当前界面
   */
  private void exit() {

    finish();
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    ImmersionBar.with(this)
      .keyboardEnable(false)
      .statusBarDarkFont(true)
      .navigationBarColor(R.color.mainBgColor)
      .init();

    // An empty or absent URL closes the screen before any listener or WebView setting is applied.
    String url = getIntent().getStringExtra("extra_web_url");
    if (TextUtils.isEmpty(url)) {

      exit();
      return;
    }

    img_toolbar_left.setOnClickListener(view -> {
      finish();

    });

    tv_toolbar_title.setText("详情");

    //初始化Dialog
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("请稍候...");
    progressDialog = builder.create();
    progressDialog.setCancelable(false);

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    webSettings.setSupportZoom(false);

    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);

    webSettings.setLoadsImagesAutomatically(true);

    webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The finish callback can arrive after the activity has begun closing; the switch to
        // content is skipped then.
        if (!isFinishing() && !isDestroyed()) {
          onPageLoadFinished();
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoading("正在加载...");
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler handler,
        SslError sslError) {
        // Defers to WebViewClient's default, which cancels the load on a certificate error.
        super.onReceivedSslError(webView, handler, sslError);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A non-empty URL with no hit-test result is swallowed: returning true stops the WebView
        // from loading it, and no native screen opens.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (!TextUtils.isEmpty(url)
          && hitTestResult == null) {
          return true;
        }

        if (url.contains("https://store.vendors." +
          "example/product/detail?id=")) {

          // The matched prefix is 48 characters long, so the product id runs from there to the next
          // "&" or the end. This assumes the URL begins with the prefix.
          String goods_id = url.substring(48);
          goods_id = goods_id.contains("&") ? goods_id.substring(0, goods_id.indexOf("&")) : goods_id;

          Navigator.openProductDetailAd(getContext(), Integer.valueOf(goods_id), false, false);
          return true;

        }else if (url.contains("https://store.vendors." +
          "example/au/order/detail?orderNo=")) {

          // This prefix is 54 characters long, so orderNo is everything after it, including any
          // later parameters; this also assumes the URL begins with the prefix.
          String orderNo = url.substring(54);

          Navigator.openOrderDetail(getContext(),orderNo);
          return true;

        }else if (url.contains("https://store.vendors"
          + ".example/product?mainCategoryId=")!=false){
            // Category links take mainCategoryId up to the first "&"; for
            // "...?mainCategoryId=2&categoryId=15&categoryName=Ink" this gives 2.
            String mainCategoryPart = url.substring(url.indexOf("mainCategoryId=")+ ("mainCategoryId=").length());
            String mainCategoryId = mainCategoryPart.split("&")[0];
            // The search for "categoryId=" is case-sensitive, so it passes over the "CategoryId="
            // inside "mainCategoryId=" and finds the separate parameter, 15 in the example.
            String strcate = url.substring(url.indexOf("categoryId=")+ ("categoryId=").length());
            int categoryEnd = strcate.indexOf("&");
            String categoryId = categoryEnd >= 0 ? strcate.substring(0, categoryEnd) : strcate;
            // categoryName runs to the end of the URL rather than to the next "&", so any
            // parameter after it becomes part of the name; it is then URL-decoded as UTF-8, and a
            // decoding failure leaves it encoded.
            String name = url.substring(url.indexOf("categoryName=")+ ("categoryName=").length());


            try {
              name = URLDecoder.decode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }


            // Main category 3 always gets a fixed display name in place of the one from the URL;
            // the resulting name is passed twice to openSearchProduct.
            if (Integer.parseInt(mainCategoryId) ==3){
              name = "珠光颜料";
            }

            Navigator.openSearchProduct(getContext(), Integer.valueOf(mainCategoryId),Integer.valueOf(categoryId),name,name);
            return true;
        }

        // Any other URL falls through to the default, which lets the WebView load it in place.
        return super.shouldOverrideUrlLoading(webView, url);

      }
    });



    // The page title is not used, so the toolbar keeps the fixed title set above.
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    });

    webView.loadUrl(url);

  }

  /**
   * 显示loading
   */
  public void showLoading(String message) {
    // The loading state replaces the page instead of overlaying it; webView is null-checked
    // because the view may already have been released.
    if (null != webView) {
      webView.setVisibility(View.GONE);
    }
    stateLayout.setVisibility(View.VISIBLE);
    stateLayout.show(true, 0, message, null, null, null);
  }

  /**
   * 隐藏状态视图
   */
  public void showContent() {
    if (null != webView) {
      webView.setVisibility(View.VISIBLE);
    }
    stateLayout.setVisibility(View.GONE);
  }

  /**
   * 页面加载完成
   */
  public void onPageLoadFinished() {
    showContent();
  }

  /**
   * 初始化控件
   */
  @Override public void initView(Bundle savedInstanceState) {

  }


  /**
   * presenter层实现
   * @return BannerWebPresenter
   */
  @Override public BannerWebPresenter createPresenter() {
    return new BannerWebPresenter(this);
  }


  /**
   * 初始化布局
   */
  @Override public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_webview;
  }

  public Context getContext() {
    return this;
  }

}
