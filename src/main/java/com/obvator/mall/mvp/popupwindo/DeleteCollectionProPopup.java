package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

/**
 * Calls onConfirmDelete when tv_sure is tapped; tv_cancel only calls dismiss(). Uses the same
 * pop_delete_collection layout as the shop and sub popups.
 */
public class DeleteCollectionProPopup extends CenterPopupView {

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private OnCollectionProDeleteListener listener;

    public DeleteCollectionProPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // 84% of XPopupUtils.getWindowWidth(getContext()), truncated. For example, 1080 gives 907.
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

        // setDeleteCollectionPro must be called first. The listener runs before dismiss().
        tv_sure.setOnClickListener(v -> {
            listener.onConfirmDelete();
            dismiss();
        });
    }

    public void setDeleteCollectionPro(OnCollectionProDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_collection;
    }

    public interface OnCollectionProDeleteListener{
        void onConfirmDelete();
    }

}
