/*
 * Shows a bottom sheet with two coupon tabs, usable and unusable, each backed by its own
 * RecyclerView and adapter. onCreate() builds both adapters from the lists passed to the
 * constructor. selectedTab records the current tab, and showUsableTab() and showUnusableTab()
 * restyle the two titles and decide whether a list, the confirm button or the empty text is shown.
 * A tap on a tab title redraws only when it changes the selection. refreshUsableCoupons() can
 * later replace the usable adapter's rows.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.NormalOrderCouponAdapter;
import com.obvator.mall.mvp.adapter.UnNormalOrderCouponAdapter;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * 普通订单优惠券
 */
public class NormalOrderCouponPopup extends BottomPopupView {
    @BindView(R.id.rc_pro_info)
    RecyclerView rc_pro_info;
    @BindView(R.id.rc_pro_info_un)
    RecyclerView rc_pro_info_un;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_c_q)
    AppCompatTextView tv_c_q;
    @BindView(R.id.tv_usable_title)
    AppCompatTextView tv_usable_title;
    @BindView(R.id.tv_unusable_title)
    AppCompatTextView tv_unusable_title;
    @BindView(R.id.img_usable_checked)
    AppCompatImageView img_usable_checked;
    @BindView(R.id.img_unusable_checked)
    AppCompatImageView img_unusable_checked;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.tv_empty)
    AppCompatTextView tv_empty;

    /**
     * Passed to UnNormalOrderCouponAdapter in onCreate(); when it is null or empty, the unusable
     * tab shows tv_empty instead of a list.
     */
    private List<CouponResponse> unusableList;
    /**
     * Passed to NormalOrderCouponAdapter in onCreate(); when it is null or empty, the usable tab
     * shows tv_empty and no confirm button.
     */
    private List<CouponResponse> usableList;
    /**
     * 1 selects the usable tab and 2 the unusable tab. onCreate() reads this value, and it starts on the
     * usable tab.
     */
    private int selectedTab = 1;

    public NormalOrderCouponPopup(Context context, List<CouponResponse> usableList,
                                  List<CouponResponse> unusableList) {
        super(context);
        this.usableList = usableList;
        this.unusableList = unusableList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_normal_coupon_list;
    }

    /**
     * Bolds the unusable title and moves the check mark to it. The confirm button is hidden in
     * both branches, so no choice can be confirmed from this tab.
     */
    private void showUnusableTab() {
        tv_usable_title.setTypeface(null, Typeface.NORMAL);
        img_usable_checked.setVisibility(View.INVISIBLE);

        tv_unusable_title.setTypeface(null, Typeface.BOLD);
        img_unusable_checked.setVisibility(View.VISIBLE);

        if (unusableList != null && !unusableList.isEmpty()) {
            rc_pro_info.setVisibility(View.GONE);
            rc_pro_info_un.setVisibility(View.VISIBLE);
            btn_button.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
        } else {
            rc_pro_info.setVisibility(View.GONE);
            rc_pro_info_un.setVisibility(View.GONE);
            btn_button.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showUnusableTab(), except that a non-empty usable list also shows btn_button; an
     * empty list shows only tv_empty.
     */
    private void showUsableTab() {
        tv_usable_title.setTypeface(null, Typeface.BOLD);
        img_usable_checked.setVisibility(View.VISIBLE);

        tv_unusable_title.setTypeface(null, Typeface.NORMAL);
        img_unusable_checked.setVisibility(View.INVISIBLE);

        if (usableList != null && !usableList.isEmpty()) {
            rc_pro_info.setVisibility(View.VISIBLE);
            rc_pro_info_un.setVisibility(View.GONE);
            btn_button.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        } else {
            rc_pro_info.setVisibility(View.GONE);
            rc_pro_info_un.setVisibility(View.GONE);
            btn_button.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this only after onCreate(), since rc_pro_info and its adapter are set there. The contents are
     * replaced in place, and the tab visibility is not recomputed.
     */
    public void refreshUsableCoupons(List<CouponResponse> list) {
        // The cast holds because onCreate() installs a NormalOrderCouponAdapter; list must not be
        // null, since Collection.addAll rejects a null argument.
        NormalOrderCouponAdapter adapter = (NormalOrderCouponAdapter) rc_pro_info.getAdapter();
        // Clearing first makes the new list replace the old rows instead of being appended to
        // them.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the icon calls only dismiss() and reports no choice.
                dismiss();
            }
        });

        // Tapping tv_c_q passes a fixed web address to Navigator.openWeb.
        tv_c_q.setOnClickListener(v -> Navigator.openWeb(getContext(), "https://m.shop.example/common/policy?type=16"));

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button also only calls dismiss().
                dismiss();
            }
        });

        // Each list gets a vertical LinearLayoutManager before its adapter is attached.
        RecyclerViewUtils.setLayoutManager(
                rc_pro_info,
                new LinearLayoutManager(getContext())
        );

        RecyclerView.Adapter<BaseHolder<CouponResponse>> adapter = new NormalOrderCouponAdapter(usableList);
        rc_pro_info.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        RecyclerViewUtils.setLayoutManager(
                rc_pro_info_un,
                new LinearLayoutManager(getContext())
        );
        RecyclerView.Adapter<BaseHolder<CouponResponse>> adapter_un = new UnNormalOrderCouponAdapter(unusableList);
        rc_pro_info_un.setAdapter(adapter_un);
        adapter_un.notifyDataSetChanged();

        // Applies the starting tab; selectedTab begins at 1, so the usable tab shows first.
        if (selectedTab == 1) {
            showUsableTab();
        } else {
            showUnusableTab();
        }

        //可用优惠券
        tv_usable_title.setOnClickListener(v -> {
            // A tap on the tab that is already selected returns early and redraws nothing.
            if (selectedTab == 1) return;
            selectedTab = 1;
            showUsableTab();
        });

        //不可用优惠券
        tv_unusable_title.setOnClickListener(v -> {
            if (selectedTab == 2) return;
            selectedTab = 2;
            showUnusableTab();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();


    }

}
