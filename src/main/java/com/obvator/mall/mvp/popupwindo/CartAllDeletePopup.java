/*
 * Reuses the confirm-then-dismiss flow of CartDeletePopup with its own layout, sending the
 * confirmed ids to an OnDeleteAllListener. setCartAllDelete has to be called before the user taps
 * confirm, since confirm() reads that listener.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import com.obvator.mall.R;

import java.util.List;

/**
 * Confirms removing all checked cart products; the ids go back through onDeleteAll.
 */
public class CartAllDeletePopup extends CartDeletePopup {

    private OnDeleteAllListener listener;

    public CartAllDeletePopup(Context context, List<Integer> productIds) {
        super(context, productIds);
    }

    @Override
    protected void confirm() {
        // Hands back the exact list given to the constructor; the base class dismisses only after
        // this returns.
        listener.onDeleteAll(productIds);
    }

    public void setCartAllDelete(OnDeleteAllListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cart_all_delete;
    }

    public interface OnDeleteAllListener {
        void onDeleteAll(List<Integer> productIds);
    }
}
