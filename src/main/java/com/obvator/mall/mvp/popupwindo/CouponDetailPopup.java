/*
 * Shows one UserCouponModel in a centered popup that is at most 73% of the window width. The
 * amount is split at its decimal point into two text views, and other views show the order limit,
 * coupon type, shop, platform scope, description and time range. An expiry tag is chosen from
 * tagType. The same platformLimit test sets both the button background and its click result: a
 * blocked coupon shows a toast and stays open. An allowed coupon opens the coupon's product list
 * when productId is null, otherwise the product detail page, and then dismisses.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;

public class CouponDetailPopup extends CenterPopupView {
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

    @BindView(R.id.tv_platform)
    AppCompatTextView tv_platform;

    @BindView(R.id.tv_enable_time)
    AppCompatTextView tv_enable_time;

    @BindView(R.id.tv_disc)
    AppCompatTextView tv_disc;

    @BindView(R.id.tv_sure)
    AppCompatButton tv_sure;

    @BindView(R.id.img_get_status)
    AppCompatImageView img_get_status;

    /**
     * Set by the constructor and read only in onCreate, so it must be non-null by then.
     */
    UserCouponModel couponModel;

    public CouponDetailPopup(Context context, UserCouponModel userCouponModel) {
        super(context);
        couponModel = userCouponModel;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coupon_detail;
    }


    @Override
    protected int getMaxWidth() {
        // For example, a window width of 1000 px gives a maximum width of 730 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .73f);
    }


    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tv_sure.setOnClickListener(view -> {
            // A null or empty platformLimit counts as allowed. A value such as "1" blocks the
            // coupon, while "1,2" passes because the test uses contains.
            if (!TextUtils.isEmpty(couponModel.platformLimit) && !couponModel.platformLimit.contains("2")){
                ToastUtils.show("该优惠券不能在APP端使用");
                return;
            }
            if (couponModel.productId == null) {
                Navigator.openCouponProduct(getContext(), couponModel.id);
            } else {
                Navigator.openProductDetail(getContext(), couponModel.productId, false);
            }
            dismiss();
        });

        // For example, "10.50" shows "10" and ".50", with the point kept in the second view. "10"
        // shows "10" and an empty fractional part.
        if (couponModel.showAmount.contains(".")) {
            tv_amount.setText(couponModel.showAmount.substring(0, couponModel.showAmount.indexOf(".")));
            tv_amount_fen.setText(couponModel.showAmount.substring(couponModel.showAmount.indexOf(".")));
        }
        else
        {
            tv_amount.setText(couponModel.showAmount);
            tv_amount_fen.setText("");
        }


        // Mirrors the click test above, so a gray button always matches the case that only shows a
        // toast.
        if (!TextUtils.isEmpty(couponModel.platformLimit) && !couponModel.platformLimit.contains("2")){
            tv_sure.setBackgroundResource(R.drawable.btn_disabled_gray);
        } else {
            tv_sure.setBackgroundResource(R.drawable.btn_enabled_red);
        }
        tv_man.setText(couponModel.showOrderAmountLimit);
        tv_coupon_type.setText(couponModel.couponTypeName);
        tv_limit_shop.setText("• 限店铺：" + couponModel.shopName);
        tv_platform.setText("• 使用范围：" + couponModel.platformLimitDesc);
        tv_disc.setText("• 详细说明：" + couponModel.couponDesc);
        tv_enable_time.setText("• " + couponModel.useTimeRange);

        // Value 0 hides the tag but keeps its space, because it uses INVISIBLE; 1 and 2 pick
        // different tag images. Any other value leaves the image view as the layout defines it.
        switch (couponModel.tagType){
            case 0:
                img_get_status.setVisibility(View.INVISIBLE);
                break;
                case 1:
                img_get_status.setVisibility(View.VISIBLE);
                    img_get_status.setImageResource(R.mipmap.tag_will_expire);
                    break;
                    case 2:
                    img_get_status.setVisibility(View.VISIBLE);
                    img_get_status.setImageResource(R.mipmap.tag_today_expire);
                        break;
        }
    }
}
