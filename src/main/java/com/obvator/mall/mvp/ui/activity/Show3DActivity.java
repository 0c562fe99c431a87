/*
 * Shows a product's 3D preview page inside a DWebView and lets the user add the product to a card
 * library. initData sets up the toolbar, the loading dialog and the WebView, then reads a
 * CcProductDetailResponse from the "product_detail" extra, builds an encoded query URL from its
 * fields and loads it, or closes the page if the extra is missing. While a page loads, the state
 * layout covers the hidden WebView, and the WebView is shown again when loading finishes. The
 * add-card button asks the presenter to load the user's libraries, and a title picked in
 * CardTitlePopup reaches the presenter together with the product id. WebView timers pause in
 * onStop and resume in onResume, and the WebView is torn down in onDestroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ErrorView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.mvp.popupwindo.CardTitlePopup;
import com.obvator.mall.mvp.presenter.Show3DPresenter;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;

import java.util.List;

import wendu.dsbridge.DWebView;

/**
 * 3D演示，
 */
public class Show3DActivity extends LoadingMvpActivity<Show3DPresenter> implements ProgressView, CardTitlePopup.OnTitleSelectedListener, ErrorView {

  @BindView(R.id.img_toolbar_left) ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title) AppCompatTextView tv_toolbar_title;
  @BindView(R.id.tv_toolbar_right) AppCompatTextView tv_toolbar_right;
  @BindView(R.id.viewContainer)
  RelativeLayout viewContainer;
  @BindView(R.id.web_view)
  DWebView webView;
  @BindView(R.id.state_layout)
  StateLayout stateLayout;
  @BindView(R.id.btn_add_card) AppCompatButton btn_add_card;
  private QMUITipDialog progressDialog;
  /**
   * Product passed in through the intent. It stays null until initData reads it, and the add-card
   * and title-selection handlers do nothing while it is null.
   */
  private CcProductDetailResponse productDetail;

  /**
   * Tears the WebView down in order: it is detached from viewContainer, its history and cache are
   * cleared, it is pointed at about:blank and paused, and only then destroyed. The field is then
   * set to null so later lifecycle calls skip it. If webView is already null, the method only logs
   * and returns.
   */
  private void releaseWebView() {
    if (webView == null) {
      Timber.tag("Show3DActivity").d("WebView is null...");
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
    webView = null;
  }

  private void closePage() {
    finish();
  }

  /**
   * Shows the list of library titles for selection. This activity is registered as the listener,
   * so a choice arrives in onTitleSelected. asCustom applies the builder's drag setting to the
   * popup before show() is called on that same popup.
   */
  public void showCardTitlePopup(List<MyColorTitle> listTitle) {
    CardTitlePopup titlePopup = new CardTitlePopup(getContext(),listTitle);
    titlePopup.setSelectColorCard(this);
    XPopup.Builder builder = new XPopup.Builder(getContext());
    builder.enableDrag(true);
    builder.asCustom(titlePopup);
    titlePopup.show();
  }

  @Override
  public Show3DPresenter createPresenter() {
    return new Show3DPresenter(this);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_show_3d;
  }

  @Override
  public void initView(Bundle savedInstanceState) {

  }

  public Context getContext() {
    return this;
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void onBackPressed() {
    // Back first walks the WebView's own history, so a page reached by navigation returns to the
    // previous page. Only on the first page does back close the activity.
    if (webView.canGoBack()){
      webView.goBack();
    }else{
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    releaseWebView();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (null != webView){
      webView.resumeTimers();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (null != webView){
      webView.pauseTimers();
    }
  }

  /**
   * Used for both loading and error messages: the WebView is hidden and the state layout is shown
   * with the given text. onPageStarted calls it with a loading message, so every page start hides
   * the WebView until onPageFinished.
   */
  public void showErrorState(String text) {
    if (webView != null) {
      webView.setVisibility(View.GONE);
    }
    stateLayout.setVisibility(View.VISIBLE);
    stateLayout.show(true,
        0,
        text,
        null,
        null,
        null);
  }

  public void showWebView() {
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
    }
    stateLayout.setVisibility(View.GONE);
  }


  /**
   * onPageFinished calls this only while the activity is neither finishing nor destroyed, so a
   * late callback does not touch the views of a closed page.
   */
  public void onPageLoaded() {
    showWebView();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    ImmersionBar.with(this)
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.colorNavigationBar)
        .init();

    img_toolbar_left.setOnClickListener(view -> finish());
    tv_toolbar_title.setText("");
    tv_toolbar_right.setVisibility(View.VISIBLE);
    tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_color,0,0,0);
    tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Navigator.openColorByIndex(getContext(), 1);
      }
    });

    // 自定义"加载中,请等候..."对话框
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("请稍候...");
    progressDialog = builder.create();
    // Back-press cannot dismiss the loading dialog.
    progressDialog.setCancelable(false);


    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);

    //支持缩放，默认为true。是下面那个的前提。
    settings.setSupportZoom(false);
    //设置内置的缩放控件。若为false，则该WebView不可缩放
    settings.setBuiltInZoomControls(false);
    //隐藏原生的缩放控件
    settings.setDisplayZoomControls(false);

    settings.setLoadsImagesAutomatically(true); //支持自动加载图片
    settings.setDefaultTextEncodingName("utf-8");//设置编码格式
    // The suffix is added to the end of the default user-agent string, so the loaded page receives
    // the WebView's normal agent followed by ";zt-android".
    settings.setUserAgentString(settings.getUserAgentString() + ";zt-android");

    webView.setWebViewClient(new WebViewClient() {
      /* 当WebView 开始加载页面  onPageStarted（）方法回调，*/
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showErrorState("正在加载...");
      }

      /* 当WebView 结束加载
      onPageFinished（）方法回调*/
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!isFinishing() && !isDestroyed()) {
          onPageLoaded();
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Calling super keeps WebViewClient's default handling, which cancels the load on an SSL
        // error.
        super.onReceivedSslError(view, handler, error);

      }

      //没有点击目标的跳转（如自动重定向）直接拦截
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult hitTestResult=view.getHitTestResult();
        // A navigation with a non-empty URL and no hit-test target is cancelled by returning true.
        // Anything else goes to the default handling.
        if (!TextUtils.isEmpty(url)&&(hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE)){
          return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {

      //使用 1x1 透明图作为视频默认海报
      @Override
      public Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    });

    btn_add_card.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicks are ignored until initData has read productDetail.
        if (null != productDetail){
          presenter.loadUserLibraries();
        }

      }
    });


    //获取 getSerializableExtra
    Intent intent = getIntent();
    if (null != intent){
      productDetail = (CcProductDetailResponse) intent.getSerializableExtra("product_detail");

      // Without a product nothing can be shown: the user gets an error toast, the page closes, and
      // the return keeps the URL from being built.
      if (null == productDetail){
        ToastUtils.show("参数错误");
        closePage();
        return;
      }

      if (productDetail.isCardCollection){
        // INVISIBLE hides the button but keeps its space in the layout, so the rest of the screen
        // does not shift for products already in a collection.
        btn_add_card.setVisibility(View.INVISIBLE);
      }

      tv_toolbar_title.setText(productDetail.productCode);
      // Field values are URL-encoded before concatenation. A null field appears in the query as the text
      // "null".
      String url = "https://m.shop.example/color-card/3d?"
          + "cubistUrl=" + Uri.encode(productDetail.videoUrl)
          + "&productCode=" + Uri.encode(productDetail.productCode)
          + "&psdRange=" + Uri.encode(productDetail.psdRange)
          + "&substrateName=" + Uri.encode(productDetail.substrateName);
      Log.e("Show3DActivity","url: " + url);
      // Loading starts only after the settings and clients above are installed, so onPageStarted
      // and onPageFinished also see this first load.
      webView.loadUrl(url);

    }else {
      ToastUtils.show("参数错误");
      closePage();
    }
  }

  @Override
  public void onTitleSelected(int pos) {
    if (null != productDetail){
      presenter.addProductToLibrary(productDetail.id, pos);
    }
  }
}
