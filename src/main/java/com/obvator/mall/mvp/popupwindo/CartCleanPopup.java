/*
 * Reuses the confirm-then-dismiss flow of CartDeletePopup with its own layout, sending the
 * confirmed ids to an OnCleanListener. setCartClean has to be called before the user taps confirm,
 * since confirm() reads that listener.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import com.obvator.mall.R;

import java.util.List;

/**
 * Confirms clearing the invalid and sold-out products; the ids go back through onClean.
 */
public class CartCleanPopup extends CartDeletePopup {

    private OnCleanListener listener;

    public CartCleanPopup(Context context, List<Integer> productIds) {
        super(context, productIds);
    }

    @Override
    protected void confirm() {
        // Hands back the constructor's list as given; dismissal follows in the base class.
        listener.onClean(productIds);
    }

    public void setCartClean(OnCleanListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cart_clean;
    }

    public interface OnCleanListener {
        void onClean(List<Integer> productIds);
    }
}
