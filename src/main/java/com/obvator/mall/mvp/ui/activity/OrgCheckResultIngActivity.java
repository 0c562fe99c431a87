/*
 * Shows the status of a company verification that is not yet approved, along with the submitted
 * company details and the license image. initView sets up the toolbar, the loading dialog and the
 * click handlers. initData asks the presenter to load the result, and showAuthResult renders a
 * result, storing it in authResult so the license preview can open the full image. The status
 * decides between a failed view with a retry button, an in-review view, or a jump to the success
 * screen. showLoading and dismissLoading need loadingDialog, which initView creates.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.presenter.OrgCheckResultIngPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;

public class OrgCheckResultIngActivity extends BaseMvpActivity<OrgCheckResultIngPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.img_checking_bg)
    ImageView img_checking_bg;
    @BindView(R.id.tv_checking)
    AppCompatTextView tv_checking;
    @BindView(R.id.tv_checking_note)
    AppCompatTextView tv_checking_note;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_company_num)
    AppCompatTextView tv_company_num;
    @BindView(R.id.tv_company_legal)
    AppCompatTextView tv_company_legal;
    @BindView(R.id.tv_company_legal_no)
    AppCompatTextView tv_company_legal_no;
    @BindView(R.id.tv_company_start_time)
    AppCompatTextView tv_company_start_time;
    @BindView(R.id.tv_company_end_time)
    AppCompatTextView tv_company_end_time;
    @BindView(R.id.tv_company_address)
    AppCompatTextView tv_company_address;
    @BindView(R.id.tv_company_mobile)
    AppCompatTextView tv_company_mobile;
    @BindView(R.id.tv_company_fax)
    AppCompatTextView tv_company_fax;
    @BindView(R.id.ed_company_count)
    AppCompatTextView ed_company_count;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView tv_bank_name;
    @BindView(R.id.tv_open_bank)
    AppCompatTextView tv_open_bank;
    @BindView(R.id.img_license)
    ImageView img_license;
    @BindView(R.id.rela_btn)
    RelativeLayout rela_btn;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;

    /**
     * Image loader taken from the app component in initView. It is used to draw the license
     * thumbnail.
     */
    private ImageLoader imageLoader;
    /**
     * The last non-null result passed to showAuthResult. It stays null until then, so the license
     * click handler needs it set before a tap.
     */
    private AuthResultResponse authResult;
    /**
     * Non-cancelable spinner dialog created in initView and shown or hidden through showLoading
     * and dismissLoading.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadAuthResult();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_org_ckeck_ing;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_ffffff)
                .init();

        img_toolbar_left.setOnClickListener((view -> {
            finish();
        }));

        tv_toolbar_title.setText("企业认证");

        imageLoader = AppComponentHolder.getAppComponent().imageLoader();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();

        // Not cancelable, so the back key cannot close the spinner while it is showing; only
        // dismissLoading closes it.
        loadingDialog.setCancelable(false);

        tv_toolbar_right.setOnClickListener(view -> {
        });

        // The retry button opens the verification-type screen and closes this one, so going back
        // from there does not return to this status.
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openOrgCheckType(getActivityContext());
                finish();
            }
        });

        // Opens a draggable popup with the full image from the stored license URL. It reads
        // authResult.company, so it relies on a result having been shown first.
        img_license.setOnClickListener((view) -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
            popupBuilder.enableDrag(true);
            BasePopupView popupView = new OnePhotoPopup(getActivityContext(), authResult.company.businessLicenseImg);
            popupBuilder.asCustom(popupView);
            popupView.show();
        });
    }

    /**
     * The message argument is ignored; the dialog keeps the tip text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public OrgCheckResultIngPresenter createPresenter() {
        return new OrgCheckResultIngPresenter(this);
    }

    public void showAuthResult(AuthResultResponse authResult) {

        // A null result only shows an error toast and returns, leaving the views and the stored
        // authResult as they were.
        if (authResult == null){
            ToastUtils.show("获取认证信息错误");
            return;
        }

        this.authResult = authResult;

        // There are three outcomes. An approved result goes to the success screen. An unapproved
        // result with type status 6 depends on the process step. Any other type status is shown as
        // failed. For example, orgAuthStatus=false, orgAuthTypeStatus=6 and process "PAID_FAILED"
        // gives the failed view, while the same values with any other process value give the
        // in-review view.
        if (!authResult.orgAuthStatus){
            if (authResult.orgAuthTypeStatus == 6){

                // Putting the constant first in equals keeps a null process string from throwing;
                // a null string falls to the in-review branch.
                if ("INIT".equals(authResult.process.process) ||
                        "PAID_FAILED".equals(authResult.process.process)){
                    img_checking_bg.setImageResource(R.mipmap.ic_org_check_fail_bg);
                    tv_checking.setText("认证失败");
                    tv_checking_note.setVisibility(View.VISIBLE);
                    rela_btn.setVisibility(View.VISIBLE);
                    // Only the failed branches set the phone icon on the right toolbar text; the
                    // in-review branch leaves that view as the layout defines it.
                    tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_phone, 0, 0, 0);
                }else {
                    img_checking_bg.setImageResource(R.mipmap.ic_org_check_ing_bg);
                    tv_checking.setText("审核中");
                    tv_checking_note.setVisibility(View.GONE);
                    rela_btn.setVisibility(View.GONE);
                }

            }else {
                img_checking_bg.setImageResource(R.mipmap.ic_org_check_fail_bg);
                tv_checking.setText("认证失败");
                tv_checking_note.setVisibility(View.VISIBLE);
                rela_btn.setVisibility(View.VISIBLE);
                tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_phone, 0, 0, 0);
            }
        }else {
            // finish() does not return from this method, so the details below are still filled in
            // before the activity closes.
            Navigator.openOrgCheckSuccess(getActivityContext());
            finish();
        }


        // The details come from both the top-level fields and authResult.company, so company must
        // be non-null at this point.
        tv_company_name.setText(authResult.orgName);
        tv_company_num.setText(authResult.orgCode);
        tv_company_legal.setText(authResult.legalRepName);
        tv_company_legal_no.setText(authResult.legalRepIdNo);
        tv_company_start_time.setText(authResult.company.businessTermBegin);
        tv_company_end_time.setText(authResult.company.businessTermEnd);
        tv_company_address.setText(authResult.company.registeredAddress);
        tv_company_mobile.setText(authResult.company.mobile);
        tv_company_fax.setText(authResult.company.faxNumber);
        ed_company_count.setText(authResult.company.bankAccount);
        tv_bank_name.setText(authResult.company.bank);
        tv_open_bank.setText(authResult.company.bankName);

        // Loads the license image URL into the thumbnail through the shared loader, using a Glide
        // image config.
        Context context = getActivityContext();
        GlideImageConfig.Builder configBuilder = GlideImageConfig.builder();
        configBuilder.url(authResult.company.businessLicenseImg);
        configBuilder.imageView(img_license);
        imageLoader.loadImage(context, configBuilder.build());
    }
}
