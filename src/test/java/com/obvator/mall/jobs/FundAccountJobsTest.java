/*
 * Robolectric tests for opening a fund account, for setting, changing and resetting the payment
 * password, and for the fund account with its balance and transaction records. They run against a
 * MallGateway fake. Before each test, resetGateway puts back every answer from the data file, so
 * an answer a test changes with put lasts only for that test. The two flags in USER, a pay
 * password and a fund account, decide which path the opening and password screens take. Password
 * screens are driven by tapping a keypad popup through keys and enter; list rows are tapped
 * through tapRow, which lays the list out at a fixed size first.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.opened;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.AccountHelpActivity;
import com.obvator.mall.mvp.ui.activity.AccountRecordActivity;
import com.obvator.mall.mvp.ui.activity.AliTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.BalanceTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.CashoutTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.FundTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.FundTranRecordActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.MyAccountActivity;
import com.obvator.mall.mvp.ui.activity.OfflineTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.OpenAccountActivity;
import com.obvator.mall.mvp.ui.activity.OpenAccountResultActivity;
import com.obvator.mall.mvp.ui.activity.PaymentCodeActivity;
import com.obvator.mall.mvp.ui.activity.RechargeTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.RefundTranDetailActivity;
import com.obvator.mall.mvp.ui.activity.SetPayWordSuccessActivity;
import com.obvator.mall.mvp.ui.activity.SubOpenAccountActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePayWordSuccessActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePswOneActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePswTwoActivity;
import com.obvator.mall.mvp.ui.activity.WxTranDetailActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** Open a fund account, the payment password, the fund account and its records. */
@RunWith(RobolectricTestRunner.class)
public class FundAccountJobsTest {

