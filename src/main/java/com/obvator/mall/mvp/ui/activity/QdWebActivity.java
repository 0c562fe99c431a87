/*
 * Shows a shop's web page in a DWebView under a native toolbar, and links the page to native
 * screens and to the device's camera and file pickers. initData reads the URL, shop name and shop
 * id from the intent, builds the toolbar and report popup, configures the WebView and loads the
 * page. Page start and finish switch between a loading state layout and the web content. A file
 * request from the page is kept in filePathCallback, routed through a source popup and permission
 * checks to a camera or picker activity, and answered and cleared in onActivityResult or
 * cancelFileChooser. WebView timers pause in onStop and resume in onResume, and the view is torn
 * down in onDestroy.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.contract.ErrorView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.popupwindo.ShopReportPopup;
import com.obvator.mall.mvp.popupwindo.WebCameraPhotoPopup;
import com.obvator.mall.mvp.presenter.QdWebPresenter;
import com.obvator.mall.widget.StateLayout;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import wendu.dsbridge.DWebView;

/**
 * Implements both popup listener interfaces so the photo-source popup and the shop report popup
 * send the user's choice back through onSelectType and onReportTypeSelected.
 */
public class QdWebActivity extends LoadingMvpActivity<QdWebPresenter> implements ErrorView, WebCameraPhotoPopup.OnPhotoTypeSelectedListener, ShopReportPopup.ReportTypeListener {

  @BindView(R.id.viewContainer)
  LinearLayout viewContainer;
  @BindView(R.id.webView)
  DWebView webView;
  @BindView(R.id.tv_toolbar_right)
  AppCompatTextView tv_toolbar_right;
  @BindView(R.id.stateLayout)
  StateLayout stateLayout;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;
  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;

  /**
   * Holds the page's pending file-input answer. It must be given a value once and then dropped;
   * null means nothing is waiting, and then onActivityResult ignores any result.
   */
  private ValueCallback<Uri[]> filePathCallback;
  private QMUITipDialog loadingDialog;
  /**
   * Holds the shop id from the intent, or 0 when the extra is missing. A value of 0 hides the
   * report button, and the report popup's shop-page choice passes this value on.
   */
  private Integer shopId;

  /**
   * The popup's choice comes back through onSelectType, which ends in a camera, a gallery picker
   * or cancelFileChooser, so the page is not left waiting.
   */
  private void showImageSourceDialog() { // 声明可以用户选择相册/相机的dialog
    WebCameraPhotoPopup webCameraPopup = new WebCameraPhotoPopup(getActivityContext());
    webCameraPopup.setSelectType(this);
    XPopup.Builder builder = new XPopup.Builder(getActivityContext());
    builder.enableDrag(true);
    builder.asCustom(webCameraPopup);
    webCameraPopup.show();
  }

  /**
   * Holds the target URI of the photo being taken. It is set before the camera starts and is
   * handed to the page when request 10001 returns OK.
   */
  private Uri fileUri;

  // 拍照
  private void openCamera() {
    // Asks for storage and camera permission first; every failure branch calls cancelFileChooser
    // so the page's file input still gets its null answer.
    RxPermissions rxPermissions = new RxPermissions(this);
    RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
      @Override
      public void onGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks that some app can handle the capture intent before the output file is created.
        if (intent.resolveActivity(getPackageManager()) != null) {
          // 创建文件以存储拍摄的照片
          File photoFile = createImageFile();
          if (photoFile == null) {
            ToastUtils.show("创建文件失败");
            cancelFileChooser();
            return;
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(QdWebActivity.this,
                "com.obvator.mall.provider",
                photoFile);
          } else {
            fileUri = Uri.fromFile(photoFile);
          }
          // With EXTRA_OUTPUT set, the camera writes the full image to fileUri rather than
          // returning it, which is why the URI is kept in a field for onActivityResult.
          intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
          // 启动相机，并等待返回结果
          startActivityForResult(intent, 10001);
        } else {
          ToastUtils.show("无法打开相机，可能系统未包含相机应用");
          cancelFileChooser();
        }
      }

      @Override
      public void onNeverAskAgain(List<String> permissions) {
        ToastUtils.show("授权访问相机失败");
        cancelFileChooser();
      }

