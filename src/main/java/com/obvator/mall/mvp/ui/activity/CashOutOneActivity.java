/*
 * First cash-out step: the user picks one active bank card and types an amount, and the amount is
 * checked against the available funds before the confirmation screen opens. Each onResume asks the
 * presenter for the fund account detail. showFundAccount stores that detail, fills the balance and
 * frozen-funds labels, and refills the card list with only the cards whose status is 1. The item
 * click listener clears the first card already flagged selected, flags the tapped one and mirrors
 * it in selectedBankCard. The confirm button needs both selectedBankCard and fundAccountDetail,
 * and a SubCashOutEvent closes the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.DecimalInputFilter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.CashOutBankAdapter;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.event.SubCashOutEvent;
import com.obvator.mall.mvp.presenter.CashOutOnePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.simple.eventbus.Subscriber;

/**
 * 提现1：输入提现金额
 */

public class CashOutOneActivity extends LoadingMvpActivity<CashOutOnePresenter> implements ProgressView {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;

    @BindView(R.id.tv_f_money)
    AppCompatTextView tv_f_money;

    @BindView(R.id.ed_money)
    AppCompatEditText ed_money;

    @BindView(R.id.btn_all)
    AppCompatTextView btn_all;


    @BindView(R.id.rc_bank)
    RecyclerView rc_bank;
    /**
     * Holds the cards shown in rc_bank; showFundAccount refills its data list in place rather than
     * creating a new adapter.
     */
    private CashOutBankAdapter bandCardAdapter;
    /**
     * Last account detail from the presenter, null until showFundAccount first runs; the all-funds
     * and confirm buttons read availableFunds and mobile from it.
     */
    private FundAccountDetailResponse fundAccountDetail;
    /**
     * Card the confirm button sends on; reset to null on each reload, then set from a card already
     * flagged isSelected or from the tapped item.
     */
    private BandCardModel selectedBankCard;
    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;
    private QMUITipDialog loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        getIntent().getBooleanExtra("is_account_to", false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // ADJUST_PAN pans the window so the focused amount field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .init();

        // Non-cancelable loading tip, shown and dismissed through showLoading and hideLoading.
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this);
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);

        tv_toolbar_title.setText("提现");
        img_toolbar_left.setOnClickListener(view -> finish());
        ed_money.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        rc_bank.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_bank, new LinearLayoutManager(getContext()));
        // Starts empty; the cards arrive through showFundAccount after the presenter load started
        // in onResume.
        bandCardAdapter = new CashOutBankAdapter(new ArrayList<>());
        rc_bank.setAdapter(bandCardAdapter);
        bandCardAdapter.notifyDataSetChanged();

        // Keeps a single selection. Example: cards A, B, C with B flagged and C tapped give
        // selectedIndex 1; B is cleared and row 1 redrawn, then C is flagged and row 2 redrawn. If
        // nothing was flagged, only the tapped row changes.
        bandCardAdapter.setOnItemClickListener((view, viewType, item, position) -> {
            // selectedIndex counts the cards before the first selected one and is used only when
            // hasSelected is true.
            int selectedIndex = 0;
            boolean hasSelected = false;    // 是否有已选择
            for (BandCardModel card : bandCardAdapter.getDataList()) {
                if (card.isSelected) {
                    hasSelected = true;
                    break;
                }
                selectedIndex++;
            }
            if (hasSelected) {   // 之前已有选中项
                BandCardModel previousCard = bandCardAdapter.getDataList().get(selectedIndex);
                // The model's equals decides whether the tap hit the card that is already
                // selected; tapping it again changes nothing and leaves selectedBankCard as it is.
                if (previousCard.equals(item)) {
                    return;
                } else {
                    previousCard.isSelected = false;
                    // notifyItemChanged redraws only the row that lost its selection, not the
                    // whole list.
                    bandCardAdapter.notifyItemChanged(selectedIndex);
                }
            }
            item.isSelected = true;
            bandCardAdapter.notifyItemChanged(position);
            selectedBankCard = item;
        });

        // Copies availableFunds into the amount field as plain text, without formatMoney
        // separators, so the confirm check can parse it back.
        btn_all.setOnClickListener(view -> {
            ed_money.setText(String.valueOf(fundAccountDetail.availableFunds));
        });

        // Checks run in order: a card is chosen, the trimmed amount is non-empty, it is not below
        // 0.01, and it does not exceed availableFunds. The first failing check shows a toast and
        // stops. Example: with availableFunds 100, input 100 passes and 100.5 gives the
        // insufficient-balance toast.
        btn_sure.setOnClickListener(view -> {
            if (selectedBankCard == null) {
                ToastUtils.show("请选择银行卡");
                return;
            }
            String money = ed_money.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.show("请输入提现金额");
                return;
            }
            BigDecimal bigDecimal = new BigDecimal(0.01);
            BigDecimal moneybg = new BigDecimal(Double.parseDouble(money));
            if (bigDecimal.compareTo(moneybg) > 0) {
                ToastUtils.show("金额需大于0.01");
                return;
            }
            bigDecimal = new BigDecimal(fundAccountDetail.availableFunds);
            if (bigDecimal.compareTo(moneybg) < 0) {
                ToastUtils.show("余额不足，请核对");
                return;
            }

            // The amount goes on as formatMoney text, and CashOutTwoActivity strips commas from it
            // before parsing; the account's mobile goes along for display.
            Navigator.openCashOutTwo(getContext(), selectedBankCard, fundAccountDetail.mobile, PhoneUtils.formatMoney(Double.parseDouble(money)));
        });
    }

    /**
     * A posted SubCashOutEvent finishes this screen; CashOutTwoActivity subscribes the same way,
     * so one event closes both steps.
     */
    @Subscriber
    public void onLogout(SubCashOutEvent event) {
        finish();
    }


    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the balance and cards on return from later steps,
        // and it also resets selectedBankCard.
        super.onResume();
        // 请求余额，银行卡列表
        presenter.loadFundAccountDetail(true);
    }

    /**
     * The message is not used; the dialog always shows the tip word set when it was built.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }


    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashout1;
    }

    @Override
    public CashOutOnePresenter createPresenter() {
        return new CashOutOnePresenter(this);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }


    public Context getContext() {
        return this;
    }


    /**
     * A null response toasts and closes the screen. Otherwise selectedBankCard ends as the last
     * filtered card flagged isSelected, or null if none is flagged.
     */
    public void showFundAccount(FundAccountDetailResponse response) {
        if (response == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        this.fundAccountDetail = response;

        tv_money.setText(PhoneUtils.formatMoney(response.balance));
        tv_f_money.setText(PhoneUtils.formatMoney(response.frozenFunds));
        // Only cards whose status equals 1 are kept. Example: statuses 1, 0, 1 keep the first and
        // third cards.
        List<BandCardModel> bankList = response.bankList.stream().filter(model -> Objects.equals(model.status, 1)).collect(Collectors.toList());
        selectedBankCard = null;
        if (bankList != null && !bankList.isEmpty()) {
            rc_bank.setVisibility(View.VISIBLE);
            // The adapter's own list is refilled in place, so the click listener's getDataList
            // reads the new cards.
            bandCardAdapter.getDataList().clear();
            bandCardAdapter.getDataList().addAll(bankList);
            bandCardAdapter.notifyDataSetChanged();
            for (BandCardModel bcm : bankList) {
                if (bcm.isSelected) {
                    selectedBankCard = bcm;
                }
            }
        } else {
            // With no active card the list is hidden and selectedBankCard stays null, so the
            // confirm button keeps asking for a card.
            rc_bank.setVisibility(View.GONE);
        }
    }
}
