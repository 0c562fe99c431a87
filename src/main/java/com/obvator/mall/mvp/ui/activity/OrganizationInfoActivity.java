/*
 * Collects a company's certification details into one shared CompanyAuthRequest and submits it
 * through the presenter. initView sets up the toolbar, loading dialog and click listeners, and
 * initData asks the presenter for the previous result, which showCompanyInfo copies into both the
 * views and the request. Values that don't come from text fields reach the request through
 * EventBus handlers: dates from DatePopup, bank and branch from the search screen, and image URLs
 * once an upload finishes. Each image slot records selectedImageType, opens a camera or gallery
 * chooser, checks the file in onActivityResult, uploads it, and stores the returned URL in the
 * field that type selects. The submit button checks the fields in a fixed order and stops at the
 * first one missing.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.model.entity.company.CompanyAuthRequest;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.DateSelectEvent;
import com.obvator.mall.mvp.model.event.SelectBankEvent;
import com.obvator.mall.mvp.model.event.SelectOpenBankEvent;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.DatePopup;
import com.obvator.mall.mvp.presenter.OrganizationInfoPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.IdCardUtils;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ProgressView so the presenter can drive the shared loading dialog through showLoading
 * and hideLoading, and can end the flow through finishWithSuccess.
 */
public class OrganizationInfoActivity extends BaseMvpActivity<OrganizationInfoPresenter> implements ProgressView {
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;

    private ImageLoader imageLoader;
    /**
     * A single non-cancelable dialog covers both presenter calls and image uploads. It is shown
     * before each upload and dismissed by the upload result event or by the error path in
     * onActivityResult.
     */
    private QMUITipDialog loadingDialog;
    public static String COMPANY_INFO_KEY = "company_info";

    @Override
    public boolean useEventBus() {
        // Returning true opts into event bus registration, which every @Subscriber handler below
        // depends on to receive popup, picker and upload results.
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_organization_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        img_toolbar_left.setOnClickListener(view -> finish());

        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home, 0, 0, 0);

        // The right toolbar button leaves the form and opens the main screen at tab index 3.
        tv_toolbar_right.setOnClickListener(view -> Navigator.openMainAtIndex(getContext(), 3));

        // Fetched once here and reused by showCompanyInfo and uploadImageEventResult to show
        // remote images.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Because the dialog can't be cancelled, the user can't dismiss it; only a code path that
        // calls dismiss() or hideLoading() closes it.
        loadingDialog.setCancelable(false);

        bindClickListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showCompanyInfo is the public entry that fills the form and the request from a loaded
        // AuthResultResponse.
        presenter.loadAuthResult();
    }


    // 1 = ID card front, 2 = ID card back, 3 = business license
    private int selectedImageType = 0;

    @Override
    public OrganizationInfoPresenter createPresenter() {
        return new OrganizationInfoPresenter(this);
    }

    private void bindClickListeners() {

        // All three image slots pass 1 to CameraPhotoPopup, which matches the pageType 1 check in
        // cameraPhotoEventResult. Only the selectedImageType they record differs.
        img_card_face_btn.setOnClickListener(view -> {
            selectedImageType = 1;
            final XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            final BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
            builder.asCustom(popupView);
            popupView.show();
        });

        img_card_back_btn.setOnClickListener(view -> {
            selectedImageType = 2;
            final XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            final BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
            builder.asCustom(popupView);
            popupView.show();
        });

        img_license.setOnClickListener(view -> {
            selectedImageType = 3;
            final XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            final BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
            builder.asCustom(popupView);
            popupView.show();
        });

        // toggles the "long term" business term end
        tv_company_long_time.setOnClickListener(view -> {
            // The toggle state comes from businessTermEnd itself rather than a separate flag.
            // Unchecking sets the end to null, so submit then demands a picked end date.
            if ("长期".equals(authRequest.businessTermEnd)) {
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_game_def, 0, 0, 0);
                authRequest.businessTermEnd = null;
                tv_company_end_time.setText("结束日期");
            } else {
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_game_checked, 0, 0, 0);
                authRequest.businessTermEnd = "长期";
                tv_company_end_time.setText("长期");
            }
        });

        tv_company_start_time.setOnClickListener(view -> {
            final XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            // The 1 passed here and the 2 for the end date match the dateType values that
            // dateSelectEventResult routes to the start and end fields. The current value goes in
            // as well.
            final BasePopupView popupWindow = new DatePopup(getContext(), 1, authRequest.businessTermBegin);
            builder.asCustom(popupWindow);
            popupWindow.show();
        });

        tv_company_end_time.setOnClickListener(view -> {
            final XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            final BasePopupView popupWindow = new DatePopup(getContext(), 2, authRequest.businessTermEnd);
            builder.asCustom(popupWindow);
            popupWindow.show();
        });

        // Bank search opens with 0 here, and with the chosen bankId for the branch. The branch
        // button below refuses to open while bankId is null or 0, so a bank must be chosen first.
        tv_bank_name.setOnClickListener(view -> Navigator.openSearchBank(getContext(), 0));

        tv_open_bank.setOnClickListener(view -> {
            if (authRequest.bankId == null || authRequest.bankId == 0) {
                ToastUtils.show("请先填写银行名称");
                return;
            }
            Navigator.openSearchBank(getContext(), authRequest.bankId);
        });

        // Each text field is trimmed and written into authRequest just before it is checked, so
        // fields before a failing check stay written. Images, dates and bank values are read from
        // authRequest, set earlier by events or showCompanyInfo. Fax is never checked.
        btn_button.setOnClickListener(view -> {
            authRequest.companyName = tv_company_name.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.companyName)) {
                ToastUtils.show("请填写企业名称");
                return;
            }
            authRequest.creditCode = tv_company_num.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.creditCode)) {
                ToastUtils.show("请填写统一社会信用代码");
                return;
            }
            if (!PhoneUtils.isValidIdCard(authRequest.creditCode)) {
                ToastUtils.show("统一社会信用代码格式错误");
                return;
            }
            authRequest.legalPerson = tv_company_legal.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.legalPerson)) {
                ToastUtils.show("请填写法人");
                return;
            }
            authRequest.legalIdNumber = tv_company_legal_no.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.legalIdNumber)) {
                ToastUtils.show("请填写法人身份证");
                return;
            }

            // The legal representative's ID number must pass IdCardUtils after the non-empty
            // check.
            if(!IdCardUtils.isIdCardNumber(authRequest.legalIdNumber)){
                ToastUtils.show("法人身份证格式错误");
                return;
            }

            if (StringUtils.isEmpty(authRequest.legalIdFrontImg)) {
                ToastUtils.show("请上传身份证人像页");
                return;
            }
            if (StringUtils.isEmpty(authRequest.legalIdReverseImg)) {
                ToastUtils.show("请上传身份证国徽页");
                return;
            }
            // Begin and end come only from the date pickers, the long-term toggle or loaded data.
            // The long-term marker string counts as a non-empty end date.
            if (StringUtils.isEmpty(authRequest.businessTermBegin)) {
                ToastUtils.show("请选择开始日期");
                return;
            }
            if (StringUtils.isEmpty(authRequest.businessTermEnd)) {
                ToastUtils.show("请完善结束日期");
                return;
            }
            authRequest.registeredAddress = tv_company_address.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.registeredAddress)) {
                ToastUtils.show("请填写注册地址");
                return;
            }
            authRequest.mobile = tv_company_mobile.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.mobile)) {
                ToastUtils.show("请填写注册电话");
                return;
            }
            if (StringUtils.isEmpty(authRequest.bankName)) {
                ToastUtils.show("请填写开户银行");
                return;
            }
            authRequest.bankAccount = ed_company_count.getText().toString().trim();
            if (StringUtils.isEmpty(authRequest.bankAccount)) {
                ToastUtils.show("请填写企业对公账户");
                return;
            }
            if (StringUtils.isEmpty(authRequest.bank)) {
                ToastUtils.show("请填写银行名称");
                return;
            }

            if (StringUtils.isEmpty(authRequest.bankName)) {
                ToastUtils.show("请填写开户行名称");
                return;
            }

            if (StringUtils.isEmpty(authRequest.businessLicenseImg)) {
                ToastUtils.show("请上传营业执照");
                return;
            }

            tv_company_fax.getText().toString().trim();
            authRequest.faxNumber = tv_company_fax.getText().toString().trim();
            // The presenter receives the same request object that the event handlers keep
            // mutating.
            presenter.commitCompanyInfo(authRequest);
        });
    }


    private void openCamera() {

        // RxPermissions is built per call, bound to this activity, and handed with the app-wide
        // error handler to PermissionHelper.
        final RxPermissions rxPermissions = new RxPermissions(OrganizationInfoActivity.this);
        final RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent iTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE,
                // so the toast replaces a crash from startActivityForResult.
                if (iTakePhoto.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile == null) {
                        ToastUtils.show("创建文件失败");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(OrganizationInfoActivity.this, "com.obvator.mall.provider", photoFile);
                    } else {
                        imageUri = Uri.fromFile(photoFile);
                    }
                    // The camera writes to this URI and returns no path. The URI is kept in
                    // imageUri so onActivityResult can find the file under request code 10001.
                    iTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(iTakePhoto, 10001);
                } else {
                    ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                }
            }

            @Override
            public void onNeverAskAgain(List<String> permissions) {
                ToastUtils.show("授权访问相机失败");
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }
        }, rxPermissions, rxErrorHandler);
    }

    private Uri imageUri;

    @SuppressLint("TimberTagLength")
    private File createImageFile() {
        // Create an image file name
        String imageFileName = "gh_" + System.currentTimeMillis() + "_";

        // The app-specific pictures directory may be null when external storage is unavailable.
        // createTempFile then falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // On failure the error is only logged and null is returned; openCamera turns that into
            // a toast.
            Timber.tag("OrganizationInfoActivity").e(e);
        }

        return image;
    }


    private void openGallery() {

        final RxPermissions rxPermissions = new RxPermissions(OrganizationInfoActivity.this);
        final RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Restricts the picker to external image content of any image MIME type. The
                // result comes back under request code 10000.
                Intent iPickPhotoIntent = new Intent(Intent.ACTION_PICK, null);
                iPickPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                startActivityForResult(iPickPhotoIntent, 10000);
            }

            @Override
            public void onNeverAskAgain(List<String> permissions) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, rxPermissions, rxErrorHandler);
    }

    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event) {
        // pageType 1 marks this screen's chooser popup. type 1 starts the camera, and any other
        // value opens the gallery.
        if (event.pageType == 1) {
            if (event.type == 1) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }

    @Subscriber
    public void dateSelectEventResult(DateSelectEvent event) {
        // Values other than 1 and 2 are ignored.
        if (event.dateType == 1) {
            tv_company_start_time.setText(event.dateString);
            authRequest.businessTermBegin = event.dateString;
        } else if (event.dateType == 2) {
            tv_company_end_time.setText(event.dateString);
            authRequest.businessTermEnd = event.dateString;
            // A concrete end date replaces the long-term marker, so the checkbox icon is reset to
            // match.
            tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_game_def, 0, 0, 0);
        }
    }

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_company_name)
    AppCompatEditText tv_company_name;

    @BindView(R.id.tv_company_num)
    AppCompatEditText tv_company_num;

    @BindView(R.id.tv_company_legal)
    AppCompatEditText tv_company_legal;

    @BindView(R.id.tv_company_legal_no)
    AppCompatEditText tv_company_legal_no;

    @BindView(R.id.img_card_face_btn)
    QMUIRadiusImageView2 img_card_face_btn;

    @BindView(R.id.img_card_face)
    QMUIRadiusImageView2 img_card_face;

    @BindView(R.id.img_card_back)
    QMUIRadiusImageView2 img_card_back;

    @BindView(R.id.img_card_back_btn)
    QMUIRadiusImageView2 img_card_back_btn;

    @BindView(R.id.tv_company_start_time)
    AppCompatTextView tv_company_start_time;

    @BindView(R.id.tv_company_long_time)
    AppCompatTextView tv_company_long_time;

    @BindView(R.id.tv_company_end_time)
    AppCompatTextView tv_company_end_time;

    @BindView(R.id.tv_company_address)
    AppCompatEditText tv_company_address;

    @BindView(R.id.tv_company_mobile)
    AppCompatEditText tv_company_mobile;

    @BindView(R.id.tv_company_fax)
    AppCompatEditText tv_company_fax;

    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;

    @BindView(R.id.tv_open_bank)
    AppCompatTextView tv_open_bank;

    @BindView(R.id.ed_company_count)
    AppCompatEditText ed_company_count;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.img_license)
    ImageView img_license;

    /**
     * Returns the activity itself, so lambdas and anonymous callbacks can pass it as a Context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * The one mutable request shared by every handler. It starts empty, so submitting before
     * anything is loaded or entered stops at the company-name check.
     */
    private CompanyAuthRequest authRequest = new CompanyAuthRequest();

    public void showCompanyInfo(AuthResultResponse response) {
        // A missing response or company sub-object leaves the form and request untouched.
        if (response == null) {
            return;
        }
        if (response.company == null) {
            return;
        }
        // An already-certified company gets a toast and the screen is closed. finish() does not
        // return from this method, so the lines below still run.
        if (response.orgAuthStatus) {
            ToastUtils.show("企业已认证");
            finish();
        }
        // Name, credit code and legal representative come from top-level response fields; the
        // remaining fields come from response.company.
        tv_company_name.setText(response.orgName);
        tv_company_num.setText(response.orgCode);
        tv_company_legal.setText(response.legalRepName);
        tv_company_legal_no.setText(response.legalRepIdNo);
        tv_company_start_time.setText(response.company.businessTermBegin);
        tv_company_end_time.setText(response.company.businessTermEnd);
        tv_company_address.setText(response.company.registeredAddress);
        tv_company_mobile.setText(response.company.mobile);
        tv_company_fax.setText(response.company.faxNumber);
        ed_company_count.setText(response.company.bankAccount);
        tv_bank_name.setText(response.company.bank);
        tv_open_bank.setText(response.company.bankName);

        // Uses the same marker string as the toggle listener, so the checkbox and businessTermEnd
        // agree after loading.
        if ("长期".equals(response.company.businessTermEnd)) {
            tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_game_checked, 0, 0, 0);
        } else {
            tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_game_def, 0, 0, 0);
        }

        // Loaded images go into the display views img_license, img_card_face and img_card_back,
        // not into the _btn views the user taps.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.company.businessLicenseImg)
                .imageView(img_license)
                .build());

        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.company.legalIdFrontImg)
                .imageView(img_card_face)
                .build());

        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.company.legalIdReverseImg)
                .imageView(img_card_back)
                .build());

        // Copying the loaded values into authRequest lets an unchanged form pass the submit
        // checks. bankId is included so the branch picker opens right away.
        authRequest.companyName = response.orgName;
        authRequest.creditCode = response.orgCode;
        authRequest.legalPerson = response.legalRepName;
        authRequest.legalIdNumber = response.legalRepIdNo;

        authRequest.legalIdFrontImg = response.company.legalIdFrontImg;
        authRequest.legalIdReverseImg = response.company.legalIdReverseImg;
        authRequest.companyName = response.company.companyName;
        authRequest.businessLicenseImg = response.company.businessLicenseImg;
        authRequest.businessTermBegin = response.company.businessTermBegin;
        authRequest.businessTermEnd = response.company.businessTermEnd;
        authRequest.registeredAddress = response.company.registeredAddress;
        authRequest.mobile = response.company.mobile;
        authRequest.bankAccount = response.company.bankAccount;
        authRequest.bankId = response.company.bankId;
        authRequest.bank = response.company.bank;
        authRequest.bankNameId = response.company.bankNameId;
        authRequest.bankName = response.company.bankName;


    }


    @Subscriber
    public void selectBankEvent(SelectBankEvent event) {
        // A new bank makes the old branch invalid. The branch id, name and label are cleared
        // before the new bank is stored, so submit requires a fresh branch.
        authRequest.bankNameId = null;
        authRequest.bankName = null;
        tv_open_bank.setText("");
        authRequest.bankId = event.id;
        authRequest.bank = event.text;
        tv_bank_name.setText(authRequest.bank);
    }

    @Subscriber
    public void selectOpenBankEvent(SelectOpenBankEvent event) {
        // Stores the branch as chosen in search; it is cleared again whenever a different bank is
        // selected.
        authRequest.bankNameId = event.id;
        authRequest.bankName = event.text;
        tv_open_bank.setText(authRequest.bankName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. Any exception below is caught, printed and reported with a
        // toast after the loading dialog is dismissed, including the IllegalStateException thrown
        // for an unknown request code.
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    // photo taken with the camera
                    case 10001:

                        // Resolves a file path from the imageUri stored by openCamera. This fails
                        // if imageUri was never set.
                        String realPathFromUri = ImageUtils.getRealPathFromUri(getContext(), imageUri);
                        // size in MB
                        double fileSize = FileSizeUtil.getFileSize(realPathFromUri, 3);
                        // The check is strictly greater than 10, so a file of 10.0 passes and one
                        // of 10.01 is rejected.
                        final BigDecimal fileSizeDecimal = new BigDecimal(fileSize);

                        if (fileSizeDecimal.compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        loadingDialog.show();
                        // The substring starts at the last "/" and keeps it, so ".../gh_17_42.jpg"
                        // yields "/gh_17_42.jpg" for buildImagePath. The dialog stays up until
                        // uploadImageEventResult dismisses it.
                        OssUploader.getInstance().upload(PhoneUtils.buildImagePath(realPathFromUri.substring(realPathFromUri.lastIndexOf("/"))), realPathFromUri, 1);

                        break;

                    // image picked from the gallery
                    case 10000:
                        Cursor cursor = null;
                        try {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // A null intent, null URI or null cursor throws here or on the next
                            // lines and is handled by the outer catch. The finally block still
                            // closes any cursor that was opened.
                            cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);

                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();

                            // The path from the DATA column is kept in the selectedImagePath field
                            // and is then checked for type and size like a camera photo.
                            selectedImagePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // The file type is checked before the size, so an unsupported file never
                        // reaches the size lookup or the upload.
                        if (!PhoneUtils.isImageFile(selectedImagePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }

                        final double fileSize2 = FileSizeUtil.getFileSize(selectedImagePath, 3);
                        final BigDecimal fileSizeDecimal2 = new BigDecimal(fileSize2);


                        if (fileSizeDecimal2.compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        loadingDialog.show();
                        OssUploader.getInstance().upload(PhoneUtils.buildImagePath(selectedImagePath.substring(selectedImagePath.lastIndexOf("/"))), selectedImagePath, 1);

                        break;
                    default:
                        // Any request code other than 10001 or 10000 throws and ends in the catch
                        // below with the upload-error toast.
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
     * Holds the last gallery path. It starts as an empty string and is only reassigned by the
     * gallery branch of onActivityResult.
     */
    private String selectedImagePath = "";

    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event) {
        // Only pageType 1 events are handled. status 1 stores the URL and shows the image, and any
        // other status shows an error toast. The dialog is dismissed in both cases.
        if (event.pageType == 1) {
            if (event.status == 1) {

                // If no slot was tapped and selectedImageType is still 0, no branch matches and
                // the URL is dropped.
                if (selectedImageType == 1) {

                    authRequest.legalIdFrontImg = event.url;

                    imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                            .url(event.url)
                            .imageView(img_card_face)
                            .build());

                } else if (selectedImageType == 2) {

                    authRequest.legalIdReverseImg = event.url;

                    imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                            .url(event.url)
                            .imageView(img_card_back)
                            .build());

                } else if (selectedImageType == 3) {
                    authRequest.businessLicenseImg = event.url;
                    imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                            .url(event.url)
                            .imageView(img_license)
                            .build());

                }

            } else {
                ToastUtils.show("图片上传异常");
            }
            loadingDialog.dismiss();
        }
    }

    /**
     * The message argument is ignored; the same fixed-text dialog is used for every wait.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void finishWithSuccess() {
        // The success event is posted before navigating, so subscribers on other screens update
        // before this activity closes.
        EventBus.getDefault().post(new SubOrgSuccessEvent());
        Navigator.openOrgCheckType(getContext());
        finish();
    }

}
