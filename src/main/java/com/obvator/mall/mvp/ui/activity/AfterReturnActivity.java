/*
 * Lets the user file an after-sales request of type return, exchange or restock for one product
 * passed in the launching intent. initData reads the product and the apply type, fills the product
 * card, switches the layout for the type and asks the presenter for either the default address
 * (exchange and restock) or earlier contact details (return). The presenter answers through
 * showAddresses, showApplyInfo, onApplySubmitted and onCustomerService. Popups, address events and
 * photo-upload events all write into the shared applyRequest and the picture adapter. The submit
 * button validates those in a fixed order before handing applyRequest to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.adapter.ReturnPicAdapter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterSalesRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAfterSalesApply;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.DeletePicEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.model.event.cart.AddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressResponseEvent;
import com.obvator.mall.mvp.model.event.cart.TakeReturnPicEvent;
import com.obvator.mall.mvp.model.event.cart.UpdateAddressResponseEvent;
import com.obvator.mall.mvp.popupwindo.AfterNotePopup;
import com.obvator.mall.mvp.popupwindo.AfterReasonPopup;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.RefundMoneyPopup;
import com.obvator.mall.mvp.popupwindo.ShowGoodsMemoPopup;
import com.obvator.mall.mvp.presenter.AfterReturnPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

import com.obvator.mall.common.util.KeyboardUtils;

 /**
  * <p> 退 补货、换货
  */
 public class AfterReturnActivity extends BaseMvpActivity<AfterReturnPresenter> implements ProgressView, AfterReasonPopup.ReasonSelectListener, AfterNotePopup.NoteSubmitListener, RefundMoneyPopup.AmountCallback {

   @BindView(R.id.img_toolbar_left)
   ImageView img_toolbar_left;

   @BindView(R.id.tv_toolbar_title)
   AppCompatTextView tv_toolbar_title;

   @BindView(R.id.tv_toolbar_right)
   AppCompatTextView tv_toolbar_right;

   /**
    * Editable contact fields; only the return flow (applyType 1) reads them on submit, since
    * layout_cont is visible only for that type.
    */
   @BindView(R.id.tv_name)
   AppCompatEditText tv_name;

   @BindView(R.id.tv_phone)
   AppCompatEditText tv_phone;

   @BindView(R.id.btn_add_address)
   AppCompatButton btn_add_address;

   @BindView(R.id.layout_address)
   LinearLayout layout_address;

   @BindView(R.id.img_editaddress)
   ImageView img_editaddress;

   @BindView(R.id.tv_address)
   AppCompatTextView tv_address;

   @BindView(R.id.tv_isdefault)
   AppCompatTextView tv_isdefault;

   /**
    * tv_back_name and tv_back_phone show the selected address's contact, with the phone masked by
    * PhoneUtils.maskPhone.
    */
   @BindView(R.id.tv_back_name)
   AppCompatTextView tv_back_name;

   @BindView(R.id.tv_back_type)
   AppCompatTextView tv_back_type;

   @BindView(R.id.tv_back_n)
   AppCompatTextView tv_back_n;

   @BindView(R.id.tv_back_phone)
   AppCompatTextView tv_back_phone;

   @BindView(R.id.layout_trial_order)
   LinearLayout layout_trial_order;

   @BindView(R.id.shopTextView)
   AppCompatTextView shopTextView;

   @BindView(R.id.goodsImageView)
   AppCompatImageView goodsImageView;

   @BindView(R.id.goodsDescTextView)
   AppCompatTextView goodsDescTextView;

   @BindView(R.id.goodsSpcTextView)
   AppCompatTextView goodsSpcTextView;

   @BindView(R.id.goodsNumTextView)
   AppCompatTextView goodsNumTextView;

   @BindView(R.id.goodsmark)
   AppCompatTextView goodsmark;

   @BindView(R.id.actualPriceTextView)
   AppCompatTextView actualPriceTextView;

   @BindView(R.id.actualFenTextView)
   AppCompatTextView actualFenTextView;

   @BindView(R.id.actualPrice)
   AppCompatTextView actualPrice;

   @BindView(R.id.actualPriceTextView_t)
   AppCompatTextView actualPriceTextView_t;

   @BindView(R.id.actualFenTextView_t)
   AppCompatTextView actualFenTextView_t;

   @BindView(R.id.tv_momey)
   AppCompatTextView tv_momey;

   @BindView(R.id.tv_reason)
   AppCompatTextView tv_reason;

   @BindView(R.id.tv_note)
   AppCompatTextView tv_note;

   @BindView(R.id.btn_next)
   AppCompatButton btn_next;

   @BindView(R.id.layout_refund)
   QMUIRoundLinearLayout layout_refund;

   @BindView(R.id.tv_apply_tag)
   AppCompatTextView tv_apply_tag;

   @BindView(R.id.tv_apply_reason_title)
   AppCompatTextView tv_apply_reason_title;

   @BindView(R.id.qly_address)
   QMUIRoundLinearLayout qly_address;

   @BindView(R.id.layout_cont)
   QMUIRoundLinearLayout layout_cont;

   @BindView(R.id.rc_return_pic)
   RecyclerView rc_return_pic;

   /**
    * Holds 1, 2 or 3 once initData passes its check: 1 is the return layout with refund and
    * contact blocks, while 2 and 3 use the address block.
    */
   private Integer applyType;
   /**
    * Read from the "product_order" intent extra; the click listeners dereference it, which is why
    * initData finishes the screen when it is null.
    */
   public AftersalesProductResponse product;
   private ImageLoader imageLoader;
   private String picPath = "";
   /**
    * The camera app writes the photo to this URI; it is saved and restored with the instance state
    * so request 10001 can still find the file if the activity is recreated while the camera is
    * open.
    */
   private Uri cameraImageUri;
   private ReturnPicAdapter returnPicAdapter;
   private QMUITipDialog loadingDialog;
   /**
    * Built up step by step by the popups, the address events and the presenter callbacks, then
    * sent whole on submit.
    */
   private ApplyAfterSalesRequest applyRequest = new ApplyAfterSalesRequest();
   /**
    * Starts as a single null entry, which the adapter treats as the add-picture slot; later
    * changes go through returnPicAdapter.getDataList().
    */
   private List<String> picList = new ArrayList<>();

   /**
    * Creates an empty .jpg in the app's external Pictures directory for the camera to fill, or
    * returns null if creation throws IOException.
    */
   private File createImageFile() {
      String timeStamp = "gh_" + System.currentTimeMillis() + "_";
      File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      File image = null;
      try {
         // createTempFile inserts random characters between prefix and suffix, so two calls in the
         // same millisecond still yield distinct files.
         image = File.createTempFile(timeStamp, ".jpg", storageDir);
      } catch (IOException e) {
         timber.log.Timber.tag("AfterReturnActivity").e(e);
      }
      return image;
   }

   private void initListeners() {
      // Checks run in a fixed order (reason, address for types 2 and 3, description, contact for
      // type 1, pictures); the first failure shows a toast and aborts without submitting.
      btn_next.setOnClickListener(v -> {
         if (TextUtils.isEmpty(applyRequest.reason)) {
            if (applyType == 1) {
               ToastUtils.show("请选择退货原因");
            } else if (applyType == 2) {
               ToastUtils.show("请选择换货原因");
            } else {
               ToastUtils.show("请选择补货原因");
            }
            return;
         }

         if (applyType == 2 || applyType == 3) {//换货、补货收货信息
            if (applyRequest.addressId == null) {
               ToastUtils.show("请选择地址");
               return;
            }
         }

         if (TextUtils.isEmpty(applyRequest.description)) {
            ToastUtils.show("请输入问题描述");
            return;
         }

         // Only returns take the contact from the editable fields, and these values overwrite
         // whatever showApplyInfo stored; exchange and restock take it from the chosen address
         // instead.
         if (applyType == 1) {
            if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
               ToastUtils.show("请输入联系人");
               return;
            }

            if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
               ToastUtils.show("请输入联系电话");
               return;
            }

            if (!PhoneUtils.isPhoneNumber(tv_phone.getText().toString().trim())) {
               ToastUtils.show("手机号格式错误");
               return;
            }
            applyRequest.contacts = tv_name.getText().toString().trim();
            applyRequest.mobile = tv_phone.getText().toString().trim();
         }

         // The list always ends in the null add slot until five pictures exist, so a null first
         // entry means nothing has been uploaded yet, e.g. [null] fails while [a, null] passes.
         if (returnPicAdapter.getDataList().isEmpty() || returnPicAdapter.getDataList().get(0) == null) {
            ToastUtils.show("请上传凭证");
            return;
         }
         // Copies the list before stripping nulls so the adapter keeps its add slot; e.g. [a, b,
         // null] is sent as [a, b].
         applyRequest.imgList = new ArrayList<>(returnPicAdapter.getDataList());
         applyRequest.imgList.removeIf(Objects::isNull);
         presenter.submitApplyAfterSales(applyRequest);
      });

      goodsmark.setOnClickListener(v -> {
         XPopup.Builder builder = new XPopup.Builder(this);
         builder.enableDrag(true);
         builder.isRequestFocus(true);
         // goodsmark is made visible only when product.memo is non-empty, so this popup never
         // opens with an empty memo.
         BasePopupView showGoodsMemo = new ShowGoodsMemoPopup(this, product.memo);
         builder.asCustom(showGoodsMemo);
         showGoodsMemo.show();
      });

      tv_reason.setOnClickListener(v -> {
         AfterReasonPopup popup = new AfterReasonPopup(getContext());
         // The chosen reason comes back through onReasonSelected, which stores it in applyRequest
         // and shows it in tv_reason.
         popup.setSelectReason(this::onReasonSelected);
         XPopup.Builder builder = new XPopup.Builder(getContext());
         builder.enableDrag(true);
         builder.isRequestFocus(true);
         builder.asCustom(popup);
         popup.show();
      });

      tv_note.setOnClickListener(view -> {
         // Passes the current description so that reopening the popup edits the existing text
         // instead of starting empty.
         AfterNotePopup popup = new AfterNotePopup(getContext(), applyRequest.description);
         popup.setAfterNotes(this::submitNote);
         XPopup.Builder builder = new XPopup.Builder(getContext());
         builder.enableDrag(true);
         builder.isRequestFocus(true);
         builder.asCustom(popup);
         popup.show();
      });

      // The address screen does not return a result here; the chosen, edited or deleted address
      // arrives through the AddressResponseEvent, UpdateAddressResponseEvent and
      // DeleteAddressResponseEvent subscribers.
      btn_add_address.setOnClickListener(v -> Navigator.openAddress(getContext(), 1));
      layout_address.setOnClickListener(view -> Navigator.openAddress(getContext(), 1));
      tv_momey.setOnClickListener(view -> {
         // The popup gets product.payAmountDou and the currently shown amount with the "￥" prefix
         // stripped, e.g. "￥12.50" becomes "12.50"; the confirmed value returns via
         // onAmountConfirmed.
         RefundMoneyPopup popup = new RefundMoneyPopup(getContext(), product.payAmountDou, tv_momey.getText().toString().replace("￥", ""));
         popup.setRefundMoney(this::onAmountConfirmed);
         XPopup.Builder builder = new XPopup.Builder(getContext());
         builder.enableDrag(true);
         builder.isRequestFocus(true);
         builder.asCustom(popup);
         popup.show();
      });

      shopTextView.setOnClickListener(view -> {
         Navigator.openShopDetail(getContext(), product.shopId);
      });

      // The service info loaded here is delivered to onCustomerService.
      tv_toolbar_right.setOnClickListener(v -> presenter.loadQidianInfo(product.shopId, product.productId, 1));
      layout_trial_order.setOnClickListener(v -> Navigator.openProductDetail(this, product.productId, false));
   }

   /**
    * Asks for storage and camera permission, then launches the camera with request code 10001,
    * writing into a fresh file from createImageFile.
    */
   private void openCamera() {
      RxPermissions rxPermissions = new RxPermissions(this);
      RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
      PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
         @Override
         public void onGranted() {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null result means no installed app handles ACTION_IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
               File photoFile = createImageFile();
               if (photoFile == null) {
                  ToastUtils.show("创建文件失败");
                  return;
               }
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  cameraImageUri = FileProvider.getUriForFile(AfterReturnActivity.this, "com.obvator.mall.provider", photoFile);
               } else {
                  cameraImageUri = Uri.fromFile(photoFile);
               }
               // With EXTRA_OUTPUT the camera writes into this URI, and the result intent may
               // carry no image, which is why request 10001 reads cameraImageUri instead of the
               // returned data.
               takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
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


   /**
    * Asks for storage permission, then opens the system picker for images with request code 10000.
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

   /**
    * The chooser popup posts this event; pageType 5 matches the value this screen passes to
    * CameraPhotoPopup, so events aimed at other screens are ignored. Type 1 opens the camera and
    * any other type the gallery.
    */
   @Subscriber
   public void cameraPhotoEventResult(CameraPhotoEvent event) {
      if (event.pageType == 5) {
         if (event.type == 1) {
            openCamera();
         } else {
            openGallery();
         }
      }
   }

   /**
    * Removes the picture and restores the add slot when the list was full: [a, b, c, d, e] minus
    * position 0 gives [b, c, d, e], size 4 with a non-empty last entry, so null is appended to get
    * [b, c, d, e, null]. A list that still holds its slot is left as is.
    */
   @Subscriber
   public void deletePicEventResult(DeletePicEvent event) {
      returnPicAdapter.getDataList().remove(event.position);
      if (returnPicAdapter.getDataList().size() >= 4) {
         if (!TextUtils.isEmpty(returnPicAdapter.getDataList().get(returnPicAdapter.getDataList().size() - 1))) {
            returnPicAdapter.getDataList().add(null);
         }
      }
      returnPicAdapter.notifyDataSetChanged();
   }

   /**
    * The message argument is ignored; the dialog always shows the fixed text set in initView.
    */
   public void showLoading(String message) {
      loadingDialog.show();
   }

   /**
    * Handles gallery (10000) and camera (10001) results: after the size check the dialog is shown
    * and the upload starts; the outcome arrives later as UploadImageEvent.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == Activity.RESULT_OK) {
         try {
            switch (requestCode) {
               case 10000:
                  Cursor cursor = null;
                  try {
                     String[] filePathColumn = {MediaStore.Images.Media.DATA};

                     Uri selectedImage = data.getData();

                     // MediaStore.Images.Media.DATA holds the file system path of the picked
                     // image, which the size check and the uploader both take.
                     cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                     int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                     cursor.moveToFirst();

                     picPath = cursor.getString(columnIndex);
                  } finally {
                     if (cursor != null) {
                        cursor.close();
                     }
                  }


                  if (!PhoneUtils.isImageFile(picPath)) {
                     ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                     return;
                  }

                  // The value returned by FileSizeUtil for unit argument 3 is compared with 10;
                  // anything larger is rejected before any dialog is shown.
                  double size = FileSizeUtil.getFileSize(picPath, 3);
                  BigDecimal bigDecimalSize = new BigDecimal(size);
                  if (bigDecimalSize.compareTo(new BigDecimal(10)) > 0) {
                     ToastUtils.show("图片不能大于10M");
                     return;
                  }
                  loadingDialog.show();
                  // The substring keeps the leading slash, e.g. "/storage/x/a.jpg" gives "/a.jpg"
                  // to buildImagePath; 5 is the same page type that uploadImageEventResult filters
                  // on.
                  OssUploader.getInstance().upload(PhoneUtils.buildImagePath(picPath.substring(picPath.lastIndexOf("/"))), picPath, 5);
                  break;
               case 10001:
                  // No format check is done here because createImageFile always makes a .jpg.
                  String cameraPath = ImageUtils.getRealPathFromUri(getContext(), cameraImageUri);
                  double cameraSize = FileSizeUtil.getFileSize(cameraPath, 3);
                  BigDecimal cameraBigDecimalSize = new BigDecimal(cameraSize);
                  if (cameraBigDecimalSize.compareTo(new BigDecimal(10)) > 0) {
                     ToastUtils.show("图片不能大于10M");
                     return;
                  }

                  loadingDialog.show();

                  OssUploader.getInstance().upload(PhoneUtils.buildImagePath(cameraPath.substring(cameraPath.lastIndexOf("/"))), cameraPath, 5);
                  break;
               default:
                  // This exception is caught just below; since only codes 10000 and 10001 get the
                  // toast, an unexpected code is only printed.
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
    * Shows the address picked on the address screen and stores its id; for exchange and restock
    * its contact and mobile also become the request's contact.
    */
   @Subscriber
   public void onChooseAddress(AddressResponseEvent event) {
      btn_add_address.setVisibility(View.GONE);
      layout_address.setVisibility(View.VISIBLE);
      tv_isdefault.setVisibility(event.isDefault ? View.VISIBLE : View.GONE);
      tv_back_name.setText(event.contacts);
      tv_back_phone.setText(PhoneUtils.maskPhone(event.mobile));
      // The area name is skipped when empty, so the text becomes province + city + street.
      tv_address.setText(event.provinceName + event.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(event.areaName) ? "" : event.areaName) + event.address);
      applyRequest.addressId = event.id;
      if (applyType == 2 || applyType == 3) {//换货、补货收货信息
         applyRequest.contacts = event.contacts;
         applyRequest.mobile = event.mobile;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Stores the pending camera URI so onRestoreInstanceState can put it back for the 10001 result.
    */
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putParcelable("photoUri", cameraImageUri);
   }

   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      cameraImageUri = savedInstanceState.getParcelable("photoUri");
   }

   /**
    * Clears the selection only when the deleted address is the one currently chosen; deleting any
    * other address changes nothing.
    */
   @Subscriber
   public void onDeleteAddress(DeleteAddressResponseEvent event) {
      if (applyRequest.addressId != null && applyRequest.addressId.equals(event.id)) {
         btn_add_address.setVisibility(View.VISIBLE);
         layout_address.setVisibility(View.GONE);
         applyRequest.addressId = null;
         if (applyType == 2 || applyType == 3) {//换货、补货收货信息
            applyRequest.contacts = null;
            applyRequest.mobile = null;
         }
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      KeyboardUtils.hideKeyboard(this);
   }

   /**
    * Same handling as onChooseAddress, so edits to an address are shown and stored as a fresh
    * selection.
    */
   @Subscriber
   public void onUpdateAddress(UpdateAddressResponseEvent event) {
      btn_add_address.setVisibility(View.GONE);
      layout_address.setVisibility(View.VISIBLE);
      tv_isdefault.setVisibility(event.isDefault ? View.VISIBLE : View.GONE);
      tv_back_name.setText(event.contacts);
      tv_back_phone.setText(PhoneUtils.maskPhone(event.mobile));
      tv_address.setText(event.provinceName + event.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(event.areaName) ? "" : event.areaName) + event.address);
      applyRequest.addressId = event.id;
      if (applyType == 2 || applyType == 3) {//换货、补货收货信息
         applyRequest.contacts = event.contacts;
         applyRequest.mobile = event.mobile;
      }
   }

   /**
    * Opens the camera/gallery chooser with page type 5; the choice comes back through
    * cameraPhotoEventResult.
    */
   @Subscriber
   public void takeReturnPicEventResult(TakeReturnPicEvent event) {
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true);
      BasePopupView takePhoto = new CameraPhotoPopup(getContext(), 5);
      builder.asCustom(takePhoto);
      takePhoto.show();
   }

   public void hideLoading() {
      loadingDialog.dismiss();
   }

   /**
    * Inserts the uploaded URL before the add slot until the fifth picture, which replaces the
    * slot: [a, null] becomes [a, b, null], and [a, b, c, d, null] becomes [a, b, c, d, e].
    */
   @Subscriber
   public void uploadImageEventResult(UploadImageEvent event) {
      if (event.pageType == 5) {
         if (event.status == 1) {
            if (returnPicAdapter.getDataList().size() == 5) {
               returnPicAdapter.getDataList().remove(returnPicAdapter.getDataList().size() - 1);
               returnPicAdapter.getDataList().add(event.url);
               returnPicAdapter.notifyDataSetChanged();
            } else {
               returnPicAdapter.getDataList().add(returnPicAdapter.getDataList().size() - 1, event.url);
               returnPicAdapter.notifyDataSetChanged();
            }
         } else {
            ToastUtils.show("图片上传异常");
         }
         // Dismissed for both success and failure, closing the dialog shown in onActivityResult.
         loadingDialog.dismiss();
      }
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      ImmersionBar.with(this).
         keyboardEnable(false).
         statusBarDarkFont(true).
         navigationBarColor(R.color.colorNavigationBar).
         init();
      tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_service, 0, 0, 0);
      QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
      builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
      builder.setTipWord("请稍候...");
      loadingDialog = builder.create();
      // Non-cancelable so the user cannot dismiss it mid-upload; only the upload event, the error
      // path or hideLoading close it.
      loadingDialog.setCancelable(false);
      imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
      img_toolbar_left.setOnClickListener(v -> finish());
      tv_toolbar_title.setText("退货");
      initListeners();
      // Seeds the add-picture slot; with the 4-column grid the list holds up to five pictures, or
      // four plus the slot.
      picList.add(null);
      rc_return_pic.setNestedScrollingEnabled(false);
      RecyclerViewUtils.setLayoutManager(rc_return_pic, new GridLayoutManager(getContext(), 4));
      returnPicAdapter = new ReturnPicAdapter(picList);
      rc_return_pic.setAdapter(returnPicAdapter);
      returnPicAdapter.notifyDataSetChanged();
   }

   /**
    * Shows the confirmed amount with a "￥" prefix and stores it as a double, replacing the
    * payAmountDou default set in initData.
    */
   @Override
   public void onAmountConfirmed(String value) {
      tv_momey.setText("￥" + value);
      applyRequest.refundMoney = Double.parseDouble(value);
   }

   @Override
   public int getLayoutId(Bundle savedInstanceState) {
      return R.layout.activity_after_return;
   }

   @Override
   public boolean useEventBus() {
      return true;
   }

   public Context getContext() {
      return this;
   }

   @Override
   public AfterReturnPresenter createPresenter() {
      return new AfterReturnPresenter(this);
   }

   /**
    * Reads the product and apply type from the intent, fills the product card and switches texts
    * and visible blocks for the type.
    */
   @Override
   public void initData(Bundle savedInstanceState) {
      Intent intent = getIntent();
      product = (AftersalesProductResponse) intent.getSerializableExtra("product_order");
      if (product == null) {
         ToastUtils.show("参数错误");
         finish();
         return;
      }
      applyType = intent.getIntExtra("APPLY_TYPE", 0);
      if (applyType == 0 || (applyType != 1 && applyType != 2 && applyType != 3)) {
         ToastUtils.show("申请类型参数错误");
         finish();
      }
      if (applyType == 1) {
         layout_cont.setVisibility(View.VISIBLE);
         tv_back_n.setVisibility(View.VISIBLE);
      } else {
         layout_cont.setVisibility(View.GONE);
         tv_back_n.setVisibility(View.GONE);
      }

      // refundMoney starts as the full payAmountDou and changes only if the user confirms another
      // amount.
      applyRequest.applyType = applyType;
      applyRequest.productOrderId = product.productOrderId;
      applyRequest.refundMoney = product.payAmountDou;
      // Exchange and restock preload the default address through showAddresses; returns preload
      // earlier contact details through showApplyInfo.
      if (applyType == 2 || applyType == 3) {//换货、补货收货信息
         presenter.loadDefaultUserAddress();
      } else {
         presenter.loadApplyAfterSalesInfo(product.productOrderId);
      }

      shopTextView.setText(product.shopName);
      goodsDescTextView.setText(product.productName);
      goodsSpcTextView.setText(product.specification);
      goodsNumTextView.setText("×" + product.productCount);
      GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
      configBuilder.imageView(goodsImageView);
      configBuilder.url(product.productImg);
      imageLoader.loadImage(this, configBuilder.build());
      actualPrice.setText("￥");
      // The price is split at its "."; e.g. "12.50" shows as "12" and ".50", and a whole "12" as
      // "12" and ".00". totalAmount must contain a "." for this split.
      if (product.price.indexOf(".") < 0) {
         actualPriceTextView.setText(product.price);
         actualFenTextView.setText(".00");
      } else {
         actualPriceTextView.setText(product.price.substring(0, product.price.indexOf(".")));
         actualFenTextView.setText(product.price.substring(product.price.indexOf(".")));
      }
      tv_momey.setText("￥" + product.payAmount);
      actualPriceTextView_t.setText(product.totalAmount.substring(0, product.totalAmount.indexOf(".")));
      actualFenTextView_t.setText(product.totalAmount.substring(product.totalAmount.indexOf(".")));

      if (!TextUtils.isEmpty(product.memo)) {
         goodsmark.setVisibility(View.VISIBLE);
      }
      if (applyType == 1) {
         layout_refund.setVisibility(View.VISIBLE);
         qly_address.setVisibility(View.GONE);
         tv_toolbar_title.setText("退货");
         tv_apply_reason_title.setText("退货原因");
         tv_reason.setText("请选择退货原因");
         tv_apply_tag.setText("•提交服务单后，售后专员将与您联系确定退货事宜，请保持手机畅通。\n•退货处理成功后退款金额将原路返回到您的资金账户中；");
      } else if (applyType == 2) {
         layout_refund.setVisibility(View.GONE);
         qly_address.setVisibility(View.VISIBLE);
         tv_toolbar_title.setText("换货");
         tv_apply_reason_title.setText("换货原因");
         tv_reason.setText("请选择换货原因");
         tv_apply_tag.setText("• 提交服务单后，售后专员可能与您电话沟通，请保持手机畅通。\n•换货受理成功后，卖家将为您更换货物并重新发货；");
      } else {
         layout_refund.setVisibility(View.GONE);
         qly_address.setVisibility(View.VISIBLE);
         tv_toolbar_title.setText("补货");
         tv_apply_reason_title.setText("补货原因");
         tv_reason.setText("请选择补货原因");
         tv_apply_tag.setText("• 提交服务单后，售后专员可能与您电话沟通，请保持手机畅通。\n•商家通过申请后将为您补货；");
      }

      // Runs after the product.price split above and overwrites the same two views, so
      // specificationPrice is what is shown; an empty value shows "0" and ".00".
      if (TextUtils.isEmpty(product.specificationPrice)) {
         actualPriceTextView.setText("0");
         actualFenTextView.setText(".00");
      } else if (product.specificationPrice.indexOf(".") < 0) {
         actualPriceTextView.setText(product.specificationPrice);
         actualFenTextView.setText(".00");
      } else {
         actualPriceTextView.setText(product.specificationPrice.substring(0, product.specificationPrice.indexOf(".")));
         actualFenTextView.setText(product.specificationPrice.substring(product.specificationPrice.indexOf(".")));
      }
   }

   /**
    * Presenter callback with the user's addresses; an empty or null list shows the add button and,
    * for exchange and restock, clears the stored contact.
    */
   public void showAddresses(List<AddressResponse> data) {
      if (data == null || data.isEmpty()) {
         btn_add_address.setVisibility(View.VISIBLE);
         layout_address.setVisibility(View.GONE);
         if (applyType == 2 || applyType == 3) {//换货、补货收货信息
            applyRequest.contacts = null;
            applyRequest.mobile = null;
         }
      } else {
         btn_add_address.setVisibility(View.GONE);
         layout_address.setVisibility(View.VISIBLE);
         // Only the first entry is used, taken to be the default address that was requested.
         AddressResponse addressResponse = data.get(0);
         tv_isdefault.setVisibility(addressResponse.isDefault ? View.VISIBLE : View.GONE);
         tv_name.setText(addressResponse.contacts);
         tv_phone.setText(PhoneUtils.maskPhone(addressResponse.mobile));
         tv_address.setText(addressResponse.provinceName + addressResponse.cityName + (com.tencent.cos.xml.utils.StringUtils.isEmpty(addressResponse.areaName) ? "" : addressResponse.areaName) + addressResponse.address);
         applyRequest.addressId = addressResponse.id;
         tv_back_name.setText(addressResponse.contacts);
         tv_back_phone.setText(PhoneUtils.maskPhone(addressResponse.mobile));
         if (applyType == 2 || applyType == 3) {//换货、补货收货信息
            applyRequest.contacts = addressResponse.contacts;
            applyRequest.mobile = addressResponse.mobile;
         }
      }
   }

   @Override
   public void onReasonSelected(String reason) {
      applyRequest.reason = reason;
      tv_reason.setText(reason);
   }

   @Override
   public void submitNote(String text) {
      KeyboardUtils.hideKeyboard(this);
      applyRequest.description = text;
      tv_note.setText(text);
      tv_note.setTextColor(Color.parseColor("#3C3E40"));
   }

   /**
    * Prefills the return contact fields from earlier apply info; submit later overwrites the
    * request's contact with the trimmed field text.
    */
   public void showApplyInfo(ApplyAfterInfoResponse data) {
      tv_name.setText(data.contacts);
      tv_phone.setText(data.mobile);
      applyRequest.mobile = data.mobile;
      applyRequest.contacts = data.contacts;
   }

   /**
    * Opens the success screen with the new apply id and type, then closes this form so Back does
    * not return to it.
    */
   public void onApplySubmitted(OrderAfterSalesApply data) {
      Navigator.openAfterSuccess(this, data.id, applyType);
      finish();
   }

   /**
    * Uses the web chat page when the returned URL starts with the expected chat host; otherwise
    * falls back to a popup with the shop's QR code, hotline and hours, or a toast when both QR
    * code and hotline are empty.
    */
   public void onCustomerService(QidianInfoResponse data) {
      if (data != null && !TextUtils.isEmpty(data.url) && data.url.startsWith("https://wpa1.qq.com")) {
         Navigator.openQdWeb(getContext(), data.url, product.shopId,product.shopName);
      } else {
         if (TextUtils.isEmpty(product.qrCode) && TextUtils.isEmpty(product.serviceHotline)) {
            ToastUtils.show("暂无客服信息");
            return;
         }
         XPopup.Builder builder = new XPopup.Builder(getContext());
         builder.enableDrag(true);
         builder.isRequestFocus(true);
         BasePopupView popupView = new KefuPopup(getContext(), this, product.qrCode, product.serviceHotline, product.serviceTime);
         builder.asCustom(popupView);
         popupView.show();
      }
   }
}
