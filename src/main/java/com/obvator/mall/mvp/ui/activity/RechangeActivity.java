/*
 * Shows a recharge screen with the fund account's balance and frozen funds. initView styles the
 * status bar, builds a loading dialog and sets the click handlers. initData reads the
 * is_account_to extra and asks the presenter for the fund account details. showFundAccount fills
 * the two money labels, or closes the screen when given null. Two copy labels put on-screen text
 * onto the system clipboard. The notes label either closes the screen or opens the account page,
 * depending on the extra.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.presenter.RechangePresenter;

public class RechangeActivity extends LoadingMvpActivity<RechangePresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_receive_ac)
    AppCompatTextView tv_receive_ac;
    @BindView(R.id.tv_no_copy)
    AppCompatTextView tv_no_copy;
    @BindView(R.id.tv_receive_mo)
    AppCompatTextView tv_receive_mo;
    @BindView(R.id.tv_bank_copy)
    AppCompatTextView tv_bank_copy;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_f_money)
    AppCompatTextView tv_f_money;
    @BindView(R.id.tv_notes)
    AppCompatTextView tv_notes;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;


    /**
     * Created in initView, so showLoading and hideLoading must only run after initView has
     * finished.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Read from the "is_account_to" extra in initData, and false when that extra is absent.
     */
    private boolean isAccountTo;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rechange;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = tipDialogBuilder.create();
        // Non-cancelable, so a back press cannot dismiss the dialog; only hideLoading closes it.
        loadingDialog.setCancelable(false);
        tv_toolbar_title.setText("充值");
        // The toolbar back icon and the confirm button both just finish the activity.
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        btn_sure.setOnClickListener(view -> {
            finish();
        });
        tv_bank_copy.setOnClickListener(v -> {
            // getContext returns this activity, so the clipboard service is looked up from the
            // activity itself.
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the label text exactly as displayed, with no trimming or reformatting.
            ClipData clip = ClipData.newPlainText("text", tv_receive_mo.getText());
            cmb.setPrimaryClip(clip);
            ToastUtils.show("复制成功");
        });
        tv_no_copy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Spaces are stripped before copying, so a displayed "1234 5678" lands on the
            // clipboard as "12345678".
            ClipData clip = ClipData.newPlainText("text", tv_receive_ac.getText().toString().replace(" ", ""));
            cmb.setPrimaryClip(clip);
            ToastUtils.show("复制成功");
        });
        // Html.fromHtml renders the font tag, so only the embedded phrase is drawn in #17A1E6, but
        // the click listener below covers the whole label.
        tv_notes.setText(Html.fromHtml("• 支持已绑定银行卡进行充值，若采用其他银行卡进行转账，需联系客服核对到账信息。您也可以点击此处<font color=\"#17A1E6\">银行卡管理</font>管理银行卡信息。"));
        tv_notes.setOnClickListener(v -> {
            // When the extra was true, finishing returns to whatever started this screen instead
            // of opening the account page again on top of it.
            if (isAccountTo) {
                this.finish();
            } else {
                Navigator.openMyAccount(getContext());
            }
        });
    }

    /**
     * The message argument is ignored. The dialog always shows the fixed tip word set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false, so a caller that omits the extra gets the navigate-to-account
        // behaviour on the notes click.
        isAccountTo = getIntent().getBooleanExtra("is_account_to", false);
        presenter.loadFundAccountDetail(true);
    }

    @Override
    public RechangePresenter createPresenter() {
        return new RechangePresenter(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * A null response shows an error toast and closes the screen, and return skips the field
     * reads. Otherwise balance goes to tv_money and frozenFunds to tv_f_money, both formatted
     * through PhoneUtils.formatMoney.
     */
    public void showFundAccount(FundAccountDetailResponse fundAccountDetailResponse) {
        if (null == fundAccountDetailResponse) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        tv_money.setText(PhoneUtils.formatMoney(fundAccountDetailResponse.balance));
        tv_f_money.setText(PhoneUtils.formatMoney(fundAccountDetailResponse.frozenFunds));
    }
}
