/*
 * Shows AddressResponse entries in two row kinds, chosen by whether the entry at a position is
 * null. getItemViewType picks the kind, and getHolder and getLayoutId turn that same number into a
 * matching holder and layout, so all three must agree on 0 and 1.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AddressHolder;
import com.obvator.mall.mvp.holder.index.AddressHolder2;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AddressAdapter extends BaseAdapter<AddressResponse> {
    /**
     * Set once in the constructor and passed unchanged to every AddressHolder; rows of type 0 use
     * AddressHolder2, which never receives it.
     */
    private int addressType;

    public AddressAdapter(List<AddressResponse> itemList, int addressType) {
        super(itemList);
        this.addressType = addressType;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, null, b] this gives 1, 0, 1; a position outside the list makes get throw
        // IndexOutOfBoundsException.
        return mDataList.get(position) == null? 0 : 1;
    }

    @Override
    public BaseHolder<AddressResponse> getHolder(View v, int viewType) {
        return viewType == 1 ? new AddressHolder(v, addressType) : new AddressHolder2(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_address : R.layout.item_user_center_contact_top;
    }
}
