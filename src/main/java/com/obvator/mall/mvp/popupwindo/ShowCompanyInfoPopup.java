/*
 * Shows a centered popup built from pop_show_company_infos. The constructor's title and
 * introduction strings are kept until onCreate binds the views, then written into tv_title and
 * tv_memo. getMaxWidth caps the dialog at a fraction of the window width, and getPopupAnimator
 * keeps the parent's animator.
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
 * Centered dialog that shows a title and an introduction; tv_sure only calls dismiss().
 */
public class ShowCompanyInfoPopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_memo)
    AppCompatTextView tv_memo;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    private String titleText;
    private String memoText;

    public ShowCompanyInfoPopup(Context context, String title, String introduction) {
        super(context);
        this.titleText = title;
        this.memoText = introduction;
    }

    @Override
    protected int getMaxWidth() {
        // The cast truncates: a window width of 720 gives 604.8, so the cap is 604.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the setText calls, since the annotated view fields stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);
        tv_title.setText(titleText);
        tv_memo.setText(memoText);
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_show_company_infos;
    }
}
