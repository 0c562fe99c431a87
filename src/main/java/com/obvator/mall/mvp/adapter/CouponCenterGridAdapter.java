/*
 * Shows CouponResponse entries in two row kinds keyed on null. getItemViewType, getHolder and
 * getLayoutId must stay in step: type 1 uses CouponCenterHolder on item_coupon, and type 0 uses
 * layout_footer with an inline holder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CouponCenterHolder;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CouponCenterGridAdapter extends BaseAdapter<CouponResponse> {

    public CouponCenterGridAdapter(List<CouponResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<CouponResponse> getHolder(View v, int viewType) {
        // Must agree with getLayoutId and getItemViewType: type 1 is a non-null item, type 0 the
        // null entry that ends the list, whose footer row binds nothing.
        if (viewType == 1) {
            return new CouponCenterHolder(v);
        }
        // setData is left empty, so a row of type 0 shows layout_footer exactly as inflated, and
        // the null entry is never read.
        return new BaseHolder<CouponResponse>(v) {
            @Override
            public void setData(CouponResponse data, int position) {
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_coupon;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, b, null] this gives 1, 1, 0; an index outside the list throws
        // IndexOutOfBoundsException from get.
        if (mDataList.get(position) == null) {
            return 0;
        }
        return 1;
    }
}
