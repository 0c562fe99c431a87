/*
 * Shows one color of a card as an image and a name, and opens that color's detail screen when the
 * image is tapped. The image loader comes from the app component once per holder and serves every
 * later bind.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.color.LibraryProductModel;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseHolder;

public class MyColorsHolder extends BaseHolder<LibraryProductModel> {
    @BindView(R.id.colorImg)
    QMUIRadiusImageView2 colorImg;
    @BindView(R.id.tv_color)
    AppCompatTextView tv_color;
    private ImageLoader imageLoader;

    public MyColorsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(final LibraryProductModel productModel, int position) {
        // The placeholder stays in colorImg while the image at productModel.colorImg loads.
        imageLoader.loadImage(itemView.getContext(), GlideImageConfig.builder().url(productModel.colorImg).imageView(colorImg).placeholder(R.mipmap.img_middle).build());
        tv_color.setText(productModel.colorName);
        //注册点击颜色OnClickListener
        colorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebuilt on each bind, so a recycled row opens the color it
                // currently shows. intValue() unboxes id only at tap time, so id must be non-null
                // by then.
                Navigator.openColorDetail(getContext(),productModel.id.intValue(),true);
            }
        });

    }


}
