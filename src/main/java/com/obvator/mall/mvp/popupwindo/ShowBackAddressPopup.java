/*
 * Centered dialog that shows one return address read from an InvoiceChangeAddressResponse: the
 * contact name with phone, then the full address, plus a button that only dismisses. The text is
 * set in onCreate, so the response passed to the constructor must be non-null by then.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.cos.xml.utils.StringUtils;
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
        // 84% of the window width, truncated to int; a 1080 px window gives 907 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }
    @Override
    protected PopupAnimator getPopupAnimator() {
        //回归默认动画
        return super.getPopupAnimator();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ext_pop_show_back_address;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Two spaces separate the contact and the phone number.
        tv_memo.setText(addressResponse.contacts + "  " + addressResponse.mobile);
        // Parts are joined with no separator. areaName is skipped when StringUtils.isEmpty reports
        // it empty, and then province, city and street run straight together.
        String detailAddress = addressResponse.provinceName + addressResponse.cityName +
                (StringUtils.isEmpty(addressResponse.areaName) ? "" : addressResponse.areaName) + addressResponse.address;
        tv_address.setText(detailAddress);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
