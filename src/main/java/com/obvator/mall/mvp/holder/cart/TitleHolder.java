/*
 * Binds one shop group of the cart: a header with the shop name and a check icon, plus a nested
 * list of that shop's products. The nested CartGoodsAdapter is created once per holder and
 * refilled from productList on every bind. Tapping the shop name flips the isCheck flag of each
 * selectable product directly, then redraws the header and the list. It then posts a shop-level
 * ProductCheckedEvent carrying the shop id.
 */
package com.obvator.mall.mvp.holder.cart;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.CartGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.cart.CartShop;
import com.obvator.mall.mvp.model.entity.index.cart.Product;
import com.obvator.mall.mvp.model.event.cart.ProductCheckedEvent;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class TitleHolder extends BaseHolder<CartShop> {

    @BindView(R.id.shopTextView)
    AppCompatTextView shopTextView;

    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    /**
     * Created in the constructor and reused across binds, so its data list is cleared before each
     * refill.
     */
    private CartGoodsAdapter productAdapter;

    public TitleHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        RecyclerViewUtils.setLayoutManager(productRecyclerView, new LinearLayoutManager(getContext()));

        // The adapter receives this holder along with an empty list that setData fills.
        this.productAdapter = new CartGoodsAdapter(this,new ArrayList<>());

        productRecyclerView.setAdapter(this.productAdapter);

    }

    @Override
    public void setData(CartShop data, int position) {
        updateCheckIcon(data);
        shopTextView.setOnClickListener(v -> {
            // A shop for which isNuVaildAll() holds ignores the tap; otherwise the tap selects all
            // when checkAll is false and clears all when it is true.
            if (data.isNuVaildAll()) {
                return;
            }
            if (data.checkAll) {
                setAllProductsChecked(data,false);
            } else {
                setAllProductsChecked(data,true);

            }
        });

        shopTextView.setText(data.shopName);
        // Clearing first keeps products from a previously bound shop out of the list; a null or
        // empty productList leaves the list empty.
        productAdapter.getDataList().clear();
        if (data.productList != null && !data.productList.isEmpty()){
            productAdapter.getDataList().addAll(data.productList);
        }
        productAdapter.notifyDataSetChanged();
    }



    private void setAllProductsChecked(CartShop data,boolean checked) {
        //不为空 全选
        if (data.productList != null && !data.productList.isEmpty()) {
            // Null entries are skipped, and invalid, stock-out or sold-out products keep their
            // current isCheck.
            for (Product product : data.productList) {
                if (product != null) {
                    //失效 库存不足 下架 下架或库存不足不选中
                    if (!product.isValue || product.isStockOut || product.isSellOut)
                        continue;
                    product.isCheck = checked;
                }
            }
            // The header icon and the nested rows are redrawn from the changed flags before the
            // event is posted.
            updateCheckIcon(data);
            productAdapter.notifyDataSetChanged();

            // The event is posted only inside this branch, so an empty or null productList neither
            // changes flags nor posts anything.
            ProductCheckedEvent event = new ProductCheckedEvent(ProductCheckedEvent.CheckType.CHECK_TYPE_SHOP);
            List<Integer> list = new ArrayList<>();
            list.add(data.shopId);
            event.shopIds = list;
            event.checked = checked;
            EventBus.getDefault().post(event);
        }
    }

    private void updateCheckIcon(CartShop data) {
        // checkAll is recomputed from CartShop.checkAll() and stored back on the model, where the
        // shop tap reads it.
        data.checkAll = data.checkAll();
        if (data.checkAll) {
            // When isNuVaildAll() holds, the out icon shows whether or not checkAll is set.
            if (data.isNuVaildAll()) {
                shopTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_out, 0, 0, 0);
            } else {
                shopTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
            }
        } else {
            //未选中
            if (data.isNuVaildAll()) {
                shopTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_out, 0, 0, 0);
            } else {
                shopTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_un_sel, 0, 0, 0);
            }
        }
    }
}
