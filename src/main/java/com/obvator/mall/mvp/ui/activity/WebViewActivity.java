/*
 * Hosts a DWebView that loads the URL from the "extra_web_url" extra, and swaps between the page
 * and a StateLayout that shows either a loading state or a retry screen. initData sets up the web
 * view and two clients. The WebViewClient drives showLoading, showContent and showLoadError. The
 * WebChromeClient's onShowFileChooser stores the page's ValueCallback in filePathCallback. That
 * stored callback is the state the upload flow shares. A dialog sends the user to the gallery
 * (request 10000) or the camera (request 10001), and either onActivityResult or a failure branch
 * answers the callback with URIs or null. Back presses and WebGoBackEvent step back through page
 * history before finishing, and onDestroy tears the web view down.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.mvp.contract.ErrorView;
import com.obvator.mall.jsbridge.WebJsHandler;
import com.obvator.mall.mvp.model.event.WebGoBackEvent;
import com.obvator.mall.mvp.model.event.WebTitleVisibleEvent;
import com.obvator.mall.mvp.presenter.WebViewPresenter;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.StateLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

/**
 * 网页活动
 */
public class WebViewActivity extends LoadingMvpActivity<WebViewPresenter> implements ErrorView {

    /**
     * 容器
     */
    @BindView(R.id.view_container)
    LinearLayout viewContainer;
    /**
     * 网页
     */
    @BindView(R.id.web_view)
    DWebView webView;

    /**
     * 状态布局
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * 加载对话框
     */
    private QMUITipDialog loadingDialog;

    /**
     * 存储上次用户拍照的路径
     */
    private Uri cameraImageUri;

    /**
     * 文件路径回调
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The layout must contain view_container, web_view and state_layout, because the view binding
     * looks each one up as required.
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Left empty; the web view is configured in initData instead.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream. Request
        // code 10000 is what onActivityResult uses to route the result to handleFileChooserResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 只显示可以打开的文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 只选择图片
        intent.setType("image/*");
        // 通过一个请求码，在onActivityResult中区分回调
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
    }

    /**
     * 在应用专属的外部图片目录创建一个临时文件来保存照片
     *
     * @return 创建失败时返回 null
     */
    private File createImageFile() {
        // The prefix becomes "gh_<millis>_". createTempFile also appends random characters, so two
        // calls in the same millisecond still get different files.
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = "gh_" + timeStamp + "_";

        // 1. 获取应用专属的图片目录
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // 2. 创建“待命”的待拍摄文件
        File imageFile = null;
        try {
            // createTempFile creates an empty file on disk right away, such as
            // gh_<millis>_<random>.jpg in the app-specific Pictures directory; the camera app
            // later writes the photo into it.
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException ex) {
            // A failure is only logged and null is returned; openCamera treats null as a cancelled
            // upload and answers filePathCallback with null.
            Timber.tag("WebViewActivity").e(ex);
        }

        return imageFile;  // 返回这个占位文件，用于获取其URI
    }

