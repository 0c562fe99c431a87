/*
 * A list row holder typed to AddressResponse; its setData override leaves the item view unchanged,
 * so no address fields are shown.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class AddressHolder2 extends BaseHolder<AddressResponse> {

    public AddressHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AddressResponse data, int position) {

    }
}
