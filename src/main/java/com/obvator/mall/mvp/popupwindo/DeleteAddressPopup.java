package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.cart.DeleteAddressEvent;

/**
 * Centered popup that hands the stored DeleteAddressEvent to the listener when tv_sure is tapped.
 * tv_cancel only calls dismiss().
 */
public class DeleteAddressPopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private DeleteAddressEvent event;
    private OnAddressDeleteListener listener;

    /**
     * With this constructor, event stays null, so onDelete receives null.
     */
    public DeleteAddressPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of XPopupUtils.getWindowWidth(getContext()). For example, 1080 gives (int) 907.2 = 907.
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

        // setDeleteAddress must be called first. The listener runs before dismiss().
        tv_sure.setOnClickListener(v -> {
            listener.onDelete(event);
            dismiss();
        });
    }

    public void setDeleteAddress(OnAddressDeleteListener listener) {
        this.listener = listener;

    }

    public DeleteAddressPopup(Context context, DeleteAddressEvent event) {
        super(context);

        this.event = event;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_address;
    }

    public interface OnAddressDeleteListener{
        void onDelete(DeleteAddressEvent event);

    }
}
