/*
 * Runs a company verification screen. The user uploads an authorisation image, asks the presenter
 * for a random-amount transfer, then types the amount received and submits it for checking. Click
 * handlers set up in initView call the presenter, and the presenter answers through public methods
 * such as showAuthResult, setSendMoneyEnabled and showTimesExhausted. Picking an image is spread
 * over the event bus: the photo popup posts a CameraPhotoEvent, onActivityResult checks the chosen
 * file and starts an upload, and an UploadImageEvent for page type 8 stores the resulting URL in
 * authImageUrl. initData reads the intent extras and then loads the auth result, whose reply sets
 * remainTimes, the send button and, in is_mine_to mode, the bank fields.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.mvp.model.entity.user.EOrgTransferRandomAmountRequest;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.CheckMoneyPopup;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.presenter.OrgMoneyReverseCheckPresenter;
import com.obvator.mall.upload.OssUploader;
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

/**
 * Serves as the MoneyCheckListener: the amount confirmed in the check popup comes back through
 * onMoneyConfirmed.
 */
public class OrgMoneyReverseCheckActivity extends BaseMvpActivity<OrgMoneyReverseCheckPresenter> implements ProgressView,
        CheckMoneyPopup.MoneyCheckListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.tv_look_auth_file)
    AppCompatTextView tv_look_auth_file;
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.btn_email)
    AppCompatButton btn_email;
    @BindView(R.id.img_auth_file)
    QMUIRadiusImageView2 img_auth_file;
    @BindView(R.id.img_auth_file_btn)
    QMUIRadiusImageView2 img_auth_file_btn;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_company_bank_num)
    AppCompatTextView tv_company_bank_num;
    @BindView(R.id.tv_company_open_bank)
    AppCompatTextView tv_company_open_bank;
    @BindView(R.id.tv_money_type)
    AppCompatTextView tv_money_type;
    /**
     * Shows the amount with a leading "￥". The popup opened from this view gets the text with that
     * sign removed.
     */
    @BindView(R.id.tv_momey)
    AppCompatTextView tv_momey;
    @BindView(R.id.tv_change_ac)
    AppCompatTextView tv_change_ac;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.btn_send_money)
    AppCompatButton btn_send_money;
    @BindView(R.id.btn_back_mine)
    AppCompatButton btn_back_mine;
    @BindView(R.id.btn_check_type)
    AppCompatButton btn_check_type;

    /**
     * Set in openCamera before the camera app starts, and saved and restored with the instance
     * state. The capture result in onActivityResult can then still find the file after the
     * activity is recreated.
     */
    private Uri photoUri;
    /**
     * Null until onMoneyConfirmed parses an amount. btn_button refuses to verify while it is null.
     */
    private Double money;
    /**
     * Comes from the "open_bank" extra in normal mode. In is_mine_to mode showAuthResult rebuilds
     * it from the response's eBank.
     */
    private EOrgSubbranchBank subbranchBank;
    private String companyName;
    private String bankNo;
    private ImageLoader imageLoader;

    /**
     * An empty string means no authorisation image is known yet, and btn_send_money refuses to
     * send until one is. It is filled by a successful upload event or by the auth result.
     */
    private String authImageUrl = "";
    private String localImagePath = "";
    private QMUITipDialog loadingDialog;

    /**
     * Null until the presenter or the auth result supplies it. It is passed to both transfer
     * calls, and showTimesExhausted forces it to 0.
     */
    private Integer remainTimes;
    /**
     * Chooses between a first transfer built from the intent's bank data and a retry built from
     * the request the server returned.
     */
    private boolean isMineTo;
    /**
     * Only assigned in showAuthResult when isMineTo is true; until then the retry path shows an
     * error toast.
     */
    private EOrgTransferRandomAmountRequest randomAmountRequest;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_money_reverse_check;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化沉浸式
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_alpha_100)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_home_h, 0, 0, 0);
        // Opens the main screen at index 3 without finishing this activity.
        tv_toolbar_right.setOnClickListener(v -> Navigator.openMainAtIndex(getActivityContext(), 3));

        // The loading dialog cannot be cancelled by the user. It is dismissed only by
        // uploadImageEventResult or by the failure path in onActivityResult.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        // Shows a sample authorisation document, loaded from a fixed remote image, in a draggable
        // popup.
        tv_look_auth_file.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
            popupBuilder.enableDrag(true);
            BasePopupView popupView = new OnePhotoPopup(getActivityContext(), "https://media.shop.example/file/%E5%AF%B9%E5%85%AC%E6%89%93%E6%AC%BE%E5%8D%95%E4%BD%8D%E5%AE%9E%E5%90%8D%E8%AE%A4%E8%AF%81%E6%8E%88%E6%9D%83%E5%A7%94%E6%89%98%E4%B9%A6-%E5%AE%A2%E6%88%B7%E7%AB%AF%E6%A8%A1%E6%9D%BF.png");
            popupBuilder.asCustom(popupView);
            popupView.show();
        });

        // Trimmed input is checked in order: an empty value gets one toast, a malformed address
        // another, and only a valid address reaches the presenter.
        btn_email.setOnClickListener(v -> {
            final String email = verificationCodeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show("请输入邮箱");
            } else if (!PhoneUtils.isEmail(email)) {
                ToastUtils.show("请输入正确的邮箱地址");
            } else {
                presenter.sendVerifyEmail(email);
            }
        });

        // Finishes this screen after opening the other verification page, so it is not left
        // underneath it.
        tv_money_type.setOnClickListener(v -> {
            Navigator.openOrgMoneyCheck(getActivityContext());
            finish();
        });

        tv_change_ac.setOnClickListener(v -> {
            // Passes the values shown on screen, which in is_mine_to mode came from the auth
            // result rather than the intent.
            Navigator.openOrgReverseMoneyCheck(getActivityContext(), subbranchBank, tv_company_name.getText().toString(), tv_company_bank_num.getText().toString());
            finish();
        });

        tv_momey.setOnClickListener(v -> {
            // Prefills the popup with the current amount without its sign: "￥0.35" becomes "0.35".
            // The confirmed value returns through onMoneyConfirmed.
            CheckMoneyPopup checkMoneyPopup = new CheckMoneyPopup(getActivityContext(), 1.0, tv_momey.getText().toString().replace("￥", ""));
            checkMoneyPopup.setCheckMoney(this::onMoneyConfirmed);
            XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(checkMoneyPopup);
            checkMoneyPopup.show();
        });

        img_auth_file_btn.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
            popupBuilder.enableDrag(true);
            // Page type 8 ties this popup to the handlers here. The user's choice comes back as a
            // CameraPhotoEvent, which cameraPhotoEventResult filters on the same value.
            BasePopupView basePopupView = new CameraPhotoPopup(getActivityContext(), 8);
            popupBuilder.asCustom(basePopupView);
            basePopupView.show();
        });

        btn_button.setOnClickListener(v -> {
            if (money == null) {
                ToastUtils.show("请输入金额");
                return;
            }
            presenter.verifyRandomAmount(money);
        });

        btn_check_type.setOnClickListener(v -> {
            Navigator.openOrgCheckType(getActivityContext());
            finish();
        });

        // Sending needs an uploaded image first. In normal mode the request is built from the
        // intent's bank, account number and image URL. In is_mine_to mode the stored server
        // request is resent instead, and if the auth result has not arrived yet the user only gets
        // a toast.
        btn_send_money.setOnClickListener(v -> {
            if (TextUtils.isEmpty(authImageUrl)) {
                ToastUtils.show("请上传授权书");
                return;
            }

            if (!isMineTo) {
                presenter.transferRandomAmount(subbranchBank, bankNo, authImageUrl, remainTimes);
            } else {
                if (randomAmountRequest == null) {
                    ToastUtils.show("信息错误");
                } else {
                    presenter.retryTransferRandomAmount(randomAmountRequest, remainTimes);
                }
            }

        });

        btn_back_mine.setOnClickListener(v -> {
            Navigator.openMainAtIndex(getActivityContext(), 3);
        });
    }

    @Override
    public void onMoneyConfirmed(String amount) {
        tv_momey.setText("￥" + amount);
        money = Double.parseDouble(amount);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        subbranchBank = (EOrgSubbranchBank) intent.getSerializableExtra("open_bank");
        companyName = intent.getStringExtra("company_name");
        bankNo = intent.getStringExtra("bank_no");
        isMineTo = intent.getBooleanExtra("is_mine_to", false);
        // In normal mode the intent supplies the company name, account number and bank. In
        // is_mine_to mode these views stay empty until showAuthResult fills them from the server.
        if (!isMineTo) {
            tv_company_name.setText(companyName);
            tv_company_bank_num.setText(bankNo);
            tv_company_open_bank.setText(subbranchBank.bankName);
        }
        // The reply arrives in showAuthResult, which sets remainTimes and the send button state.
        presenter.loadAuthResult();
    }

    /**
     * The message is ignored; the dialog always shows the tip text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown first, before the base class tears the screen down.
        presenter.cancelCountdown();
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeak(this);
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * After storage and camera permission is granted, this checks that some app can take a picture
     * and creates the target file. It then starts the capture with request code 10001, which
     * onActivityResult matches.
     */
    private void openCamera() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                } else {
                    File photoFile = createImageFile();
                    if (photoFile == null) {
                        ToastUtils.show("创建文件失败");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(OrgMoneyReverseCheckActivity.this, "com.obvator.mall.provider", photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(cameraIntent, 10001);
                    }
                }
            }

            @Override
            public void onNeverAskAgain(List<String> forbiddenPermissions) {
                ToastUtils.show("授权访问相机失败");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }
        }, rxPermissions, rxErrorHandler);
    }

    /**
     * Once storage permission is granted, opens the image picker on external media with request
     * code 10000, which onActivityResult matches.
     */
    private void openGallery() {
        RxErrorHandler rxErrorHandler = AppComponentHolder.getAppComponent().rxErrorHandler();
        final RxPermissions rxPermissions = new RxPermissions(this);
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onNeverAskAgain(List<String> forbiddenPermissions) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, rxPermissions, rxErrorHandler);
    }

    /**
     * Creates an empty file named like "gh_<millis>_<random>.jpg" in the app's external Pictures
     * directory. It returns null when creation throws, and openCamera reports that case with a
     * toast.
     */
    private File createImageFile() {
        String imageFileName = "gh_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            Timber.tag("OrgMoneyReverseCheckAct").e(e);
        }
        return imageFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Any exception in the handling is printed, the loading
        // dialog is dismissed and a toast is shown, so no upload starts and no dialog is left open.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case 10000:
                        // Turns the picked content URI into a file path through the MediaStore
                        // DATA column. The finally block closes the cursor even when a step in
                        // between throws.
                        Cursor cursor = null;
                        try {
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(data.getData(), filePathColumns, null, null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumns[0]);
                            cursor.moveToFirst();
                            localImagePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        //检查文件名是否合格
                        if (!PhoneUtils.isImageFile(localImagePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }

                        // The size is compared with 10 through BigDecimal, and only a strictly
                        // larger value is rejected. A file reporting 10.4 stops here, while
                        // exactly 10 passes.
                        double fileSize = FileSizeUtil.getFileSize(localImagePath, 3);
                        BigDecimal fileSizeDecimal = new BigDecimal(fileSize);
                        BigDecimal allSizeDecimal = new BigDecimal(10);
                        if (fileSizeDecimal.compareTo(allSizeDecimal) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        //上传文件
                        loadingDialog.show();
                        // The name is built from the last path segment, including its slash. For
                        // example, "/storage/x/a.jpg" gives "/a.jpg" to buildImagePath.
                        String name = PhoneUtils.buildImagePath(localImagePath.substring(localImagePath.lastIndexOf("/")));
                        // Page type 8 marks the upload so that its UploadImageEvent is handled by
                        // this screen.
                        OssUploader.getInstance().upload(name, localImagePath, 8);
                        break;
                    // Unlike the gallery case there is no extension check, because createImageFile
                    // gave the photo a .jpg suffix.
                    case 10001:
                        //1.获取文件真实路径
                        String realPath = ImageUtils.getRealPathFromUri(getActivityContext(), photoUri);
                        //检查文件大小

                        double fileSize2 = FileSizeUtil.getFileSize(realPath, 3);
                        BigDecimal fileSizeDecimal2 = new BigDecimal(fileSize2);
                        BigDecimal allSizeDecimal2 = new BigDecimal(10);
                        if (fileSizeDecimal2.compareTo(allSizeDecimal2) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        //上传文件
                        loadingDialog.show();
                        String name2 = PhoneUtils.buildImagePath(realPath.substring(realPath.lastIndexOf("/")));
                        OssUploader.getInstance().upload(name2, realPath, 8);
                        break;
                    default:
                        // Any other request code is thrown here, caught below, and ends as the
                        // upload-failure toast.
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.show("图片上传异常");
            }
        }

    }

    /**
     * Acts only on events for page type 8. Type 1 opens the camera, and any other type opens the
     * gallery.
     */
    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event) {
        if (event.pageType == 8) {
            if (event.type == 1) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }

    /**
     * Acts only on uploads for page type 8. Status 1 stores the URL and shows the image, anything
     * else gives a toast, and in both cases the loading dialog is dismissed.
     */
    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event) {
        if (event.pageType == 8) {
            if (event.status == 1) {
                authImageUrl = event.url;
                GlideImageConfig glideImageConfig = GlideImageConfig.builder()
                        .url(event.url)
                        .imageView(img_auth_file)
                        .build();
                imageLoader.loadImage(getActivityContext(), glideImageConfig);
            } else {
                ToastUtils.show("图片上传异常");
            }

            loadingDialog.dismiss();

        }
    }

    /**
     * Finishes this screen whenever the event arrives, whatever it contains.
     */
    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent event) {
        finish();
    }

    public void setSendMoneyText(String text) {
        btn_send_money.setText(text);
    }

    /**
     * Uses the same two styles as showAuthResult: dark text on the active background when enabled,
     * and white text on the disabled background otherwise.
     */
    public void setSendMoneyEnabled(boolean enabled) {
        btn_send_money.setEnabled(enabled);
        if (enabled)
        {
            btn_send_money.setTextColor(Color.parseColor("#3C3E40"));
            btn_send_money.setBackgroundResource(R.drawable.btn_study_bg);
        } else {
            btn_send_money.setTextColor(Color.parseColor("#FFFFFF"));
            btn_send_money.setBackgroundResource(R.drawable.btn_check_enable_bg);
        }
    }

    /**
     * Also sets remainTimes to 0, so any later transfer call passes 0.
     */
    public void showTimesExhausted() {
        btn_send_money.setText("今日次数已用完");
        btn_send_money.setTextColor(Color.parseColor("#FFFFFF"));
        btn_send_money.setEnabled(false);
        btn_send_money.setBackgroundResource(R.drawable.btn_check_enable_bg);
        remainTimes = 0;
    }

    public void openAccountPage() {
        Navigator.openOrgCheckResult(getActivityContext());
    }

    public void setRemainTimes(Integer remainTimes) {
        this.remainTimes = remainTimes;
    }

    @Override
    public OrgMoneyReverseCheckPresenter createPresenter() {
        return new OrgMoneyReverseCheckPresenter(this);
    }

    /**
     * Sets the button from the remaining count. For example, 2 gives "请求打款(剩2次)" and enables it,
     * while 0 shows the exhausted text and disables it.
     */
    public void showAuthResult(AuthResultResponse authResultResponse) {
        if (authResultResponse.getRemainTimes() > 0) {
            btn_send_money.setText("请求打款" + "(剩" + authResultResponse.getRemainTimes() + "次)");
            btn_send_money.setTextColor(Color.parseColor("#3C3E40"));
            btn_send_money.setEnabled(true);
            btn_send_money.setBackgroundResource(R.drawable.btn_study_bg);
        } else {
            btn_send_money.setText("今日次数已用完");
            btn_send_money.setTextColor(Color.parseColor("#FFFFFF"));
            btn_send_money.setEnabled(false);
            btn_send_money.setBackgroundResource(R.drawable.btn_check_enable_bg);
        }

        remainTimes = authResultResponse.getRemainTimes();
        // A non-empty image in the response replaces whatever URL an earlier upload stored.
        if (!TextUtils.isEmpty(authResultResponse.authorizationImg)) {
            authImageUrl = authResultResponse.authorizationImg;
            GlideImageConfig glideImageConfig = GlideImageConfig.builder().url(authImageUrl).imageView(img_auth_file).build();
            imageLoader.loadImage(getActivityContext(), glideImageConfig);
        }

        // In is_mine_to mode the bank fields come from eBank. Its image overrides
        // authorizationImg, it is kept as the retry request, and subbranchBank is rebuilt from it
        // so that tv_change_ac has a bank to pass on.
        if (isMineTo) {
            tv_company_name.setText(authResultResponse.orgName);
            tv_company_bank_num.setText(authResultResponse.eBank.cardNo);
            tv_company_open_bank.setText(authResultResponse.eBank.bankName);
            authImageUrl = authResultResponse.eBank.playAuthImg;
            GlideImageConfig glideImageConfig = GlideImageConfig.builder().url(authResultResponse.eBank.playAuthImg).imageView(img_auth_file).build();
            imageLoader.loadImage(getActivityContext(), glideImageConfig);
            randomAmountRequest = authResultResponse.eBank;
            subbranchBank = new EOrgSubbranchBank();
            subbranchBank.bank = authResultResponse.eBank.bank;
            subbranchBank.bankName = authResultResponse.eBank.bankName;
            subbranchBank.cnapsCode = authResultResponse.eBank.cnapsCode;
            subbranchBank.province = authResultResponse.eBank.province;
            subbranchBank.city = authResultResponse.eBank.city;
        }
    }
}
