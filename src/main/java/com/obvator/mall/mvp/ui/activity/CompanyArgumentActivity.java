/*
 * Shows the user's company certification status and the details they submitted. On every onResume
 * it asks CompanyArgumentPresenter to load the result. The public view methods, such as
 * showCompanyInfo, showEmptyView, showToast and the ProgressView loading methods, update the
 * screen. showCompanyInfo stores the response, switches between the empty layout and the scrolling
 * details, picks the review banner from the result status, fills the text fields and loads four
 * images through the app's ImageLoader. The change and complete buttons open the first
 * certification step with the stored response, using modes 1 and 0.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.company.CompanyResponse;
import com.obvator.mall.mvp.presenter.CompanyArgumentPresenter;

public class CompanyArgumentActivity extends BaseMvpActivity<CompanyArgumentPresenter> implements ProgressView {

    @BindView(R.id.layout_empty_agurment)
    LinearLayout layout_empty_agurment;
    @BindView(R.id.layout_argument_wait)
    LinearLayout layout_argument_wait;
    @BindView(R.id.layout_argument_error)
    LinearLayout layout_argument_error;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.btn_change)
    AppCompatButton btn_change;
    @BindView(R.id.img_card_face)
    ImageView img_card_face;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    @BindView(R.id.tv_position)
    AppCompatTextView tv_position;
    @BindView(R.id.img_card_back)
    ImageView img_card_back;
    @BindView(R.id.img_card_hand)
    ImageView img_card_hand;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_company_legal)
    AppCompatTextView tv_company_legal;
    @BindView(R.id.tv_company_num)
    AppCompatTextView tv_company_num;
    @BindView(R.id.tv_company_start_time)
    AppCompatTextView tv_company_start_time;
    @BindView(R.id.tv_company_end_time)
    AppCompatTextView tv_company_end_time;
    @BindView(R.id.tv_company_address)
    AppCompatTextView tv_company_address;
    @BindView(R.id.tv_company_mobile)
    AppCompatTextView tv_company_mobile;
    @BindView(R.id.tv_company_bank)
    AppCompatTextView tv_company_bank;
    @BindView(R.id.tv_company_banknum)
    AppCompatTextView tv_company_banknum;
    @BindView(R.id.img_license)
    ImageView img_license;
    @BindView(R.id.sc_info)
    NestedScrollView sc_info;
    @BindView(R.id.btn_consummate)
    AppCompatButton btn_consummate;
    @BindView(R.id.tv_reason)
    AppCompatTextView tv_reason;

    /**
     * Created in initData, before any loading call can use it.
     */
    private QMUITipDialog progressDialog;

    /**
     * Set only by showCompanyInfo; it is null until the first non-null response arrives, and until
     * then the buttons pass null to Navigator.
     */
    private CompanyResponse companyResponse;

    @Override
    public int getLayoutId(Bundle savedData) {
        return R.layout.activity_company_argument;
    }

    @Override
    public void initView(Bundle savedData) {

    }

    /**
     * Taken from the app component in initData; showCompanyInfo needs it to load the four images.
     */
    private ImageLoader imageLoader;

    @Override
    public void initData(Bundle savedData) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.qmui_config_color_white)
                .init();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("企业认证");
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        // The listeners read companyResponse when clicked, not now, so they always pass the latest
        // loaded response.
        this.bindClickListeners();
    }

    @Override
    public CompanyArgumentPresenter createPresenter() {
        return new CompanyArgumentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard that is still open when the screen is destroyed.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the certification steps shows the current
        // status.
        presenter.loadCompanyAuthResult();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading(String message) {
        // The message is ignored; the dialog keeps the tip text set in initData.
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Gives the same visibility as a response with companyAuthStatus 0.
     */
    public void showEmptyView() {
        layout_empty_agurment.setVisibility(View.VISIBLE);
        sc_info.setVisibility(View.GONE);
    }

    public void showCompanyInfo(CompanyResponse companyResponse) {

        // A null response shows a toast and closes the screen, so the code below may assume it is
        // non-null.
        if (companyResponse == null) {
            ToastUtils.show("数据异常");
            finish();
            return;
        }

        this.companyResponse = companyResponse;
        // Status 0 shows only the empty layout; the response is still stored above for the
        // buttons.
        if (companyResponse.companyAuthStatus == 0) {
            layout_empty_agurment.setVisibility(View.VISIBLE);
            sc_info.setVisibility(View.GONE);
        } else {
            layout_empty_agurment.setVisibility(View.GONE);
            sc_info.setVisibility(View.VISIBLE);

            // Status 1 shows the waiting banner and hides the change button. Status 2 shows the
            // error banner with the detail text and shows the change button. Status 3, or
            // companyAuthStatus 4, hides both banners and shows the change button. Any other value
            // leaves the banners and button as they were.
            if (companyResponse.authResult.status.intValue() == 1) { //审核中
                layout_argument_wait.setVisibility(View.VISIBLE);
                layout_argument_error.setVisibility(View.GONE);
                btn_change.setVisibility(View.GONE);
            } else if (companyResponse.authResult.status.intValue() == 2) {//审核不通过
                layout_argument_wait.setVisibility(View.GONE);
                layout_argument_error.setVisibility(View.VISIBLE);
                tv_reason.setText(companyResponse.authResult.detail);
                btn_change.setVisibility(View.VISIBLE);
            } else if (companyResponse.authResult.status.intValue() == 3 || companyResponse.companyAuthStatus == 4) {//审核完成
                layout_argument_wait.setVisibility(View.GONE);
                layout_argument_error.setVisibility(View.GONE);
                btn_change.setVisibility(View.VISIBLE);
            }
            // The text and images below are filled in whichever banner branch ran.
            tv_name.setText(companyResponse.name);

            tv_position.setText(companyResponse.position);
            // Each image gets its own GlideImageConfig with its URL and target view, and is loaded
            // with the activity as context.
            GlideImageConfig.Builder faceBuilder = GlideImageConfig.builder();
            faceBuilder.url(companyResponse.idFrontImg);
            faceBuilder.imageView(img_card_face);
            this.imageLoader.loadImage(CompanyArgumentActivity.this.getContext(), faceBuilder.build());

            GlideImageConfig.Builder backBuilder = GlideImageConfig.builder();
            backBuilder.url(companyResponse.idReverseImg);
            backBuilder.imageView(img_card_back);
            this.imageLoader.loadImage(CompanyArgumentActivity.this.getContext(), backBuilder.build());
            GlideImageConfig.Builder handBuilder = GlideImageConfig.builder();
            handBuilder.url(companyResponse.idHoldImg);
            handBuilder.imageView(img_card_hand);
            this.imageLoader.loadImage(CompanyArgumentActivity.this.getContext(), handBuilder.build());

            tv_company_name.setText(companyResponse.companyName);
            tv_company_legal.setText(companyResponse.legalPerson);
            tv_company_num.setText(companyResponse.creditCode);

            tv_company_start_time.setText(companyResponse.businessTermBegin);
            tv_company_end_time.setText(companyResponse.businessTermEnd);

            tv_company_address.setText(companyResponse.registeredAddress);
            tv_company_mobile.setText(companyResponse.mobile);
            tv_company_bank.setText(companyResponse.bankName);
            tv_company_banknum.setText(companyResponse.bankAccount);
            GlideImageConfig.Builder licenseBuilder = GlideImageConfig.builder();
            licenseBuilder.url(companyResponse.businessLicenseImg);
            licenseBuilder.imageView(img_license);
            this.imageLoader.loadImage(CompanyArgumentActivity.this.getContext(), licenseBuilder.build());
        }
    }

    private void bindClickListeners() {
        // Both buttons open the same first step: the change button passes mode 1 and the complete
        // button passes mode 0, each with the current stored response.
        btn_change.setOnClickListener(v -> Navigator.openArgumentOne(this.getContext(), companyResponse, 1));
        btn_consummate.setOnClickListener(v -> Navigator.openArgumentOne(this.getContext(), companyResponse, 0));
    }
}
