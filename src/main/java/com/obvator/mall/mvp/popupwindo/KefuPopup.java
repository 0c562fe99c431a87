/*
 * Shows a centered customer-service card with a contact image, a phone number and service hours,
 * and lets the user copy the number or save the image to the photo album. The constructor stores
 * the four arguments and builds a loading dialog that cannot be cancelled. onCreate() binds the
 * views, loads the image through the app-wide ImageLoader and wires the two action links. Each
 * link is colored from the same stored value that its click handler checks, so a link in the
 * inactive color does nothing when tapped. A successful copy or save ends by closing the popup.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.ToastUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 客服联系方式
 */
public class KefuPopup extends CenterPopupView {
    @BindView(R.id.img_kefu)
    ImageView img_kefu;
    @BindView(R.id.tv_shop_mobile)
    AppCompatTextView tv_shop_mobile;
    @BindView(R.id.tc_server_time)
    AppCompatTextView tc_server_time;
    @BindView(R.id.tv_copy)
    AppCompatTextView tv_copy;
    @BindView(R.id.tv_down)
    AppCompatTextView tv_down;

    /**
     * Built once in the constructor and shown only while onGranted() writes the bitmap.
     */
    private QMUITipDialog loadingDialog;//加载等待框
    /**
     * Fetched in onCreate() rather than in the constructor, so it is null until the popup has been
     * created.
     */
    private ImageLoader imageLoader;//图片加载框架
    /**
     * Null or empty means no image request is made, and the save link gets the inactive color and
     * ignores taps.
     */
    private String imageUrl;
    /**
     * Null or empty shows 暂无 in the number field, and the copy link gets the inactive color and
     * ignores taps.
     */
    private String mobile;
    /**
     * Null or empty is shown as blank text.
     */
    private String serverTime;
    /**
     * Kept only for saveImage(), which builds RxPermissions from it.
     */
    private AppCompatActivity activity;


    /**
     * Builds the loading dialog up front so saveImage can show it, and stores the values that onCreate()
     * reads later. Null or empty values are accepted here.
     */
    public KefuPopup(Context context, AppCompatActivity activity, String imageUrl, String mobile, String serverTime) {
        super(context);
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        this.imageUrl = imageUrl;
        this.mobile = mobile;
        this.serverTime = serverTime;
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain all five ids bound above, or binding fails in onCreate().
        return R.layout.layout_center_kefu;
    }


    /**
     * Width is capped at 84% of the window width, cast down to an int, so a 1080-pixel window
     * gives 907.
     */
    @Override
    protected int getMaxWidth() {
        //体积大小
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    /**
     * Returns the parent's animator, so this override keeps the default animation.
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        //动画模式
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view fields stay null until this call, so every use of them in onCreate() comes
        // after it.
        ButterKnife.bind(this);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        // An empty URL skips the request and leaves img_kefu as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The same placeholder is used both while loading and when loading fails.
            imageLoader.loadImage(getContext(),
                    GlideImageConfig.
                            builder()
                            .url(imageUrl)
                            .placeholder(R.mipmap.product_placeholder)
                            .errorPic(R.mipmap.product_placeholder)
                            .imageView(img_kefu)
                            .build());
        }

        tv_shop_mobile.setText(TextUtils.isEmpty(mobile) ? "暂无" : mobile);
        tc_server_time.setText(TextUtils.isEmpty(serverTime) ? "" : serverTime);

        // The first color is used when the value is empty and the second when it is present;
        // tv_down applies the same rule to imageUrl.
        tv_copy.setTextColor(TextUtils.isEmpty(mobile) ?
                Color.parseColor("#707473") : Color.parseColor("#17A1E6"));

        tv_down.setTextColor(TextUtils.isEmpty(imageUrl) ? Color.parseColor("#707473")
                : Color.parseColor("#17A1E6"));

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the emptiness check that set the link color, so a tap on the inactive
                // link returns at once.
                if (TextUtils.isEmpty(mobile)) return;
                copyMobile();
            }
        });

        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imageUrl)) return;
                saveImage();
            }
        });


    }

    // 复制客服电话
    private void copyMobile() {
        // Puts the number on the system clipboard as plain text labeled text, shows a toast, then
        // closes the popup.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", mobile);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
        dismiss();
    }

    //保存图片
    private void saveImage() {
        // RxPermissions is created from the stored activity because its constructor takes an
        // activity, not a plain Context.
        RxPermissions rxPermissions = new RxPermissions(activity);
        RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

        // Only onGranted() saves anything; both refusal callbacks show a toast and leave the popup
        // open.
        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                loadingDialog.show();
                // Uses the bitmap that img_kefu currently displays rather than downloading
                // imageUrl again; the cast requires that drawable to be a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) img_kefu.getDrawable()).getBitmap();
                // Written as JPEG at quality 100.
                ImageUtils.saveBitmapToAlbum(getContext(),
                        bitmap,
                        Bitmap.CompressFormat.JPEG,
                        100,
                        false);
                ToastUtils.show("保存成功");
                // The dialog is dismissed before dismiss() is called.
                loadingDialog.dismiss();
                dismiss();
            }

            @Override
            public void onNeverAskAgain(List<String> permissions) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, rxPermissions, errorHandler);

    }
}
