package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

import java.util.List;

/**
 * Confirms removing one cart row. tv_sure hands the ids back through onDelete; tv_cancel only
 * closes. CartAllDeletePopup and CartCleanPopup ask the same way with their own text and listener.
 */
public class CartDeletePopup extends CenterPopupView {

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    protected List<Integer> productIds;
    private OnDeleteListener listener;

    public CartDeletePopup(Context context, List<Integer> productIds) {
        super(context);
        this.productIds = productIds;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(v -> dismiss());
        // The listener must be set first. It runs before dismiss().
        tv_sure.setOnClickListener(v -> {
            confirm();
            dismiss();
        });
    }

    protected void confirm() {
        listener.onDelete(productIds);
    }

    public void setCartDelete(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cart_delete;
    }

    public interface OnDeleteListener {
        void onDelete(List<Integer> productIds);
    }
}