    private static MallGateway gateway;
    /**
     * The first %s is hasPayPassword and the second is hasFundAccount. For example,
     * String.format(USER, true, false) is a user who has a password but no account. The company
     * block supplies the fields that the opening form is expected to show and send.
     */
    private static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"hasPayPassword\":%s,"
            + "\"hasFundAccount\":%s,\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":true,\"orgName\":\"彩光涂料有限公司\","
            + "\"orgCode\":\"91310000X\",\"legalRepName\":\"王五\",\"company\":{\"companyName\":\"彩光涂料有限公司\","
            + "\"legalPerson\":\"王五\",\"legalIdNumber\":\"310101199001011234\",\"registeredAddress\":\"上海市浦东新区\",\"businessLicenseImg\":\"http://127.0.0.1/l.png\"}}}";

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/fundaccountjobstest.json"));
    }

    /** Puts back the data file's answers that a test changed. */
    @Before
    public void resetGateway() throws Exception {
        // Each top-level key in the data file is a "METHOD path" and its value is the answer.
        // toString turns the value back into JSON text for put.
        JsonParser.parseString(AppTestSupport.read("/gateway/fundaccountjobstest.json")).getAsJsonObject()
                .entrySet().forEach(e -> gateway.put(e.getKey(), e.getValue().toString()));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the keypad popup by tapping the password boxes and taps the digits ('x' = delete). */
    private static void keys(Activity screen, String digits) {
        // Tapping the password boxes opens the keypad. Its digit views exist only once tv_num0 is
        // found.
        click(screen, R.id.layout_pw);
        waitUntil(() -> screen.findViewById(R.id.tv_num0) != null);
        for (char c : digits.toCharArray()) {
            // The view is looked up by resource name: digit c maps to tv_numc and 'x' to
            // tv_num_del. For example, "x1" taps tv_num_del and then tv_num1.
            screen.findViewById(screen.getResources().getIdentifier(c == 'x' ? "tv_num_del" : "tv_num" + c, "id", screen.getPackageName())).performClick();
        }
    }

    private static void enter(Activity screen, int button, String digits) {
        keys(screen, digits);
        click(screen, button);
        waitUntil(() -> true);
    }

    /** Lays the list out and taps the row at the position. */
    private static void tapRow(Activity screen, int position) {
        // Measures and lays out at exactly 1080x1920 so view holders exist.
        // findViewHolderForAdapterPosition returns null for rows outside that layout, so position
        // must fall within the rows that fit.
        RecyclerView list = ((RefreshRecyclerView<?>) screen.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }


    @Test
    public void j43_openFundAccount() {
        // With a password and no account, the opening screen leads straight to the form.
        logIn(String.format(USER, true, false));
        Activity me = from();
        Navigator.openOpenAccount(me);
        OpenAccountActivity open = next(me, OpenAccountActivity.class);
        click(open, R.id.btn_sure);
        waitUntil(open::isFinishing);
        SubOpenAccountActivity form = next(open, SubOpenAccountActivity.class);
        assertTrue(texts(form).contains("彩光涂料有限公司"));
        ViewGroup content = form.findViewById(android.R.id.content);
        int views = content.getChildCount();
        click(form, R.id.img_license);
        // Tapping the licence adds a view to the content root, and that growth is what the wait
        // watches for.
        waitUntil(() -> content.getChildCount() > views);
        ((CheckBox) form.findViewById(R.id.agreeCheckBox)).setChecked(true);
        type(form, R.id.ed_person, "李四");
        type(form, R.id.ed_phone, "13900000000");
        type(form, R.id.ed_email, "li@example.com");
        // This answer is set before submitting so the result screen opens in the under-review
        // state.
        gateway.put("GET app/getFundAccountAuthResult", "{\"status\":0,\"subAccNm\":\"彩光涂料\",\"subAccNo\":\"8110\"}");
        click(form, R.id.btn_sure);
        waitUntil(form::isFinishing);
        OpenAccountResultActivity result = next(form, OpenAccountResultActivity.class);
        waitUntil(() -> texts(result).contains("信息审核中"));
        // The body carries the typed contact and the legal person's id number taken from the
        // logged-in user's company data.
        assertTrue(gateway.lastBody("submitFundAccountAuth").contains("\"contacts\":\"李四\""));
        assertTrue(gateway.lastBody("submitFundAccountAuth").contains("\"legalPersonCardNumber\":\"310101199001011234\""));
    }

    @Test
    public void j44_setPayPassword() {
        logIn(String.format(USER, false, false));
        Activity userInfo = from();
        Navigator.openPaymentCode(userInfo, 1, false);
        PaymentCodeActivity code = next(userInfo, PaymentCodeActivity.class);
        assertTrue(texts(code).contains("设置支付密码"));
        // The first entry only asks for the password again; the matching second entry sends
        // setPayPassword and sets the local hasPayPassword flag.
        enter(code, R.id.btn_sure, "135790");
        assertTrue(texts(code).contains("请再输入一次"));
        enter(code, R.id.btn_sure, "135790");
        waitUntil(code::isFinishing);
        next(code, SetPayWordSuccessActivity.class);
        assertTrue(gateway.lastBody("setPayPassword").contains("135790"));
        assertTrue(UserManager.getInstance().getUserInfo().hasPayPassword);
    }

    @Test
    public void paymentCode_setRefusesSimpleAndMismatchedPasswords() {
        logIn(String.format(USER, false, false));
        Activity userInfo = from();
        Navigator.openPaymentCode(userInfo, 1, false);
        PaymentCodeActivity code = next(userInfo, PaymentCodeActivity.class);
        // 123456 is refused as too simple.
        enter(code, R.id.btn_sure, "123456");
        assertEquals("密码过于简单，请重新输入", toast());
        // The six x taps delete up to six digits before 135790 is typed. The next entry, 135791,
        // then fails the repeat check.
        enter(code, R.id.btn_sure, "xxxxxx135790");
        enter(code, R.id.btn_sure, "135791");
        assertEquals("密码不一致，请重新输入", toast());
        assertTrue(gateway.log().stream().noneMatch(r -> r.path.endsWith("setPayPassword")));
    }

    @Test
    public void paymentCode_changeChecksOldPasswordThenUpdates() {
        logIn(String.format(USER, true, true));
        Activity userInfo = from();
        Navigator.openPaymentCode(userInfo, 2, false);
        PaymentCodeActivity code = next(userInfo, PaymentCodeActivity.class);
        gateway.put("POST app/checkPayPassword", "{\"flag\":false}");
        // With flag false, the old password is reported as wrong.
        enter(code, R.id.btn_sure, "135790");
        waitUntil(() -> "密码错误".equals(toast()));
        gateway.put("POST app/checkPayPassword", "{\"flag\":true}");
        // Confirming again, now answered with flag true, moves on to the new-password step.
        click(code, R.id.btn_sure);
        waitUntil(() -> texts(code).contains("设置新的支付密码"));
        enter(code, R.id.btn_sure, "135790");
        enter(code, R.id.btn_sure, "135790");
        // A new password equal to the old one is refused.
        assertEquals("新密码不能与旧密码一致", toast());
        // Back returns to the old-password step on the same screen, so the check has to be passed
        // again before new digits are taken.
        code.onBackPressed();
        enter(code, R.id.btn_sure, "135790");
        waitUntil(() -> texts(code).contains("设置新的支付密码"));
        enter(code, R.id.btn_sure, "246801");
        enter(code, R.id.btn_sure, "246801");
        waitUntil(code::isFinishing);
        next(code, UpdatePayWordSuccessActivity.class);
        assertTrue(gateway.lastBody("updatePayPassword").contains("\"password\":\"246801\""));
    }

    @Test
    public void paymentCode_forgotResetsBySmsCode() {
        logIn(String.format(USER, true, true));
        Activity userInfo = from();
        Navigator.openPaymentCode(userInfo, 2, false);
        PaymentCodeActivity code = next(userInfo, PaymentCodeActivity.class);
        click(code, R.id.tv_pw_forget);
        UpdatePswOneActivity one = next(code, UpdatePswOneActivity.class);
        // The mobile number shows masked. Confirming without a code is refused before an SMS is
        // sent.
        assertTrue(texts(one).contains("138 **** 0000"));
        click(one, R.id.btn_button);
        assertEquals("请输入验证码", toast());
        click(one, R.id.btn_sms);
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        type(one, R.id.verificationCodeEditText, "6688");
        click(one, R.id.btn_button);
        waitUntil(one::isFinishing);
        assertTrue(gateway.lastBody("authBySmsCode").contains("6688"));
        UpdatePswTwoActivity two = next(one, UpdatePswTwoActivity.class);
        enter(two, R.id.btn_button, "246801");
        enter(two, R.id.btn_button, "246801");
        waitUntil(two::isFinishing);
        next(two, SetPayWordSuccessActivity.class);
        assertTrue(gateway.lastBody("setPayPassword").contains("246801"));
        // Finishing the reset also closes the payment code screen that started it.
        assertTrue(code.isFinishing());
    }

    @Test
    public void j45_viewFundAccountAndRecords() {
        logIn(String.format(USER, true, true));
        Activity me = from();
        Navigator.openMyAccount(me);
        MyAccountActivity account = next(me, MyAccountActivity.class);
        // The account number showing means the account answer has loaded. The frozen count comes
        // from the same data file.
        waitUntil(() -> texts(account).contains("账户编号：8110"));
        assertTrue(texts(account).contains("彩光涂料有限公司"));
        assertTrue(texts(account).contains("当前冻结共 1 笔"));

        click(account, R.id.text_view_balance_detail);
        FundTranRecordActivity balance = next(account, FundTranRecordActivity.class);
        waitUntil(() -> texts(balance).contains("在线充值"));
        // The first balance row opens its detail, which shows transaction T001.
        tapRow(balance, 0);
        FundTranDetailActivity balanceDetail = next(balance, FundTranDetailActivity.class);
        assertTrue(texts(balanceDetail).contains("T001"));

        click(account, R.id.text_view_transaction_record);
        AccountRecordActivity records = next(account, AccountRecordActivity.class);
        waitUntil(() -> texts(records).contains("-50.00"));
        tapRow(records, 0);
        CashoutTranDetailActivity cashout = next(records, CashoutTranDetailActivity.class);
        waitUntil(() -> texts(cashout).contains("C031"));
        // The first transaction row is a cash-out, so its detail is requested from the cash-out
        // endpoint with id=31.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("getCompanyTranDetailForCashout") && r.query.contains("id=31")));
        // The copy button first opens a confirm; confirming copies and shows a toast.
        click(cashout, R.id.btn_sure);
        waitUntil(() -> cashout.findViewById(R.id.tv_sure) != null);
        click(cashout, R.id.tv_sure);
        assertEquals("复制成功", toast());

        click(account, R.id.text_view_toolbar_right);
        assertTrue(texts(next(account, AccountHelpActivity.class)).contains("账户帮助"));
    }

    @Test
    public void accountRecord_eachTypeOpensItsDetailScreen() {
        logIn(String.format(USER, true, true));
        StringBuilder rows = new StringBuilder();
        // Builds seven rows with tranType 1 to 7 and ids 41 to 47. For example, type 1 gives id 41
        // and name 交易1, and a comma is added before every row but the first.
        for (int type = 1; type <= 7; type++) {
            rows.append(type == 1 ? "" : ",").append("{\"id\":").append(40 + type).append(",\"tranType\":").append(type)
                    .append(",\"tranName\":\"交易").append(type).append("\",\"amountStr\":\"¥1.00\",\"financeType\":1}");
        }
        gateway.put("GET app/pageCompanyTranRecord", "{\"sumPage\":1,\"pageNumber\":1,\"rows\":[" + rows + "]}");
        Activity account = from();
        Navigator.openAccountRecord(account);
        AccountRecordActivity records = next(account, AccountRecordActivity.class);
        waitUntil(() -> ((RefreshRecyclerView<?>) records.findViewById(R.id.refreshRecyclerView)).getAdapter().getItemCount() >= 7);
        // The screens and paths follow tranType order: row i has tranType i+1. So row 3, tranType
        // 4, must open CashoutTranDetailActivity, which is answered from
        // getCompanyTranDetailForCashout.
        Class<?>[] screens = {RechargeTranDetailActivity.class, AliTranDetailActivity.class, WxTranDetailActivity.class,
                CashoutTranDetailActivity.class, RefundTranDetailActivity.class, BalanceTranDetailActivity.class, OfflineTranDetailActivity.class};
        String[] paths = {"Recharge", "AliPay", "WxPay", "Cashout", "Refund", "Balance", "Offline"};
        for (int i = 0; i < 7; i++) {
            // Each detail answer is put just before its row is tapped, with a tranNo unique to
            // that endpoint. Seeing that tranNo proves the matching endpoint was called.
            gateway.put("GET app/getCompanyTranDetailFor" + paths[i], "{\"id\":" + (41 + i) + ",\"tranNo\":\"N" + paths[i] + "\",\"status\":3,\"amount\":1.0,\"financeType\":1,\"orderPayType\":1}");
            tapRow(records, i);
            @SuppressWarnings("unchecked")
            Activity detail = next(records, (Class<Activity>) screens[i]);
            String tranNo = "N" + paths[i];
            waitUntil(() -> texts(detail).contains(tranNo));
        }
    }

    @Test
    public void openAccount_withoutPayPasswordSetsItFirstThenOpensTheForm() {
        // Without a pay password, opening an account first leads to setting one. The success
        // screen's next button then goes on to the form.
        logIn(String.format(USER, false, false));
        Activity me = from();
        Navigator.openOpenAccount(me);
        OpenAccountActivity open = next(me, OpenAccountActivity.class);
        click(open, R.id.btn_sure);
        waitUntil(open::isFinishing);
        PaymentCodeActivity code = next(open, PaymentCodeActivity.class);
        enter(code, R.id.btn_sure, "135790");
        enter(code, R.id.btn_sure, "135790");
        waitUntil(code::isFinishing);
        SetPayWordSuccessActivity done = next(code, SetPayWordSuccessActivity.class);
        click(done, R.id.tv_to_next);
        next(done, SubOpenAccountActivity.class);
    }

    @Test
    public void meTab_fundAccountAuthAnsweredWithoutDataLeadsToTheOpeningForm() {
        logIn(String.format(USER, true, false));
        // The literal null body is an auth-result answer without data, and it still leads to the
        // opening form.
        gateway.put("GET app/getFundAccountAuthResult", "null");
        Activity me = from();
        // Index 3 opens the main screen on the tab that holds the capital entry.
        Navigator.openMainAtIndex(me, 3);
        MainActivity main = next(me, MainActivity.class);
        click(main, R.id.tv_my_capital);
        OpenAccountActivity open = opened(main, OpenAccountActivity.class);
        click(open, R.id.btn_sure);
        waitUntil(open::isFinishing);
        next(open, SubOpenAccountActivity.class);
    }

    @Test
    public void subOpenAccount_checksAgreementContactPhoneEmailAndShowsServerRefusal() {
        logIn(String.format(USER, true, false));
        Activity me = from();
        Navigator.openSubOpenAccount(me);
        SubOpenAccountActivity form = next(me, SubOpenAccountActivity.class);
        // The checks run in order: agreement, contact, 11-digit phone, email format, and only then
        // the server. The 7-digit phone and "li@" are each refused.
        click(form, R.id.btn_sure);
        assertEquals("请先勾选同意《用户服务协议》", toast());
        ((CheckBox) form.findViewById(R.id.agreeCheckBox)).setChecked(true);
        click(form, R.id.btn_sure);
        assertEquals("请输入联系人", toast());
        type(form, R.id.ed_person, "李四");
        type(form, R.id.ed_phone, "1390000");
        click(form, R.id.btn_sure);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.ed_phone, "13900000000");
        type(form, R.id.ed_email, "li@");
        click(form, R.id.btn_sure);
        assertEquals("请输入正确的邮箱", toast());
        type(form, R.id.ed_email, "li@example.com");
        gateway.put("POST app/submitFundAccountAuth", "{\"code\":\"500\",\"msg\":\"联系人手机号已被使用\"}");
        click(form, R.id.btn_sure);
        waitUntil(() -> "联系人手机号已被使用".equals(toast()));
        // The server's refusal message is shown and the form stays open for correction.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void openAccountResult_rejectedShowsOpinionAndEditPrefillsTheForm() {
        logIn(String.format(USER, true, false));
        // Status 2 with an audit detail makes the result screen show the review opinion.
        gateway.put("GET app/getFundAccountAuthResult", "{\"status\":2,\"subAccNo\":\"8110\",\"contacts\":\"李四\",\"mobile\":\"13900000000\","
                + "\"email\":\"li@example.com\",\"authResult\":{\"detail\":\"营业执照不清晰\",\"createTime\":\"2026-12-01\",\"auditTime\":\"2026-12-02\"}}");
        Activity me = from();
        Navigator.openOpenAccount(me);
        OpenAccountActivity open = next(me, OpenAccountActivity.class);
        click(open, R.id.btn_sure);
        waitUntil(open::isFinishing);
        OpenAccountResultActivity result = next(open, OpenAccountResultActivity.class);
        waitUntil(() -> texts(result).contains("• 审核意见：营业执照不清晰"));
        click(result, R.id.btn_sure);
        SubOpenAccountActivity form = next(result, SubOpenAccountActivity.class);
        // Editing reopens the form filled with the contact, mobile and email from the auth result.
        assertTrue(texts(form).containsAll(Arrays.asList("李四", "13900000000", "li@example.com")));
    }

    @Test
    public void myAccount_eyeMasksAmounts() {
        logIn(String.format(USER, true, true));
        Activity me = from();
        Navigator.openMyAccount(me);
        MyAccountActivity account = next(me, MyAccountActivity.class);
        waitUntil(() -> texts(account).contains("账户编号：8110"));
        // Reads whichever form shows first, masked or the plain amount, so the test holds whatever
        // masking state the account starts in.
        String shown = texts(account).contains("***") ? "***" : "1,000.50";
        click(account, R.id.image_view_eye);
        assertTrue(!texts(account).contains(shown));
        click(account, R.id.image_view_eye);
        assertTrue(texts(account).contains(shown));
    }

    @Test
    public void fundTranRecord_emptyThenFilteredByTypeAndDate() {
        logIn(String.format(USER, true, true));
        gateway.put("GET app/pageFundAccountTranRecord", "{\"sumPage\":0,\"rows\":[]}");
        Activity account = from();
        Navigator.openFundTranRecord(account);
        FundTranRecordActivity records = next(account, FundTranRecordActivity.class);
        // The empty list shows its no-detail text before any filter is applied.
        waitUntil(() -> texts(records).contains("暂无余额明细"));
        click(records, R.id.tv_toolbar_right);
        waitUntil(() -> records.findViewById(R.id.tv_type4) != null);
        // Filter option tv_type4 is sent as tranType=5.
        click(records, R.id.tv_type4);
        type(records, R.id.tv_starttime, "2026-12-01");
        // The start time is typed, then the date picker is opened and confirmed before the filter
        // is applied.
        click(records, R.id.tv_starttime);
        waitUntil(() -> records.findViewById(R.id.tv_sure) != null);
        click(records, R.id.tv_sure);
        click(records, R.id.btn_sure);
        waitUntil(() -> texts(records).contains("没有找到相关的搜索\n换一个关键词试试"));
        // reduce((a, b) -> b) keeps the last matching request, which is the filtered one.
        String query = gateway.log().stream().filter(r -> r.path.endsWith("pageFundAccountTranRecord")).reduce((a, b) -> b).get().query;
        assertTrue(query, query.contains("tranType=5") && query.contains("startTime=2026-12-01"));
    }

    @Test
    public void accountRecord_filterByTypeAndAmountShowsNoResult() {
        logIn(String.format(USER, true, true));
        gateway.put("GET app/pageCompanyTranRecord", "{\"sumPage\":0,\"rows\":[]}");
        Activity account = from();
        Navigator.openAccountRecord(account);
        AccountRecordActivity records = next(account, AccountRecordActivity.class);
        waitUntil(() -> texts(records).contains("暂无交易记录"));
        click(records, R.id.tv_toolbar_right);
        waitUntil(() -> records.findViewById(R.id.tv_type5) != null);
        // Here option tv_type5 is sent as tranType=4.
        click(records, R.id.tv_type5);
        type(records, R.id.ed_min, "10");
        click(records, R.id.btn_sure);
        waitUntil(() -> texts(records).contains("没有找到相关的搜索\n换一个关键词试试"));
        String query = gateway.log().stream().filter(r -> r.path.endsWith("pageCompanyTranRecord")).reduce((a, b) -> b).get().query;
        // The typed 10 goes out as 10.0, so the minimum amount is sent as a parsed number.
        assertTrue(query, query.contains("tranType=4") && query.contains("amountMin=10.0"));
    }
}
