/*
 * Fills one coupon row from a CouponResponse and turns its status into visible controls. setData
 * splits the display amount at the decimal point and writes the text fields. It then uses
 * styleStatus to show or hide the status image, the action button, the countdown block and the
 * progress block. States 2, 3 and 6 call bindCountDown, which writes each remaining second back
 * into the bean and posts a DeadlineCouponEvent at zero. Taps on the button post NoticeCouponEvent
 * or GetCouponEvent on the default EventBus, and onRelease stops the countdown.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.event.DeadlineCouponEvent;
import com.obvator.mall.mvp.model.event.GetCouponEvent;
import com.obvator.mall.mvp.model.event.NoticeCouponEvent;
import com.obvator.mall.widget.CountDownView;
import com.obvator.mall.widget.list.BaseHolder;

import org.simple.eventbus.EventBus;

/**
 * The bound fields below are filled by ButterKnife.bind in the constructor and cleared by the
 * binding's unbind, so they are null before binding and after unbinding.
 */
public class CouponCenterHolder extends BaseHolder<CouponResponse> {

    @BindView(R.id.tv_amount)
    AppCompatTextView tv_amount;
    @BindView(R.id.tv_amount_fen)
    AppCompatTextView tv_amount_fen;
    @BindView(R.id.tv_man)
    AppCompatTextView tv_man;
    @BindView(R.id.tv_coupon_type)
    AppCompatTextView tv_coupon_type;
    @BindView(R.id.tv_limit_shop)
    AppCompatTextView tv_limit_shop;
    @BindView(R.id.tv_enable_time)
    AppCompatTextView tv_enable_time;
    @BindView(R.id.img_get_status)
    AppCompatImageView img_get_status;
    @BindView(R.id.tv_get)
    AppCompatTextView tv_get;
    @BindView(R.id.tv_time_tag)
    AppCompatTextView tv_time_tag;
    /**
     * Countdown block, shown only in states 2, 3 and 6 together with tv_time_tag.
     */
    @BindView(R.id.lin_time)
    LinearLayout lin_time;
    /**
     * Progress block holding pb_get and tv_get_pd, shown only in states 5 and 7.
     */
    @BindView(R.id.lin_pd)
    FrameLayout lin_pd;
    @BindView(R.id.tv_get_pd)
    AppCompatTextView tv_get_pd;
    @BindView(R.id.pb_get)
    ProgressBar pb_get;
    /**
     * Started by bindCountDown and stopped in onRelease.
     */
    @BindView(R.id.countDownView)
    CountDownView countDownView;

