/*
 * Shows one color album. It reads the "color_album_id" extra, asks ColorAlbumPresenter for the
 * album detail, and showAlbum renders the album's name, its optional logo and its card list. The
 * toolbar share button opens ShareColorAlbumPopup, and this activity receives the chosen type in
 * onShareTypeSelected. That method either has Glide load a bitmap and then shares the album's web
 * link through WxApiManager, or copies the link to the clipboard. albumId, set in initData, is the
 * value every shared or copied link carries.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.platform.wechat.WxApiManager;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.ColorCardAlbumAdapter;
import com.obvator.mall.mvp.model.entity.color.ListLibraryProductDetailResponse;
import com.obvator.mall.mvp.popupwindo.ShareColorAlbumPopup;
import com.obvator.mall.mvp.presenter.ColorAlbumPresenter;

import java.util.ArrayList;

/**
 * <p>描述：电子画册页</p>
 */
public class ColorAlbumActivity extends LoadingMvpActivity<ColorAlbumPresenter> implements ProgressView, ShareColorAlbumPopup.ShareTypeListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.tv_album_name)
    AppCompatTextView tv_album_name;
    @BindView(R.id.rc_color_album)
    RecyclerView rc_color_album;
    @BindView(R.id.img_color_logo)
    ImageView img_color_logo;

    /**
     * Created empty in initView; showAlbum replaces its contents with each loaded response.
     */
    private ColorCardAlbumAdapter albumAdapter;
    /**
     * 0 means the extra was absent or invalid, and in that case the screen finishes before any
     * request is made.
     */
    private int albumId;
    private ImageLoader imageLoader;
    /**
     * Used by showLoading and hideLoading only; the share flow shows and dismisses the inherited
     * loadingDialog instead.
     */
    private QMUITipDialog tipDialog;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_color_album;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("电子画册");
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_share, 0, 0, 0);
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made for each tap, with this activity registered to receive the
                // selected share type.
                ShareColorAlbumPopup popup = new ShareColorAlbumPopup(getContext());
                popup.setShareType(ColorAlbumActivity.this);
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true)
                        .asCustom(popup)
                        .show();
            }
        });
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        tipDialog = builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...")
                .create();
        tipDialog.setCancelable(false);
        // The image loader comes from the application component and is used for the album logo in
        // showAlbum.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        RecyclerViewUtils.setLayoutManager(rc_color_album, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rc_color_album.setNestedScrollingEnabled(false);
        albumAdapter = new ColorCardAlbumAdapter(new ArrayList<>());
        rc_color_album.setAdapter(albumAdapter);

    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null) {
            albumId = intent.getIntExtra("color_album_id", 0);
            String albumName = intent.getStringExtra("color_album_name");
            String albumDescription = intent.getStringExtra("color_album_description");
            // A zero id (also what a missing extra yields) shows an error toast and finishes; only
            // a nonzero id triggers loading.
            if(albumId == 0) {
                ToastUtils.show("参数错误");
                finish();
            } else {
                presenter.loadLibraryProductDetail(albumId);
            }
        } else {
            ToastUtils.show("参数错误");
            finish();
        }

    }

    @NonNull
    @Override
    public ColorAlbumPresenter createPresenter() {
        return new ColorAlbumPresenter(this);
    }

    public void showAlbum(ListLibraryProductDetailResponse response) {
        // FILL_AND_STROKE with a stroke width of 2 thickens the glyph outlines, so the name is
        // drawn bolder than the font alone.
        tv_album_name.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv_album_name.getPaint().setStrokeWidth(2);
        tv_album_name.setText(response.libraryName);
        // The logo is loaded and made visible only when its URL is non-empty; otherwise
        // img_color_logo keeps its layout visibility.
        if(!TextUtils.isEmpty(response.logo)) {
            imageLoader.loadImage(getContext(),
                    GlideImageConfig.builder()
                            .url(response.logo)
                            .placeholder(R.mipmap.ic_default_img)
                            .errorPic(R.mipmap.ic_default_img)
                            .imageView(img_color_logo)
                            .build());
            img_color_logo.setVisibility(View.VISIBLE);
        }

        // Replaces the adapter contents wholesale, so response.list must not be null; addAll
        // throws on a null collection.
        albumAdapter.getDataList().clear();
        albumAdapter.getDataList().addAll(response.list);
        albumAdapter.notifyDataSetChanged();
    }

    public void showLoading(String message) {
        // The message argument is ignored; the dialog always shows its fixed tip word.
        tipDialog.show();
    }

    public void hideLoading() {
        tipDialog.dismiss();
    }

    @Override
    public void onShareTypeSelected(int type) {
        // Types 1 and 2 run the same flow and differ only in the first argument to shareWebPage, 0
        // or 1. Type 3 copies the link, and any other type does nothing.
        switch (type) {
            case 1:
                loadingDialog.show();
                Glide.with(this)
                        .asBitmap()
                        .load("android.resource://com.obvator.mall/drawable/2131165345")
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The loading dialog is dismissed before handing off to the share
                                // call, so it does not stay over the screen.
                                loadingDialog.dismiss();
                                WxApiManager.getInstance().shareWebPage(0,
                                            "https://m.shop.example/color-card/album?id=" + albumId,
                                            getResources().getString(R.string.txt_color_album), getResources().getString(R.string.txt_color_album_des),
                                            bitmap);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // If the image fails to load, the share still goes ahead with a
                                // null bitmap instead of being dropped.
                                super.onLoadFailed(errorDrawable);
                                loadingDialog.dismiss();
                                WxApiManager.getInstance().shareWebPage(0,
                                        "https://m.shop.example/color-card/album?id=" + albumId,
                                        getResources().getString(R.string.txt_color_album), getResources().getString(R.string.txt_color_album_des),
                                        null);
                            }
                        });

                break;
            case 2:
                loadingDialog.show();
                Glide.with(this)
                        .asBitmap()
                        .load("android.resource://com.obvator.mall/drawable/2131165345")
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Same as the type 1 success path, except the first shareWebPage
                                // argument is 1.
                                loadingDialog.dismiss();
                                WxApiManager.getInstance().shareWebPage(1,
                                        "https://m.shop.example/color-card/album?id=" + albumId,
                                        getResources().getString(R.string.txt_color_album), getResources().getString(R.string.txt_color_album_des),
                                        bitmap);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A failed image load still shares, again with a null bitmap.
                                super.onLoadFailed(errorDrawable);
                                loadingDialog.dismiss();
                                WxApiManager.getInstance().shareWebPage(1,
                                        "https://m.shop.example/color-card/album?id=" + albumId,
                                        getResources().getString(R.string.txt_color_album), getResources().getString(R.string.txt_color_album_des),
                                        null);
                            }
                        });

                break;
            case 3:
                // Copies the same album link used for sharing to the clipboard as plain text, then
                // confirms with a toast.
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://m.shop.example/color-card/album?id=" + albumId);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show("复制成功");
                break;
        }
    }

    public Context getContext() {
        return this;
    }
}
