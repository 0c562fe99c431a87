/*
 * Shows a fund account screen with the company, account number, three money amounts, a frozen-item
 * count and a list of bank cards. Each onResume asks the presenter to load account details, and
 * showAccountDetail fills the screen from the response. Until a first non-null response arrives,
 * hasAccountData keeps every button except back from doing anything. A stored preference decides
 * whether amounts show as *** or as formatted money, and the eye icon flips that preference. Bank
 * card changes arrive as events: an add reloads the card list through the presenter, and a delete
 * opens a popup whose chosen reason goes back to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.BandCardAdapter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.MmkvUtil;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.event.AddBankCardEvent;
import com.obvator.mall.mvp.model.event.DefaultAccountBankEvent;
import com.obvator.mall.mvp.popupwindo.DeleteBankSubPopup;
import com.obvator.mall.mvp.presenter.MyAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the popup's delete listener so that onDeleteWithReason can forward the chosen card id
 * and reason to the presenter.
 */
public class MyAccountActivity extends BaseMvpActivity<MyAccountPresenter> implements ProgressView, DeleteBankSubPopup.OnBankSubDeleteListener {
    @BindView(R.id.image_view_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.text_view_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.text_view_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.text_view_account_company)
    AppCompatTextView tv_account_company;
    @BindView(R.id.text_view_account)
    AppCompatTextView tv_account;
    @BindView(R.id.image_view_eye)
    AppCompatImageView img_eye;

    @BindView(R.id.text_view_balance_detail)
    AppCompatTextView tv_balance_detail;
    @BindView(R.id.text_view_transaction_record)
    AppCompatTextView tv_trading_record;
    @BindView(R.id.text_view_account_amount)
    AppCompatTextView tv_money;
    @BindView(R.id.text_view_recharge)
    AppCompatTextView tv_recharge;
    @BindView(R.id.text_view_withdrawal)
    AppCompatTextView tv_withdrawal;
    @BindView(R.id.text_view_useable_balance)
    AppCompatTextView tv_c_money;
    @BindView(R.id.tv_frozen_money)
    AppCompatTextView tv_f_money;
    @BindView(R.id.text_view_frozen_num)
    AppCompatTextView tv_f_num;

    @BindView(R.id.text_view_account_bank)
    AppCompatTextView tv_add_bank_card;
    @BindView(R.id.layout_bank_placeholder)
    LinearLayout layout_bank_note;
    @BindView(R.id.button_add_bank_card)
    AppCompatButton btn_add_bank;
    @BindView(R.id.recycler_view_account_bank)
    RecyclerView rc_bank;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView ns_view;

