/*
 * Runs the offline bank-transfer payment screen for one order. It shows the amount and the
 * receiving bank details, lets the user copy them, and uploads a photo of the transfer voucher.
 * initData reads the order number, any existing voucher URL, the deadline and the price from the
 * launching Intent, then asks the presenter for payment info; showPaymentInfo is where that info
 * is displayed. Pressing the main button opens a camera/album popup whose choice arrives as a
 * CameraPhotoEvent. After permission is granted, the image comes back in onActivityResult, where
 * it is size-checked and handed to OssUploader, and the matching UploadImageEvent leads to
 * presenter.submitPayment.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.PhotoVideoPopup;
import com.obvator.mall.mvp.presenter.OffinePayPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.CountDownView;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * Implements ProgressView, so the loading dialog can be driven through showLoading and
 * dismissLoading. The presenter comes from createPresenter and is built with this activity.
 */
public class OfflinePayActivity extends BaseMvpActivity<OffinePayPresenter> implements ProgressView {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    //支付金额
    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;

    /**
     * Row holding the deadline notice and countDownView. initData sets its visibility from the
     * extras, and showPaymentInfo later overrides that from the remaining seconds in the response.
     */
    @BindView(R.id.tv_notice)
    LinearLayout tv_notice;
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.tv_notice1)
    AppCompatTextView tv_notice1;
    @BindView(R.id.tv_notice2)
    AppCompatTextView tv_notice2;
    @BindView(R.id.tv_notice3)
    AppCompatTextView tv_notice3;
    @BindView(R.id.tv_notice4)
    AppCompatTextView tv_notice4;


    @BindView(R.id.tv_pay_account)
    AppCompatTextView tv_pay_account;
    @BindView(R.id.tv_get_account)
    AppCompatTextView tv_get_account;
    @BindView(R.id.tv_get_bank)
    AppCompatTextView tv_get_bank;

    @BindView(R.id.tv_get_bank_copy)
    AppCompatTextView tv_get_bank_copy;

    @BindView(R.id.tv_get_bank_account)
    AppCompatTextView tv_get_bank_account;
    @BindView(R.id.tv_get_bank_account_copy)
    AppCompatTextView tv_get_bank_account_copy;

    //支付信息
    @BindView(R.id.layout_pay_ment)
    QMUIRoundLinearLayout layout_pay_ment;
    @BindView(R.id.img_payment)
    ImageView img_payment;


    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;


    /**
     * Preview popup for an already uploaded voucher. It is kept in a field so onPopupDismissEvent
     * and onDestroy can dismiss it; the upload-source popup opened by btn_sure is held only in a
     * local variable and is not tracked here.
     */
    private PhotoVideoPopup photoVideoPopup;


    /**
     * Filled from the Intent extras "order_no", "order_payment", "dead_date" and "order_price" in
     * initData.
     */
    public String orderNo;
    /**
     * A non-empty value means a voucher already exists. initData then loads it into img_payment
     * and relabels btn_sure, and tapping the image opens a full preview.
     */
    public String paymentImageUrl;
    public String deadDate;
    /**
     * Falls back to 0.0 when the extra is missing, so a zero amount is shown rather than failing.
     */
    public double orderPrice;


    private ImageLoader imageLoader;


    /**
     * Filesystem path of the last image picked from the album, read from the MediaStore DATA
     * column in onActivityResult. It stays empty until the first pick.
     */
    private String imagePath = "";


    /**
     * Built once in initView and made non-cancelable, so Back cannot close it while an upload is
     * running. It is shown before OssUploader.upload and closed by uploadImageEventResult or by
     * the catch in onActivityResult.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.color_A1A1A1).init();


        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);


        // initData uses this loader to show an existing voucher image, so it has to be assigned
        // before that image is loaded.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

        img_toolbar_left.setOnClickListener(v -> OfflinePayActivity.this.finish());
        tv_toolbar_title.setText("线下转账");


        initClickListeners();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoUri points to the file the camera app writes into. Saving it lets onActivityResult
        // still find the photo if the system recreates this activity while the camera is in front.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved above. On a fresh start this is not called, and
        // photoUri stays null until a photo is requested.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    protected void onDestroy() {
        // Tears down the countdown and the voucher preview before the base class destroys the
        // activity; both checks allow for views or popups that were never set up.
        if (countDownView != null) {
            countDownView.destroyCountDownView();
        }
        if (photoVideoPopup != null) {
            photoVideoPopup.dismiss();
        }
        super.onDestroy();
        KeyboardUtils.fixSoftInputLeak(this);
    }


    @Override
    public OffinePayPresenter createPresenter() {
        return new OffinePayPresenter(this);
    }


    @Override
    public void initData(Bundle bundle) {

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");
        paymentImageUrl = intent.getStringExtra("order_payment");
        deadDate = intent.getStringExtra("dead_date");

        orderPrice = intent.getDoubleExtra("order_price", 0.0);
        // Without an order number nothing else is set up: no price, no voucher state and no
        // payment-info request, so the screen keeps its layout defaults.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }


        tv_notice2.setText(Html.fromHtml("<font color='#D2000F'>2. 若为企业采购请用对公付款，转账金额与订单金额保持一致。</font>"));
        tv_notice3.setText(Html.fromHtml("3. 付款后<font color='#D2000F'>保留付款记录</font>，上传凭证后提交商家进行审核。"));


        // For example, orderPrice 1234.5 becomes "1234.50" with Locale.US, so the separator is a
        // dot on any device locale. If formatPrice keeps it as "1234.50", the large view shows
        // "1234" and the small one ".50".
        String price = String.format(Locale.US, "%.2f", orderPrice);
        price = NumberFormatUtil.formatPrice(price);
        actualPrice.setText("￥");
        actualPriceTextView.setText(price.substring(0, price.indexOf(".")));
        actualFenTextView.setText(price.substring(price.indexOf(".")));


        // No voucher yet: the deadline row is shown only when a dead_date extra was passed, and
        // the button offers a first upload.
        if (TextUtils.isEmpty(paymentImageUrl)) {

            if (TextUtils.isEmpty(deadDate)) {
                tv_notice.setVisibility(View.INVISIBLE);
            } else {
                tv_notice.setVisibility(View.VISIBLE);
            }
            btn_sure.setText("上传凭证");
            img_payment.setVisibility(View.GONE);


        } else {
            // A voucher exists: the deadline row is hidden and the saved image is loaded, using
            // the same placeholder while loading and on error.
            tv_notice.setVisibility(View.INVISIBLE);
            btn_sure.setText("重新上传");
            img_payment.setVisibility(View.VISIBLE);
            imageLoader.loadImage(getActivityContext(), GlideImageConfig.builder()
                    .url(paymentImageUrl)
                    .placeholder(R.mipmap.icon_preloading_video)
                    .errorPic(R.mipmap.icon_preloading_video)
                    .imageView(img_payment)
                    .build());
        }
        // Fetches the receiving account details for this order; showPaymentInfo is the method that
        // puts them on screen.
        presenter.loadOfflinePaymentInfo(orderNo);


    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_offline_pay;
    }

    public boolean isImmersiveEnabled() {
        return true;
    }

    public Context getActivityContext() {
        return this;
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Fills in the receiving account, bank name and bank number, then sets the deadline row from
     * deadlineDateSecond. A positive value shows the row and starts counting down from it,
     * overriding what initData chose; zero or less hides the row.
     */
    public void showPaymentInfo(OfflinePaymentInfoResponse response) {
        tv_get_account.setText(response.receivingAccount);
        tv_get_bank.setText(response.bankName);
        tv_get_bank_account.setText(response.bankAccount);
        if (response.deadlineDateSecond > 0) {
            tv_notice.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setCountTime(response.deadlineDateSecond);
            countDownView.setCountDownEndListener(new CountDownView.CountDownListener() {
                @Override
                public void onCountDown(long l) {
                    // Writes the remaining time back into the response object on each tick,
                    // narrowed to int.
                    response.deadlineDateSecond = (int) l;
                }

                @Override
                public void onCountDownEnd() {
                    // When time runs out the screen closes, so no further upload can be started
                    // from it.
                    response.deadlineDateSecond = 0;
                    OfflinePayActivity.this.finish();
                }
            });
            countDownView.startCountDown();
        } else {
            tv_notice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires the two copy links, the upload button and the voucher preview. It is called once from
     * initView.
     */
    private void initClickListeners() {
        tv_get_bank_copy.setOnClickListener(v -> copyBankName());
        tv_get_bank_account_copy.setOnClickListener(v -> copyBankAccount());

        btn_sure.setOnClickListener(v -> {
            XPopup.Builder popup = new XPopup.Builder(getActivityContext());
            popup.enableDrag(true);
            // The 3 matches the pageType that cameraPhotoEventResult and uploadImageEventResult
            // filter on, so events meant for other pages are ignored here.
            BasePopupView photoVideoPopup = new CameraPhotoPopup(getActivityContext(), 3);
            popup.asCustom(photoVideoPopup);
            photoVideoPopup.show();
        });
        img_payment.setOnClickListener(v -> {
            // There is nothing to preview until a voucher URL exists.
            if (TextUtils.isEmpty(paymentImageUrl)) return;
            List<String> list = new ArrayList<>();
            list.clear();
            list.add(paymentImageUrl);
            // Stored in the field, replacing any earlier preview, so it can be dismissed later.
            photoVideoPopup = new PhotoVideoPopup(getActivityContext(), getSupportFragmentManager(), list, 1);
            XPopup.Builder popup = new XPopup.Builder(getActivityContext());
            popup.enableDrag(true);
            popup.isRequestFocus(true);
            BasePopupView basePopupView = photoVideoPopup;
            popup.asCustom(basePopupView);
            basePopupView.show();
        });


    }


    /**
     * Copies whatever text the view currently shows: the value showPaymentInfo last set, or the
     * layout default if no info has arrived yet.
     */
    private void copyBankName() {
        ClipboardManager cmb = (ClipboardManager) getActivityContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", tv_get_bank.getText()));
        ToastUtils.show("复制成功");
    }

    /**
     * Same as copyBankName, but for the bank account number view.
     */
    private void copyBankAccount() {
        ClipboardManager cmb = (ClipboardManager) getActivityContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", tv_get_bank_account.getText()));
        ToastUtils.show("复制成功");
    }


    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event) {
        // type 1 means the camera was chosen; any other value opens the album.
        if (event.pageType == 3) {
            if (event.type == 1) {
                requestCameraPermission();
            } else {
                requestGalleryPermission();
            }
        }
    }

    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        // Closes the voucher preview when a dismissal event arrives, and does nothing if no
        // preview was ever opened.
        if (photoVideoPopup != null) {
            photoVideoPopup.dismiss();
        }
    }

    /**
     * Needs both storage and camera permission. On grant it creates a target file, exposes it as
     * photoUri and starts the camera with request code 10001, which onActivityResult handles.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile != null) {
                        // From Android 7.0, file URIs cannot be handed to another app, so the file
                        // is shared through the FileProvider authority. Older versions use the
                        // plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(OfflinePayActivity.this,
                                    "com.obvator.mall.provider",
                                    photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                        // The camera writes the full image to photoUri, so onActivityResult reads
                        // the photo from photoUri rather than from the result Intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(takePictureIntent, 10001);
                    } else {
                        ToastUtils.show("创建文件失败");
                    }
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
     * Only storage permission is requested. On grant it opens the system image picker with request
     * code 10000.
     */
    private void requestGalleryPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent pictureIntent = new Intent(
                        Intent.ACTION_PICK,
                        null);
                pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pictureIntent, 10000);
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

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named gh_ plus the current
     * millis, an underscore, random digits and .jpg. It returns null if creation fails, which
     * requestCameraPermission reports with a toast.
     */
    private File createImageFile() {
        String imageFileName = "gh_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    storageDir
            );
        } catch (IOException e) {
            Timber.tag("OfflinePayActivity").e(e);
        }
        return image;
    }

    /**
     * Content or file URI of the camera target. It is set just before the camera starts and read
     * in onActivityResult case 10001.
     */
    private Uri photoUri;

    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event) {
        // Final step of an upload, handled only for pageType 3. The dialog is closed either way,
        // and on status 1 the uploaded URL is submitted for this order.
        if (event.pageType == 3) {
            loadingDialog.dismiss();
            if (event.status == 1) {
                presenter.submitPayment(orderNo, event.url);
            } else {
                ToastUtils.show("上传异常");
            }
        }
    }

    /**
     * The message argument is not used; the dialog keeps the tip text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or picker changes nothing. Any
        // exception, including the one thrown for an unknown request code, closes the loading
        // dialog, but the upload error toast appears only for the two known codes.
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case 10001:
                        // Resolves photoUri to a path, then rejects images whose size from
                        // getFileSize is above 10. compareTo returns 1 only when strictly greater,
                        // so a size of exactly 10 is accepted.
                        String realPath = ImageUtils.getRealPathFromUri(getActivityContext(), photoUri);
                        double size = FileSizeUtil.getFileSize(realPath, 3);
                        BigDecimal bigDecimal = new BigDecimal(size);
                        BigDecimal defaultBigDecimal = new BigDecimal(10);
                        int sizeCompare = bigDecimal.compareTo(defaultBigDecimal);
                        if (sizeCompare > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        loadingDialog.show();
                        // Keeps the leading slash: "/a/b/gh_1_2.jpg" becomes "/gh_1_2.jpg" before
                        // buildImagePath.
                        String sourcePath = realPath.substring(realPath.lastIndexOf("/"));
                        String fileName = PhoneUtils.buildImagePath(sourcePath);
                        // Uses the same page value 3 that uploadImageEventResult filters on. The
                        // dialog stays open until that handler or the catch below closes it.
                        OssUploader.getInstance().upload(fileName, realPath, 3);

                        break;
                    case 10000:
                        // Reads the file path from the DATA column of the first row for the picked
                        // URI. The cursor is closed even if the lookup throws, and the outer catch
                        // then reports the failure.
                        Cursor cursor = null;
                        try {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                            int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            imagePath = cursor.getString(colum_index);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // The format check runs before the size check, so an unsupported file is
                        // rejected without reading its size.
                        if (!PhoneUtils.isImageFile(imagePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }


                        double imageSize = FileSizeUtil.getFileSize(imagePath, 3);
                        BigDecimal bigDecimal2 = new BigDecimal(imageSize);
                        BigDecimal defaultBigDecimal2 = new BigDecimal(10);
                        int sizeCompare2 = bigDecimal2.compareTo(defaultBigDecimal2);
                        if (sizeCompare2 > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }


                        loadingDialog.show();
                        // Same naming as the camera branch: the part from the last slash onward,
                        // slash included, goes to buildImagePath.
                        String sourcePathAlbum = imagePath.substring(imagePath.lastIndexOf("/"));
                        String fileNameAlbum = PhoneUtils.buildImagePath(sourcePathAlbum);
                        OssUploader.getInstance().upload(fileNameAlbum, imagePath, 3);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + requestCode);

                }
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                if (requestCode == 10000 || requestCode == 10001) {
                    ToastUtils.show("上传异常");
                }
            }
        }
    }
}
