/*
 * Drives the fund-account screens: binding and removing bank cards, showing top-up details, and a
 * cash-out that runs through card choice, amount, SMS code and payment password. A MallGateway
 * stub serves answers from a JSON data file. It starts once per class, and before each test every
 * answer in the file is put back, so a test may replace an answer with put without affecting the
 * next. Each test logs in with USER and opens a screen from a bare host Activity through
 * Navigator. It then follows started activities with next() and checks toasts, shown texts and the
 * bodies the gateway logged.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.ui.activity.AddAccountBankActivity;
import com.obvator.mall.mvp.ui.activity.CashOutOneActivity;
import com.obvator.mall.mvp.ui.activity.CashOutTwoActivity;
import com.obvator.mall.mvp.ui.activity.MyAccountActivity;
import com.obvator.mall.mvp.ui.activity.PayWordActivity;
import com.obvator.mall.mvp.ui.activity.RechangeActivity;
import com.obvator.mall.mvp.ui.activity.SearchBankActivity;
import com.obvator.mall.mvp.ui.activity.SubCashOutSuccessActivity;
import com.obvator.mall.util.Navigator;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import gateway.MallGateway;

/** Add or remove a bank card, top up, cash out. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    private static MallGateway gateway;
    /**
     * The logged-in user already has a payment password and a fund account.
     */
    private static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"hasPayPassword\":true,\"hasFundAccount\":true}";

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/moneyjobstest.json"));
    }

    /** Puts back the data file's answers that a test changed. */
    @Before
    public void resetGateway() throws Exception {
        // Each top-level key of the data file is a route; its value is serialized back with
        // toString and put again, undoing changes such as the empty bank list some tests install.
        JsonParser.parseString(AppTestSupport.read("/gateway/moneyjobstest.json")).getAsJsonObject()
                .entrySet().forEach(e -> gateway.put(e.getKey(), e.getValue().toString()));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static MyAccountActivity myAccount() {
        logIn(USER);
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMyAccount(me);
        MyAccountActivity account = next(me, MyAccountActivity.class);
        // Waiting for the account number means the account detail has loaded before the buttons
        // that depend on its card list are tapped.
        waitUntil(() -> texts(account).contains("账户编号：8110"));
        return account;
    }

    /** Lays the list out and returns the row view at the position. */
    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Lays out once at 1080 by 1920 without waiting, so callers first wait until the adapter
        // has items; the holder lookup needs both data and layout to find the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(Activity from, String keyword) {
        // The search screen was started by the click that precedes each call.
        SearchBankActivity search = next(from, SearchBankActivity.class);
        EditText field = search.findViewById(R.id.searchProEditText);
        field.setText(keyword);
        // Fires the keyboard's search action on the field, as pressing search on the keyboard
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for results and then taps the first match, whose choice then shows on the add
        // screen.
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.rc_bank)).getAdapter().getItemCount() > 0);
        row(search, R.id.rc_bank, 0).performClick();
        waitUntil(() -> true);
    }


    @Test
    public void j46_addAndRemoveBankCard() {
        MyAccountActivity account = myAccount();
        click(account, R.id.text_view_account_bank);
        AddAccountBankActivity add = next(account, AddAccountBankActivity.class);
        click(add, R.id.tv_bank_name);
        // The bank is picked before the branch; the validation test below shows a branch is
        // refused while no bank is set.
        pick(add, "招商");
        assertTrue(texts(add).contains("招商银行"));
        click(add, R.id.tv_open_bank);
        pick(add, "上海");
        assertTrue(texts(add).contains("招商银行上海分行"));
        // ed_count takes the account name and ed_company_count the account number.
        type(add, R.id.ed_count, "彩光涂料有限公司");
        type(add, R.id.ed_company_count, "6225000033334444");
        click(add, R.id.btn_add_bank);
        // A successful bind finishes the add screen.
        waitUntil(add::isFinishing);
        assertTrue(gateway.lastBody("bindBankCard").contains("\"accountNumber\":\"6225000033334444\""));
        assertTrue(gateway.lastBody("bindBankCard").contains("\"bankId\":3"));
        // Back on the account screen the list shows two cards, the new one included.
        waitUntil(() -> ((RecyclerView) account.findViewById(R.id.recycler_view_account_bank)).getAdapter().getItemCount() == 2);

        // Deleting the second card opens a popup of reasons; confirming with none checked only
        // shows a toast.
        row(account, R.id.recycler_view_account_bank, 1).findViewById(R.id.tv_cart_delete).performClick();
        waitUntil(() -> account.findViewById(R.id.cb2) != null);
        click(account, R.id.tv_sure);
        assertEquals("请选择删除原因", toast());
        ((CheckBox) account.findViewById(R.id.cb2)).setChecked(true);
        click(account, R.id.tv_sure);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("deleteBankCard")));
        // With cb2 checked, the whole body is the card id 6 and that box's reason text.
        assertEquals("{\"id\":6,\"reason\":\"已添加了其他的充值渠道\"}", gateway.lastBody("deleteBankCard"));
    }

    @Test
    public void j47_topUp() {
        MyAccountActivity account = myAccount();
        click(account, R.id.text_view_recharge);
        RechangeActivity topUp = next(account, RechangeActivity.class);
        // The amount shows with a thousands separator and two decimals.
        waitUntil(() -> texts(topUp).contains("2,000.50"));
        // Copying shows a toast, and tv_notes then closes the screen.
        click(topUp, R.id.tv_no_copy);
        assertEquals("复制成功", toast());
        click(topUp, R.id.tv_notes);
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void j48_cashOut() {
        MyAccountActivity account = myAccount();
        click(account, R.id.text_view_withdrawal);
        CashOutOneActivity one = next(account, CashOutOneActivity.class);
        // Exactly one card is listed; it must be selected before an amount is accepted.
        waitUntil(() -> ((RecyclerView) one.findViewById(R.id.rc_bank)).getAdapter().getItemCount() == 1);
        row(one, R.id.rc_bank, 0).performClick();
        type(one, R.id.ed_money, "1200");
        click(one, R.id.btn_sure);
        CashOutTwoActivity two = next(one, CashOutTwoActivity.class);
        waitUntil(() -> texts(two).contains("预计2小时内到账"));
        // The typed 1200 is shown as 1,200.00 on the second step.
        assertTrue(texts(two).contains("1,200.00"));
        click(two, R.id.btn_sms);
        // The SMS request is sent asynchronously, so the log is polled.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("sendFundAccountMobileCode")));
        type(two, R.id.verification_code_edit_text, "5566");
        click(two, R.id.btn_sure);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("authBySmsCode")));
        waitUntil(() -> true);
        PayWordActivity pay = next(two, PayWordActivity.class);
        click(pay, R.id.layout_pw);
        // Tapping the password field brings up the number pad; its keys exist only after that.
        waitUntil(() -> pay.findViewById(R.id.tv_num0) != null);
        // Six keys tapped in this order form the password 135790, which cashOut must carry
        // together with the SMS code and the amount as the double 1200.0.
        for (int id : new int[]{R.id.tv_num1, R.id.tv_num3, R.id.tv_num5, R.id.tv_num7, R.id.tv_num9, R.id.tv_num0}) {
            pay.findViewById(id).performClick();
        }
        click(pay, R.id.btn_sure);
        waitUntil(pay::isFinishing);
        assertTrue(gateway.lastBody("cashOut").contains("\"payPassword\":\"135790\""));
        assertTrue(gateway.lastBody("cashOut").contains("\"smsCode\":\"5566\""));
        assertTrue(gateway.lastBody("cashOut").contains("\"amount\":1200.0"));
        // A completed cash-out also finishes both earlier steps.
        assertTrue(one.isFinishing() && two.isFinishing());
        SubCashOutSuccessActivity done = next(pay, SubCashOutSuccessActivity.class);
        assertTrue(texts(done).contains("预计2026-12-17 12:00前"));
        click(done, R.id.tv_cash_record);
        // The record button passes the id 77 in the record_data extra.
        assertEquals(77, shadowOf(done).getNextStartedActivity().getIntExtra("record_data", 0));
    }

    @Test
    public void myAccount_topUpAndCashOutNeedACard() {
        // With an empty bank list, neither top-up nor cash-out may start a screen.
        gateway.put("GET app/getFundAccountDetail", "{\"accountNumber\":\"8110\",\"balance\":0,\"bankList\":[]}");
        MyAccountActivity account = myAccount();
        click(account, R.id.text_view_recharge);
        assertEquals("请添加银行卡", toast());
        // Clears the toast record so the second check sees the cash-out toast rather than the one
        // left by top-up.
        ShadowToast.reset();
        click(account, R.id.text_view_withdrawal);
        assertEquals("请添加银行卡", toast());
        assertEquals(null, shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void addAccountBank_checksBankAccountNameAndNumber() {
        logIn(USER);
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openAddAccountBank(account);
        AddAccountBankActivity add = next(account, AddAccountBankActivity.class);
        // The request count before the clicks; every refusal below is checked on the device, so
        // the count must not change.
        int sent = gateway.log().size();
        click(add, R.id.tv_open_bank);
        assertEquals("请先填写银行名称", toast());
        // Checks run in order: account name first, then account number.
        click(add, R.id.btn_add_bank);
        assertEquals("请填写户名", toast());
        type(add, R.id.ed_count, "彩光涂料有限公司");
        click(add, R.id.btn_add_bank);
        assertEquals("请填写银行账号", toast());
        assertEquals(sent, gateway.log().size());
    }

    @Test
    public void cashOutOne_checksCardAndAmountAndAllFillsAvailableFunds() {
        logIn(USER);
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCashOutOne(account, true);
        CashOutOneActivity one = next(account, CashOutOneActivity.class);
        waitUntil(() -> ((RecyclerView) one.findViewById(R.id.rc_bank)).getAdapter().getItemCount() == 1);
        click(one, R.id.btn_sure);
        assertEquals("请选择银行卡", toast());
        row(one, R.id.rc_bank, 0).performClick();
        click(one, R.id.btn_sure);
        assertEquals("请输入提现金额", toast());
        // 0.00 fails the minimum amount check.
        type(one, R.id.ed_money, "0.00");
        click(one, R.id.btn_sure);
        assertEquals("金额需大于0.01", toast());
        // 1900.51 is one cent over the available funds, so it is refused.
        type(one, R.id.ed_money, "1900.51");
        click(one, R.id.btn_sure);
        assertEquals("余额不足，请核对", toast());
        // The all button fills the available funds as 1900.5, without a trailing zero, and the
        // next step shows the same sum as 1,900.50.
        click(one, R.id.btn_all);
        assertEquals("1900.5", ((EditText) one.findViewById(R.id.ed_money)).getText().toString());
        click(one, R.id.btn_sure);
        assertTrue(texts(next(one, CashOutTwoActivity.class)).contains("1,900.50"));
    }

    @Test
    public void cashOutOne_aCardGoneWhenTheScreenReturnsIsNoLongerUsed() {
        logIn(USER);
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCashOutOne(account, true);
        // Takes the intent Navigator started, so the screen can be built with a controller that
        // drives its lifecycle.
        Intent intent = shadowOf(account).getNextStartedActivity();
        ActivityController<CashOutOneActivity> controller = Robolectric.buildActivity(CashOutOneActivity.class, intent).setup();
        CashOutOneActivity one = controller.get();
        waitUntil(() -> ((RecyclerView) one.findViewById(R.id.rc_bank)).getAdapter().getItemCount() == 1);
        row(one, R.id.rc_bank, 0).performClick();
        // After a card is selected, the account answer is replaced by one without cards.
        gateway.put("GET app/getFundAccountDetail", "{\"accountNumber\":\"8110\",\"availableFunds\":1900.5,\"balance\":2000.5,\"bankList\":[]}");
        // Leaving and returning to the screen reloads the cards; the wait then sees the emptied
        // list hidden.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> !one.findViewById(R.id.rc_bank).isShown());
        type(one, R.id.ed_money, "100");
        click(one, R.id.btn_sure);
        // The earlier selection no longer counts, so even with an amount the screen still asks for
        // a card.
        assertEquals("请选择银行卡", toast());
        assertEquals(null, shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void cashOutTwo_needsCodeAndStaysOnARefusedCode() {
        logIn(USER);
        Activity one = Robolectric.buildActivity(Activity.class).setup().get();
        BandCardModel card = new BandCardModel();
        card.id = 5;
        card.bankName = "中信银行";
        card.accountNumber = "6222000011112222";
        // Opens the second step directly with a card, a mobile number and an amount string.
        Navigator.openCashOutTwo(one, card, "13900001111", "100.00");
        CashOutTwoActivity two = next(one, CashOutTwoActivity.class);
        // The mobile is shown with its middle four digits masked and spaced into groups.
        assertTrue(texts(two).contains("139 **** 1111"));
        click(two, R.id.btn_sure);
        assertEquals("请输入验证码", toast());
        // A refused code answer shows its msg and starts no further screen.
        gateway.put("POST app/authBySmsCode", "{\"code\":\"500\",\"msg\":\"验证码错误\"}");
        type(two, R.id.verification_code_edit_text, "0000");
        click(two, R.id.btn_sure);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertEquals(null, shadowOf(two).getNextStartedActivity());
    }
}
