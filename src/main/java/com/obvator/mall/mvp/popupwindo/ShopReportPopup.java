/*
 * Popup attached to an anchor view with two text options. Tapping an option passes 0 or 1 to the
 * listener set by setInfoType and dismisses the popup. Views are bound in onCreate before the
 * click handlers are attached.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.AttachPopupView;
import com.obvator.mall.R;

public class ShopReportPopup extends AttachPopupView {
    @BindView(R.id.tv_shop)
    AppCompatTextView tv_shop;
    @BindView(R.id.tv_report)
    AppCompatTextView tv_report;

    private ReportTypeListener reportListener;

    public ShopReportPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_report;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_shop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setInfoType must run before
                // either option can be tapped.
                reportListener.onReportTypeSelected(0);
                dismiss();
            }
        });
        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportListener.onReportTypeSelected(1);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Replaces any earlier listener; only the last one set receives the choice.
     */
    public void setInfoType(ReportTypeListener listener){
        this.reportListener = listener;
    }
    public interface ReportTypeListener {
        void onReportTypeSelected(int type);
    }
}
