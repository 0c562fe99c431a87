/*
 * Shows a company certification form, fills it from an intent-supplied CompanyResponse when
 * editing, and sends the completed record to the presenter as an update or a first submission. The
 * company object is shared state: the date pickers, the long-term toggle, the license upload and
 * the submit button all write into it, and submission reads it back. Picking a license image runs
 * as a chain. Tapping the image opens CameraPhotoPopup, whose CameraPhotoEvent calls openCamera or
 * openGallery. The result lands in onActivityResult, which uploads through OssUploader, and an
 * UploadImageEvent then stores the license URL and shows it. Popups and uploads report back only
 * through events tagged with page type 2.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cos.xml.utils.StringUtils;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.DateSelectEvent;
import com.obvator.mall.mvp.model.event.SubmitArgumentEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.DatePopup;
import com.obvator.mall.mvp.presenter.ArgumentTwoPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 企业认证（修改）（企业认证）
 */
public class ArgumentTwoActivity extends BaseMvpActivity<ArgumentTwoPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_company_name)
    AppCompatEditText tv_company_name;
    @BindView(R.id.tv_company_legal)
    AppCompatEditText tv_company_legal;
    @BindView(R.id.tv_company_start_time)
    AppCompatTextView tv_company_start_time;
    @BindView(R.id.tv_company_end_time)
    AppCompatTextView tv_company_end_time;
    @BindView(R.id.tv_company_address)
    AppCompatEditText tv_company_address;
    @BindView(R.id.tv_company_mobile)
    AppCompatEditText tv_company_mobile;
    @BindView(R.id.tv_company_bank)
    AppCompatEditText tv_company_bank;
    @BindView(R.id.tv_company_banknum)
    AppCompatEditText tv_company_banknum;
    @BindView(R.id.tv_company_num)
    AppCompatEditText tv_company_num;
    @BindView(R.id.tv_company_long_time)
    AppCompatTextView tv_company_long_time;
    @BindView(R.id.btn_change)
    AppCompatButton btn_change;
    @BindView(R.id.img_license)
    ImageView img_license;

    /**
     * Path read from a gallery pick; it is used only inside onActivityResult for request 10000.
     */
    private String picturePath = "";
    /**
     * Set from the "argument_type" extra in initData. The value 1 selects edit mode and an update
     * call; any other value takes the submit path.
     */
    private int argumentType = 0;
    /**
     * Record being edited. Every form handler dereferences it, so it must be set by initData
     * before any listener or event handler runs.
     */
    private CompanyResponse company;
    /**
     * Non-cancelable loading dialog built in initView. It is shown when an upload starts and
     * dismissed by the upload event or when the upload setup fails.
     */
    private QMUITipDialog loadingDialog;
    private ImageLoader imageLoader;
    /**
     * File location the camera is told to write into. onActivityResult reads it for request 10001,
     * so it is carried across activity recreation through the saved-state bundle.
     */
    private Uri photoUri;


    /**
     * Acts only on RESULT_OK. 10000 is a gallery pick and 10001 a camera capture, both started
     * from this class. An accepted file is uploaded with page type 2, and the outcome arrives as
     * an UploadImageEvent. Any exception here, including for an unknown request code, is printed.
     * For a photo request the loading dialog is closed and the user is told.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK){
            try {
                String agreementPath = "";
                switch (requestCode){
                    case 10000:
                        // 操作成功
                        Cursor cursor = null;
                        try {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // Queries the media provider for the DATA column of the picked item to
                            // get a file-system path, which then feeds the format and size checks.
                            cursor = this.getContentResolver().query(intent.getData(), filePathColumn, null, null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            cursor.moveToFirst();
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Only gallery picks get a format check; camera captures are always
                        // created as .jpg files by createImageFile.
                        if (!PhoneUtils.isImageFile(picturePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }
                        // The size is read with unit argument 3 and compared as a BigDecimal
                        // against 10. Anything above 10 stops here with a toast and no upload,
                        // while exactly 10 passes.
                        double pictureSize = FileSizeUtil.getFileSize(picturePath, 3);
                        BigDecimal postSize = new BigDecimal(pictureSize);
                        if (postSize.compareTo(new BigDecimal(10)) > 0){
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        agreementPath = picturePath;
                        break;
                    case 10001:
                        //本地路径
                        String photo = ImageUtils.getRealPathFromUri(getContext(), photoUri);
                        double photoSize = FileSizeUtil.getFileSize(photo, 3);
                        BigDecimal size = new BigDecimal(photoSize);
                        if (size.compareTo(new BigDecimal(10)) > 0){
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        agreementPath = photo;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
                // Shown before the upload starts and dismissed later, either in
                // uploadImageEventResult or in the catch below.
                loadingDialog.show();
                // Keeps the last path segment together with its leading slash, e.g.
                // "/sdcard/Pictures/gh_1_2.jpg" gives "/gh_1_2.jpg". A path with no slash makes
                // substring(-1) throw, and the catch turns that into the upload-failure toast.
                String full_name = agreementPath.substring(agreementPath.lastIndexOf("/"));
                String fileName = PhoneUtils.buildImagePath(full_name);
                // Page type 2 ties the resulting UploadImageEvent to this screen, because the
                // subscriber ignores events carrying any other page type.
                OssUploader.getInstance().upload(fileName, agreementPath, 2);
            } catch (Exception e) {
                e.printStackTrace();
                if (requestCode == 10000 || requestCode == 10001) {
                    loadingDialog.dismiss();
                    ToastUtils.show("图片上传异常");
                }
            }
        }
    }

    /*******************************************
    **Function:      onCreate 方法重写
    ********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed and recreated. Without this
        // entry photoUri would be null when the capture result arrives.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    /*******************************************
    **Function:      onDestroy 方法重写
    ********************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard still open from the form's text fields as the screen closes.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * The msg argument is ignored; the dialog keeps the fixed wait text set in initView.
     */
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event){
        // Events from other pages are ignored. Status 1 is treated as success and any other status
        // only shows a toast; in both cases the dialog opened by onActivityResult is dismissed.
        if(event.pageType == 2){
            if(event.status == 1){
                // Storing the URL on company is what lets the license check on submit pass.
                company.businessLicenseImg = event.url;
                imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                        .url(event.url)
                        .imageView(img_license)
                        .build());
            }else{
                ToastUtils.show("图片上传异常");
            }
            loadingDialog.dismiss();
        }
    }

    //相机、相册拍照入口
    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event){
        // Type 1 opens the camera, and every other type falls through to the gallery.
        if(event.pageType == 2){
            if(event.type == 1){
                openCamera();
            }else{
                openGallery();
            }
        }
    }

    //时间弹窗
    @Subscriber
    public void dateSelectEventResult(DateSelectEvent event){
        Log.e("ArgumentTwoActivity","dateSelectEventResult: "+event.dateType);
        Log.e("ArgumentTwoActivity","dateSelectEventResult: "+event.dateString);
        // dateType 1 fills the start date and dateType 2 the end date; any other type changes
        // nothing.
        if(event.dateType == 1){
            tv_company_start_time.setText(event.dateString);
            company.businessTermBegin = event.dateString;
        }else if(event.dateType == 2){
            tv_company_end_time.setText(event.dateString);
            company.businessTermEnd = event.dateString;
            // A concrete end date replaces "长期", so the long-term icon is switched to the
            // unchecked drawable to match.
            tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_argument_un,
                    0,
                    0,
                    0
            );
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigationBarColor)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Made non-cancelable so the back key cannot dismiss it while an upload is in flight.
        loadingDialog.setCancelable(false);
        // Fetched once from the app component and reused for every license preview.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        img_toolbar_left.setOnClickListener(v->{
            finish();
        });
        tv_toolbar_title.setText("企业认证");
        bindClickListeners();
    }

    /**
     * Wires the form controls, all of which read or write company. The date and license popups
     * answer through DateSelectEvent and CameraPhotoEvent rather than through return values.
     */
    private void bindClickListeners() {
        tv_company_long_time.setOnClickListener(v->{
            // Toggles long-term. If the end is currently "长期", it is cleared to null and the end
            // field shows its placeholder, so submit will then require a real date. Otherwise the
            // end becomes "长期" and the icon shows as checked.
            if("长期".equals(company.businessTermEnd)){
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_argument_un,
                        0,
                        0,
                        0
                );
                company.businessTermEnd = null;
                tv_company_end_time.setText("结束日期");
            }else{
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_argument_ck,
                        0,
                        0,
                        0
                );
                company.businessTermEnd = "长期";
                tv_company_end_time.setText("长期");
            }
        });
        tv_company_start_time.setOnClickListener(v->{
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            // Passes the current start date so the picker can open on it; dateType 1 routes the
            // answer back to the start field.
            BasePopupView basePopupView = new DatePopup(getContext(), 1, company.businessTermBegin);
            builder.asCustom(basePopupView);
            basePopupView.show();
        });
        tv_company_end_time.setOnClickListener(v->{
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            // dateType 2 routes the answer to the end field. When the end is "长期", that string is
            // what the picker receives.
            BasePopupView basePopupView = new DatePopup(getContext(), 2, company.businessTermEnd);
            builder.asCustom(basePopupView);
            basePopupView.show();
        });
        img_license.setOnClickListener(v->{
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            // Page type 2 makes the popup's CameraPhotoEvent reach cameraPhotoEventResult in this
            // activity.
            BasePopupView basePopupView = new CameraPhotoPopup(getContext(), 2);
            builder.asCustom(basePopupView);
            basePopupView.show();
        });
        btn_change.setOnClickListener(v->{
            // Each field is trimmed and copied into company before it is checked, in form order.
            // The first empty one shows its toast and stops, so earlier values stay written into
            // company even when submission is refused. For example, with a name but a blank legal
            // person, companyName is set and the chain stops at the legal-person toast.
            company.companyName = tv_company_name.getText().toString().trim();
            if(StringUtils.isEmpty(company.companyName)){
                ToastUtils.show("请填写企业名称");
                return;
            }
            company.legalPerson = tv_company_legal.getText().toString().trim();
            if(StringUtils.isEmpty(company.legalPerson)){
                ToastUtils.show("请填写法人");
                return;
            }
            company.creditCode = tv_company_num.getText().toString().trim();
            if(StringUtils.isEmpty(company.creditCode)){
                ToastUtils.show("请填写统一社会信用代码");
                return;
            }
            // The start and end dates are not read from the views; they come only from date
            // events, the long-term toggle or initData.
            if(StringUtils.isEmpty(company.businessTermBegin)){
                ToastUtils.show("请选择开始日期");
                return;
            }
            if(StringUtils.isEmpty(company.businessTermEnd)){
                ToastUtils.show("请完善结束日期");
                return;
            }
            company.registeredAddress = tv_company_address.getText().toString().trim();
            if(StringUtils.isEmpty(company.registeredAddress)){
                ToastUtils.show("请填写注册地址");
                return;
            }
            company.mobile = tv_company_mobile.getText().toString().trim();
            if(StringUtils.isEmpty(company.mobile)){
                ToastUtils.show("请填写注册电话");
                return;
            }
            company.bankName = tv_company_bank.getText().toString().trim();
            if(StringUtils.isEmpty(company.bankName)){
                ToastUtils.show("请填写开户银行");
                return;
            }
            company.bankAccount = tv_company_banknum.getText().toString().trim();
            if(StringUtils.isEmpty(company.bankAccount)){
                ToastUtils.show("请填写银行账户");
                return;
            }
            // This URL is set only by a status-1 upload event, or carried over from the intent in
            // edit mode.
            if(StringUtils.isEmpty(company.businessLicenseImg)){
                ToastUtils.show("请上传营业执照");
                return;
            }
            // Edit mode sends an update; any other type submits a new certification.
            if(argumentType == 1){
                presenter.updateCompanyAuth(company);
            }else{
                presenter.submitCompanyAuth(company);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which selects the submit path.
        argumentType = intent.getIntExtra("argument_type", 0);
        // Arrives as a Serializable extra and is then edited in place for the life of the screen.
        company = (CompanyResponse) intent.getSerializableExtra("argument_info");
        if(argumentType == 1){
            btn_change.setText("修改认证信息");
            tv_company_name.setText(company.companyName);
            tv_company_legal.setText(company.legalPerson);
            tv_company_num.setText(company.creditCode);
            tv_company_start_time.setText(company.businessTermBegin);
            tv_company_end_time.setText(company.businessTermEnd);
            tv_company_address.setText(company.registeredAddress);
            tv_company_mobile.setText(company.mobile);
            tv_company_bank.setText(company.bankName);
            tv_company_banknum.setText(company.bankAccount);
            // The long-term icon shows as checked only when the stored end equals the "长期" marker.
            if("长期".equals(company.businessTermEnd)){
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_argument_ck,
                        0,
                        0,
                        0
                );
            }else{
                tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_argument_un,
                        0,
                        0,
                        0
                );
            }
            // Loads the stored license image, so an unchanged license is resubmitted with the same
            // URL.
            imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                    .url(company.businessLicenseImg)
                    .imageView(img_license)
                    .build());
        }else {
            tv_company_long_time.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_argument_ck,
                    0,
                    0,
                    0
            );
            // A new submission starts as long-term, so the end-date check passes unless the user
            // toggles it off.
            company.businessTermEnd = "长期";
            btn_change.setText("提交审核");
        }
    }

    @Override
    public ArgumentTwoPresenter createPresenter() {
        // The presenter gets this activity as its view and receives the updateCompanyAuth or
        // submitCompanyAuth call.
        return new ArgumentTwoPresenter(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_argument_two;
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this activity into event delivery, which the three @Subscriber
        // handlers rely on.
        return true;
    }

    /**
     * Requests storage and camera permission, then launches the capture intent with an output URI
     * so the result comes back as request 10001. Both refusal callbacks only show a toast.
     */
    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Checks that some installed app can handle the capture intent before a file is
                // created for it.
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile == null) {
                        ToastUtils.show("创建文件失败");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(ArgumentTwoActivity.this, "com.obvator.mall.provider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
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
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }
        }, rxPermissions, rxErrorHandler);
    }

    /**
     * Requests storage permission, then opens the system picker filtered to images, with the
     * result arriving as request 10000.
     */
    private void openGallery() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10000);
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

    //识图拍照
    private File createImageFile(){
        // The name uses the prefix "gh_" plus the current millis and an underscore, and
        // createTempFile adds unique digits before ".jpg". For millis 1700 this gives
        // "gh_1700_<digits>.jpg".
        String timeStamp = System.currentTimeMillis() + "_";
        String imageFileName ="gh_" + timeStamp;
        // App-specific pictures directory. If it is null, createTempFile falls back to the default
        // temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException ex) {
            // Error occurred while creating the File
            Timber.tag("ArgumentTwoActivity").e(ex);
        }
        // Returns null on failure, and openCamera then shows a toast instead of launching the
        // camera.
        return image;
    }

    /**
     * Posts SubmitArgumentEvent for subscribers elsewhere, opens the success screen, and then
     * closes this one.
     */
    public void submitArgument() {
        EventBus.getDefault().post(new SubmitArgumentEvent());
        Navigator.openSubmitArgumentSuccess(getContext());
        finish();
    }

    /**
     * Returns the activity itself, which serves as the context for popups, the image loader and
     * path resolution.
     */
    public Context getContext() {
        return this;
    }
}
