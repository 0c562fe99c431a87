/*
 * Collects one feedback submission and hands the filled FeedbackSubmitRequest to the presenter.
 * The submission holds a problem type chosen from a list, free-text content, a contact name and
 * phone, and up to five uploaded pictures. Popup listeners write choices into feedbackRequest and
 * the matching views. Picture handling runs through event-bus events: the add slot opens
 * CameraPhotoPopup, cameraPhotoEventResult starts the camera or gallery, onActivityResult checks
 * type and size and starts OssUploader, and uploadImageEventResult puts the URL in the grid. The
 * picture list shared with ReturnPicAdapter keeps a null entry at its end as the add slot while it
 * holds fewer than five URLs. progressDialog is shown before each upload and dismissed when the
 * upload event arrives or result handling throws. Picture events act only when pageType is 6, the
 * value this screen passes to the popup and the uploader.
 */
package com.obvator.mall.mvp.ui.activity;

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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.adapter.ReturnPicAdapter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.index.FeedbackSubmitRequest;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;
import com.obvator.mall.mvp.model.event.DeletePicEvent;
import com.obvator.mall.mvp.model.event.UploadImageEvent;
import com.obvator.mall.mvp.model.event.cart.TakeReturnPicEvent;
import com.obvator.mall.mvp.popupwindo.AfterPersonPopup;
import com.obvator.mall.mvp.popupwindo.AfterPhonePopup;
import com.obvator.mall.mvp.popupwindo.CameraPhotoPopup;
import com.obvator.mall.mvp.popupwindo.SuggestionItemPopup;
import com.obvator.mall.mvp.popupwindo.SuggestionNotePopup;
import com.obvator.mall.mvp.presenter.SuggestionPresenter;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.FileSizeUtil;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * Implements the four popup listener interfaces so each popup can write its result straight back
 * into feedbackRequest and the views.
 */
