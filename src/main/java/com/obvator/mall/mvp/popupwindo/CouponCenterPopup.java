/*
 * Shows a bottom sheet that lists coupons in a RecyclerView, with a close button and a text link
 * that opens a web page, and is at most 80% of the window height. The constructor stores the
 * coupon list, and onCreate passes it to a CouponCenterAdapter. refreshCoupon, markUsed and
 * markExpired look up a coupon by id in the stored list, change or remove it, and notify the
 * RecyclerView's adapter at that index. Those methods and setCoupons read views or the adapter
 * that onCreate sets up, so they must be called only after the popup has been created.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.CouponCenterAdapter;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.util.DateUtils;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CouponCenterPopup extends BottomPopupView {
    @BindView(R.id.rc_pro_info)
    RecyclerView rc_pro_info;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_c_q)
    AppCompatTextView tv_c_q;


    private CouponCenterAdapter couponAdapter;
    /**
     * Set by the constructor. The update methods search it by id and use the matching index to
     * notify the RecyclerView's adapter.
     */
    private List<CouponResponse> coupons;


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coupon_center;
    }

    public interface GetCouponListener{

    }


    public void setGetCoupon(GetCouponListener getCouponListener) {
    }

    public interface NoticeCouponListener{

    }

    public void setNoticeCoupon(NoticeCouponListener noticeCouponListener){

    }

    /**
     * Handles only the first coupon whose id equals couponId, because the loop breaks after it; if
     * nothing matches, nothing changes. Each entry's id has equals called on it, so an entry with
     * a null id throws. When deadStatus is 0 the coupon is restyled from drawEndTime; any other
     * status removes it from the list.
     */
    public void refreshCoupon(Integer couponId) {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).id.equals(couponId)) {

                if (coupons.get(i).deadStatus == 0) {
                    Date date = DateUtils.parseDate(coupons.get(i).drawEndTime);
                    // the deadline lies one day before drawEndTime
                    if (date.getTime() - (60 * 60 * 24 * 1000) > System.currentTimeMillis()) {
                        // With drawEndTime three days ahead, one day earlier is still in the
                        // future, so styleStatus becomes 4. With drawEndTime twelve hours ahead,
                        // that point has already passed, so it becomes 6.
                        coupons.get(i).styleStatus = 4;
                    } else {
                        coupons.get(i).styleStatus = 6;
                    }
                    // Deadline in epoch seconds. For example, a drawEndTime of 1,000,086,400,000
                    // ms gives (1,000,086,400,000 - 86,400,000) / 1000 = 1,000,000,000.
                    coupons.get(i).deadDateSecond = (date.getTime() - (60 * 60 * 24 * 1000)) / 1000;
                    Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(i);
                } else
                {
                    // Removing the entry shifts every later entry up by one index. The range
                    // change below rebinds rows from i onward so their bound positions match
                    // again.
                    coupons.remove(i);
                    Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemRemoved(i);
                    rc_pro_info.getAdapter().notifyItemRangeChanged(i,coupons.size());
                }
                break;
            }
        }
    }

    /**
     * Sets styleStatus to 1 on the first coupon whose id matches, then redraws only that row; an
     * id that is not found changes nothing.
     */
    public void markUsed(Integer couponId) {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).id.equals(couponId)) {
                coupons.get(i).styleStatus = 1;
                Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Only stores the list. Views and the adapter do not exist until onCreate runs.
     */
    public CouponCenterPopup(Context context, List<CouponResponse> coupons) {
        super(context);
        this.coupons = coupons;
    }


    @Override
    protected int getMaxHeight() {
        // For example, a window height of 2000 px gives a maximum of 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound view field is used below, because those fields are assigned
        // only by this call.
        ButterKnife.bind(this);
        tv_c_q.setOnClickListener(view -> {
            Navigator.openWeb(getContext(),"https://m.shop.example/common/policy?type=16");
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerViewUtils.setLayoutManager(rc_pro_info, new LinearLayoutManager(getContext()));
        couponAdapter = new CouponCenterAdapter(coupons);
        rc_pro_info.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();

        couponAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CouponResponse>() {
            @Override
            public void onItemClick(View view, int viewType, CouponResponse item, int position) {
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Same lookup as markUsed, but sets styleStatus to 3.
     */
    public void markExpired(Integer couponId) {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).id.equals(couponId)) {
                coupons.get(i).styleStatus = 3;
                Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Replaces the adapter's data list in place and redraws every row. It needs couponAdapter,
     * which onCreate creates.
     */
    public void setCoupons(List<CouponResponse> couponResponses) {
        couponAdapter.getDataList().clear();
        couponAdapter.getDataList().addAll(couponResponses);
        couponAdapter.notifyDataSetChanged();
    }
}
