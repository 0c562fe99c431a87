/*
 * Shows a centered popup from pop_show_goods whose tv_memo displays the note passed to the
 * constructor. The note is stored until onCreate, when the views have been bound. The dialog is at
 * most 84% of the window width.
 */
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

/**
 * Centered dialog that shows a single memo text; tv_sure only calls dismiss().
 */
public class ShowGoodsMemoPopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_memo)
    AppCompatTextView tv_memo;
    private String memo;

    public ShowGoodsMemoPopup(Context context, String note) {
        super(context);
        this.memo = note;
    }

    @Override
    protected int getMaxWidth() {
        // Width is truncated to an int: a window width of 1440 gives 1209.6, so 1209.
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
        // memo is set without an emptiness check, so null or empty text replaces whatever the
        // layout shows in tv_memo.
        tv_memo.setText(memo);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_show_goods;
    }
}
