/*
 * Runs the company verification screen for the bank-transfer method. It shows the account, bank
 * and amount for the payment, opens a template image, sends a verification email and uploads a
 * signed authorization image from the camera or the gallery. The image path takes several hops:
 * the popup tagged 7 posts a CameraPhotoEvent, that event starts the camera or the gallery,
 * onActivityResult checks the file and hands it to OssUploader with tag 7, and the matching
 * UploadImageEvent stores the url and submits it. authImageUrl is the shared state: btn_button
 * refuses to ask for the result while it is empty, and onSubmitAuthFailed empties it again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgReversePaymentResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.presenter.OrgMoneyCheckPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 企业认证（对公打款）页面
 */
public class OrgMoneyCheckActivity extends BaseMvpActivity<OrgMoneyCheckPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    //查看授权文件
    @BindView(R.id.tv_look_auth_file)
    AppCompatTextView tv_look_auth_file;

    /**
     * Despite its name, this field holds the email address that btn_email reads, trims and
     * validates.
     */
    @BindView(R.id.verification_code_edit_text)
    ClearEditText verificationCodeEditText;
    //发送邮件按钮
    @BindView(R.id.btn_email)
    AppCompatButton btn_email;

    /**
     * Shows the authorization image. Glide loads into it from initData for a previously saved
     * image, from uploadImageEventResult after an upload, and from onSubmitAuthFailed, which
     * resets it.
     */
    @BindView(R.id.img_auth_file)
    QMUIRadiusImageView2 img_auth_file;

    /**
     * Tapping this opens the camera or gallery choice popup for this page.
     */
    @BindView(R.id.img_auth_file_btn)
    QMUIRadiusImageView2 img_auth_file_btn;

    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    /**
     * Filled with subAccountNo by showPaymentInfo. tv_order_copy compares its text with a fixed
     * placeholder string to tell whether the account has loaded yet.
     */
    @BindView(R.id.tv_company_bank_num)
    AppCompatTextView tv_company_bank_num;
    @BindView(R.id.tv_company_open_bank)
    AppCompatTextView tv_company_open_bank;

    @BindView(R.id.tv_money_type)
    AppCompatTextView tv_money_type;

    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;

    //授权图片地址
    private String authImageUrl = "";

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;

    @BindView(R.id.btn_back_mine)
    AppCompatButton btn_back_mine;

    //认证类型
    @BindView(R.id.btn_check_type)
    AppCompatButton btn_check_type;

    /**
     * Taken from the app component in initView. initData uses it, so initView must run first.
     */
    private ImageLoader imageLoader;

    @BindView(R.id.tv_order_copy)
    AppCompatTextView tv_order_copy;

    /**
     * Built as non-cancellable in initView. It is shown right before an upload starts and
     * dismissed when the upload event arrives or when onActivityResult catches an exception.
     */
    private QMUITipDialog loadingDialog;

    /**
     * The camera is told to write the photo here, and onActivityResult reads the photo back from
     * it. It is saved with the instance state so it survives the activity being recreated while
     * the camera app is in front.
     */
    private Uri photoUri;

    /**
     * Path of the last gallery pick, read from the MediaStore DATA column.
     */
    private String localImagePath = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_money_check;
    }

    /**
     * Wires every click listener and builds the loading dialog and imageLoader. initData depends
     * on these being ready.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_contact_kf, 0, 0, 0);
        tv_toolbar_right.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 3));

        // 初始化 Dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false); // 防止返回键关闭对话框

        // Assigned here, before any image load in initData or in the event handlers.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        // Opens a popup with a fixed remote template image for the authorization letter; the user
        // only views it there.
        tv_look_auth_file.setOnClickListener(v -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            BasePopupView basePopupView = popupBuilder.asCustom(new OnePhotoPopup(getContext(), "https://files.example/file/%E5%AF%B9%E5%85%AC%E6%89%93%E6%AC%BE%E5%8D%95%E4%BD%8D%E5%AE%9E%E5%90%8D%E8%AE%A4%E8%AF%81%E6%8E%88%E6%9D%83%E5%A7%94%E6%89%98%E4%B9%A6-%E5%AE%A2%E6%88%B7%E7%AB%AF%E6%A8%A1%E6%9D%BF.png"));
            basePopupView.show();
        });
        btn_email.setOnClickListener(v -> {
            String condition = verificationCodeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(condition)) {
                ToastUtils.show("请输入邮箱");
                return;
            }
            // 验证是否是Email
            if (!PhoneUtils.isEmail(condition)) {
                ToastUtils.show("请输入正确的邮箱地址");
                return;
            }
            presenter.sendVerifyEmail(condition);
        });

        img_auth_file_btn.setOnClickListener(v -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            // The 7 tags this page. cameraPhotoEventResult and uploadImageEventResult ignore
            // events with any other pageType, and the upload call passes the same 7.
            BasePopupView basePopupView = popupBuilder.asCustom(new CameraPhotoPopup(getContext(), 7));
            basePopupView.show();
        });

        tv_money_type.setOnClickListener(v -> {
            // Switching the payment method opens the other verification screen with no arguments
            // and finishes this one, so it does not stay on the back stack.
            Navigator.openOrgReverseMoneyCheck(getContext(), null, null, null);
            finish();
        });
        btn_back_mine.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 3));

        btn_check_type.setOnClickListener(v -> {
            // Choosing another verification type also finishes this screen after opening the type
            // picker.
            Navigator.openOrgCheckType(getContext());
            finish();
        });

        btn_button.setOnClickListener(v -> {
            // authImageUrl is non-empty only after initData found a saved image or an upload
            // succeeded, so the result cannot be requested without an authorization image.
            if (TextUtils.isEmpty(authImageUrl)) {
                ToastUtils.show("请上传授权书");
                return;
            }
            presenter.loadAuthResult();
        });

        tv_order_copy.setOnClickListener(v -> {
            // Copies the displayed account number, not a value kept in a field. The placeholder
            // check stops the layout's default text from being copied.
            CharSequence copyOrderNum = tv_company_bank_num.getText();
            if ("企业对公账户".equals(copyOrderNum)) {
                ToastUtils.show("请先获取对公账户信息");
                return;
            }
            // Writes to the system clipboard as a plain-text clip with the label "text".
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("text", copyOrderNum));
            ToastUtils.show("复制成功");
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A previously stored authorization image is restored only when esginAuthInfo exists and
        // its authorizationImg is non-empty. Otherwise authImageUrl stays empty and submission is
        // blocked until an upload.
        if (UserManager.getInstance().getUserInfo().esginAuthInfo != null &&
                !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().esginAuthInfo.authorizationImg)) {
            authImageUrl = UserManager.getInstance().getUserInfo().esginAuthInfo.authorizationImg;
            imageLoader.loadImage(getContext(),
                    GlideImageConfig.builder()
                            .url(authImageUrl)
                            .imageView(img_auth_file)
                            .build());
        }
        // Requests the payment details every time the screen is created. The account fields keep
        // their layout text until showPaymentInfo fills them.
        presenter.reversePayment();
    }

    @Override
    public boolean useEventBus() {
        // Opting in to the event bus is what lets the three @Subscriber methods below receive
        // camera, upload and success events.
        return true;
    }

    @Override
    public OrgMoneyCheckPresenter createPresenter() {
        return new OrgMoneyCheckPresenter(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the dialog always shows the wording set in initView.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public Context getContext() {
        // The activity itself serves as the Context for popups, navigation and image loading.
        return this;
    }

    /**
     * Creates an empty jpg in the app's external Pictures directory with a "gh_" + current millis
     * + "_" prefix, and File.createTempFile adds a random part. The result is null when creation
     * throws IOException, and openCamera checks for this.
     */
    private File createImageFile() {
        // 创建图片文件名
        String timeStamp = "gh_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES); // 指定存储目录
        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    timeStamp,      /* 前缀 */
                    ".jpg",            /* 后缀 */
                    storageDir          /* 目录 */
            );
        } catch (IOException e) {
            Timber.tag("OrgMoneyCheckActivity").e(e);
        }
        // 返回图片文件
        return imageFile;
    }

    // 启动相机
    private void openCamera() {
        // The camera is launched only inside onGranted, after both storage and camera permissions
        // pass through PermissionHelper.
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();
        // 使用封装的PermissionHelper
        PermissionHelper.requestStorageAndCamera(
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // 打开系统相机
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no installed app handles
                        // ACTION_IMAGE_CAPTURE, so the else branch covers devices without a camera
                        // app.
                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            // 创建存储拍摄照片的文件
                            File photoFile = createImageFile();
                            // Without a target file there is nowhere for the camera to write, so
                            // the capture is abandoned.
                            if (photoFile == null) {
                                ToastUtils.show("创建文件失败");
                                return;
                            }
                            // 获取文件Uri用于存储照片
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                photoUri = FileProvider.getUriForFile(
                                        OrgMoneyCheckActivity.this,
                                        "com.obvator.mall.provider",
                                        photoFile);
                            } else {
                                photoUri = Uri.fromFile(photoFile);
                            }
                            // With EXTRA_OUTPUT the camera writes the full photo to photoUri. This
                            // is why the camera branch of onActivityResult reads photoUri and
                            // ignores the returned intent.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            // Request code 10001 selects the camera branch in onActivityResult.
                            startActivityForResult(cameraIntent, 10001);
                        } else {
                            ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                        }
                    }

                    @Override
                    public void onNeverAskAgain(List<String> permissions) {
                        ToastUtils.show("授权访问相机失败");
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.show("未授权访问相机，无法拍照");
                    }
                },
                rxPermissions,
                errorHandler
        );
    }

    /**
     * Opens the system gallery filtered to images after the storage permission is granted. Request
     * code 10000 selects the gallery branch in onActivityResult.
     */
    private void pickImageFromGallery() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();
        PermissionHelper.requestStorage(
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(pickIntent, 10000);
                    }

                    @Override
                    public void onNeverAskAgain(List<String> permissions) {
                        ToastUtils.show("文件访问授权失败");
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.show("未授权访问文件权限，无法保存");
                    }
                },
                rxPermissions,
                errorHandler
        );
    }

    /**
     * Only events tagged 7 are handled here. A type of 1 opens the camera, and any other type
     * opens the gallery.
     */
    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent cameraPhotoEvent) {
        // 7 为本页面的图片来源标识
        if (cameraPhotoEvent.pageType == 7) {
            if (cameraPhotoEvent.type == 1) {
                openCamera();
            } else {
                pickImageFromGallery();
            }
        }
    }

    // 在Activity中启动相机和相册的onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Any exception in either branch, including the default case, is caught below and
            // printed. Failures of the camera or gallery requests also close the loading dialog
            // and show a toast.
            try {
                String realPath = null;
                double fileSizeMB = 0.0;

                // Each case validates a local file, shows the loading dialog and starts an upload.
                // The result then arrives asynchronously through uploadImageEventResult.
                switch (requestCode) {
                    case 10000: // 相册
                        Cursor cursor = null;
                        try {
                            // Resolves the picked content Uri to a file path by reading the
                            // MediaStore DATA column from the first row of the query.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(
                                    data.getData(),
                                    filePathColumn,
                                    null,
                                    null,
                                    null
                            );
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            localImagePath = cursor.getString(columnIndex);

                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Files that fail the image-type check return before any size check or
                        // upload. The toast lists the accepted extensions.
                        if (PhoneUtils.isImageFile(localImagePath)) {
                            fileSizeMB = FileSizeUtil
                                    .getFileSize(localImagePath, 3);
                        } else {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }
                        // 判断是否大于了10M
                        if (new BigDecimal(fileSizeMB).compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        // The dialog is shown only once every check has passed, so each early
                        // return above leaves it hidden.
                        loadingDialog.show();

                        // 开始上传
                        OssUploader.getInstance()
                                .upload(PhoneUtils.buildImagePath(localImagePath.substring(localImagePath.lastIndexOf("/"))),
                                        localImagePath, 7);
                        break;
                    case 10001: // 拍照
                        // The camera photo is read from the photoUri written in openCamera. It
                        // gets no file-type check, because createImageFile always names it .jpg.
                        realPath = ImageUtils.getRealPathFromUri(getContext(), photoUri);
                        fileSizeMB = FileSizeUtil
                                .getFileSize(realPath, 3);
                        // 判断是否大于了10M
                        if (new BigDecimal(fileSizeMB).compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        loadingDialog.show();
                        // 开始上传
                        OssUploader.getInstance()
                                .upload(PhoneUtils.buildImagePath(realPath.substring(realPath.lastIndexOf("/"))), realPath, 7);
                        break;
                    default:
                        // An unknown request code throws here, and the catch below only prints it,
                        // because the dialog and toast cleanup is limited to 10000 and 10001.
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (requestCode == 10000 || requestCode == 10001) {
                    loadingDialog.dismiss();
                    ToastUtils.show("图片上传异常");
                }
            }
        }
    }

    /**
     * Handles only uploads tagged 7. A status of 1 counts as success; any other status shows an
     * error and leaves authImageUrl unchanged.
     */
    @Subscriber
    public void uploadImageEventResult(UploadImageEvent uploadImageEvent) {
        if (uploadImageEvent.pageType == 7) {
            if (uploadImageEvent.status == 1) {
                // The url is stored before the presenter call, so btn_button accepts a submission
                // even while uploadAuthImg is still in progress.
                authImageUrl = uploadImageEvent.url;
                imageLoader.loadImage(getContext(),
                        GlideImageConfig.builder()
                                .url(uploadImageEvent.url)
                                .imageView(img_auth_file)
                                .build());
                // 提交授权书
                presenter.uploadAuthImg(authImageUrl);
            } else {
                ToastUtils.show("图片上传异常");
            }
            // Dismissed for both outcomes, which closes the dialog that onActivityResult opened
            // before the upload.
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output Uri, because the activity may be destroyed and recreated while
        // the camera app is in the foreground.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the Uri before onActivityResult runs for the camera result, so the camera
        // branch can still find the photo.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class has torn down the activity, to release soft-keyboard
        // references that still point at it.
        KeyboardUtils.fixSoftInputLeak(this);
    }

    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent subOrgSuccessEvent) {
        // Any SubOrgSuccessEvent closes this screen, whatever its content.
        this.finish();
    }

    /**
     * Puts the page back into its no-image state. The toast reports the failure, authImageUrl is
     * emptied so btn_button blocks again, and img_auth_file is reloaded with the empty url.
     */
    public void onSubmitAuthFailed() {
        ToastUtils.show("提交授权书失败");
        authImageUrl = "";
        imageLoader.loadImage(getContext(),
                GlideImageConfig.builder()
                        .url(authImageUrl)
                        .imageView(img_auth_file)
                        .build());
    }

    /**
     * Copies the response into the four info fields. The amount gets a ￥ prefix, so a
     * paymentAmount of 0.01 shows as "￥0.01".
     */
    public void showPaymentInfo(EOrgReversePaymentResponse response) {
        tv_company_name.setText(response.mainAccountName);
        tv_company_bank_num.setText(response.subAccountNo);
        tv_company_open_bank.setText(response.mainAccountBank);
        tv_money.setText("￥" + response.paymentAmount);
    }

    /**
     * Decides the outcome of a verification check. A null response means no result, and a true
     * orgAuthStatus means success, which opens the result screen and finishes this one. Otherwise
     * the process string is reported only when orgAuthTypeStatus equals 6.
     */
    public void handleAuthResult(AuthResultResponse response) {
        if (response == null) {
            ToastUtils.show("认证失败，请确认打款");
            return;
        }
        if (response.orgAuthStatus) {
            ToastUtils.show("认证成功");
            Navigator.openOrgCheckResult(getContext());
            finish();
        } else {
            if (response.orgAuthTypeStatus == 6) {
                // Each known process value shows its own progress toast and keeps the screen open,
                // except ORGANFINISHED, which is handled like success. An unrecognized value shows
                // a generic message.
                switch (response.process.process) {
                    case "UN_RECEIVED":
                        ToastUtils.show("当前进度:未收到款项");
                        break;
                    case "INIT":
                        ToastUtils.show("当前进度:完成企业信息比对； 但未发起打款");
                        break;
                    case "PAID":
                        ToastUtils.show("当前进度:打款申请完成");
                        break;
                    case "PAID_FAILED":
                        ToastUtils.show("当前进度:打款失败");
                        break;
                    case "PAID_SUCCESS":
                        ToastUtils.show("当前进度:打款受理成功");
                        break;
                    case "ORGANFINISHED":
                        ToastUtils.show("认证成功");
                        Navigator.openOrgCheckResult(getContext());
                        finish();
                        break;
                    default:
                        ToastUtils.show("未知进度");
                }
            } else {
                // Any orgAuthTypeStatus other than 6 closes this screen after the toast.
                ToastUtils.show("认证方式已变更");
                finish();
            }
        }
    }

}
