/*
 * Drives the checkout screens end to end under Robolectric against a local gateway, started once
 * per class from a JSON fixture, and checks both what each screen shows and the request bodies the
 * gateway logs. Most tests log in with USER, open the check stand for ORDER through Navigator, and
 * wait for the screen to load its balance. They then click through and poll with waitUntil for the
 * request, toast or started screen that marks the next step. Tests that override a gateway route
 * with put restore it, so later tests see the fixture answer again.
 */
package com.obvator.mall.jobs;

import com.obvator.mall.AppTestSupport.Gallery;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.CheckStandActivity;
import com.obvator.mall.mvp.ui.activity.MyAccountActivity;
import com.obvator.mall.mvp.ui.activity.OfflinePayActivity;
import com.obvator.mall.mvp.ui.activity.OpenAccountActivity;
import com.obvator.mall.mvp.ui.activity.PaySuccessActivity;
import com.obvator.mall.mvp.ui.activity.PayWordActivity;
import com.obvator.mall.mvp.ui.activity.SubOpenAccountActivity;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;


import gateway.MallGateway;

/** WeChat Pay / Alipay, the fund account balance, offline transfer with a voucher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PayJobsTest {

    private static MallGateway gateway;
    /**
     * Logged-in user with a pay password, a fund account and finished identity and company checks.
     * Other tests derive their cases by replacing one flag with String.replace, so this text must
     * keep exactly the key:value pairs those calls search for.
     */
    private static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"hasPayPassword\":true,"
            + "\"hasFundAccount\":true,\"isCompanyAuth\":true,\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":true}}";
    /**
     * Order number passed to every screen and searched for inside request bodies, so the app must
     * post it verbatim.
     */
    private static final String ORDER = "NO20261217001";


    @BeforeClass
    public static void startGateway() throws Exception {
        // Routes not overridden with put answer from this fixture for the whole class.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/payjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** Closes the screens a test left open, so their event subscribers do not answer in later tests. */
    @After
    public void closeScreens() {
        AppTestSupport.closeScreens();
    }


    /**
     * Uses anyMatch, so an earlier matching request also counts: this proves a call happened at
     * least once, not that it was the latest.
     */
    private static boolean requested(String path) {
        return gateway.log().stream().anyMatch(r -> r.path.endsWith(path));
    }

    /**
     * Shared setup for the fund-account user. It opens the check stand from a throwaway host with
     * a total of 116.0, and returns only once the fixture balance of 500.00 is on screen, so later
     * clicks act on a loaded screen.
     */
    private static CheckStandActivity checkStand() {
        logIn(USER);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheckStand(from, ORDER, null, null, 116.0);
        CheckStandActivity stand = next(from, CheckStandActivity.class);
        waitUntil(() -> texts(stand).contains("账户余额：500.00"));
        return stand;
    }

    @Test
    public void j27_payWithWechat() {
        CheckStandActivity stand = checkStand();
        assertTrue(texts(stand).contains("116"));

        click(stand, R.id.layout_wx_pay);
        // With WeChat selected, the button shows the amount as 116.0, printed from the double,
        // whereas the Alipay case below expects 116.00.
        assertTrue(texts(stand).contains("支付￥116.0"));
        click(stand, R.id.btn_sure);
        waitUntil(() -> requested("wxpay/appPay"));
        assertTrue(gateway.lastBody("wxpay/appPay").contains(ORDER));
        // The request alone does not close the check stand; it stays open until the payment result
        // comes back.
        assertFalse(stand.isFinishing());

        // WeChat hands the payment result back through its channel to WXPayEntryActivity.
        PayResp resp = new PayResp();
        // Builds a success response, errCode 0, and sends it through the SDK channel. Under
        // Robolectric the send only records the started intent, so the test takes that intent,
        // adds the token extra and starts WXPayEntryActivity itself.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = stand.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        MMessageActV2.send(stand, args);
        // getNextStartedActivity removes the recorded intent from the queue, so it can be read
        // only once.
        Intent fromWechat = shadowOf(stand.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = AppTestSupport.start(WXPayEntryActivity.class, fromWechat);
        // One result closes both the entry activity and the check stand, shows the success toast
        // and opens the success screen with the same order number.
        assertTrue(entry.isFinishing());
        assertTrue(stand.isFinishing());
        assertEquals("支付成功", toast());
        assertEquals(ORDER, next(stand, PaySuccessActivity.class).getIntent().getStringExtra("order_no"));
    }

    @Test
    public void j27_alipayWithoutTheAppLeavesTheOrderUnpaid() {
        CheckStandActivity stand = checkStand();
        click(stand, R.id.layout_ali_pay);
        // The Alipay path formats the same amount with two decimals.
        assertTrue(texts(stand).contains("支付￥116.00"));
        click(stand, R.id.btn_sure);
        waitUntil(() -> requested("alipay/appPay"));
        // The payment request is sent but the pay step fails, shown by a toast, and the check
        // stand stays open for another try.
        waitUntil(() -> "付款失败".equals(toast()));
        assertFalse(stand.isFinishing());
    }

    @Test
    public void j28_payFromTheFundAccount() {
        CheckStandActivity stand = checkStand();
        click(stand, R.id.btn_sms);
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        // Sending the SMS code leaves the pay button disabled until a code is typed.
        assertFalse(stand.findViewById(R.id.btn_sure).isEnabled());
        type(stand, R.id.verificationCodeEditText, "4321");
        click(stand, R.id.btn_sure);
        waitUntil(() -> requested("authBySmsCode"));
        assertTrue(gateway.lastBody("authBySmsCode").contains("4321"));
        // The code check is asynchronous, so the test waits for a started screen to be recorded
        // before taking it with next.
        waitUntil(() -> shadowOf(stand).peekNextStartedActivity() != null);
        PayWordActivity word = next(stand, PayWordActivity.class);

        click(word, R.id.layout_pw);
        // Taps the digit keys one to six in order, which gives the password 123456 expected in the
        // body below.
        for (int id : new int[] {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5, R.id.tv_num6}) {
            click(word, id);
        }
        assertTrue(word.findViewById(R.id.btn_sure).isEnabled());
        click(word, R.id.btn_sure);
        waitUntil(word::isFinishing);
        String body = gateway.lastBody("orderPayment");
        // A single payment request carries the order, pay type 3, the six-digit password and the
        // SMS code from the check stand, so the inputs of both screens meet in it.
        assertTrue(body, body.contains("\"orderNo\":\"" + ORDER + "\"") && body.contains("\"payType\":3")
                && body.contains("\"payPassword\":\"123456\"") && body.contains("\"smsCode\":\"4321\""));
        assertEquals(ORDER, next(word, PaySuccessActivity.class).getIntent().getStringExtra("order_no"));
    }

    @Test
    public void j28_noAccountLeadsToOpeningOneLowBalanceToTopUpAndARefusedPaymentShowsWhy() {
        // Without a fund account the button offers account opening. The click first asks the
        // gateway for the auth result, and with the fixture answer this leads to the sub-account
        // screen.
        logIn(USER.replace("\"hasFundAccount\":true", "\"hasFundAccount\":false"));
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheckStand(first, ORDER, null, null, 116.0);
        CheckStandActivity noAccount = next(first, CheckStandActivity.class);
        waitUntil(() -> texts(noAccount).contains("开通账户"));
        click(noAccount, R.id.btn_sure);
        waitUntil(() -> shadowOf(noAccount).peekNextStartedActivity() != null);
        assertTrue(requested("getFundAccountAuthResult"));
        assertEquals(SubOpenAccountActivity.class.getName(), shadowOf(noAccount).getNextStartedActivity().getComponent().getClassName());

        // A balance of 16.0 against a payment of 116.0 is 100.0 short, which switches the button
        // to the top-up path.
        gateway.put("GET app/getOfflinePaymentInfo", "{\"paymentAmount\":116.0,\"accountDetail\":{\"balance\":16.0,"
                + "\"payAccountNumber\":\"8110001\",\"recieveAccountNumber\":\"8110999\"}}");
        logIn(USER);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheckStand(from, ORDER, null, null, 116.0);
        CheckStandActivity stand = next(from, CheckStandActivity.class);
        waitUntil(() -> texts(stand).contains("余额不足，去充值"));
        gateway.restore("GET app/getOfflinePaymentInfo");
        click(stand, R.id.btn_sure);
        // With too little money the click starts the account screen at once, so no wait is needed.
        assertEquals(MyAccountActivity.class.getName(), shadowOf(stand).getNextStartedActivity().getComponent().getClassName());

        // A refused payment returns code 500 with a message. The password screen shows that
        // message and stays open instead of finishing.
        gateway.put("POST app/orderPayment", "{\"code\":\"500\",\"msg\":\"支付密码错误\"}");
        // Opens the password screen directly with an SMS code, without going through the check
        // stand.
        Navigator.openPayWordWithSms(from, 1, "4321", ORDER);
        PayWordActivity word = next(from, PayWordActivity.class);
        click(word, R.id.layout_pw);
        for (int i = 0; i < 6; i++) click(word, R.id.tv_num8);
        click(word, R.id.btn_sure);
        waitUntil(() -> texts(word).contains("支付密码错误"));
        assertFalse(word.isFinishing());
        gateway.restore("POST app/orderPayment");
    }

    @Test
    public void j28_aFundAccountWithoutAPayPasswordOpensTheAccountFromItsButton() {
        // Here the user has a fund account but no pay password, and the same button goes straight
        // to OpenAccountActivity instead of the sub-account screen.
        logIn(USER.replace("\"hasPayPassword\":true", "\"hasPayPassword\":false"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheckStand(from, ORDER, null, null, 116.0);
        CheckStandActivity stand = next(from, CheckStandActivity.class);
        waitUntil(() -> texts(stand).contains("开通账户"));
        click(stand, R.id.btn_sure);
        waitUntil(() -> shadowOf(stand).peekNextStartedActivity() != null);
        assertEquals(OpenAccountActivity.class.getName(), shadowOf(stand).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j28_anAuthResultWithoutDataLeadsToOpeningTheSubAccount() {
        logIn(USER.replace("\"hasFundAccount\":true", "\"hasFundAccount\":false"));
        // An auth result of JSON null, with no data, still leads to the sub-account screen. The
        // finally block restores the route even when an assertion fails.
        gateway.put("GET app/getFundAccountAuthResult", "null");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Navigator.openCheckStand(from, ORDER, null, null, 116.0);
            CheckStandActivity stand = next(from, CheckStandActivity.class);
            waitUntil(() -> texts(stand).contains("开通账户"));
            click(stand, R.id.btn_sure);
            waitUntil(() -> shadowOf(stand).peekNextStartedActivity() != null);
            assertEquals(SubOpenAccountActivity.class.getName(), shadowOf(stand).getNextStartedActivity().getComponent().getClassName());
        } finally {
            gateway.restore("GET app/getFundAccountAuthResult");
        }
    }

    @Test
    public void j28_aCodeShortenedBelowFourDigitsDisablesPay() {
        CheckStandActivity stand = checkStand();
        // Typing replaces the text, and the button follows its length: enabled at four digits,
        // disabled again at two.
        type(stand, R.id.verificationCodeEditText, "4321");
        assertTrue(stand.findViewById(R.id.btn_sure).isEnabled());
        type(stand, R.id.verificationCodeEditText, "43");
        assertFalse(stand.findViewById(R.id.btn_sure).isEnabled());
    }

    /** The gallery: one picked image, found through its DATA column. */

    @Test
    public void j29_payByOfflineTransferWithAVoucher() throws Exception {
        logIn(USER);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the offline-pay screen directly with a deadline text and the 116.0 amount, then
        // waits for the receiving account number from the fixture.
        Navigator.openOfflinePay(from, ORDER, null, "2026-12-18 12:00", 116.0);
        OfflinePayActivity pay = next(from, OfflinePayActivity.class);
        waitUntil(() -> texts(pay).contains("6214000011112222"));
        assertTrue(texts(pay).contains("招商银行上海分行"));
        click(pay, R.id.tv_get_bank_account_copy);
        assertEquals("复制成功", toast());

        // Sends the screen's uploads to the gateway, so the uploaded file appears in
        // gateway.objects().
        AppTestSupport.uploadsTo(gateway);
        File voucher = File.createTempFile("voucher", ".png");
        Files.write(voucher.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Gallery.path = voucher.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Granting storage access up front means the screen does not stop to ask for it.
        shadowOf(pay.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(pay, R.id.btn_sure);
        click(pay, R.id.tv_photo);
        // The picker starts asynchronously after the photo option, hence the wait before reading
        // the pick intent.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the gallery URI; the screen then uploads the file, posts the
        // payment and finishes.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        waitUntil(pay::isFinishing);
        // Exactly one upload is expected. The body must name it by the key's tail from the last
        // slash onward, so a key of a/b/c.png must appear as /c.png.
        assertEquals(1, gateway.objects().size());
        String key = gateway.objects().keySet().iterator().next();
        String body = gateway.lastBody("orderPayment");
        assertTrue(body, body.contains("\"payType\":2") && body.contains("\"orderNo\":\"" + ORDER + "\"")
                && body.contains(key.substring(key.lastIndexOf('/'))));
        assertEquals("上传成功", toast());
    }

    @Test
    public void j28_deletingADigitDisablesTheConfirmButtonAgain() {
        logIn(USER);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPayWordWithSms(from, 1, "4321", ORDER);
        PayWordActivity word = next(from, PayWordActivity.class);
        click(word, R.id.layout_pw);
        // Six presses of the eight key fill every place and enable confirm. Reopening the keypad
        // and deleting one digit leaves five, which disables it again.
        for (int i = 0; i < 6; i++) click(word, R.id.tv_num8);
        assertTrue(word.findViewById(R.id.btn_sure).isEnabled());
        click(word, R.id.layout_pw);
        click(word, R.id.tv_num_del);
        assertFalse(word.findViewById(R.id.btn_sure).isEnabled());
    }
}
