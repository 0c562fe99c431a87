/*
 * Renders one color of a card being edited, with its image, its name and a delete icon. A tap on
 * the icon is sent to the hosting edit screen, which removes the product by id. The image loader
 * is taken from the app component once per holder and reused on every bind.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.color.LibraryProductModel;
import com.obvator.mall.mvp.ui.activity.EditColorCardActivity;
import com.obvator.mall.widget.list.BaseHolder;

public class EditMyColorsHolder extends BaseHolder<LibraryProductModel> {
    @BindView(R.id.colorImg)
    QMUIRadiusImageView2 colorImg;
    @BindView(R.id.tv_color)
    AppCompatTextView tv_color;
    @BindView(R.id.img_color_del)
    AppCompatImageView img_color_del;
    private ImageLoader imageLoader;

    public EditMyColorsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(final LibraryProductModel productModel, int position) {
        // The placeholder shows in colorImg while the image at productModel.colorImg loads.
        imageLoader.loadImage(itemView.getContext(), GlideImageConfig.builder().url(productModel.colorImg).imageView(colorImg).placeholder(R.mipmap.img_middle).build());
        tv_color.setText(productModel.colorName);
        // A new listener replaces the old one on each bind, so a recycled row deletes the product
        // it now shows. The cast needs the holder's context to be an EditColorCardActivity, or the
        // tap throws ClassCastException.
        img_color_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditColorCardActivity)(getContext())).removeProduct(productModel.id);
            }
        });

    }


}