      @Override
      public void onDenied(List<String> permissions) {
        ToastUtils.show("未授权访问相机，无法拍照");
        cancelFileChooser();

      }
    }, rxPermissions, errorHandler);
  }

  // 选择图片
  private void openImagePicker() {
    // The result comes back under request code 10000, the same code the general file chooser uses,
    // so both go through handleFileChooserResult.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
  }

  // 创建一个用于存储拍摄照片的文件
  private File createImageFile() {
    // File.createTempFile puts a random number between prefix and suffix, so names look like
    // gh_<millis>_<digits>.jpg and two photos in the same millisecond still get different files in
    // the app's external Pictures directory.
    String timeStamp = System.currentTimeMillis() + "";
    String imageFileName = "gh_" + timeStamp + "_";
    File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File imageFile = null;
    try {
      imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
    } catch (IOException e) {
      Timber.tag("QdWebActivity").e(e);
    }
    // Returns null when the file cannot be created; openCamera treats that as a failed pick and
    // cancels.
    return imageFile;
  }

  /**
   * 回收 WebView
   */
  private void releaseWebView() {
    // Once released, the field is null, so a second call only logs and returns.
    if (webView == null) {
      Timber.tag("QdWebActivity").d("WebView is null...");
      return;
    }
    // Detaches the view from its container, then clears history and cache and blanks the page
    // before the view is destroyed.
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

  /**
   * 退出页面
   */
  private void exitPage() {
    finish();
  }

  /**
   * Asks for storage permission, then opens any app that can return a file of any type. If no
   * handler exists or permission is refused, the page is answered with null.
   */
  private void openFileChooserWithPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
      @Override
      public void onGranted() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);

        if (i.resolveActivity(getPackageManager()) != null) {
          startActivityForResult(i, 10000);
        } else {
          ToastUtils.show("未获取文件读取权限");
          cancelFileChooser();
        }
      }

      @Override
      public void onNeverAskAgain(List<String> permissions) {
        ToastUtils.show("获取文件读取权限失败");
        cancelFileChooser();
      }

      @Override
      public void onDenied(List<String> permissions) {
        ToastUtils.show("未授权文件读取权限");
        cancelFileChooser();
      }
    }, rxPermissions, errorHandler);
  }

  /** Answers a pending file chooser with no file, once: the callback may be answered only once. */
  private void cancelFileChooser() {
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(null);
      filePathCallback = null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // With no pending callback there is nothing to answer, so results that arrive after a cancel
    // are dropped.
    if (filePathCallback == null) {
      return;
    }

    Uri uri = null;
    if (intent != null && resultCode == RESULT_OK) {
      uri = intent.getData();
    }

    // Request 10000 is the gallery or file picker; 10001 is the camera.
    if (requestCode == 10000) {
      if (filePathCallback != null) {
        handleFileChooserResult(requestCode, resultCode, intent);
      }
    } else if (requestCode == 10001) {
      if (filePathCallback != null) {
        // The result intent is not used here. On RESULT_OK the page gets the URI prepared in
        // openCamera; otherwise it gets null.
        filePathCallback.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{ fileUri } : null);
        filePathCallback = null;
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back steps through the page history first and closes the screen only when there is none.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      finish();
    }
  }


  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  protected void onDestroy() {
    releaseWebView();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (webView != null) {
      // Undoes the timer pause from onStop when the screen comes back.
      webView.resumeTimers();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (webView != null) {
      webView.pauseTimers();
    }
  }

  /**
   * Covers the page with stateLayout showing the given text. onPageStarted calls this, and
   * onPageFinished reverses it through showContent.
   */
  public void showStateMessage(String message) {
    if (webView != null) {
      webView.setVisibility(View.GONE);
    }

    stateLayout.setVisibility(View.VISIBLE);
    stateLayout.show(true, 0, message, null, null, null);
  }

  public void showWebContent() {
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
    }
    stateLayout.setVisibility(View.GONE);
  }

  /**
   * Same as showWebContent; the page-finished callback uses this name.
   */
  public void showContent() {
    showWebContent();
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    // 沉浸式状态栏
    ImmersionBar.with(this)
        // 实现初始化
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.colorNavigationBar)
        .init();


    Intent intent = getIntent();
    // A missing or empty URL closes the screen before any view is set up.
    String url = intent.getStringExtra("extra_web_url");
    if (TextUtils.isEmpty(url)) {
      // 退出页面
      exitPage();
      return;
    }
    // The flag is appended with "&" as it stands; for example, a URL ending in ?a=1 ends in
    // ?a=1&hide_titlebar=1.
    url = url + "&hide_titlebar=1";
    String shopName = intent.getStringExtra("shop_name");
    // getIntExtra returns 0 when the extra is missing. INVISIBLE hides the report button but keeps
    // its space in the toolbar.
    shopId = intent.getIntExtra("shop_id",0);
    if(shopId == 0){
      tv_toolbar_right.setVisibility(View.INVISIBLE);
    }
    // 回退
    img_toolbar_left.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    tv_toolbar_title.setText(shopName);
    // The report button opens ShopReportPopup anchored at the button with a vertical offset of 32,
    // and the choice comes back in onReportTypeSelected.
    tv_toolbar_right.setOnClickListener(v -> {
      ShopReportPopup warningPopup = new ShopReportPopup(getActivityContext());
      warningPopup.setInfoType(this);
      XPopup.Builder builder = new XPopup.Builder(getActivityContext());
      builder.hasStatusBarShadow(false);
      builder.offsetY(32);
      builder.enableDrag(true);
      builder.atView(v);
      builder.asCustom(warningPopup);
      warningPopup.show();
    });

    // Builds a loading dialog that the user cannot dismiss.
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("请稍候...");
    loadingDialog = builder.create();
    loadingDialog.setCancelable(false);

    // JavaScript is on for the page; zoom and its controls are off.
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);// 可用js
    webSettings.setSupportZoom(false);//不支持缩放
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Page callbacks can arrive while the activity is closing, so the views are switched only
        // while it is still alive.
        if (!QdWebActivity.this.isFinishing() && !QdWebActivity.this.isDestroyed()) {
          showContent();
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showStateMessage("正在加载...");
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Keeps the default WebViewClient behaviour, which cancels the load on a certificate
        // error.
        super.onReceivedSslError(view, handler, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String productPrefix = "https://www.shop.example/product/detail?id=";
        String orderPrefix = "https://www.shop.example/au/order/detail?orderNo=";
        // A non-empty URL with no hit-test result is consumed and not loaded, so only loads with a
        // hit-test result reach the prefix checks below.
        WebView.HitTestResult result = view.getHitTestResult();
        if(!TextUtils.isEmpty(url) && result == null) return true;
        if (url.contains(productPrefix)) {
          // The text after "?id=" up to any "&" must be a plain integer. For example,
          // "…detail?id=42&x=1" opens product 42, and anything else makes Integer.valueOf throw.
          Navigator.openProductDetailAd(getActivityContext(),Integer.valueOf(url.substring(productPrefix.length()).split("&")[0]),false,false);
          return true;
        }
        // Everything after orderNo= is passed on unchanged as the order number, including any
        // later query parameters.
        if (url.contains(orderPrefix)) {
          Navigator.openOrderDetail(getActivityContext(),url.substring(orderPrefix.length()));
          return true;
        }
        // Other URLs get the default handling, which lets the WebView load them itself.
        return super.shouldOverrideUrlLoading(view, url);
      }

    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                       FileChooserParams fileChooserParams) {
        // Stores the page's callback for the pickers. Returning true below means the activity has
        // taken on answering it.
        QdWebActivity.this.filePathCallback = filePathCallback;
        if (fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
          showImageSourceDialog();
        } else {
          openFileChooserWithPermission();
        }

        return true;
      }

    });
    webView.loadUrl(url);
  }

  @Override
  public int getLayoutId(Bundle bundle) {
    return R.layout.activity_qd_web;
  }

  @Override
  public QdWebPresenter createPresenter() {
    return new QdWebPresenter(this);
  }


  @Override
  public void onSelectType(int type) {
    // Type 1 is the camera and type 2 is the gallery; any other value, such as a dismissal,
    // answers the page with null.
    switch (type) {
      case 1: //可点击“拍照”选项
        openCamera();
        break;
      case 2: //可点击“图片”选项
        openImagePicker();
        break;
      default: // 可点击取消
        cancelFileChooser();
        break;
    }
  }

  /**
   * On OK, builds the answer from the ClipData URIs of a multi-pick or from one parsed data URI;
   * the data URI replaces the ClipData list when both exist. Cancel or a missing intent answers
   * null. For example, three picked images with no data string give three URIs.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {

    if (requestCode == 10000 && filePathCallback != null) {

      Uri[] results = null;

      if (resultCode == RESULT_OK && intent != null) {

        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();

        if (clipData != null) {
          results = new Uri[clipData.getItemCount()];
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            results[i] = item.getUri();
          }
        }
        if (dataString != null) {
          results = new Uri[]{Uri.parse(dataString)};
        }
      }
      filePathCallback.onReceiveValue(results);
      filePathCallback = null;
    }
  }

  @Override
  public void initView(Bundle bundle) {

  }

  @Override
  public void onReportTypeSelected(int type) {
    switch (type) {
      case 0: // 店铺首页
        // Opens the shop page for the shopId read from the intent.
        Navigator.openShopDetail(this,shopId);
        break;
      case 1:
        Navigator.openReportReason(this);
        // 举报商铺
        break;
      case 2: // 取消
      default:
        // Cancel and unknown values also answer any pending file chooser with null.
        cancelFileChooser();
        break;
    }
  }

  public Context getActivityContext() {
    return this;
  }
}
