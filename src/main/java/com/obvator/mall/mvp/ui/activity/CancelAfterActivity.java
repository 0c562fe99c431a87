/*
 * Runs the screen for cancelling one after-sales request, identified by an int id taken from the
 * launching intent. The reason and memo rows each open a popup, and the popup's callback writes
 * the result back into a text view. Those text views are the screen's only form state: the submit
 * button reads them back, checks that a reason was chosen, and passes the id, reason and memo to
 * the presenter. The presenter then calls showLoading, hideLoading and onCancelSuccess.
 * onCancelSuccess closes the page and broadcasts the cancelled id in an event.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.event.cart.CancelAfterSuccessEvent;
import com.obvator.mall.mvp.popupwindo.CancelAfterMemoPopup;
import com.obvator.mall.mvp.popupwindo.CancelAfterReasonPopup;
import com.obvator.mall.mvp.presenter.CancelAfterPresenter;

import org.simple.eventbus.EventBus;

/**
 * Registers itself as the listener for both popups, so the reason arrives through onReasonSelected
 * and the memo through onMemoConfirmed.
 */
public class CancelAfterActivity extends LoadingMvpActivity<CancelAfterPresenter>
        implements ProgressView, CancelAfterReasonPopup.OnCancelAfterReasonListener, CancelAfterMemoPopup.CancelMemoListener {

    @BindView(R.id.img_toolbar_left)
    ImageView         img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_ll)
    AppCompatTextView tv_ll;
    @BindView(R.id.layout_reason)
    LinearLayout      layout_reason;
    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;
    @BindView(R.id.layout_ll)
    LinearLayout      layout_ll;
    @BindView(R.id.btn_next)
    AppCompatButton   btn_next;
    /**
     * Read from the "after_sales_id" extra in initView, where 0 counts as invalid and closes the
     * page. It is sent to the presenter on submit and copied into the success event.
     */
    private int       aftersalesId;

    /**
     * Built once in initData and made non-cancelable, so the back key cannot dismiss it while a
     * request runs. showLoading and hideLoading toggle it.
     */
    private QMUITipDialog progressDialog;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.c_fffff)
                .init();
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_title.setText("取消售后申请");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        layout_reason.setOnClickListener(v -> {
            // Passes the reason label's current text into the popup. The selected reason comes
            // back through onReasonSelected, because this activity is set as the listener on the
            // next line.
            CancelAfterReasonPopup screeningPopup = new CancelAfterReasonPopup(this,tv_reason.getText().toString());
            screeningPopup.setCancelAfterReason(this);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(screeningPopup);
            screeningPopup.show();
        });
        layout_ll.setOnClickListener(v -> {
            // Same pattern as the reason row: the current memo text goes in, and the confirmed
            // memo returns through onMemoConfirmed.
            CancelAfterMemoPopup screeningPopup = new CancelAfterMemoPopup(this,tv_ll.getText().toString());
            screeningPopup.setCancelAfterMemo(this);
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.isRequestFocus(true);
            popupBuilder.asCustom(screeningPopup);
            screeningPopup.show();
        });
        btn_next.setOnClickListener(v -> {
            // Submit is refused when the trimmed reason is empty or still equals the prompt text,
            // which stands for "nothing chosen yet". Whitespace-only text therefore also counts as
            // empty.
            if (TextUtils.isEmpty(tv_reason.getText().toString().trim()) || "请选择".equals(tv_reason.getText().toString().trim())){
                ToastUtils.show("请选择取消原因");
            }else {
                // Only the reason is required. The memo is sent trimmed and may be an empty
                // string.
                presenter.cancelAfterSale(aftersalesId,tv_reason.getText().toString().trim(),tv_ll.getText().toString().trim());
            }

        });



    }

    @Override
    public void onReasonSelected(String note) {
        tv_reason.setText(note);
    }

    @Override
    public void onMemoConfirmed(String memo) {
        tv_ll.setText(memo);
    }

    /**
     * The message argument is ignored; the dialog always shows the tip word set in initData.
     */
    public void showLoading(String message) {
        progressDialog.show();
    }

    /**
     * finish() only schedules the teardown, so the event posted afterwards still carries
     * aftersalesId to any EventBus subscriber.
     */
    public void onCancelSuccess() {
        ToastUtils.show("取消成功");
        finish();
        CancelAfterSuccessEvent cancelAfterSuccessEvent = new CancelAfterSuccessEvent();
        cancelAfterSuccessEvent.aftersalesId = aftersalesId;
        EventBus.getDefault().post(cancelAfterSuccessEvent);
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getIntExtra returns 0 when the extra is absent, and the check below rejects that value.
        aftersalesId =  getIntent().getIntExtra("after_sales_id", 0);
        if (aftersalesId == 0) {
            ToastUtils.show("售后id错误");
            finish();
        }
    }

    @Override
    public CancelAfterPresenter createPresenter() {
        return new CancelAfterPresenter(this);
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cancel_after;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public Context getContext() {
        return this;
    }

}
