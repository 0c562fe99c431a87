/*
 * Collects the return shipment details for an after-sales case: a courier picked from a popup list
 * and a tracking number typed by the user. initData reads the after-sales id and type from the
 * intent, stores the id on the shared request and asks the presenter for the courier list, which
 * comes back through showLogisticsList. Picking a courier in the popup fills the request's company
 * id and name. The next button checks both fields before handing the request to the presenter.
 * onCancelSuccess posts an event carrying the id and closes the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterLogRequest;
import com.obvator.mall.mvp.model.entity.order.LogisticsCompanyResponse;
import com.obvator.mall.mvp.model.event.cart.CancelAfterSuccessEvent;
import com.obvator.mall.mvp.popupwindo.ChoiceLgPopup;
import com.obvator.mall.mvp.presenter.SubmitBackLgPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;

/**
 * 填写物流信息
 */
public class SubmitBackLgActivity extends LoadingMvpActivity<com.obvator.mall.mvp.presenter.SubmitBackLgPresenter> implements ProgressView, com.obvator.mall.mvp.popupwindo.ChoiceLgPopup.LogisticsSelectListener {
    /**
     * Blocking loading dialog built in initView. showLoading and hideLoading only toggle it, so
     * they must not run before initView.
     */
    private QMUITipDialog progressDialog;
    private int afterSalesId;
    /**
     * Starts empty so the popup can open before the courier list arrives. showLogisticsList
     * replaces it with the received list.
     */
    private List<LogisticsCompanyResponse> logisticsList = new ArrayList<>();
    /**
     * One request object shared by all submissions from this screen. aftersalesId is set in
     * initData, company id and name by onLogisticsSelected, and the tracking number on each tap of
     * the next button.
     */
    private ApplyAfterLogRequest applyRequest = new ApplyAfterLogRequest();
    /**
     * Read from after_type_id with a default of 1. The value 1 keeps the return-info title, and
     * any other value switches to the edit-logistics title.
     */
    private int afterType;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    @BindView(R.id.layout_reason)
    LinearLayout layout_reason;
    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;
    @BindView(R.id.layout_ll)
    LinearLayout layout_ll;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_back_lg;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(SubmitBackLgActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        img_toolbar_left.setOnClickListener((v) -> finish());
        // Default title. initData may replace it according to the after-sales type.
        tv_toolbar_title.setText("填写退货信息");
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(SubmitBackLgActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        // Not cancelable, so the user cannot dismiss it with the back key while a request is
        // running.
        progressDialog.setCancelable(false);
        bindListeners();
    }

    public void showLogisticsList(List<LogisticsCompanyResponse> logistics) {
        // An empty list shows an error toast and asks the screen to close.
        if (logistics.isEmpty()) {
            ToastUtils.show("数据错误");
            finish();
        }
        logisticsList = logistics;
    }

    /**
     * Posts a CancelAfterSuccessEvent with the given id on the default EventBus, so subscribers
     * elsewhere can react, then closes this screen.
     */
    public void onCancelSuccess(int aftersalesId) {
        CancelAfterSuccessEvent event = new CancelAfterSuccessEvent();
        event.aftersalesId = aftersalesId;
        EventBus.getDefault().post(event);
        finish();

    }

    public void showLoading(String loadingMessage) {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra reads as 0, which is treated as invalid: a toast is shown and the screen
        // is asked to finish.
        afterSalesId = intent.getIntExtra("after_sales_id", 0);
        if (afterSalesId == 0) {
            ToastUtils.show("售后id错误");
            finish();
        }
        afterType = intent.getIntExtra("after_type_id", 1);
        if (afterType == 1) {
            tv_toolbar_title.setText("填写退货信息");
        } else {
            tv_toolbar_title.setText("修改物流信息");

        }
        applyRequest.aftersalesId = afterSalesId;
        // Starts the courier fetch; the result is delivered to showLogisticsList.
        presenter.loadLogisticsCompanies();
    }

    @Override
    public com.obvator.mall.mvp.presenter.SubmitBackLgPresenter createPresenter() {
        return new com.obvator.mall.mvp.presenter.SubmitBackLgPresenter(this);
    }


    private void bindListeners() {
        layout_reason.setOnClickListener(v -> {
            // The popup gets the full entries and their names in the same order, plus the text
            // currently shown as the chosen courier.
            List<String> collect = logisticsList.stream().map(LogisticsCompanyResponse::getCompanyName).collect(Collectors.toList());
            com.obvator.mall.mvp.popupwindo.ChoiceLgPopup choiceLgPopup = new com.obvator.mall.mvp.popupwindo.ChoiceLgPopup(getContext(), logisticsList, collect, tv_reason.getText().toString());
            // The selection is routed to onLogisticsSelected, which updates both the request and
            // the label.
            choiceLgPopup.setSelectLg(this::onLogisticsSelected);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(choiceLgPopup);
            choiceLgPopup.show();
        });

        btn_next.setOnClickListener(v -> {
            // A null company id means no courier has been picked yet, since only
            // onLogisticsSelected sets it.
            if (applyRequest.backLogisticsCompanyId == null) {
                ToastUtils.show("请选择物流公司");
                return;
            }
            // Whitespace-only input counts as empty, and the trimmed text is what gets stored on
            // the request.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())){
                ToastUtils.show("请填写订单号");
                return;
            }else {
                applyRequest.backLogisticsNo=ed_ll.getText().toString().trim();
            }
            // Reached only when a courier has been chosen and a non-blank number has been entered.
            presenter.submitBackLogistics(applyRequest);
        });
    }

    @Override
    public void onLogisticsSelected(LogisticsCompanyResponse logistics) {
        // Stores the choice on the request and mirrors the name in the label. The popup receives
        // that label as the current value the next time it opens.
        applyRequest.backLogisticsCompanyId = logistics.id;
        applyRequest.backLogisticsCompany = logistics.companyName;
        tv_reason.setText(applyRequest.backLogisticsCompany);
    }
    /**
     * Returns the activity itself, which serves as the context for the popup and its builder.
     */
    public Context getContext() {
        return this;
    }

}
