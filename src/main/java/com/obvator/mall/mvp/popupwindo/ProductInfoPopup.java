/*
 * The constructor sorts the caller's list in place by its natural order, and onCreate binds the
 * views, sets up a vertical linear layout and hands the sorted list to a ProInfoAdapter. The close
 * icon dismisses the popup.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.ProInfoAdapter;
import com.obvator.mall.mvp.model.entity.product.ProductDynamicFieldResponse;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.Collections;
import java.util.List;

/**
 * Bottom popup listing product dynamic fields in a vertical list. Its height is capped at 70% of
 * XPopupUtils.getWindowHeight.
 */
public class ProductInfoPopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.rc_pro_info)
    RecyclerView rc_pro_info;

    private List<ProductDynamicFieldResponse> fieldList;

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        img_close.setOnClickListener(v -> dismiss());

        RecyclerViewUtils.setLayoutManager(rc_pro_info, new LinearLayoutManager(getContext()));
        // The adapter receives the list already sorted by the constructor.
        RecyclerView.Adapter<BaseHolder<ProductDynamicFieldResponse>> adapter = new ProInfoAdapter(fieldList);
        rc_pro_info.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public ProductInfoPopup(Context context, List<ProductDynamicFieldResponse> fieldList) {
        super(context);
        this.fieldList = fieldList;
        // Collections.sort reorders the list that was passed in, so the caller sees the new order.
        // The list must be modifiable, and a null list throws NullPointerException.
        Collections.sort(this.fieldList);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coupon_product_info_layout;
    }
}