    @BindView(R.id.view_status_bar)
    AppCompatTextView tv_view;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.rl_title)
    RelativeLayout layout_order_title;

    /**
     * Holds the last non-null response shown. The eye toggle formats its amounts again when
     * unmasking, and it reads this field only after hasAccountData is true.
     */
    private FundAccountDetailResponse accountDetail;
    /**
     * Created empty in initView. The code edits the list returned by getDataList directly and then
     * sends notifications, so that list must be the adapter's live backing list.
     */
    private BandCardAdapter bankCardAdapter;
    /**
     * Set true by the first non-null showAccountDetail and never reset. While it is false, each
     * click handler except back returns without acting.
     */
    private boolean hasAccountData = false;
    // 标记需要加载
    private boolean needLoad = true;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mvp_my_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The status bar placeholder takes the real status bar height, and layout_main gets top
        // padding of that height plus 44 passed through ScreenUtils.dp2px. This puts the content
        // below both bars: a 72px status bar and a 132px title give 204px of padding.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivityContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv_view.setLayoutParams(layoutParams);
        int title_height = ScreenUtils.dp2px(getActivityContext(), 44);
        layout_main.setPadding(0, statusBarHeight + title_height, 0, 0);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.colorNavigationBar).init();


        img_toolbar_left.setOnClickListener(v -> {
            this.finish();
        });
        tv_toolbar_title.setText("账户总览");
        tv_toolbar_right.setOnClickListener(v -> {
            if (hasAccountData){
                Navigator.openAccountHelp(getActivityContext());
            }
        });

        // The loading dialog is built here and cannot be cancelled. showLoading and dismissLoading
        // therefore must not run before initView, and once shown the dialog stays until
        // dismissLoading is called.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        // Nested scrolling is turned off so the card list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        rc_bank.setNestedScrollingEnabled(false);
        RecyclerViewUtils.setLayoutManager(rc_bank, new LinearLayoutManager(getActivityContext()));
        bankCardAdapter = new BandCardAdapter(new ArrayList<>());
        rc_bank.setAdapter(bankCardAdapter);
        bankCardAdapter.notifyDataSetChanged();

        img_eye.setOnClickListener(v -> {
            if (hasAccountData){
                // An empty stored value means amounts are visible. A tap in that state stores "1"
                // and masks all three amounts. A tap while masked stores an empty string and
                // formats the amounts from accountDetail again. showAccountDetail reads the same
                // key, so later loads keep the same choice.
                if (TextUtils.isEmpty(MmkvUtil.get("is_serect_show"))) {

                    MmkvUtil.put("is_serect_show", "1");
                    img_eye.setImageResource(R.mipmap.ic_common_elist_show);
                    // 隐藏界面金额
                    tv_money.setText("***");
                    tv_c_money.setText("***");
                    tv_f_money.setText("***");
                } else {
                    MmkvUtil.put("is_serect_show", "");
                    img_eye.setImageResource(R.mipmap.ic_common_eliat_hide);
                    // 显示界面金额
                    tv_money.setText(PhoneUtils.formatMoney(accountDetail.balance));
                    tv_c_money.setText(PhoneUtils.formatMoney(accountDetail.availableFunds));
                    tv_f_money.setText(PhoneUtils.formatMoney(accountDetail.frozenFunds));

                }
            }
        });

        tv_balance_detail.setOnClickListener(v -> {
            // 余额明细
            if (hasAccountData){
                Navigator.openFundTranRecord(getActivityContext());
            }

        });
        tv_trading_record.setOnClickListener(v -> {
            // 交易记录
            if (hasAccountData){
                Navigator.openAccountRecord(getActivityContext());
            }

        });
        tv_recharge.setOnClickListener(v -> {
            // 充值
            if (hasAccountData){
                // This checks the adapter list, which showAccountDetail, showBankCards and
                // removeBankCard keep current.
                List<BandCardModel> bankList = bankCardAdapter.getDataList();
                if (bankList == null || bankList.isEmpty()) {
                    ToastUtils.show("请添加银行卡");
                    return;
                }
                Navigator.openRechange(getActivityContext(), true);
            }

        });
        tv_withdrawal.setOnClickListener(v -> {
            // 提现
            if (hasAccountData){
                List<BandCardModel> bankList = bankCardAdapter.getDataList();
                // Withdrawal uses the same guard as recharge: with no account data or no cards,
                // nothing opens.
                if (bankList == null || bankList.isEmpty()) {
                    ToastUtils.show("请添加银行卡");
                    return;
                }
                Navigator.openCashOutOne(getActivityContext(), true);
            }

        });
        tv_add_bank_card.setOnClickListener(v -> {
            // 添加银行卡
            if (hasAccountData){
                Navigator.openAddAccountBank(getActivityContext());
            }

        });
        // The header text and the placeholder button open the same add-card screen. Which of the
        // two is visible depends on whether any cards exist.
        btn_add_bank.setOnClickListener(v -> {
            // 添加银行卡
            if (hasAccountData){
                Navigator.openAddAccountBank(getActivityContext());
            }

        });
        // Fades in the title bar and the status bar placeholder as the page scrolls. For scrollY
        // from 0 to 299, both backgrounds get alpha scrollY / 3 with integer division, so 150
        // gives 50 and 299 gives 99 out of 255. At 300 or more, or for any negative value, both
        // become fully opaque and are recoloured.
        ns_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到300 透明度为1完全显示 小于300则进行颜色的渐变
                if (scrollY >= 0 && scrollY < 300) {

                    // mutate gives this view its own drawable state, so changing the alpha does
                    // not spread to other views that share the same background drawable.
                    Drawable titleBackground = layout_order_title.getBackground().mutate();
                    titleBackground.setAlpha(scrollY / 3);


                    Drawable statusBarBackground = tv_view.getBackground().mutate();
                    statusBarBackground.setAlpha(scrollY / 3);

                } else {
                    tv_view.getBackground().mutate().setAlpha(255);
                    tv_view.setBackgroundColor(Color.parseColor("#D2000F"));
                    layout_order_title.getBackground().mutate().setAlpha(255);
                    layout_order_title.setBackgroundColor(Color.parseColor("#D2000F"));

                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public MyAccountPresenter createPresenter() {
        return new MyAccountPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    private QMUITipDialog loadingDialog;

    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Subscriber
    public void onAddBankCardEvent(AddBankCardEvent event) {
        // Only the card list is reloaded, not the whole account detail.
        presenter.loadBankCardList();
    }

    @Subscriber
    public void onDefaultAccountBank(DefaultAccountBankEvent event) {
        // event.id names the card whose deletion is offered, and the popup reports the choice back
        // through onDeleteWithReason.
        DeleteBankSubPopup subPopup = new DeleteBankSubPopup(getActivityContext(), event.id);

        subPopup.setDeleteBankSub(this::onDeleteWithReason);
        XPopup.Builder dpBuilder = new XPopup.Builder(getActivityContext());
        dpBuilder.enableDrag(true);
        // asCustom applies this builder's settings, such as drag, to subPopup, which is then shown
        // directly.
        dpBuilder.asCustom(subPopup);
        subPopup.show();
    }

    @Override
    public void onDeleteWithReason(Integer id, String reason) {
        // Only the id and the reason are forwarded here. The row leaves the screen only when
        // removeBankCard is called for that id.
        presenter.deleteBankCard(id, reason);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needLoad is true on the first resume and false after any non-null showAccountDetail, so
        // the presenter learns whether details have been shown yet. Every resume makes this call,
        // including returns from the screens that the buttons open.
        presenter.loadFundAccountDetail(needLoad);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showAccountDetail(FundAccountDetailResponse response) {
        // A null response shows a toast saying the account info is empty and closes the screen,
        // and hasAccountData stays false.
        if (response==null){
            ToastUtils.show("账户信息为空");
            finish();
            return;
        }
        this.accountDetail = response;
        hasAccountData = true;
        // Clearing needLoad here changes the flag passed on every later resume.
        needLoad = false;

        tv_account_company.setText(response.companyName);
        tv_account.setText("账户编号：" + response.accountNumber);

        tv_f_num.setText("当前冻结共 " + response.frozenCount + " 笔");

        // Same rule as the eye toggle: a non-empty stored value means all three amount fields show
        // ***.
        if (!TextUtils.isEmpty(MmkvUtil.get("is_serect_show"))) {

            img_eye.setImageResource(R.mipmap.ic_common_elist_show);
            // 隐藏界面金额
            tv_money.setText("***");
            tv_c_money.setText("***");
            tv_f_money.setText("***");
        } else {

            img_eye.setImageResource(R.mipmap.ic_common_eliat_hide);
            // 显示界面金额
            tv_money.setText(PhoneUtils.formatMoney(response.balance));
            tv_c_money.setText(PhoneUtils.formatMoney(response.availableFunds));
            tv_f_money.setText(PhoneUtils.formatMoney(response.frozenFunds));

        }

        // A non-empty list replaces the adapter's contents and shows the list and its header. A
        // null or empty list hides both and shows the placeholder with the add button.
        List<BandCardModel> bankList = response.bankList;
        if (bankList != null && !bankList.isEmpty()) {
            tv_add_bank_card.setVisibility(View.VISIBLE);
            layout_bank_note.setVisibility(View.GONE);
            rc_bank.setVisibility(View.VISIBLE);

            bankCardAdapter.getDataList().clear();
            bankCardAdapter.getDataList().addAll(response.bankList);
            bankCardAdapter.notifyDataSetChanged();
        } else {

            tv_add_bank_card.setVisibility(View.GONE);
            layout_bank_note.setVisibility(View.VISIBLE);
            rc_bank.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same visibility rule and in-place replacement as the bank part of
     * showAccountDetail, but takes a card list on its own instead of a whole account response.
     */
    public void showBankCards(List<BandCardModel> list) {
        if (list != null && !list.isEmpty()) {
            tv_add_bank_card.setVisibility(View.VISIBLE);
            layout_bank_note.setVisibility(View.GONE);
            rc_bank.setVisibility(View.VISIBLE);

            bankCardAdapter.getDataList().clear();
            bankCardAdapter.getDataList().addAll(list);
            bankCardAdapter.notifyDataSetChanged();

        } else {

            tv_add_bank_card.setVisibility(View.GONE);
            layout_bank_note.setVisibility(View.VISIBLE);
            rc_bank.setVisibility(View.GONE);
        }
    }

    public void removeBankCard(Integer id) {
        List<BandCardModel> dataList = bankCardAdapter.getDataList();
        // Removes only the first card whose id equals id, and changes nothing if none match. After
        // removing index i, the rows from i onward are rebound so their positions stay correct:
        // removing index 1 of 3 calls notifyItemRemoved(1) and then notifyItemRangeChanged(1, 2).
        for (int i = 0; i < dataList.size(); i++) {

            BandCardModel card = dataList.get(i);
            if (card.id.equals(id)) {
                // 删除这个位置
                bankCardAdapter.getDataList().remove(i);
                bankCardAdapter.notifyItemRemoved(i);
                bankCardAdapter.notifyItemRangeChanged(i, bankCardAdapter.getDataList().size());
                // When the last card is removed, the screen switches to the placeholder in the
                // same way as showAccountDetail does for an empty list.
                if (bankCardAdapter.getDataList().size() == 0) {

                    tv_add_bank_card.setVisibility(View.GONE);
                    layout_bank_note.setVisibility(View.VISIBLE);
                    rc_bank.setVisibility(View.GONE);
                }
                // Stopping here matters because the removal shifted later items down, so
                // continuing the loop with i would skip one of them.
                break;
            }

        }
    }
}