    public CouponCenterHolder(View itemView) {
        super(itemView);
        // Must run before setData, since it assigns every @BindView field from itemView.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(CouponResponse bean, int position) {
        // Example: "12.50" shows "12" and ".50", with the dot staying in the fraction part. "8"
        // shows "8" and clears the fraction view, which would otherwise keep the text from the row
        // this holder showed before.
        if (bean.showAmount.contains(".")) {
            tv_amount.setText(bean.showAmount.substring(0, bean.showAmount.indexOf(".")));
            tv_amount_fen.setText(bean.showAmount.substring(bean.showAmount.indexOf(".")));
        } else {
            tv_amount.setText(bean.showAmount);
            tv_amount_fen.setText("");
        }
        tv_man.setText(bean.showOrderAmountLimit);
        // Only types 1 to 3 have labels; any other value leaves tv_coupon_type holding whatever it
        // showed before.
        switch (bean.couponType) {
            case 3:
                tv_coupon_type.setText("全店赠券");
                break;
            case 2:
                tv_coupon_type.setText("购物赠券");
                break;
            case 1:
                tv_coupon_type.setText("新客增券");
                break;
        }
        tv_limit_shop.setText("限店铺：" + bean.shopName);
        tv_enable_time.setText(bean.drawTimeRange);

        // Each case sets the visibility of all four blocks, so a reused row keeps nothing from its
        // last state. State 1 shows only the status image. States 2 and 3 differ only in the
        // button background. State 4 shows only the button, and state 6 counts down with a
        // different tag text. States 5 and 7 show the progress block. An unlisted value changes
        // none of them.
        switch (bean.styleStatus) {
            case 1:
                img_get_status.setVisibility(View.VISIBLE);
                tv_get.setVisibility(View.GONE);
                lin_time.setVisibility(View.GONE);
                lin_pd.setVisibility(View.GONE);
                break;
            case 2:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("开抢提醒");
                tv_get.setBackgroundResource(R.drawable.shape_notice);
                lin_time.setVisibility(View.VISIBLE);
                tv_time_tag.setText("离开抢还有");
                lin_pd.setVisibility(View.GONE);
                bindCountDown(bean);
                break;
            case 3:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("开抢提醒");
                tv_get.setBackgroundResource(R.drawable.shape_notice_have);
                lin_time.setVisibility(View.VISIBLE);
                tv_time_tag.setText("离开抢还有");
                lin_pd.setVisibility(View.GONE);
                bindCountDown(bean);
                break;
            case 4:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("立即领取");
                tv_get.setBackgroundResource(R.drawable.shape_notice);
                lin_time.setVisibility(View.GONE);
                lin_pd.setVisibility(View.GONE);
                break;
            case 5:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("立即领取");
                tv_get.setBackgroundResource(R.drawable.shape_notice);
                lin_time.setVisibility(View.GONE);

                lin_pd.setVisibility(View.VISIBLE);
                // Integer percent, truncated: getCount 150 of totalCount 200 gives 75. 3 of 400
                // gives 0, which is raised to 1 so the label never reads 0%.
                int proges = bean.getCount * 100 / bean.totalCount;
                if (proges == 0) {
                    proges++;
                }
                pb_get.setProgress(proges);
                tv_get_pd.setText("已抢 " + proges + "%");
                // The bar is drawn at no less than 20 so a small share stays visible, while the
                // label keeps the real figure: at 1% the text says 1% but the bar sits at 20.
                if (proges < 20) {
                    pb_get.setProgress(20);
                }
                break;
            case 6:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("立即领取");
                tv_get.setBackgroundResource(R.drawable.shape_notice);
                lin_time.setVisibility(View.VISIBLE);
                tv_time_tag.setText("离结束还有");
                lin_pd.setVisibility(View.GONE);
                bindCountDown(bean);
                break;
            case 7:
                img_get_status.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
                tv_get.setText("立即领取");
                tv_get.setBackgroundResource(R.drawable.shape_notice_have);
                lin_time.setVisibility(View.GONE);

                lin_pd.setVisibility(View.VISIBLE);
                // Full bar with its own label; taps on the button in this state post nothing.
                pb_get.setProgress(100);
                tv_get_pd.setText("被抢光啦");
                break;
        }

        // A fresh listener is set on each bind, replacing the previous row's, so it reads this
        // row's bean. State 2 posts a reminder event and states 4, 5 and 6 a claim event, both
        // keyed by bean.id. Taps in states 3 and 7 post nothing.
        tv_get.setOnClickListener(v -> {
            if (bean.styleStatus == 2) {
                NoticeCouponEvent event = new NoticeCouponEvent();
                event.couponId = bean.id;
                EventBus.getDefault().post(event);
            } else if (bean.styleStatus == 4 || bean.styleStatus == 5 || bean.styleStatus == 6) {
                GetCouponEvent event = new GetCouponEvent();
                event.couponId = bean.id;
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // The field is null once the binding's unbind has run, so the check prevents a crash when
        // release follows unbinding.
        if (countDownView != null) {
            countDownView.destroyCountDownView();
        }
    }

    /**
     * Time and listener are set before startCountDown, so the first tick uses this bean's value
     * and reports to this bean. onCountDown narrows the long to int. onCountDownEnd stores 0, so a
     * later bind of the same bean passes 0 rather than the stale remaining time.
     */
    private void bindCountDown(CouponResponse bean) {
        countDownView.setCountTime(bean.deadDateSecond);
        countDownView.setCountDownEndListener(new CountDownView.CountDownListener() {
            @Override
            public void onCountDown(long seconds) {
                bean.deadDateSecond = (int) seconds;
            }

            @Override
            public void onCountDownEnd() {
                bean.deadDateSecond = 0;
                DeadlineCouponEvent event = new DeadlineCouponEvent();
                event.couponId = bean.id;
                EventBus.getDefault().post(event);
            }
        });
        countDownView.startCountDown();
    }
}
