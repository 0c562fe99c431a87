package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;

/**
 * Shows a complaint category's description and, on confirm, hands that same category back before
 * calling dismiss().
 */
public class ShowReasonPopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_memo)
    AppCompatTextView tv_memo;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    private ImComplaintCategoryModel category;
    private ReasonSelectListener listener;

    /**
     * category must be non-null, because onCreate() reads its description and the confirm click passes it
     * on.
     */
    public ShowReasonPopup(Context context, ImComplaintCategoryModel category) {
        super(context);
        this.category = category;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_memo.setText(category.description);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setInfoType must have been called before tv_sure is tapped; the listener runs
                // first, then dismiss().
                listener.onReasonSelected(category);
                dismiss();
            }
        });
    }

    /**
     * Despite its name, this only stores the listener used by tv_sure.
     */
    public void setInfoType(ReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_show_reason;
    }

    public interface ReasonSelectListener {
        void onReasonSelected(ImComplaintCategoryModel category);
    }
}