    /**
     * Called from onDestroy. The view is detached from its container first, then its history and
     * cache are cleared and about:blank is loaded so the current page stops, and only then is it
     * destroyed.
     */
    private void releaseWebView() {
        if (webView == null) {
            Timber.tag("WebViewActivity").d("WebView is null...");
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
        // Clearing the field is what the null checks in onResume, onStop, onKeyDown and the state
        // methods look for.
        webView = null;
    }

    /**
     * Shared exit used by the empty-URL, back-key and back-event paths.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * 显示图像源对话框
     * 显示一个对话框，让用户选择从相机拍摄照片（拍照）或从媒体库（相册）选择照片作为文件上传源。
     */
    private void showImageSourceDialog() {
        // 1. 创建并配置对话框构建器
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        // 设置对话框标题
        builder.setTitle("请选择");
        // 设置对话框内容
        builder.setMessage("拍照或从相册选择图片");
        // 设置第一个按钮：拍照（需要相机权限）
        builder.addAction("拍照", (dialog, index) -> {
            // dismiss() does not fire the cancel listener, so filePathCallback stays pending until
            // the camera flow answers it.
            openCamera(); // 调用打开相机的方法
            dialog.dismiss();
        });
        // 设置第二个按钮：相册
        builder.addAction("相册", (dialog, index) -> {
            // Also a plain dismiss; the gallery result answers the callback later through
            // onActivityResult.
            openGallery(); // 调用打开相册的方法
            dialog.dismiss();
        });
        // 2. 创建对话框实例
        Dialog dialog = builder.create(R.style.DialogStyle);
        // 3. 处理用户取消对话框：告诉网页用户没有提供任何文件
        dialog.setOnCancelListener(dialogInterface -> {
            // Runs only on a real cancel, such as the back key or an outside tap. Answering null
            // tells the page that no file was chosen.
            filePathCallback.onReceiveValue(null);
        });
        // 4. 显示对话框
        dialog.show();
    }

    /**
     * Asks PermissionHelper for storage and camera permissions. Once they are granted, it launches
     * the camera with EXTRA_OUTPUT pointing at a fresh temp file. Each of the four failure
     * branches (no file, no camera app, denied, never ask again) answers filePathCallback with
     * null so the page is not left waiting.
     */
    private void openCamera() {
        // 构造Rx的权限请求对象，用于获取运行时权限
        RxPermissions permissionRequest = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {

            @Override
            public void onGranted() {
                // 创建拍照Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 确保有应用可以处理拍照Intent
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The file must exist before the camera starts, because EXTRA_OUTPUT needs a
                    // URI that already names where the full-size photo goes.
                    File imageFile = createImageFile();
                    if (imageFile == null) {
                        ToastUtils.show("创建文件失败");
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                        return;
                    }
                    // 处理文件存储
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 适用于 Android 7.0 及以上：获取 FileProvider 的 URI
                        WebViewActivity.this.cameraImageUri = FileProvider.getUriForFile(WebViewActivity.this,
                                "com.obvator.mall.provider",
                                imageFile);
                    } else {
                        // 适用于 Android 7.0 以下：直接使用 file:// 协议
                        WebViewActivity.this.cameraImageUri = Uri.fromFile(imageFile);
                    }
                    // 告诉相机应用拍照结果要保存到哪里
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, WebViewActivity.this.cameraImageUri);
                    // 启动相机应用，请求码用于在回调中识别是哪个请求
                    startActivityForResult(intent, 10001);
                } else {
                    ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                // With "never ask again" the system will not show the prompt again, so the upload
                // is cancelled here.
                ToastUtils.show("授权访问相机失败");
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
                // 用户拒绝了权限：通知ValueCallback操作被取消
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }, permissionRequest, rxErrorHandler);
    }


    /**
     * 当系统Activity（如相机、图库）返回结果时被调用。
     *
     * @param requestCode 我们启动Activity时传递的请求码，用于标识此次调用。
     * @param resultCode  结果状态码，通常为 RESULT_OK (-1) 或 RESULT_CANCELED (0)。
     * @param data        包含返回的结果数据的Intent（例如，图片的Uri）。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code. 10000 (gallery) goes to handleFileChooserResult.
        // 10001 (camera) answers with cameraImageUri, which the camera wrote into through
        // EXTRA_OUTPUT, so data is not read for photos.
        super.onActivityResult(requestCode, resultCode, data);

        // 没有等待结果的文件选择回调时不处理
        if (filePathCallback == null) {
            // With no pending chooser request there is nothing to answer, whatever the request
            // code.
            return;
        }

        if (data != null && resultCode == RESULT_OK) {
            data.getData();
        }
        if (requestCode == 10000) {
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 10001) {
            if (filePathCallback != null) {
                // 取消拍照时不返回占位文件
                Uri[] results = resultCode == RESULT_OK ? new Uri[]{WebViewActivity.this.cameraImageUri} : null;
                // For example, a photo taken with RESULT_OK gives a one-element array holding
                // cameraImageUri, while a cancelled capture gives null.
                filePathCallback.onReceiveValue(results);
                // Clearing the field marks the request as finished, so a stray later result
                // returns early above.
                filePathCallback = null;
            }
        }
    }

    /**
     * 按后退键回调
     */
    @Override
    public void onBackPressed() {
        // Steps back through the page's history first; the activity closes only when there is no
        // page to go back to.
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
        // The WebView is torn down before the base class finishes destroying the activity.
        releaseWebView();
        super.onDestroy();
    }

    /**
     * 收到返回事件时回调
     *
     * @param goBackEvent 返回事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onGoBackEvent(WebGoBackEvent goBackEvent) {
        if (goBackEvent == null) {
            return;
        }
        if (webView == null) {
            closeActivity();

        }
        // Same history-first rule as the back key: go back one page if possible, otherwise close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the page navigates back. Otherwise the activity is
        // closed and the event still goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers is process-wide; it restarts JavaScript timers, layout and parsing for
            // every WebView after the pause in onStop.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // pauseTimers is process-wide, so no WebView in the app runs JavaScript timers, layout
            // or parsing while this activity is stopped.
            webView.pauseTimers();
        }
    }

    /**
     * 标题是否可见
     *
     * @param event 标题可见事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onTitleVisibleEvent(WebTitleVisibleEvent event) {
        if (event == null) {
            return;
        }
        // 当前显示标题
        boolean isShowTitle = event.isShow();
    }

    /**
     * Hides the page and shows the failure image with a fixed message and a retry button. Retry
     * calls reload, and the reload's onPageStarted switches back to the loading view.
     */
    public void showLoadError(String error) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(false, R.mipmap.state_load_failed, "加载失败，请重试。", null, "重试", v -> webView.reload());
    }

    /**
     * Called on every onPageStarted, so each new page load hides the WebView until onPageFinished
     * calls onPageReady.
     */
    public void showLoading(String message) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.show(true, 0, message, null, null, null);
    }

    /**
     * The reverse of showLoading: the page is visible and the state layout is gone.
     */
    public void showContent() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        stateLayout.setVisibility(View.GONE);
    }

    /**
     * Reached from onPageFinished only while the activity is neither finishing nor destroyed.
     */
    public void onPageReady() {
        showContent();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        String url = getIntent().getStringExtra("extra_web_url");
        // Without a URL there is nothing to show, so the activity closes before any WebView setup.
        if (TextUtils.isEmpty(url)) {
            closeActivity();
            return;
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key cannot dismiss the dialog while it is showing.
        loadingDialog.setCancelable(false);

        WebSettings settings = webView.getSettings();
        // JavaScript must be on for page scripts and for the dsbridge object registered below.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        // Appends ";ht-android" to the default user agent, so the string ends with something like
        // "...Mobile Safari/537.36;ht-android"; pages can detect this app by that suffix.
        settings.setUserAgentString(settings.getUserAgentString() + ";ht-android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // This callback can arrive after finish(), so the state views are only touched
                // while the activity is alive.
                if (!isFinishing() && !isDestroyed()) {
                    onPageReady();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                WebViewActivity.this.showLoading("正在加载...");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures for images, scripts or frames are ignored; only a failing main document
                // switches to the retry screen.
                if (!request.isForMainFrame()) {
                    return;
                }
                // getErrorCode and getDescription exist from API 23 on, so older devices get an
                // empty message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WebViewActivity.this.showLoadError(error.getDescription().toString());
                    Timber.e("WebViewActivity onReceivedError, code:%s, msg:%s", error.getErrorCode(), error.getDescription());
                } else {
                    WebViewActivity.this.showLoadError("");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load, so a page with a certificate error
                // does not open.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default (false) lets the WebView load every URL itself, inside
                // this activity.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Only one callback is kept, so a new chooser request replaces any earlier pending
                // one.
                WebViewActivity.this.filePathCallback = filePathCallback; // 保存 filePathCallback 到一个变量中
                showImageSourceDialog();
                return true; // 返回 true 表示由应用处理文件选择
            }


        });
        // Exposes WebJsHandler's methods to page JavaScript through dsbridge, under the default
        // namespace that null selects.
        webView.addJavascriptObject(new WebJsHandler(this), null);
        // Loaded last, so both clients and the bridge are in place before the first page callback.
        webView.loadUrl(url);
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * Hands an Rx subscription to the presenter, so the presenter manages its lifetime.
     */
    public void addDisposable(Disposable mDisposable) {
        presenter.addDisposable(mDisposable);
    }


    /**
     * 处理来自文件选择器的结果。
     *
     * @param requestCode 我们启动Activity时传递的请求码，用于标识此次调用。
     * @param resultCode  结果状态码，通常为 RESULT_OK (-1) 或 RESULT_CANCELED (0)。
     * @param data        包含返回的结果数据的Intent（例如，图片的Uri）。
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // These checks repeat onActivityResult's, so the method can also be called on its own.
        if (requestCode == 10000 && filePathCallback != null) {
            Uri[] results = null;

            // 1. 检查数据：
            // 如果用户取消了操作（resultCode == RESULT_CANCELED）或data为null，则返回 null（取消文件选择）。
            if (data != null && resultCode == RESULT_OK) {
                // A single pick comes back as one data URI. If it is present it wins, even when
                // ClipData also holds items.
                String dataString = data.getDataString();

                // 多选时 URI 存储在 ClipData 中
                ClipData clipData = data.getClipData();
                Uri[] clipUris = null;
                if (clipData != null) {
                    // For example, picking two images with no single data URI gives a two-element
                    // array; with neither source, results stays null.
                    clipUris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        clipUris[i] = clipData.getItemAt(i).getUri();
                    }
                }

                // 优先使用单个 URI 数据
                results = dataString != null ? new Uri[]{Uri.parse(dataString)} : clipUris;
            }

            // 2. 通知Web内容
            filePathCallback.onReceiveValue(results);

            // 3. 清理：
            // 必须将 filePathCallback 置为 null，以避免下次请求时出现问题。
            filePathCallback = null;
        }
    }

}
