/*
 * Binds a ContractResponse into a list card showing the order number, contract title, company, a
 * status tag, icons, an optional countdown and two buttons. setData runs two switches on ztStatus.
 * The first calls one show method that sets the tag and the visibility of the countdown, time line
 * and buttons; the second picks the status icon and goods image. The buttons and the countdown
 * post events on the default EventBus; the sign event carries the pageType stored by the
 * constructor. onRelease stops the countdown.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.ToSignedOrderEvent;
import com.obvator.mall.widget.CountDownView;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

public class ContractHolder extends BaseHolder<ContractResponse> {

    @BindView(R.id.tv_shop)
    AppCompatTextView shopTextView;
    @BindView(R.id.img_goods)
    QMUIRadiusImageView2 goodsImageView;
    @BindView(R.id.tag)
    AppCompatTextView tagTextView;
    @BindView(R.id.count_down_view)
    CountDownView countDownView;
    @BindView(R.id.tv_contract_title)
    AppCompatTextView contractTitle;
    @BindView(R.id.tv_contract_company)
    AppCompatTextView contractCompany;
    @BindView(R.id.sign_time)
    AppCompatTextView signTime;

    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.btn_to_order)
    AppCompatButton btn_to_order;
    @BindView(R.id.btn_sign)
    AppCompatButton btn_sign;

    @BindView(R.id.img_status)
    AppCompatImageView img_status;

    /**
     * Passed unchanged into each ToSignedOrderEvent posted by the sign button.
     */
    private Integer pageType;

    public ContractHolder(View itemView, Integer pageType) {
        super(itemView);
        this.pageType = pageType;
        ButterKnife.bind(this, itemView);
        AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }


    @Override
    public void setData(ContractResponse data, int position) {
        shopTextView.setText("订单编号："+data.orderNo);
        contractTitle.setText("《"+data.contractName+"》");
        contractCompany.setText(data.initCompanyName);

        // Sets the text and visibility of the state views. Unknown codes go to hideStatusViews,
        // which also clears both images because the second switch below has no default branch.
        switch (data.ztStatus) {
            case 1:
                showPendingSellerSign(data);
                break;
            case 2:
                showPendingBuyerSign(data);
                break;
            case 3:
                showRejected(data);
                break;
            case 4:
                showSigned(data);
                break;
            case 5:
                showCancelled(data);
                break;
            case 6:
                showExpired(data);
                break;
            default:
                hideStatusViews();
                break;
        }

        // Listeners are set again on every bind so each click uses the record currently shown, not
        // the one a recycled holder showed before.
        btn_to_order.setOnClickListener(v -> {
            Navigator.openOrderDetail(getContext(), data.orderNo);
        });

        // Builds the event from the bound record's id and the holder's pageType. Only
        // showPendingBuyerSign makes this button visible.
        btn_sign.setOnClickListener(v -> {
            ToSignedOrderEvent event = new ToSignedOrderEvent();
            event.id = data.id;
            event.pageType = pageType;
            EventBus.getDefault().post(event);
        });


        // Runs after the first switch; it only sets images for codes 1 to 6. Rejected, cancelled
        // and expired use the img_negativeno goods image, while the other three codes use
        // img_negative.
        switch (data.ztStatus) {
            case 1:
                //卖家待签署
                img_status.setImageResource(R.drawable.icon_ht_sellerwat);
                goodsImageView.setImageResource(R.drawable.img_negative);
                break;
            case 2:
                //等待买方签署
                img_status.setImageResource(R.drawable.icon_ht_buywat);
                goodsImageView.setImageResource(R.drawable.img_negative);
                break;
            case 3:
                //已拒签
                img_status.setImageResource(R.drawable.icon_ht_reject);
                goodsImageView.setImageResource(R.drawable.img_negativeno);
                break;
            case 4:
                //已签署
                img_status.setImageResource(R.drawable.icon_ht_sign);
                goodsImageView.setImageResource(R.drawable.img_negative);
                break;
            case 5:
                //已作废
                img_status.setImageResource(R.drawable.icon_ht_cancel);
                goodsImageView.setImageResource(R.drawable.img_negativeno);
                break;
            case 6:
                //已过期
                img_status.setImageResource(R.drawable.icon_ht_expire);
                goodsImageView.setImageResource(R.drawable.img_negativeno);
                break;
        }
    }

    /**
     * Each show method sets every view it controls, visible or gone, so no state from an earlier
     * bind remains on a recycled card.
     */
    private void showRejected(ContractResponse data) {
        tagTextView.setText("已拒签");
        tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
        tagTextView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.VISIBLE);
        // The rejected, signed, cancelled and expired states all read the same signTime field and
        // differ only in the label before it.
        signTime.setText("拒签时间：" + data.signTime);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.GONE);
    }

    private void showSigned(ContractResponse data) {
        tagTextView.setText("已签署");
        tagTextView.setTextColor(Color.parseColor("#3C3E40"));
        tagTextView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.VISIBLE);
        signTime.setText("签署时间：" + data.signTime);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.GONE);
    }

    /**
     * Waiting for the seller: no countdown, no time line and no sign button, only the order
     * button.
     */
    private void showPendingSellerSign(ContractResponse data) {
        tagTextView.setText("卖家待签署 ");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));
        tagTextView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.GONE);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.GONE);
    }

    /**
     * The only state that can show the countdown and the sign button.
     */
    private void showPendingBuyerSign(ContractResponse data) {
        tagTextView.setText("买家待签署 ");
        tagTextView.setTextColor(Color.parseColor("#D2000F"));
        tagTextView.setVisibility(View.VISIBLE);
        // A deadline of 0 or less hides the countdown. The end listener sets it to 0, so a later
        // rebind after expiry takes this else branch.
        if (data.deadlineDateSecond > 0L) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setCountTime(data.deadlineDateSecond);
            countDownView.setCountDownEndListener(new CountDownView.CountDownListener() {

                @Override
                public void onCountDown(long seconds) {
                    // Remaining seconds are written back into the record, so a rebind of the same
                    // record restarts from the time left rather than from the original deadline.
                    data.deadlineDateSecond = (int) seconds;
                }

                @Override
                public void onCountDownEnd() {
                    // Zeroing the deadline before posting keeps the countdown hidden on the next
                    // bind. The CancelOrderEvent carries the order number for subscribers to act
                    // on.
                    data.deadlineDateSecond = 0L;
                    CancelOrderEvent event = new CancelOrderEvent();
                    event.orderNo = data.orderNo;
                    EventBus.getDefault().post(event);
                }
            });
            // Started only after the count and listener are set, so the first tick already reports
            // through this record's listener.
            countDownView.startCountDown();
        } else {
            countDownView.setVisibility(View.GONE);
        }
        signTime.setVisibility(View.GONE);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.VISIBLE);
    }

    private void showCancelled(ContractResponse data) {
        tagTextView.setText("已作废");
        tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
        tagTextView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.VISIBLE);
        signTime.setText("作废时间：" + data.signTime);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.GONE);
    }

    private void showExpired(ContractResponse data) {
        tagTextView.setText("已过期");
        tagTextView.setTextColor(Color.parseColor("#C2C6C5"));
        tagTextView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.VISIBLE);
        signTime.setText("过期时间：" + data.signTime);
        tv_line.setVisibility(View.VISIBLE);
        btn_to_order.setVisibility(View.VISIBLE);
        btn_sign.setVisibility(View.GONE);
    }

    /**
     * Fallback for unknown codes: it clears both images and hides every state-dependent view,
     * leaving only the order number, title and company.
     */
    private void hideStatusViews() {
        img_status.setImageDrawable(null);
        goodsImageView.setImageDrawable(null);
        tagTextView.setVisibility(View.GONE);
        countDownView.setVisibility(View.GONE);
        signTime.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);
        btn_to_order.setVisibility(View.GONE);
        btn_sign.setVisibility(View.GONE);
    }

    /**
     * Stops the countdown when the holder is released. The null check covers the case where the
     * binding's unbind has already nulled the field.
     */
    @Override
    protected void onRelease() {
        super.onRelease();

        if (countDownView != null) {
            countDownView.destroyCountDownView();
        }
    }
}
