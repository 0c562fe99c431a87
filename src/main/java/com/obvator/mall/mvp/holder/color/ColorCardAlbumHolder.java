/*
 * Fills one card of a color-card album: a sphere image, name and code, a block of attribute texts,
 * three yes/no marks, and a QR code built from the item's id. The constructor binds every view and
 * keeps the shared image loader. On each call, setData rewrites all of these views, so nothing
 * from a recycled row's earlier item is left in them.
 */
package com.obvator.mall.mvp.holder.color;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.QrCodeUtil;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class ColorCardAlbumHolder extends BaseHolder<CcProductDetailResponse> {

    @BindView(R.id.color_img)
    AppCompatImageView colorImg;

    @BindView(R.id.tv_color_spc)
    AppCompatTextView tv_color_spc;
    @BindView(R.id.tv_color_desc)
    AppCompatTextView tv_color_desc;

    @BindView(R.id.tv_line_top)
    AppCompatTextView tv_line_top;
    @BindView(R.id.tv_line_down)
    AppCompatTextView tv_line_down;

    @BindView(R.id.tv_color_brand)
    AppCompatTextView tv_color_brand;
    @BindView(R.id.tv_color_series)
    AppCompatTextView tv_color_series;
    @BindView(R.id.tv_color_psd)
    AppCompatTextView tv_color_psd;
    @BindView(R.id.tv_color_mat)
    AppCompatTextView tv_color_mat;
    @BindView(R.id.tv_color_color)
    AppCompatTextView tv_color_color;
    @BindView(R.id.tv_color_code)
    AppCompatTextView tv_color_code;
    @BindView(R.id.tv_color_issw)
    AppCompatTextView tv_color_issw;
    @BindView(R.id.tv_color_iswr)
    AppCompatTextView tv_color_iswr;
    @BindView(R.id.tv_color_isfc)
    AppCompatTextView tv_color_isfc;

    @BindView(R.id.img_color_barcode)
    AppCompatImageView img_color_barcode;

    /**
     * Fetched once in the constructor from the app component and reused for each bind.
     */
    private ImageLoader imageLoader;

    public ColorCardAlbumHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }


    @Override
    public void setData(CcProductDetailResponse data, int position) {
        // Rows alternate which connector line is visible. Even positions such as 0 and 2 show the
        // top line, and odd ones such as 1 show the bottom line. INVISIBLE rather than GONE keeps
        // the hidden line's space, so both variants keep the same layout.
        if (position % 2 == 0) {
            tv_line_top.setVisibility(View.VISIBLE);
            tv_line_down.setVisibility(View.INVISIBLE);
        } else {
            tv_line_top.setVisibility(View.INVISIBLE);
            tv_line_down.setVisibility(View.VISIBLE);
        }

        // The sphere image loads asynchronously, with the default picture set as its placeholder.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.sphereImg);
        builder.imageView(colorImg);
        builder.placeholder(R.drawable.icon_img_default_picture);
        imageLoader.loadImage(itemView.getContext(), builder.build());

        // productCode is shown both here and in the code field below; data must be non-null, since
        // it is read without a check.
        tv_color_spc.setText(data.productCode);
        tv_color_desc.setText(data.productName);

        tv_color_brand.setText(data.brandName);
        tv_color_series.setText(data.seriesName);
        tv_color_psd.setText(data.psdRange);

        tv_color_mat.setText(data.substrateName);
        tv_color_color.setText(data.colorName);
        tv_color_code.setText(data.productCode);

        // Each flag becomes one of two fixed marks, a check for true and a cross for false.
        tv_color_issw.setText(data.isSw ? "√" : "×");
        tv_color_iswr.setText(data.isWr ? "√" : "×");
        tv_color_isfc.setText(data.isFc ? "√" : "×");

        // The QR code is encoded on every bind from a fixed detail-page address with data.id
        // appended, so rebinding the same row encodes it again.
        Bitmap qrCode = QrCodeUtil.encodeSmall("https://m.shop.example/color-card/detail?id=" + data.id);
        // The logo drawable is cast to BitmapDrawable, so it must be a bitmap resource or the cast
        // throws.
        Bitmap logo = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.logo)).getBitmap();
        // addLogo overlays the logo on the QR bitmap, with 0.6f passed through as its last
        // argument, and the result is set on the image view.
        img_color_barcode.setImageBitmap(QrCodeUtil.addLogo(qrCode, logo, 0.6f));
    }
}