public class SuggestionActivity extends BaseMvpActivity<SuggestionPresenter>
        implements ProgressView, SuggestionItemPopup.ComboSelectListener, SuggestionNotePopup.NotesSubmitListener, AfterPersonPopup.PersonSubmitListener, AfterPhonePopup.PhoneSubmitListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;

    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;

    @BindView(R.id.rc_return_pic)
    RecyclerView rc_return_pic;

    @BindView(R.id.tv_name)
    AppCompatEditText tv_name;

    @BindView(R.id.tv_phone)
    AppCompatEditText tv_phone;

    @BindView(R.id.btn_next)
    AppCompatButton btn_next;


    /**
     * Absolute path of the last gallery pick, read from the media store's DATA column in
     * onActivityResult; starts empty and is overwritten on each pick.
     */
    private String picturePath = "";
    /**
     * Built up across the screen: problemType from setComboData or onComboSelected, problemContent
     * from the notes popup, contacts and mobile from login prefill, the popups and finally the
     * fields, and imgList only once the submit button passes validation.
     */
    private FeedbackSubmitRequest feedbackRequest = new FeedbackSubmitRequest();
    /**
     * Backing list for ReturnPicAdapter; the delete and upload handlers change it through
     * imageAdapter.getDataList() and then call notifyDataSetChanged.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<ComboDataModel> comboDataList = new ArrayList<>();
    private ReturnPicAdapter imageAdapter;
    private QMUITipDialog progressDialog;
    /**
     * Output location handed to the camera app; the 10001 result branch resolves the captured file
     * from it.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target across activity recreation while the camera app is in front,
        // since the capture result depends on it.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the same key; the value is null if no capture was started before the state
        // was saved.
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Opens the camera-or-gallery chooser tagged with 6; cameraPhotoEventResult only reacts to
     * CameraPhotoEvent carrying that same pageType.
     */
    @Subscriber
    public void takeReturnPicEventResult(TakeReturnPicEvent event) {
        XPopup.Builder quickPopupBuilder = new XPopup.Builder(getContext());
        quickPopupBuilder.enableDrag(true);
        BasePopupView basePopupView = new CameraPhotoPopup(getContext(),6);
        quickPopupBuilder.asCustom(basePopupView);
        basePopupView.show();
    }

    @Subscriber
    public void deletePicEventResult(DeletePicEvent event) {
        imageAdapter.getDataList().remove(event.position);
        // Restores the add slot after deleting from a full grid. With five URLs [a,b,c,d,e],
        // deleting position 0 leaves [b,c,d,e]: size is 4 and the last entry is a URL, so null is
        // appended again. With [a,b,null], deleting position 0 leaves [b,null], whose last entry
        // is empty, so nothing is added.
        if(imageAdapter.getDataList().size() >= 4 && !TextUtils.isEmpty(imageAdapter.getDataList().get(imageAdapter.getDataList().size() - 1))){
            imageAdapter.getDataList().add(null);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhoneSubmit(String phone) {
        // Overwritten at submit time by whatever the phone field holds then.
        feedbackRequest.mobile = phone;
        tv_phone.setText(phone);
    }

    @Override
    public void onPersonSubmit(String name) {
        // Overwritten at submit time by whatever the name field holds then.
        feedbackRequest.contacts = name;
        tv_name.setText(name);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Dark status bar icons on a white navigation bar; ImmersionBar is told not to adjust the
        // layout for the soft keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Back presses and outside taps cannot close it. Only uploadImageEventResult, the catch in
        // onActivityResult or hideLoading dismiss it.
        progressDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("意见反馈");
        initListeners();

        // Seeds the grid with the single null add slot before the adapter sees the list.
        imagePaths.add(null);

        rc_return_pic.setNestedScrollingEnabled(false);
        // Four columns, so the largest list of five entries wraps onto a second row.
        RecyclerViewUtils.setLayoutManager(rc_return_pic,new GridLayoutManager(getContext(),4));
        imageAdapter = new ReturnPicAdapter(imagePaths);
        rc_return_pic.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Requested once the loading dialog exists.
        this.presenter.loadProblemTypes();
    }

    /**
     * A logged-in user's name and mobile prefill both the fields and the request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 加载数据字典
        if(UserManager.getInstance().isLoggedIn()){
            tv_name.setText(UserManager.getInstance().getUserInfo().userName);
            tv_phone.setText(UserManager.getInstance().getUserInfo().mobile);
            feedbackRequest.contacts = UserManager.getInstance().getUserInfo().userName;
            feedbackRequest.mobile = UserManager.getInstance().getUserInfo().mobile;
        }
    }

    private void initListeners() {
        btn_next.setOnClickListener(v -> {
            // Checks run in this order and stop at the first failure: content, name present, phone
            // present, phone format. Content is read from the request because only the notes popup
            // sets it, while name and phone come from the editable fields.
            if (TextUtils.isEmpty(feedbackRequest.problemContent)) {
                ToastUtils.show("请输入反馈意见");
                return;
            }
            if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                ToastUtils.show("请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
                ToastUtils.show("请输入联系电话");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(tv_phone.getText().toString().trim())) {
                ToastUtils.show("请输入正确的联系电话");
                return;
            }
            // The trimmed field text replaces any value set earlier by login prefill or the person
            // and phone popups.
            feedbackRequest.contacts = tv_name.getText().toString().trim();
            feedbackRequest.mobile = tv_phone.getText().toString().trim();
            feedbackRequest.imgList = new ArrayList<>(imageAdapter.getDataList());
            // Drops the null add slot from a copy, so the grid keeps it and only uploaded URLs
            // reach the request.
            feedbackRequest.imgList.removeIf(Objects::isNull);
            this.presenter.submitFeedback(feedbackRequest);
        });

        tv_reason.setOnClickListener(v -> {
            // Labels keep comboDataList's order, so position i in the popup's label list
            // corresponds to comboDataList.get(i); the current label is passed along with both
            // lists.
            List<String> reasonLabels = comboDataList.stream()
                    .map(ComboDataModel::getText)
                    .collect(Collectors.toList());

            SuggestionItemPopup popup = new SuggestionItemPopup(getContext(), comboDataList, reasonLabels,tv_reason.getText().toString());
            popup.setSelectReason(SuggestionActivity.this);

            XPopup.Builder quickPopupBuilder = new XPopup.Builder(getContext());
            quickPopupBuilder.enableDrag(true);
            quickPopupBuilder.isRequestFocus(true);
            quickPopupBuilder.asCustom(popup);
            popup.show();
        });

        tv_note.setOnClickListener(v -> {
            // Passes the current problemContent; the edited text returns through onNotesSubmitted
            // because this activity is registered as the listener.
            SuggestionNotePopup popup = new SuggestionNotePopup(getContext(),feedbackRequest.problemContent);
            popup.setAfterNotes(SuggestionActivity.this);

            XPopup.Builder quickPopupBuilder = new XPopup.Builder(getContext());
            quickPopupBuilder.enableDrag(true);
            quickPopupBuilder.isRequestFocus(true);
            quickPopupBuilder.asCustom(popup);
            popup.show();
        });
    }

    /**
     * An empty list closes the screen with a toast, since no problem type can be chosen. Otherwise
     * the first entry becomes the default problemType and label, so a submission made without
     * opening the reason popup still carries a type.
     */
    public void setComboData(List<ComboDataModel> comboDataList) {
        if (comboDataList.isEmpty()) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }

        this.comboDataList = comboDataList;
        feedbackRequest.problemType = comboDataList.get(0).id;
        tv_reason.setText(comboDataList.get(0).text);
    }

    /**
     * 意见反馈提交
     * */
    public void onSubmitSuccess(Object response) {
        // The response object is not read; success only shows a toast and closes the screen.
        ToastUtils.show("反馈提交成功");
        finish();
    }

    public void showLoading(String message) {
        // The message argument is not shown; the dialog keeps the tip word set in initData.
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard still open from the name, phone or notes inputs.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Handles only events tagged 6, the value this screen passes to OssUploader. Status 1 places
     * event.url in the grid and any other status shows a failure toast. Either way the dialog
     * shown before the upload is dismissed.
     */
    @Subscriber
    public void uploadImageEventResult(UploadImageEvent event) {
        if (event.pageType == 6) {
            if (event.status == 1) {
                // Size 5 means four URLs plus the null slot. The slot is dropped and the URL
                // appended, so [a,b,c,d,null] becomes [a,b,c,d,url] and the grid offers no further
                // add.
                if (imageAdapter.getDataList().size() == 5) {
                    imageAdapter.getDataList().remove(imageAdapter.getDataList().size() - 1);
                    imageAdapter.getDataList().add(event.url);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the URL goes just before the last entry, the null slot, so
                    // [a,null] becomes [a,url,null].
                    imageAdapter.getDataList().add(imageAdapter.getDataList().size() - 1, event.url);
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show("图片上传异常");
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public SuggestionPresenter createPresenter() {
        return new SuggestionPresenter(this);
    }

    @Override
    public void onComboSelected(ComboDataModel combo) {
        // Updates the same request field and label pair that setComboData initialises.
        feedbackRequest.problemType = combo.id;
        tv_reason.setText(combo.text);
    }

    @Override
    public void onNotesSubmitted(String notes) {
        // Closes the keyboard the notes popup may have left open before the text is stored.
        KeyboardUtils.hideKeyboard(this);
        feedbackRequest.problemContent = notes;
        tv_note.setText(notes);
        // Once real content is shown, the label switches to the #3C3E40 text color.
        tv_note.setTextColor(Color.parseColor("#3C3E40"));
    }

    @Subscriber
    public void cameraPhotoEventResult(CameraPhotoEvent event) {
        // Type 1 opens the camera; any other type opens the gallery.
        if (event.pageType == 6) {
            if (event.type == 1) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }


    private void openGallery() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        // The picker starts only after storage permission is granted, and its result arrives in
        // onActivityResult with request code 10000.
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                // Limits the pick to images in the external media store, whose returned URI the
                // 10000 branch queries for a file path.
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(photoPickerIntent, 10000);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }

            @Override
            public void onNeverAskAgain(List<String> permissions) {
                ToastUtils.show("文件访问授权失败");
            }
        }, rxPermissions, rxErrorHandler);
    }

    private void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler rxErrorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        // Camera and storage permission are requested together. On grant, the capture starts only
        // if some app handles the intent and an output file could be created, and each failure has
        // its own toast.
        PermissionHelper.requestStorageAndCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = createImageFile();
                    if (photoFile != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(SuggestionActivity.this, "com.obvator.mall.provider", photoFile);
                        } else {
                            photoUri = Uri.fromFile(photoFile);
                        }
                        // EXTRA_OUTPUT makes the camera write the full image into photoFile, which
                        // the 10001 branch later reads through photoUri.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, 10001);
                    } else {
                        ToastUtils.show("创建文件失败");
                    }
                } else {
                    ToastUtils.show("无法打开相机，可能系统未包含相机应用");
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问相机，无法拍照");
            }

            @Override
            public void onNeverAskAgain(List<String> permissions) {
                ToastUtils.show("授权访问相机失败");
            }
        }, rxPermissions, rxErrorHandler);
    }

    private File createImageFile() {
        // createTempFile adds a unique part between this prefix and the .jpg suffix, so two calls
        // in the same millisecond still get distinct files.
        String timeStamp = "gh_" + System.currentTimeMillis() + "_";
        // App-specific pictures directory; if it is unavailable the value is null and
        // createTempFile falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    timeStamp,  /* 前缀 */
                    ".jpg",       /* 后缀 */
                    storageDir  /* 目录 */
            );
        } catch (IOException e) {
            // On IOException the error is logged and null is returned; openCamera checks for null
            // and shows a toast instead of launching the camera.
            Timber.tag("SuggestionActivity").e(e);
        }
        return image;
    }


    /**
     * Only RESULT_OK is handled, so cancelled picks do nothing. Any exception in either branch is
     * printed, the loading dialog is dismissed and the user is told the picture was not added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case 10000:
                        // 相册选择的图片
                        Cursor cursor = null;
                        try {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // A missing data intent or a null cursor throws here and ends in the
                            // outer catch; the finally closes any cursor that was opened.
                            cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            // The first row's DATA column gives the absolute path used for the
                            // checks and the upload.
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // Type and size are checked before the dialog is shown, so these early
                        // returns leave no dialog open.
                        if (!PhoneUtils.isImageFile(picturePath)) {
                            ToastUtils.show("支持文件格式：.jpg.jpeg.png");
                            return;
                        }

                        // 单位：MB
                        double file_size1 = FileSizeUtil.getFileSize(picturePath, 3);
                        BigDecimal size1 = new BigDecimal(file_size1);
                        BigDecimal size_m1 = new BigDecimal(10);

                        // compareTo returning 1 means strictly larger: a file of exactly 10.0
                        // passes and 10.01 is rejected. BigDecimal(double) keeps the exact double
                        // value, so no rounding enters the comparison.
                        if (size1.compareTo(size_m1) == 1) {
                            // 大于10mb提示
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        // Closed by uploadImageEventResult when the upload reports back, or by the
                        // catch below if the upload call throws.
                        progressDialog.show();
                        // The substring keeps the leading slash. For "/sdcard/DCIM/x.jpg",
                        // buildImagePath receives "/x.jpg".
                        String upload_path1 = PhoneUtils.buildImagePath(picturePath.substring(picturePath.lastIndexOf("/")));
                        // The 6 matches the pageType that uploadImageEventResult accepts.
                        OssUploader.getInstance().upload(upload_path1, picturePath, 6);
                        break;

                    case 10001:
                        // 相机拍摄的照片
                        String filePath = ImageUtils.getRealPathFromUri(this, photoUri);
                        // 使用filePath进行上传或其他操作

                        // 单位：MB
                        double file_size2 = FileSizeUtil.getFileSize(filePath, 3);
                        // Same strict limit of 10 as the gallery branch. No file type check is
                        // made here, because createImageFile always gives the capture file a .jpg
                        // suffix.
                        BigDecimal size_m2 = new BigDecimal(file_size2);
                        BigDecimal size_m_m2 = new BigDecimal(10);

                        if (size_m2.compareTo(size_m_m2) == 1) {
                            // 大于10mb提示
                            ToastUtils.show("图片不能大于10M");
                            return;
                        }

                        progressDialog.show();
                        // As in the gallery branch, the name keeps its leading slash. A path with
                        // no slash makes substring(-1) throw, which the outer catch reports.
                        String upload_path2 = PhoneUtils.buildImagePath(filePath.substring(filePath.lastIndexOf("/")));
                        OssUploader.getInstance().upload(upload_path2, filePath, 6);
                        break;

                    default:
                        // Any other request code throws and is caught below, which dismisses the
                        // dialog but shows no toast for it.
                        throw new IllegalStateException("Unexpected value: " + requestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                if (requestCode == 10000 || requestCode == 10001) {
                    ToastUtils.show("图片上传异常");
                }
            }
        }
    }

    /**
     * Returns the activity itself as the Context used for popups, the grid's layout manager and
     * the media store queries.
     */
    public Context getContext() {
        return this;
    }
}
