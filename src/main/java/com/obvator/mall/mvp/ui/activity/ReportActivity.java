/*
 * Shows the report form for one complaint category and sends it to the presenter with up to nine
 * uploaded image URLs. initData reads the chosen category and seeds the description, and the note
 * popup can overwrite that description. Picking a photo runs through event-bus messages:
 * TakeReturnPicEvent opens the camera/gallery chooser, CameraPhotoEvent starts the camera or the
 * gallery, and onActivityResult checks the file and hands it to OssUploader. UploadImageEvent then
 * inserts the returned URL into picList, and DeletePicEvent removes one. photoUri, picList and
 * submitRequest are shared across these callbacks, and pageType 9 ties the events to this screen.
 */
package com.obvator.mall.mvp.ui.activity;

import timber.log.Timber;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.adapter.ReturnPicAdapter;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.mvp.model.entity.app.ImComplaintSubmitRequest;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.DeletePicEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.model.event.cart.TakeReturnPicEvent;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.ReportNotePopup;
import com.obvator.mall.mvp.presenter.ReportPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.util.FileSizeUtil;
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

/**
 * 功能描述：提交举报界面
 */
public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ProgressView,
        ReportNotePopup.NoteCallback {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;
    @BindView(R.id.rc_return_pic)
    RecyclerView rc_return_pic;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;

    /**
     * Set just before the camera starts and read back in onActivityResult. With EXTRA_OUTPUT the
     * photo is written to this URI rather than returned in the result intent. The value is also
     * kept in the saved instance state.
     */
    private Uri photoUri;
    /**
     * Holds the file path read from the media cursor for a gallery pick, so the format check, the
     * size check and the upload all use the same value.
     */
    private String picturePath = "";
    /**
     * Shown just before an upload starts and dismissed when the UploadImageEvent arrives or when
     * onActivityResult fails. Because it cannot be cancelled, the user must wait for one of those.
     */
    private QMUITipDialog loadingDialog;
    private ReturnPicAdapter imageAdapter;
    /**
     * The category passed in under "reason_data". Its id is sent on submit, and its name is the
     * starting description.
     */
    private ImComplaintCategoryModel category;
    /**
     * One request object reused for the whole screen. Its content field is set in initData,
     * replaced by onNoteConfirmed, and rebuilt from tv_note on every submit.
     */
    private ImComplaintSubmitRequest submitRequest = new ImComplaintSubmitRequest();
    /**
     * Backs the image grid. URLs sit in front and a null may sit at the end as a trailing slot.
     * The upload and delete handlers keep the list at nine entries or fewer, and at most one of
     * them is null.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target so that onActivityResult can still read the photo if the
            // activity was recreated while the camera app was in front.
            photoUri = savedInstanceState.getParcelable("photo_uri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_uri", photoUri);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Cannot be cancelled, so the user cannot go back while an upload is still waiting for its
        // event.
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("举报举证");

        bindListeners();

        // Starts the grid with a single null entry and no images. Later inserts go before this
        // trailing slot.
        picList.add(null);

        rc_return_pic.setNestedScrollingEnabled(false);
        // Four columns, so nine entries fill three rows.
        RecyclerViewUtils.setLayoutManager(rc_return_pic, new GridLayoutManager(getContext(), 4));
        imageAdapter = new ReturnPicAdapter(picList);
        rc_return_pic.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast expects the intent to carry an ImComplaintCategoryModel under "reason_data",
        // and the next two lines read fields from it.
        category = (ImComplaintCategoryModel) getIntent().getSerializableExtra("reason_data");
        tv_note.setText(category.categoryName);
        // Seeds the description with the category name so that a submit without editing still
        // sends text.
        submitRequest.content = category.categoryName;
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    private void bindListeners() {

        btn_next.setOnClickListener(view -> {
            // The shown text is the source of truth at submit, whether it is the seeded category
            // name or a note from the popup.
            submitRequest.content = tv_note.getText().toString().trim();
            submitRequest.categoryId = category.id;
            // Copies the adapter list so that removing the null slot next does not change what the
            // grid shows.
            submitRequest.imgList = new ArrayList<>(imageAdapter.getDataList());
            // Drops the trailing null slot. For example, [url1, url2, null] is sent as [url1,
            // url2].
            submitRequest.imgList.removeIf(Objects::isNull);

            // The presenter takes over from here. This screen does nothing further on submit.
            presenter.submitReport(submitRequest);
        });

        tv_note.setOnClickListener(view -> {
            //举报描述
            ReportNotePopup insureKindInstructionPopup = new ReportNotePopup(getContext(),
                    submitRequest.content);
            // Registers this activity so that onNoteConfirmed receives the edited text. The popup
            // opens pre-filled with the current submitRequest.content.
            insureKindInstructionPopup.setAfterNotes(this);

            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            // Attaches the popup to the builder's drag and focus settings before show() displays
            // it.
            popupBuilder.asCustom(insureKindInstructionPopup);
            insureKindInstructionPopup.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard that the note popup left open.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private File createImageFile() {
        // Create an image file name
        String imageFileName = "gh_" + System.currentTimeMillis() + "_";
        // App-specific external pictures directory, so the camera writes into storage that this
        // app owns.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = null;
        try {
            // createTempFile puts extra characters between prefix and suffix, so two photos taken
            // in the same millisecond still get different files.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException ioException) {
            Timber.tag("ReportActivity").e(ioException);
        }

        // Returns null when creation failed. openCamera checks for this before building a URI.
        return image;
    }

    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();

        // The camera only starts after both storage and camera permission are granted. Denial and
        // never-ask-again each show their own toast.
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Checks that some app can handle ACTION_IMAGE_CAPTURE before starting it.
                // Otherwise startActivityForResult would throw.
                if (camera.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile == null) {
                        ToastUtils.show("创建文件失败");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(ReportActivity.this,
                                "com.obvator.mall.provider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }

                    // With EXTRA_OUTPUT the camera writes the full-size photo to photoUri. The
                    // result intent carries no image, which is why the 10001 branch reads
                    // photoUri.
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Request code 10001 marks the camera branch in onActivityResult, and 10000
                    // marks the gallery branch.
                    startActivityForResult(camera, 10001);
                } else {
                    ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                }
            }

            @Override
            public void onNeverAskAgain(List<String> list) {
                ToastUtils.show("授权访问相机失败");
            }

            @Override
            public void onDenied(List<String> list) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }
        }, rxPermissions, errorHandler);
    }

    private void openGallery() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 10000 makes onActivityResult resolve the picked URI through the
                // media store.
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onNeverAskAgain(List<String> list) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> list) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, rxPermissions, errorHandler);
    }

    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent cameraPhotoEvent) {
        // Only events whose pageType is 9 are handled, the same 9 this screen passes to
        // CameraPhotoPopup and OssUploader. Type 1 opens the camera, and any other type opens the
        // gallery.
        if (cameraPhotoEvent.pageType == 9) {
            if (cameraPhotoEvent.type == 1) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }

    @Subscriber
    public void takeReturnPicEventResult(TakeReturnPicEvent takeReturnPicEvent) {
        //开启选择图片popup
        CameraPhotoPopup kindHandlePopupWindow = new CameraPhotoPopup(this, 9);
        // The popup is built with pageType 9, matching the filter in cameraPhotoEventResult.
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.enableDrag(true);

        popupBuilder.asCustom(kindHandlePopupWindow);
        kindHandlePopupWindow.show();
    }

    @Subscriber
    public void deletePicEventResult(DeletePicEvent deletePicEvent) {
        // Removes the tapped entry. The position comes straight from the event and indexes the
        // adapter list.
        imageAdapter.getDataList().remove(deletePicEvent.position);

        // Restores the trailing slot after deleting from a full list. For example, nine URLs with
        // no null minus one leaves eight URLs. The last entry is then a URL, so null is appended,
        // giving nine entries again. If a null is already last, nothing is added.
        if (imageAdapter.getDataList().size() >= 8) {
            String last = imageAdapter.getDataList().get(imageAdapter.getDataList().size() - 1);
            if (!TextUtils.isEmpty(last)) {
                imageAdapter.getDataList().add(null);
            }
        }

        imageAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void uploadImageEventResult(UploadImageEvent uploadImageEvent) {
        if (uploadImageEvent.pageType == 9) {
            if (uploadImageEvent.status == 1) {
                // With nine entries the last one is the null slot, so it is replaced by the URL.
                // The list then holds nine images and no slot, which ends further adding.
                if (imageAdapter.getDataList().size() == 9) {
                    imageAdapter.getDataList().remove(imageAdapter.getDataList().size() - 1);
                    imageAdapter.getDataList().add(uploadImageEvent.url);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    // With fewer than nine entries the URL goes in front of the trailing null. For
                    // example, [u1, null] becomes [u1, u2, null].
                    imageAdapter.getDataList().add(imageAdapter.getDataList().size() - 1, uploadImageEvent.url);
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show("图片上传异常");
            }

            // Closes the dialog opened in onActivityResult on success and failure alike, but only
            // for pageType 9.
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo returns another result code and is ignored, so no dialog is
        // shown and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case 10000:
                        Cursor cursor = null;
                        try {
                            final String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            // Asks the media store for the DATA column, which holds the file path
                            // of the picked image.
                            cursor = getContentResolver().query(data.getData(), filePathColumns, null,
                                    null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // Only the first row is read, because the picked URI names one image.
                            cursor.moveToFirst();
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // A rejected format returns before the dialog opens, so nothing needs
                        // dismissing.
                        if (!PhoneUtils.isImageFile(picturePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }

                        // The size is read with unit argument 3 and compared against 10, the limit
                        // the toast names. Anything strictly greater is rejected.
                        double size = FileSizeUtil.getFileSize(picturePath, 3);
                        BigDecimal maxSize = new BigDecimal(10);
                        int comResult = (new BigDecimal(size)).compareTo(maxSize);
                        if (comResult > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        // Opened here and closed by uploadImageEventResult after OssUploader
                        // reports back.
                        loadingDialog.show();

                        // The remote name is built from the last path segment including its slash.
                        // For example, "/x/y/img.jpg" gives "/img.jpg". The 9 routes the resulting
                        // UploadImageEvent back to this screen.
                        OssUploader.getInstance().upload(PhoneUtils
                                .buildImagePath(picturePath
                                        .substring(picturePath.lastIndexOf("/"))), picturePath, 9);
                        break;
                    case 10001:
                        // The photo was written to photoUri, so its real path is resolved from
                        // that URI rather than from the result intent.
                        String tmpPath = ImageUtils.getRealPathFromUri(this, photoUri);

                        double photoSize = FileSizeUtil.getFileSize(tmpPath, 3);
                        BigDecimal maxSize1 = new BigDecimal(10);
                        int comResult1 = (new BigDecimal(photoSize)).compareTo(maxSize1);
                        if (comResult1 > 0) {
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        loadingDialog.show();

                        OssUploader.getInstance().upload(PhoneUtils
                                .buildImagePath(tmpPath
                                        .substring(tmpPath.lastIndexOf("/"))), tmpPath, 9);
                        break;
                    default:
                        // Lands in the catch below, which only prints it, because the dialog and
                        // toast are handled only for 10000 and 10001.
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
            } catch (Exception e) {
                // Any failure in this block, including substring(-1) on a path without "/", is
                // printed. For a photo request the loading dialog is closed and the user is told.
                e.printStackTrace();
                if (requestCode == 10000 || requestCode == 10001) {
                    loadingDialog.dismiss();
                    ToastUtils.show("图片上传异常");
                }
            }
        }
    }

    @Override
    public void onNoteConfirmed(String content) {
        KeyboardUtils.hideKeyboard(this);

        // Keeps the popup's text as the request content so that a later reopen of the popup starts
        // from it.
        submitRequest.content = content;
        tv_note.setText(submitRequest.content);
        // Switches the description to a fixed text colour once a note has been confirmed.
        tv_note.setTextColor(Color.parseColor("#3C3E40"));
    }
}
