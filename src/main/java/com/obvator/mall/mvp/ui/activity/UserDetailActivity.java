/*
 * Shows the logged-in user's profile and edits the avatar, gender, birthday and region, sending
 * each change through the presenter. On every resume it either launches login or asks the
 * presenter to load the user, which calls back showUserInfo to store userDetailInfo and fill the
 * rows. Gender and birthday popups call the listener methods directly. The camera or gallery
 * choice and the upload result arrive as event bus events carrying page type 4, and a chosen city
 * arrives as a CityAddressResponseEvent. Every edit mutates the one shared userDetailInfo object
 * and passes it whole to saveUserInfo, so the handlers depend on a load having finished first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.Manifest;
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
import android.widget.LinearLayout;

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
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.model.event.cart.CityAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.AreaSelectPopup;
import com.obvator.mall.mvp.popupwindo.BirthdayPopup;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.GenderPopup;
import com.obvator.mall.mvp.presenter.UserDetailPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * 个人资料
 */
public class UserDetailActivity extends LoadingMvpActivity<UserDetailPresenter> implements ProgressView, GenderPopup.GenderSelectListener, BirthdayPopup.BirthdaySelectListener {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.layout_change)
    LinearLayout layout_change;
    @BindView(R.id.layout_name)
    LinearLayout layout_name;
    @BindView(R.id.layout_gener)
    LinearLayout layout_gener;
    @BindView(R.id.layout_bir)
    LinearLayout layout_bir;
    @BindView(R.id.layout_city)
    LinearLayout layout_city;
    @BindView(R.id.layout_ll)
    LinearLayout layout_ll;
    @BindView(R.id.headerImageView)
    QMUIRadiusImageView2 headerImageView;
    @BindView(R.id.tv_user_id)
    AppCompatTextView tv_user_id;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tv_user_name;
    @BindView(R.id.tv_user_gener)
    AppCompatTextView tv_user_gener;
    @BindView(R.id.tv_user_bir)
    AppCompatTextView tv_user_bir;
    @BindView(R.id.tv_user_city)
    AppCompatTextView tv_user_city;
    @BindView(R.id.ed_ll)
    AppCompatTextView ed_ll;
    /**
     * Taken from the app component in initData; showUserInfo uses it to load the avatar into
     * headerImageView.
     */
    private ImageLoader imageLoader;
    /**
     * Null until showUserInfo receives a non-null response; a null response leaves the previous
     * value in place.
     */
    private UserDetailInfo userDetailInfo;
    /**
     * Built in initData as non-cancelable, so it must be dismissed in code: by
     * uploadImageEventResult, by the catch in onActivityResult or by hideLoading.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Region list cache; the city row treats an empty list as "not loaded yet". It is never
     * replaced, only cleared and refilled by setDropItems and showAreaSelectPopup.
     */
    private List<DropItem> dropItems = new ArrayList<>();
    /**
     * File-system path of the last gallery pick, read from the MediaStore DATA column in
     * onActivityResult.
     */
    private String imagePath = "";
    /**
     * 创建照片uri
     */
    private Uri imageUri;

    /**
     * Wires every profile row; initData calls it after loadingDialog exists, because the upload
     * path shows that dialog.
     */
    private void setClickListeners() {
        this.layout_user.setOnClickListener(v -> {
            XPopup.Builder builder = new XPopup.Builder(this.getContext());
            builder.enableDrag(true);
            // The popup is created with page type 4; the user's choice returns as a
            // CameraPhotoEvent, and cameraPhotoEventResult ignores events for any other page type.
            CameraPhotoPopup photoPopup = new CameraPhotoPopup(this.getContext(), 4);
            builder.asCustom(photoPopup);
            photoPopup.show();
        });
        this.layout_change.setOnClickListener(v -> ToastUtils.show("用户ID不支持修改"));
        this.layout_name.setOnClickListener(v -> {
            Navigator.openUserName(this, userDetailInfo);
        });
        this.layout_gener.setOnClickListener(v -> {
            if (this.userDetailInfo == null) {
                return;
            }
            // The popup starts from the stored gender, and its selection goes to onGenderSelected,
            // which saves at once.
            GenderPopup popup = new GenderPopup(this.getContext(), this.userDetailInfo.gender);
            popup.setSelectGender(this::onGenderSelected);
            XPopup.Builder builder = new XPopup.Builder(this.getContext());
            builder.enableDrag(true);
            builder.asCustom(popup);
            popup.show();
        });
        this.layout_city.setOnClickListener(v -> {
            // With no cached regions, this click only starts a load and shows no popup;
            // showAreaSelectPopup both fills the cache and opens the popup.
            if (this.dropItems == null || this.dropItems.isEmpty()) {
                presenter.loadAreaDropList();
            } else {
                XPopup.Builder builder = new XPopup.Builder(this.getContext());
                builder.enableDrag(true);
                builder.isRequestFocus(true);
                BasePopupView pv = new AreaSelectPopup(this.getContext(), this.dropItems, this.userDetailInfo);
                builder.asCustom(pv);
                pv.show();
            }
        });
        this.layout_bir.setOnClickListener(v -> {
            if (this.userDetailInfo == null) {
                return;
            }
            // Seeded with the stored birthday string; the pick goes to onBirthdaySelected.
            BirthdayPopup popup = new BirthdayPopup(this.getContext(), this.userDetailInfo.birthday);
            popup.setSelectBirthday(this::onBirthdaySelected);
            XPopup.Builder builder = new XPopup.Builder(this.getContext());
            builder.enableDrag(true);
            builder.asCustom(popup);
            popup.show();
        });
        this.layout_ll.setOnClickListener(v -> {
            Navigator.openSlogansign(this, userDetailInfo);
        });
    }

    /**
     * 创建临时的文件
     */
    private File createImageFile() {
        // createTempFile inserts a random part between this prefix and ".jpg", so names look like
        // "gh_<millis>_<random>.jpg". On IOException the method returns null, and
        // toCaptureActivity reports that with a toast.
        String imageFileName = "gh_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            Timber.tag("UserDetailActivity").e(e);
        }
        return image;
    }

    /**
     * Only a granted CAMERA permission leads to toCaptureActivity; denial and never-ask-again each
     * end with a toast and no capture.
     */
    private void openCamera() {
        RxPermissions permissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                toCaptureActivity();
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                ToastUtils.show("授权访问相机失败");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }
        }, permissions, errorHandler, Manifest.permission.CAMERA);
    }

    private void toCaptureActivity() {
        Intent intent;
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile == null) {
                ToastUtils.show("创建文件失败");
                return;
            }
            // 保存照片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.imageUri = FileProvider.getUriForFile(this, "com.obvator.mall.provider", photoFile);
            } else {
                this.imageUri = Uri.fromFile(photoFile);
            }
            // The camera writes the full image to imageUri instead of returning it in the result
            // intent, and request code 10001 routes the result to the capture branch of
            // onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            this.startActivityForResult(intent, 10001);
        } else {
            ToastUtils.show("无法打开相机，可能系统未包含相机应用");
        }
    }

    /**
     * Mirrors openCamera, but requests storage access and then opens the picker.
     */
    private void openGallery() {
        RxPermissions permissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                toGalleryActivity();
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, permissions, errorHandler);
    }

    private void toGalleryActivity() {
        // Picks from external images; request code 10000 selects the gallery branch of
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.startActivityForResult(intent, 10000);
    }

    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event) {
        // Page type 4 matches the popup opened from layout_user. Type 1 opens the camera and any
        // other type opens the gallery.
        if (event.pageType == 4) {
            if (event.type == 1) {
                this.openCamera();
            } else {
                this.openGallery();
            }
        }
    }

    @Override
    public void onBirthdaySelected(String birthday) {
        // The birthday is written into the shared object, and the whole object is saved, including
        // any earlier unsaved edits.
        userDetailInfo.birthday = birthday;
        presenter.saveUserInfo(userDetailInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing. Any exception in either branch, including the
        // IllegalStateException for an unknown request code, is printed, the loading dialog is
        // dismissed and an error toast is shown.
        if (resultCode == RESULT_OK) {
            String path;
            try {
                Cursor cursor;
                switch (requestCode) {
                    case 10000: {
                        cursor = null;
                        try {
                            // Asks the resolver for the DATA column of the picked uri and reads
                            // the path from the first row. The finally block closes the cursor
                            // even when a read throws, before the outer catch runs.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            cursor = this.getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            this.imagePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Only the gallery branch checks the file type; the capture branch skips
                        // this check because it wrote a .jpg itself.
                        if (!PhoneUtils.isImageFile(this.imagePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }
                        // 判断文件大小
                        double fileSize = FileSizeUtil.getFileSize(this.imagePath, 3);
                        // The size is compared with 10 as a BigDecimal, so only values strictly
                        // above 10 are rejected; a value of exactly 10 is uploaded.
                        BigDecimal fileSizeBigDecimal = new BigDecimal(fileSize);
                        if (fileSizeBigDecimal.compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        // Shown before the upload starts; uploadImageEventResult dismisses it when
                        // the matching upload event arrives.
                        this.loadingDialog.show();
                        // The substring keeps the leading slash, for example "/DCIM/a.jpg" gives
                        // "/a.jpg" before buildImagePath.
                        String photoName = PhoneUtils.buildImagePath(this.imagePath.substring(this.imagePath.lastIndexOf("/")));
                        // Page type 4 ties the upload result back to uploadImageEventResult on
                        // this screen.
                        OssUploader.getInstance().upload(photoName, this.imagePath, 4);
                        break;
                    }
                    case 10001: {
                        // The path comes from imageUri, which onRestoreInstanceState brings back
                        // if the activity was recreated while the camera was open.
                        path = ImageUtils.getRealPathFromUri(this.getContext(), this.imageUri);
                        double fileSize = FileSizeUtil.getFileSize(path, 3);
                        BigDecimal fileSizeBigDecimal = new BigDecimal(fileSize);
                        if (fileSizeBigDecimal.compareTo(new BigDecimal(10)) > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }
                        this.loadingDialog.show();
                        // Same naming as the gallery branch: the last path segment, with its
                        // slash, goes through buildImagePath.
                        String photoName = PhoneUtils.buildImagePath(path.substring(path.lastIndexOf("/")));
                        OssUploader.getInstance().upload(photoName, path, 4);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.loadingDialog.dismiss();
                ToastUtils.show("图片上传异常");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera uri across recreation; without it, imageUri would be null when
        // result 10001 arrives.
        outState.putParcelable("photoUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the uri that onSaveInstanceState stored under the same key.
        imageUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means edits made on the name or signature screens show up when
        // the user returns here.
        if (!UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().launchLogin(this);
        } else {
            this.presenter.loadUserInfo();
        }
    }

    /**
     * The message is not used; the dialog keeps the fixed tip text set in initData.
     */
    public void showLoading(String message) {
        this.loadingDialog.show();
    }

    public void hideLoading() {
        this.loadingDialog.dismiss();
    }

    public Context getContext() {
        return this;
    }

    @Subscriber
    public void setAddressData(CityAddressResponseEvent event) {
        // Copies the province and city ids and names from the event, then saves the whole object.
        // This handler has no page type filter.
        userDetailInfo.provinceId = event.provinceId;
        userDetailInfo.provinceName = event.provinceName;
        userDetailInfo.cityId = event.cityId;
        userDetailInfo.cityName = event.cityName;
        presenter.saveUserInfo(userDetailInfo);
    }

    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event) {
        // Status 1 counts as success. Both avatar url fields are set before saving, and the dialog
        // is dismissed for page type 4 whether the upload succeeded or not.
        if (event.pageType == 4) {
            if (event.status == 1) {
                userDetailInfo.headImgUrl = event.url;
                userDetailInfo.headimgurl = event.url;
                presenter.saveUserInfo(userDetailInfo);
            } else {
                ToastUtils.show("图片上传异常");
            }
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        // Requests the region list up front, so the city row can often open its popup without a
        // separate load.
        presenter.refreshAreaDropList();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("个人信息");
        // The dialog must exist before setClickListeners runs and before any upload path calls
        // show on it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.loadingDialog = builder.create();
        this.loadingDialog.setCancelable(false);
        // 设置事件点击监听
        this.setClickListeners();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.user_detail_layout;
    }

    @Override
    public UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    public void showUserInfo(UserDetailInfo response) {
        // On a null response only a toast is shown, and the fields keep whatever the previous load
        // stored.
        if (response == null) {
            ToastUtils.show("获取个人信息失败");
            return;
        }
        this.userDetailInfo = response;
        GlideImageConfig.Builder config = GlideImageConfig.builder();
        config.url(response.headImgUrl);
        config.placeholder(R.mipmap.bd_default_image);
        config.errorPic(R.mipmap.bd_default_image);
        config.imageView(this.headerImageView);
        this.imageLoader.loadImage(this.getContext(), config.build());
        this.tv_user_id.setText(String.valueOf(response.id));
        this.tv_user_name.setText(response.userName);
        // A null gender shows the prompt, 1 shows 男 and 2 shows 女; any other value leaves the text
        // view unchanged.
        if (response.gender == null) {
            this.tv_user_gener.setText("去选择");
        } else {
            if (response.gender.equals(1)) {
                this.tv_user_gener.setText("男");
            } else if (response.gender.equals(2)) {
                this.tv_user_gener.setText("女");
            }
        }
        this.tv_user_bir.setText(TextUtils.isEmpty(response.birthday) ? "去选择" : response.birthday);
        // The region is shown only when provinceId is non-empty, as the two names joined with no
        // separator: "广东" and "深圳" give "广东深圳".
        this.tv_user_city.setText(TextUtils.isEmpty(response.provinceId) ? "去选择" : response.provinceName + response.cityName);
        // An empty signature leaves ed_ll unchanged, so an earlier value or the layout text stays
        // visible.
        if (!TextUtils.isEmpty(response.slogansign)) {
            ed_ll.setText(response.slogansign);
        }
    }

    @Override
    public void onGenderSelected(Integer gender) {
        // As with birthday, the mutated shared object is saved whole.
        userDetailInfo.gender = gender;
        presenter.saveUserInfo(userDetailInfo);
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets the @Subscriber handlers in this activity receive events.
        return true;
    }

    public void setDropItems(List<DropItem> dropItemList) {
        // Clears and refills the same list instance that the city row checks and passes to
        // AreaSelectPopup.
        this.dropItems.clear();
        this.dropItems.addAll(dropItemList);
    }

    /**
     * Fills the cache, so later city clicks open the popup without another load, and then shows
     * the popup for the current user.
     */
    public void showAreaSelectPopup(List<DropItem> response) {
        this.dropItems.clear();
        this.dropItems.addAll(response);
        XPopup.Builder builder = new XPopup.Builder(this.getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        BasePopupView pv = new AreaSelectPopup(this.getContext(), response, this.userDetailInfo);
        builder.asCustom(pv);
        pv.show();
    }
}
