package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.b.c_2;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.e_2;
import com.tencent.cos.xml.a.a_2;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.InvoiceChangeAddressResponse;

public class ShowBackAddressPopup extends CenterPopupView {
    @BindView(R.id.tv_memo)
    AppCompatTextView tv_memo;
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private InvoiceChangeAddressResponse addressResponse;
    public ShowBackAddressPopup(Context context, InvoiceChangeAddressResponse address) {
        super(context);
        this.addressResponse = address;
    }
    @Override
    protected int getMaxWidth() {
        return (int) (e_2.d(getContext()) * 0.84f);
    }
    @Override
    protected c_2 getPopupAnimator() {
        //回归默认动画
        return super.getPopupAnimator();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ext_pop_show_back_address;
    }
    @Override
    protected void r() {
        super.r();
        ButterKnife.bind(this);
        tv_memo.setText(addressResponse.contacts + "  " + addressResponse.mobile);
        String detailAddress = addressResponse.provinceName + addressResponse.cityName +
                (a_2.a(addressResponse.areaName) ? "" : addressResponse.areaName) + addressResponse.address;
        tv_address.setText(detailAddress);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                g();
            }
        });
    }
}
