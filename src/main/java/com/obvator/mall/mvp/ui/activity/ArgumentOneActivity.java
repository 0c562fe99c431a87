/*
 * Handles the first step of company certification. It collects the applicant's name, a position
 * chosen in PositionPopup, and three ID photos, all stored in one CompanyResponse that is passed
 * to step two. Each photo button sets pickTarget and opens CameraPhotoPopup. Its CameraPhotoEvent
 * starts the camera or gallery, onActivityResult checks the file and starts an OssUploader upload,
 * and the UploadImageEvent that follows writes the returned URL into the slot pickTarget names. An
 * argument_type of 0 starts with an empty object; any other value edits the object passed in the
 * intent.
 */
package com.obvator.mall.mvp.ui.activity;

import android.app.Activity;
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
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.PositionEvent;
import com.obvator.mall.mvp.model.event.SubmitArgumentEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.PositionPopup;
import com.obvator.mall.mvp.presenter.ArgumentOnePresenter;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class ArgumentOneActivity extends BaseMvpActivity<ArgumentOnePresenter> implements ProgressView {
  private QMUITipDialog loadingDialog;
  /**
   * Values: 1 is the front, 2 the back, 3 the handheld photo. It is set when a button is tapped
   * and read when UploadImageEvent arrives, so a result always goes to the slot tapped last. At 0,
   * no upload result is stored.
   */
  private int pickTarget = 0;//当前点击的图片第一面还是第二面还是手持面
  /**
   * Filled from the MediaStore DATA column of the picked gallery item.
   */
  private String picturePath = "";//选择相册拿到的文件路径

  /**
   * Output target given to the camera. It is kept in a field because onActivityResult finds the
   * captured file through this URI, not through the returned intent.
   */
  private Uri imageUri;
  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;
  @BindView(R.id.ed_name)
  AppCompatEditText ed_name;
  @BindView(R.id.tv_position)
  AppCompatTextView tv_position;//职位
  @BindView(R.id.img_card_face)
  QMUIRadiusImageView2 img_card_face;//身份证正面
  @BindView(R.id.img_card_face_btn)
  QMUIRadiusImageView2 img_card_face_btn;
  @BindView(R.id.img_card_back)
  QMUIRadiusImageView2 img_card_back;//身份证反面
  @BindView(R.id.img_card_back_btn)
  QMUIRadiusImageView2 img_card_back_btn;
  @BindView(R.id.img_card_hand)
  QMUIRadiusImageView2 img_card_hand;//本人和身份证
  @BindView(R.id.img_card_hand_btn)
  QMUIRadiusImageView2 img_card_hand_btn;
  @BindView(R.id.btn_next)
  AppCompatButton btn_next;

  /**
   * Created empty or taken from the intent in initData. The name is copied in only when Next is
   * clicked; position and image URLs arrive through events.
   */
  private CompanyResponse companyInfo; //提交的参数对象
  private ImageLoader imageLoader;

  private int argumentType = 0; //页面的入口类型 0新建，其它为编辑（数据由上级页面带入）

  /**
   * 打开相机拍照
   */
  private void openCamera() {
    // Storage and camera permissions are requested through PermissionHelper; the capture intent
    // starts only in onGranted.
    RxPermissions rxPermissions = new RxPermissions(this);
    RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
      @Override
      public void onGranted() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolveActivity means no installed app handles image capture.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
          // 创建临时文件，用于存放拍照后的原始图片
          File photoFile = createImageFile();

          if (photoFile == null) {
            ToastUtils.show("创建文件失败");
            return;
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(ArgumentOneActivity.this, "com.obvator.mall.provider", photoFile);
          } else {
            imageUri = Uri.fromFile(photoFile);
          }
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
          //拍照请求码
          startActivityForResult(takePictureIntent, 10001);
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

  //拍照用的临时文件
  private File createImageFile() {
    // Create an image file name
    String timeStamp = System.currentTimeMillis() + "";
    // createTempFile adds a random part between prefix and suffix, giving a name like
    // gh_<millis>_<random>.jpg in the app's external Pictures directory.
    String imageFileName = "gh_" + timeStamp + "_";
    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File image = null;
    // On IOException the error is logged and null is returned; openCamera turns that into a
    // "create file failed" toast.
    try {
      image = File.createTempFile(
              imageFileName,  /* prefix */
              ".jpg",         /* suffix */
              storageDir      /* directory */
      );
    } catch (IOException e) {
      Timber.tag("ArgumentOneActivity").e(e);
    }
    return image;
  }

  /**
   * 打开相册
   */
  private void openGallery() {
    RxPermissions rxPermissions = new RxPermissions(this);
    RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
      @Override
      public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //相册请求码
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

  @Subscriber
  public void cameraPhotoEventResult(CameraPhotoEvent event) {
    // Only pageType 1 is handled. Within it, type 1 opens the camera and any other type opens the
    // gallery.
    if (event.pageType == 1) {
      if (event.type == 1) {
        openCamera();
      } else {
        openGallery();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or capture does nothing, so the image shown before stays.
    if (resultCode == Activity.RESULT_OK) {
      try {
        String filePath = "";

        switch (requestCode) {
          //拍照
          case 10001:
            filePath = ImageUtils.getRealPathFromUri(getContext(), imageUri);
            // Size is in MB. compareTo > 0 rejects only sizes strictly above 10, so 10.0 passes
            // and 10.01 shows the toast.
            double fileSize = FileSizeUtil.getFileSize(filePath, 3);//单位MB
            if (new BigDecimal(fileSize).compareTo(new BigDecimal(10)) > 0) {
              ToastUtils.show("图片不能大于10M");
              return;
            }
            loadingDialog.show();
            // The substring keeps the leading slash: "/dir/gh_1_2.jpg" gives "/gh_1_2.jpg", which
            // goes to buildImagePath. The loading dialog stays up until an UploadImageEvent with
            // pageType 1 dismisses it.
            OssUploader.getInstance().upload(PhoneUtils.buildImagePath(filePath.substring(filePath.lastIndexOf("/"))), filePath, 1);
            break;
          //选择图库
          case 10000:
            // Turns the picked content URI into a file path through the DATA column. The finally
            // block closes the cursor whether or not reading succeeds.
            Uri contentUrl = data.getData();
            Cursor cursor = null;
            try {
              String[] file_pathColumn = {MediaStore.Images.Media.DATA};
              cursor = getContentResolver().query(contentUrl, file_pathColumn, null, null, null);
              // A missing column, a null cursor or null result data throws here. The outer catch
              // handles it, closing the dialog and showing the upload error toast.
              int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
              cursor.moveToFirst();
              picturePath = cursor.getString(columnIndex);

            } finally {
              if (cursor != null) {
                cursor.close();
              }
            }
            // The path must pass isImageFile; the toast lists .jpg, .jpeg and .png.
            if (!PhoneUtils.isImageFile(picturePath)) {
              ToastUtils.show("支持文件格式：.jpg.jpeg.png");
              return;
            }
            double fileSizeDouble = FileSizeUtil.getFileSize(picturePath, 3);//单位MB
            if (new BigDecimal(fileSizeDouble).compareTo(new BigDecimal(10)) > 0) {
              ToastUtils.show("图片不能大于10M");
              return;
            }
            loadingDialog.show();
            OssUploader.getInstance().upload(PhoneUtils.buildImagePath(picturePath.substring(picturePath.lastIndexOf("/"))), picturePath, 1);
            break;
          default:
            // Any other request code with RESULT_OK throws here. Because it is neither 10000 nor
            // 10001, the catch below only prints the trace.
            throw new IllegalStateException("Unexpected value: " + requestCode);
        }

      } catch (Exception e) {
        // Any failure above is printed. For a photo request the loading dialog is closed and the
        // user is told.
        e.printStackTrace();
        if (requestCode == 10000 || requestCode == 10001) {
          loadingDialog.dismiss();
          ToastUtils.show("图片上传异常");
        }
      }
    }
  }


  private void bindClickListeners() {
    //下一步
    btn_next.setOnClickListener((v) -> {
      //校验填写的数据，通过后进入下一步
      companyInfo.name = ed_name.getText().toString().trim();
      // The trimmed name is stored before this check, so companyInfo keeps it even when a later
      // check fails. Name, position, front, back and handheld photo are checked in that order, and
      // the first empty one shows its toast and stops.
      if (StringUtils.isEmpty(companyInfo.name)) {
        ToastUtils.show("请填写您的名字");
        return;
      }
      if (StringUtils.isEmpty(companyInfo.position)) {
        ToastUtils.show("请选择职位");
        return;
      }
      if (StringUtils.isEmpty(companyInfo.idFrontImg)) {
        ToastUtils.show("请上传身份证人像页");
        return;
      }
      if (StringUtils.isEmpty(companyInfo.idReverseImg)) {
        ToastUtils.show("请上传身份证国徽页");
        return;
      }
      if (StringUtils.isEmpty(companyInfo.idHoldImg)) {
        ToastUtils.show("请上传手持身份证");
        return;
      }
      // Passes the filled object and the entry type on to step two.
      Navigator.openArgumentTwo(getContext(), companyInfo, argumentType);
    });
    //图片上传-身份证正面
    img_card_face_btn.setOnClickListener((v) -> {
      // The three photo buttons differ only in the pickTarget value. Each opens a CameraPhotoPopup
      // created with 1 and with drag enabled.
      pickTarget = 1;
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true);
      BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
      builder.asCustom(popupView);
      popupView.show();
    });
    //图片上传-身份证反面
    img_card_back_btn.setOnClickListener((v) -> {
      pickTarget = 2;
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true);
      BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
      builder.asCustom(popupView);
      popupView.show();
    });
    //图片上传-手持身份证
    img_card_hand_btn.setOnClickListener((v) -> {
      pickTarget = 3;
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true);
      BasePopupView popupView = new CameraPhotoPopup(getContext(), 1);
      builder.asCustom(popupView);
      popupView.show();
    });
    //职位选择
    tv_position.setOnClickListener((v) -> {
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true);
      // The popup is given the current position; the user's pick comes back as a PositionEvent.
      BasePopupView popupView = new PositionPopup(getContext(), companyInfo.position);
      builder.asCustom(popupView);
      popupView.show();
    });
  }

  @Subscriber
  public void positionEventResult(PositionEvent event) {
    // There is no pageType filter here, so any PositionEvent on the bus updates this page's
    // position.
    if (event != null) {
      companyInfo.position = event.position;
      tv_position.setText(companyInfo.position);
    }

  }

  @Subscriber
  public void uploadImageEventResult(UploadImageEvent event) {
    if (event.pageType == 1) {
      // status 1 means success, and the URL goes to the slot pickTarget names. Any other status
      // shows a toast. For pageType 1 the dialog is dismissed in both cases.
      if (event.status == 1) {
        //上传成功，拿到图片地址，显示在对应的控件上
        if (pickTarget == 1) {
          companyInfo.idFrontImg = event.url;
          imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(event.url).imageView(img_card_face).build());
        } else if (pickTarget == 2) {
          companyInfo.idReverseImg = event.url;
          imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(event.url).imageView(img_card_back).build());
        } else if (pickTarget == 3) {
          companyInfo.idHoldImg = event.url;
          imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(event.url).imageView(img_card_hand).build());
        }
      } else {
        ToastUtils.show("图片上传异常");
      }
      loadingDialog.dismiss();
    }
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)//用于着色状态栏上的图标字体颜色
            .navigationBarColor(R.color.color_white)//底部导航栏颜色
            .init();
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍候...");
    loadingDialog = builder.create();
    loadingDialog.setCancelable(false);
    // initData uses imageLoader in edit mode, so it has to be set before initData runs.
    imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    //基础标题栏
    img_toolbar_left.setOnClickListener((v) -> {
      finish();
    });
    tv_toolbar_title.setText("企业认证");
    bindClickListeners();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // A missing extra counts as 0, which means a new, empty application.
    argumentType = intent.getIntExtra("argument_type", 0);
    if (argumentType == 0) {
      companyInfo = new CompanyResponse();
    } else {
      //从上级页面透传的数据
      companyInfo = (CompanyResponse) intent.getSerializableExtra("argument_info");
      //指定展示的数据信息
      ed_name.setText(companyInfo.name);
      tv_position.setText(companyInfo.position);
      imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(companyInfo.idFrontImg).imageView(img_card_face).build());
      imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(companyInfo.idReverseImg).imageView(img_card_back).build());
      imageLoader.loadImage(getContext(), GlideImageConfig.builder().url(companyInfo.idHoldImg).imageView(img_card_hand).build());
    }

  }

  @Override
  public ArgumentOnePresenter createPresenter() {
    return new ArgumentOnePresenter(this);
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_argument_one;
  }

  @Subscriber
  public void submitSuccessResult(SubmitArgumentEvent event) {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hides the soft keyboard as the screen is destroyed.
    KeyboardUtils.hideKeyboard(this);
  }

  /**
   * Returns the activity itself as the Context for popups, image loading and navigation.
   */
  public Context getContext() {
    return this;
  }
}
