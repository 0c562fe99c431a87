/*
 * Binds one bank-card entry of a list row. The bank appears as either its logo image or its name,
 * followed by the last four characters of the account number and a selected or unselected check
 * mark. The image loader is fetched once per holder from the app component and reused on each
 * bind.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.widget.list.BaseHolder;

public class CashOutBankHolder extends BaseHolder<BandCardModel> {


    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    AppCompatTextView tv_bank_no;
    @BindView(R.id.img_select)
    AppCompatImageView img_select;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    private ImageLoader imageLoader;
    public CashOutBankHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(BandCardModel data, int position) {

        // An empty or null logo URL shows the name text instead. Both visibilities are set in each
        // branch because a recycled row keeps the state of the previous card.
        if(TextUtils.isEmpty(data.bankLogo)){
            img_logo.setVisibility(View.GONE);
            tv_bank_name.setVisibility(View.VISIBLE);
            tv_bank_name.setText(data.bankName);
        }else{
            img_logo.setVisibility(View.VISIBLE);
            tv_bank_name.setVisibility(View.GONE);
            GlideImageConfig.Builder builder = GlideImageConfig.builder();
            builder.imageView(img_logo);
            builder.url(data.bankLogo);
            imageLoader.loadImage(getContext(), builder.build());
        }
        // Requires accountNumber to be non-null with at least four characters. For example,
        // "0012345678" shows "5678", while a three-character value makes substring throw.
        tv_bank_no.setText(data.accountNumber.substring(data.accountNumber.length()-4));
        if(data.isSelected){
            img_select.setImageResource(R.drawable.check_selected);
        }else{
            img_select.setImageResource(R.drawable.check_unselected);
        }


    }
}
