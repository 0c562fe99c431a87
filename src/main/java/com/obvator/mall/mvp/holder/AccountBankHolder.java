/*
 * Binds one bank card row of a swipeable list. setData shows the card's logo, or its name when
 * there is no logo URL. It tags cards whose status is not 1 and shows the account number masked by
 * PhoneUtils. The swipe menu's delete action closes the menu and posts a DefaultAccountBankEvent
 * carrying the card id on the default EventBus, so what follows is up to that event's subscribers.
 */
package com.obvator.mall.mvp.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.event.DefaultAccountBankEvent;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

/**
 * 银行卡
 */
public class AccountBankHolder extends BaseHolder<BandCardModel> {

    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    AppCompatTextView tv_bank_no;
    @BindView(R.id.tc_checking_tag)
    AppCompatTextView tc_checking_tag;
    @BindView(R.id.menu_layout)
    SwipeHorizontalMenuLayout menuLayout;
    @BindView(R.id.tv_cart_delete)
    AppCompatTextView tv_cart_delete;
    private ImageLoader imageLoader;

    public AccountBankHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(BandCardModel data, int position) {
        // The listener is set again on each bind so the lambda captures the current card; a reused
        // row would otherwise post the id of the card it showed before.
        tv_cart_delete.setOnClickListener(v -> {
            menuLayout.smoothCloseMenu();
            DefaultAccountBankEvent accountBankEvent = new DefaultAccountBankEvent();
            accountBankEvent.id = data.id;
            EventBus.getDefault().post(accountBankEvent);
        });

        // Only status 1 hides the tag; every other value shows it.
        if (data.status == 1) {
            tc_checking_tag.setVisibility(View.GONE);
        } else {
            // 审核中
            tc_checking_tag.setVisibility(View.VISIBLE);
        }

        // Logo and name exclude each other: a null or empty bankLogo shows the name text instead,
        // otherwise the image is loaded and the name hidden. Both visibilities are set every time
        // because rows are reused.
        if (TextUtils.isEmpty(data.bankLogo)) {
            img_logo.setVisibility(View.GONE);
            tv_bank_name.setVisibility(View.VISIBLE);
            tv_bank_name.setText(data.bankName);
        } else {
            img_logo.setVisibility(View.VISIBLE);
            tv_bank_name.setVisibility(View.GONE);
            imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                    .imageView(img_logo)
                    .url(data.bankLogo)
                    .build());
        }
        tv_bank_no.setText(PhoneUtils.maskBankCard(data.accountNumber));

    }
}
