/*
 * Bottom sheet that lists coupons in a RecyclerView backed by the list given to the constructor.
 * onCreate builds the adapter over that list. The refresh and mark methods then find an entry in
 * couponList by id, change it in place and notify that row, so they need onCreate to have run
 * first. replaceCoupons swaps the adapter's data wholesale.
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
import com.obvator.mall.util.RecyclerViewUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ShopCouponCenterPopup extends BottomPopupView {
    @BindView(R.id.rc_pro_info)
    RecyclerView rc_pro_info;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_c_q)
    AppCompatTextView tv_c_q;

    /**
     * The constructor stores the caller's list object itself, so the edits and removals below act
     * on that same list.
     */
    private List<CouponResponse> couponList;
    private CouponCenterAdapter adapter;

    public ShopCouponCenterPopup(Context context, List<CouponResponse> list) {
        super(context);
        this.couponList = list;
    }

    /**
     * Acts only on the first coupon whose id equals the given id and does nothing when none
     * matches. With deadStatus 0 it recomputes styleStatus and deadDateSecond and redraws the row;
     * otherwise it drops the coupon from both the list and the view.
     */
    public void refreshCouponStatus(Integer id) {
        for (int k = 0; k < couponList.size(); k++) {
            if (couponList.get(k).id.equals(id)) {
                //刷新状态
                if (couponList.get(k).deadStatus.intValue() == 0) {
                    //更新状态
                    Date date = DateUtils.parseDate(couponList.get(k).drawEndTime);
                    // 1000 * 60 * 60 * 24 is one day in milliseconds (86,400,000, within int
                    // range); styleStatus becomes 4 only if the draw end is more than a day away,
                    // otherwise 6.
                    if (date.getTime() - 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                        couponList.get(k).styleStatus = 4;
                    } else {
                        couponList.get(k).styleStatus = 6;
                    }
                    // Epoch seconds of the moment one day before the draw end; a draw end of
                    // 1,000,000,000,000 ms gives (1,000,000,000,000 − 86,400,000) / 1000 =
                    // 999,913,600.
                    couponList.get(k).deadDateSecond = (date.getTime() - 1000 * 60 * 60 * 24) / 1000;
                    // requireNonNull throws if the RecyclerView has no adapter yet, that is,
                    // before onCreate has run.
                    Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(k);
                } else {
                    //删除
                    couponList.remove(k);
                    Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemRemoved(k);
                    rc_pro_info.getAdapter().notifyItemRangeChanged(k, couponList.size());
                }
                // Returning right after the update or removal stops the loop from reading entries
                // whose indices have shifted.
                return;
            }
        }
    }

    public void markCouponReceived(Integer id) {
        for (int k = 0; k < couponList.size(); k++) {
            if (couponList.get(k).id.equals(id)) {
                couponList.get(k).styleStatus = 1;
                Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(k);
                return;
            }
        }
    }

    public void markCouponUsed(Integer id) {
        for (int k = 0; k < couponList.size(); k++) {
            if (couponList.get(k).id.equals(id)) {
                couponList.get(k).styleStatus = 3;
                Objects.requireNonNull(rc_pro_info.getAdapter()).notifyItemChanged(k);
                return;
            }
        }
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.80f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_coupon_list;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerViewUtils.setLayoutManager(rc_pro_info, new LinearLayoutManager(getContext()));
        adapter = new CouponCenterAdapter(couponList);
        rc_pro_info.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * adapter is assigned only in onCreate, so calling this earlier throws; the data list is
     * emptied and then refilled with the elements of list.
     */
    public void replaceCoupons(List<CouponResponse> list){
        adapter.getDataList().clear();
        adapter.getDataList().addAll(list);
        adapter.notifyDataSetChanged();
    }
}
