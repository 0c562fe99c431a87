/*
 * Robolectric tests walk the personal identity check, the company verification routes and the
 * certification-material screens against a local gateway stub started once per class. Tests log in
 * as one of three users: USER has no verification data, while LEGAL_REP and AGENT share a verified
 * identity and company details and differ only in their id number. That difference decides which
 * options the screens offer. Image slots are filled through a fake gallery ContentProvider set up
 * by setUpGallery, which must run before upload. Screens that leave the app and come back are
 * driven by their ActivityController through pause, stop, restart, start and resume. Every test
 * that overrides the auth-result, company-review or identity route puts the shared default back in
 * a finally block.
 */
package com.obvator.mall.jobs;

import com.obvator.mall.AppTestSupport.Gallery;
import static com.obvator.mall.AppTestSupport.host;
import static com.obvator.mall.AppTestSupport.last;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.tapInPopup;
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.ApplyUserCheckActivity;
import com.obvator.mall.mvp.ui.activity.ArgumentOneActivity;
import com.obvator.mall.mvp.ui.activity.ArgumentTwoActivity;
import com.obvator.mall.mvp.ui.activity.CompanyArgumentActivity;
import com.obvator.mall.mvp.ui.activity.SubmitArgumentSuccessActivity;
import com.obvator.mall.mvp.ui.activity.OrgAgentCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckResultIngActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckSuccessActivity;
import com.obvator.mall.mvp.ui.activity.OrgLgFaceCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgMoneyCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgMoneyReverseCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrgReverseMoneyCheckActivity;
import com.obvator.mall.mvp.ui.activity.SearchOpenBankActivity;
import com.obvator.mall.mvp.ui.activity.OrgCheckTypeActivity;
import com.obvator.mall.mvp.ui.activity.OrgLgMobileCheckActivity;
import com.obvator.mall.mvp.ui.activity.OrganizationInfoActivity;
import com.obvator.mall.mvp.ui.activity.SearchBankActivity;
import com.obvator.mall.mvp.ui.activity.UserCheckActivity;
import com.obvator.mall.mvp.ui.activity.UserCheckResultActivity;
import com.obvator.mall.mvp.ui.activity.WebActivity;
import com.obvator.mall.mvp.popupwindo.OrderRealnamePopup;
import com.obvator.mall.mvp.popupwindo.UnagurmentPopup;
import com.obvator.mall.util.Navigator;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import gateway.MallGateway;

/** Identity verification, company verification, certification materials. */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest {

    /**
     * Static and shared by the whole class, so route overrides must be put back after each test.
     */
    private static MallGateway gateway;

    /**
     * The auth-result answer that overriding tests restore: identity verified, company not yet
     * verified, three attempts left.
     */
    private static final String AUTH = "{\"idAuthStatus\": true, \"name\": \"王芳\", \"idNo\": \"330106198503011235\", \"orgAuthStatus\": false, \"orgAuthTypeStatus\": 0, \"remainTimes\": 3}";

    private static String user(String idNo) {
        // Builds a logged-in user JSON with verified identity and fixed company and
        // legal-representative details; only the user's own idNo varies.
        return "{\"userId\": 8, \"token\": \"tk-8\", \"userName\": \"王芳\", \"mobile\": \"13800001111\", \"esginAuthInfo\": {"
                + "\"idAuthStatus\": true, \"name\": \"王芳\", \"idNo\": \"" + idNo + "\", \"legalRepIdNo\": \"330106198503011235\","
                + " \"legalRepName\": \"李强\", \"orgName\": \"杭州示例颜料有限公司\", \"orgCode\": \"91330100MA2B3C4D5N\", \"orgAuthTypeStatus\": 0}}";
    }

    /**
     * LEGAL_REP passes the same number as legalRepIdNo, while AGENT passes a different one.
     */
    private static final String LEGAL_REP = user("330106198503011235"), AGENT = user("110101199003070011");

    /**
     * A user with no esginAuthInfo at all, as seen before any verification.
     */
    private static final String USER = "{\"userId\": 8, \"token\": \"tk-8\", \"userName\": \"王芳\", \"mobile\": \"13800001111\"}";

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/verificationjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** The gallery as the picker answers: one image whose DATA column is a local file. */

    private static void setUpGallery() throws Exception {
        // A real temporary file is needed because the picker's answer is a local path that the
        // upload reads; three bytes are enough content.
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Gallery answers queries with this path, so it is set before the provider is built.
        Gallery.path = image.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        // The image slots need this storage permission before they open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Points uploads at the gateway, whose stored-object count upload waits on.
        AppTestSupport.uploadsTo(gateway);
    }

    /** Taps an image slot, picks the gallery image and waits until its upload has been handled. */
    private static void upload(Activity activity, int slot) {
        // Stored-object count before the pick; the wait below needs it to grow by at least one.
        int before = gateway.objects().size();
        click(activity, slot);
        // The slot's tap opens a choice popup; tv_photo is the gallery option.
        tapInPopup(activity, R.id.tv_photo);
        // Takes the intent started for a result, so the result can be answered with the same
        // intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A launch for a result is also queued among plain started activities; draining it keeps
        // later next calls from seeing the picker.
        shadowOf(activity).getNextStartedActivity();
        // Answers the picker as if the fake gallery's first image were chosen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        // The upload is done once a new object is stored and the progress dialog has closed;
        // typing before that could be overwritten.
        waitUntil(() -> gateway.objects().size() > before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pickDate(Activity activity, int field) {
        // The date picker opens preset to a date, and confirming it without scrolling takes that
        // date.
        click(activity, field);
        tapInPopup(activity, R.id.tv_sure);
    }

    /** Searches on a SearchBankActivity and takes the first answer. */
    private static void pickBank(Activity from, String keyword) {
        SearchBankActivity search = next(from, SearchBankActivity.class);
        type(search, R.id.searchProEditText, keyword);
        ((TextView) search.findViewById(R.id.searchProEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rc_bank);
        // Results arrive asynchronously; the first row exists only after the search request
        // answers.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Choosing a bank closes the search screen and hands the choice back to the form that
        // started it.
        assertTrue(search.isFinishing());
    }


    /** Like AppTestSupport.next, but keeps the controller so the screen can be left and returned to. */
    private static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        // Consumes the started intent and checks its target class, as next does.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Returning the controller lets the test drive the lifecycle, for example to simulate
        // coming back from an external app.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    @Test
    public void aLicencePhotoUploadsOnAPhoneWhoseLanguageWritesDecimalCommas() throws Exception {
        // The default locale is JVM-wide, so the old one is kept and put back in finally.
        java.util.Locale locale = java.util.Locale.getDefault();
        // German formats decimals with a comma; the licence upload must still succeed under it.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            logIn(USER);
            setUpGallery();
            Activity host = host();
            Navigator.openOrganizationInfo(host, null);
            OrganizationInfoActivity form = next(host, OrganizationInfoActivity.class);
            // Fetches the form's auth-result request, so the screen has made its opening call
            // before the image is picked.
            last(gateway, "getAuthResult");
            upload(form, R.id.img_license);
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    // Company verification

    @Test
    public void verifyYourCompanyAsLegalRepresentativeByMobile() throws Exception {
        logIn(USER);
        setUpGallery();
        Activity host = host();
        Navigator.openOrganizationInfo(host, null);
        OrganizationInfoActivity form = next(host, OrganizationInfoActivity.class);
        last(gateway, "getAuthResult");
        type(form, R.id.tv_company_name, "杭州示例颜料有限公司");
        type(form, R.id.tv_company_num, "91330100MA2B3C4D5N");
        type(form, R.id.tv_company_legal, "王芳");
        type(form, R.id.tv_company_legal_no, "330106198503011235");
        upload(form, R.id.img_card_face_btn);
        upload(form, R.id.img_card_back_btn);
        upload(form, R.id.img_license);
        // Confirms the preset start date.
        pickDate(form, R.id.tv_company_start_time);
        // The long-term option fills the end of the term, which the submitted body later shows as
        // businessTermEnd.
        click(form, R.id.tv_company_long_time);
        type(form, R.id.tv_company_address, "杭州市西湖区文三路 1 号");
        type(form, R.id.tv_company_mobile, "0571-88886666");
        click(form, R.id.tv_bank_name);
        // The chosen bank is a prerequisite for the branch search on the next field.
        pickBank(form, "工商");
        click(form, R.id.tv_open_bank);
        pickBank(form, "西湖");
        // The branch search carries the bank id chosen first, 3, and the percent-encoded branch
        // keyword.
        assertEquals("bankId=3&keyword=%E8%A5%BF%E6%B9%96", last(gateway, "getBankOpeningList").query);
        type(form, R.id.ed_company_count, "1202000000000001");
        click(form, R.id.btn_button);
        // Submission answers asynchronously; the chooser screen starts only after
        // commitCompanyInfo returns.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        OrgCheckTypeActivity type = next(form, OrgCheckTypeActivity.class);
        String body = last(gateway, "commitCompanyInfo").body;
        // The bank id 3 and branch id 31 come from the two searches, and the licence URL from the
        // gateway's stored upload.
        assertTrue(body, body.contains("\"bankId\":3") && body.contains("\"bankNameId\":31") && body.contains("\"businessTermEnd\":\"长期\"")
                && body.contains("\"businessLicenseImg\":\"https://media.shop.example/"));
        assertTrue(texts(type).containsAll(List.of("法人认证", "杭州示例颜料有限公司", "手机号认证", "人脸认证")));

        click(type, R.id.layout_type1);
        OrgLgMobileCheckActivity mobile = next(type, OrgLgMobileCheckActivity.class);
        // The legal representative's id number typed on the form is shown again on the
        // mobile-check screen.
        assertTrue(texts(mobile).contains("330106198503011235"));
        type(mobile, R.id.ed_mobile, "13900002222");
        click(mobile, R.id.btn_sms);
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        // The SMS request body carries only the typed mobile number.
        assertEquals("{\"mobile\":\"13900002222\"}", last(gateway, "orgAuthLegalPersonMobile").body);
        type(mobile, R.id.ed_code, "246810");
        // From here on the auth result reports the company as verified, so the result screen shows
        // it as passed.
        gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": true, \"orgAuthTypeStatus\": 0}");
        try {
            click(mobile, R.id.btn_button);
            waitUntil(() -> shadowOf(mobile).peekNextStartedActivity() != null);
            assertTrue(last(gateway, "orgAuthLegalTelecomVerify").body.contains("246810"));
            OrgCheckResultActivity result = next(mobile, OrgCheckResultActivity.class);
            waitUntil(() -> texts(result).contains("企业认证已通过"));
            // The mobile-check screen closes itself once the result screen is started.
            assertTrue(mobile.isFinishing());
        } finally {
            gateway.put("GET app/getAuthResult", AUTH);
        }
    }


    @Test
    public void agentAsksTheLegalRepresentativeToSignByLinkOrSms() {
        logIn(AGENT);
        Activity host = host();
        Navigator.openOrgCheckType(host);
        OrgCheckTypeActivity type = next(host, OrgCheckTypeActivity.class);
        // As AGENT, whose id number differs from the legal representative's, the chooser offers
        // the agent routes.
        assertTrue(texts(type).containsAll(List.of("经办人认证", "法人授权认证", "打款认证")));
        click(type, R.id.layout_type1);
        OrgAgentCheckActivity agent = next(type, OrgAgentCheckActivity.class);
        // The signing link is fetched on opening; the loading dialog must close before the copy
        // button is used.
        last(gateway, "orgSignUrl");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(agent, R.id.btn_copy_url);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) agent.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the signing link from the fixture.
        assertEquals("https://esign.example/sign/abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(agent, R.id.tv_type_sms);
        // Seven digits fail the phone check before any SMS request is sent.
        type(agent, R.id.verificationCodeEditText, "1390000");
        click(agent, R.id.btn_sms);
        assertEquals("手机号格式错误", toast());
        type(agent, R.id.verificationCodeEditText, "13900002222");
        click(agent, R.id.btn_sms);
        waitUntil(() -> "验证短信已发送，请尽快认证".equals(toast()));
        assertTrue(last(gateway, "orgLegalRepSignAuth").body.contains("\"mobile\":\"13900002222\""));
        // After the SMS is sent the screen switches to its waiting layout.
        assertTrue(agent.findViewById(R.id.layout_wait_sms).isShown());
        click(agent, R.id.btn_button);
        // With the default auth result still unverified, pressing on reports a failure instead of
        // moving on.
        waitUntil(() -> "认证失败，请联系法人认证".equals(toast()));
    }

    @Test
    public void legalRepresentativeFaceCheckNeedsConsentAndShowsTheResultOnReturn() {
        logIn(LEGAL_REP);
        Activity host = host();
        Navigator.openOrgLgFaceCheck(host);
        ActivityController<OrgLgFaceCheckActivity> controller = nextController(host, OrgLgFaceCheckActivity.class);
        OrgLgFaceCheckActivity face = controller.get();
        // The legal representative's name and id come from the LEGAL_REP login, not from a
        // request.
        assertTrue(texts(face).containsAll(List.of("李强", "330106198503011235")));
        click(face, R.id.btn_button);
        // Without the consent box ticked, the button only shows a toast and starts nothing.
        assertEquals("请先同意人脸照片采集", toast());
        click(face, R.id.agreeCheckBox);
        click(face, R.id.btn_button);
        waitUntil(() -> shadowOf(face).peekNextStartedActivity() != null);
        // The face check leaves the app through a scheme link whose url parameter is the
        // percent-encoded face-check address.
        assertEquals("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fesign.example%2Fface",
                shadowOf(face).getNextStartedActivity().getDataString());
        // Simulates returning from the external app; on resume the screen opens the result screen.
        controller.pause().stop().restart().start().resume();
        next(face, OrgCheckResultActivity.class);
    }

    @Test
    public void legalRepresentativeFaceCheckWithoutAlipayInstalledSaysSo() {
        logIn(LEGAL_REP);
        Activity host = host();
        Navigator.openOrgLgFaceCheck(host);
        ActivityController<OrgLgFaceCheckActivity> controller = nextController(host, OrgLgFaceCheckActivity.class);
        OrgLgFaceCheckActivity face = controller.get();
        // Robolectric now starts only intents that resolve to an installed activity; nothing
        // handles the face-check scheme here, so the launch fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(face, R.id.agreeCheckBox);
        click(face, R.id.btn_button);
        waitUntil(() -> "请先安装支付宝".equals(toast()));
        controller.pause().stop().restart().start().resume();
        // No launch succeeded, so returning to the screen must not start the result screen.
        assertEquals(null, shadowOf(face).getNextStartedActivity());
    }

    @Test
    public void corporatePaymentUploadsTheAuthorisationAndReportsProgress() throws Exception {
        logIn(AGENT);
        setUpGallery();
        Activity host = host();
        Navigator.openOrgCheckType(host);
        OrgCheckTypeActivity type = next(host, OrgCheckTypeActivity.class);
        click(type, R.id.layout_type2);
        OrgMoneyCheckActivity money = next(type, OrgMoneyCheckActivity.class);
        // The account details, including the amount to transfer, are loaded by a request when the
        // screen opens.
        waitUntil(() -> texts(money).containsAll(List.of("e签宝对公收款账户", "7311010182600012345", "中信银行杭州分行", "￥0.12")));
        // An address with nothing after the at sign fails the email check before any request.
        type(money, R.id.verification_code_edit_text, "caiwu@");
        click(money, R.id.btn_email);
        assertEquals("请输入正确的邮箱地址", toast());
        type(money, R.id.verification_code_edit_text, "caiwu@pigment.example");
        click(money, R.id.btn_email);
        waitUntil(() -> "邮件已发送，请注意查收".equals(toast()));
        assertEquals("{\"email\":\"caiwu@pigment.example\"}", last(gateway, "sendAuthEmail").body);
        click(money, R.id.btn_button);
        // Continuing needs the authorisation image to be uploaded first.
        assertEquals("请上传授权书", toast());
        upload(money, R.id.img_auth_file_btn);
        // Uploading sends the stored image URL in its own request, before the user presses
        // continue.
        assertTrue(last(gateway, "uploadPlayAuthImg").body.startsWith("{\"playAuthImg\":\"https://media.shop.example/"));

        // A PAID process state makes the continue button report progress rather than move to
        // another screen.
        gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": false, \"orgAuthTypeStatus\": 6, \"process\": {\"process\": \"PAID\"}}");
        try {
            click(money, R.id.btn_button);
            waitUntil(() -> "当前进度:打款申请完成".equals(toast()));
        } finally {
            gateway.put("GET app/getAuthResult", AUTH);
        }
    }

    @Test
    public void reversePaymentChecksTheAccountThenTheAmount() {
        logIn(AGENT);
        Activity host = host();
        Navigator.openOrgReverseMoneyCheck(host, null, null, null);
        OrgReverseMoneyCheckActivity account = next(host, OrgReverseMoneyCheckActivity.class);
        // The name field is cleared first, so the empty-name check fires whatever the screen
        // prefilled.
        type(account, R.id.tv_company_name, "");
        click(account, R.id.btn_button);
        assertEquals("请输入开户名", toast());
        type(account, R.id.tv_company_name, "杭州示例颜料有限公司");
        type(account, R.id.tv_company_bank_num, "1202000000000001");
        click(account, R.id.btn_button);
        // With name and account typed, the missing branch is the next check reached.
        assertEquals("请选择开户行支行", toast());
        click(account, R.id.tv_company_open_bank);
        SearchOpenBankActivity search = next(account, SearchOpenBankActivity.class);
        type(search, R.id.searchProEditText, "西湖");
        ((TextView) search.findViewById(R.id.searchProEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView branches = search.findViewById(R.id.rc_bank);
        waitUntil(() -> branches.getChildCount() > 0);
        branches.getChildAt(0).performClick();
        // The picked branch name is shown on the account screen after the search screen closes.
        assertTrue(texts(account).contains("工商银行杭州西湖支行"));
        click(account, R.id.btn_button);

        // The next screen reads its remaining attempts and the authorisation image from this
        // answer.
        gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": false, \"remainTimes\": 3, \"authorizationImg\": \"https://media.shop.example/auth.png\"}");
        try {
            OrgMoneyReverseCheckActivity check = next(account, OrgMoneyReverseCheckActivity.class);
            waitUntil(() -> texts(check).contains("请求打款(剩3次)"));
            click(check, R.id.btn_send_money);
            // Requesting a transfer starts a countdown label and lowers the attempts from 3 to 2.
            waitUntil(() -> texts(check).stream().anyMatch(t -> t.endsWith("后可重新打款(剩2次)")));
            String body = last(gateway, "orgTransferRandomAmount").body;
            // The request carries the typed card number, the branch's CNAPS code from the search
            // and the image URL from the auth result.
            assertTrue(body, body.contains("\"cardNo\":\"1202000000000001\"") && body.contains("\"cnapsCode\":\"102331000123\"")
                    && body.contains("\"playAuthImg\":\"https://media.shop.example/auth.png\""));

            click(check, R.id.btn_button);
            assertEquals("请输入金额", toast());
            // The amount is entered in a popup, which tv_momey opens and ed_ll belongs to.
            click(check, R.id.tv_momey);
            tapInPopup(check, R.id.ed_ll);
            // Each pair is an amount and the toast it must raise: 0 is below the minimum and 2 is
            // above the 1.0 limit.
            for (String[] amount : new String[][] {{"0", "金额需大于0.01"}, {"2", "金额不允许超出1.0"}}) {
                type(check, R.id.ed_ll, amount[0]);
                click(check, R.id.tv_sure);
                assertEquals(amount[1], toast());
            }
            // An amount inside the range is accepted and shown on the screen with a currency sign.
            type(check, R.id.ed_ll, "0.35");
            click(check, R.id.tv_sure);
            assertTrue(texts(check).contains("￥0.35"));
            click(check, R.id.btn_button);
            waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
            // The amount is sent as a JSON number, not as a string.
            assertEquals("{\"amount\":0.35}", last(gateway, "orgVerifyRandomAmount").body);
            next(check, OrgCheckResultActivity.class);
        } finally {
            gateway.put("GET app/getAuthResult", AUTH);
        }
    }

    @Test
    public void progressAndResultScreensFollowTheServerState() {
        logIn(AGENT);
        Activity host = host();
        // Company fields shared by the three auth-result answers below, so each screen has the
        // same details to show.
        String company = "\"orgName\": \"杭州示例颜料有限公司\", \"orgCode\": \"91330100MA2B3C4D5N\", \"legalRepName\": \"李强\", \"legalRepIdNo\": \"330106198503011235\","
                + " \"company\": {\"bank\": \"中国工商银行\", \"bankName\": \"工商银行杭州西湖支行\", \"businessTermEnd\": \"长期\"}";
        try {
            // A PAID process with status 6 puts the in-progress screen into its under-review
            // state.
            gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": false, \"orgAuthTypeStatus\": 6, \"process\": {\"process\": \"PAID\"}, " + company + "}");
            Navigator.openOrgCheckResultIng(host);
            OrgCheckResultIngActivity ing = next(host, OrgCheckResultIngActivity.class);
            waitUntil(() -> texts(ing).containsAll(List.of("审核中", "杭州示例颜料有限公司", "工商银行杭州西湖支行", "长期")));

            // PAID_FAILED makes the result screen offer a retry, which leads back to the chooser.
            gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": false, \"orgAuthTypeStatus\": 6, \"process\": {\"process\": \"PAID_FAILED\"}, " + company + "}");
            Navigator.openOrgCheckResult(host);
            OrgCheckResultActivity result = next(host, OrgCheckResultActivity.class);
            waitUntil(() -> texts(result).containsAll(List.of("认证失败", "重新认证")));
            click(result, R.id.tv_com_check);
            next(result, OrgCheckTypeActivity.class);

            // A verified company lets the success screen show the credit code from the shared
            // fields.
            gateway.put("GET app/getAuthResult", "{\"orgAuthStatus\": true, " + company + "}");
            Navigator.openOrgCheckSuccess(host);
            OrgCheckSuccessActivity success = next(host, OrgCheckSuccessActivity.class);
            waitUntil(() -> texts(success).contains("统一社会信用代码：91330100MA2B3C4D5N"));
        } finally {
            gateway.put("GET app/getAuthResult", AUTH);
        }
    }

    @Test
    public void companyFormChecksItsFieldsAndKeepsTheScreenWhenTheServerRefuses() throws Exception {
        // Each tap below shows which single check fails first, so the checks run in a fixed order.
        logIn(LEGAL_REP);
        Activity host = host();
        Navigator.openOrganizationInfo(host, null);
        OrganizationInfoActivity form = next(host, OrganizationInfoActivity.class);
        last(gateway, "getAuthResult");
        click(form, R.id.btn_button);
        assertEquals("请填写企业名称", toast());
        type(form, R.id.tv_company_name, "杭州示例颜料有限公司");
        // This code differs from the accepted one only in its last character and fails the format
        // check.
        type(form, R.id.tv_company_num, "91330100MA2B3C4D5X");
        click(form, R.id.btn_button);
        assertEquals("统一社会信用代码格式错误", toast());
        type(form, R.id.tv_company_num, "9111000010000134X0");
        type(form, R.id.tv_company_legal, "李强");
        // This id number differs from the accepted one only in its last digit and is rejected.
        type(form, R.id.tv_company_legal_no, "330106198503011234");
        click(form, R.id.btn_button);
        assertEquals("法人身份证格式错误", toast());
        type(form, R.id.tv_company_legal_no, "330106198503011235");
        click(form, R.id.btn_button);
        // With valid text fields, the first missing item is the id front image.
        assertEquals("请上传身份证人像页", toast());
        click(form, R.id.tv_open_bank);
        // The branch field stays locked until a bank has been chosen.
        assertEquals("请先填写银行名称", toast());
    }


    // Certification materials

    @Test
    public void submitCertificationMaterials() throws Exception {
        logIn(AGENT);
        setUpGallery();
        Activity host = host();
        Navigator.openCompanyArgument(host);
        CompanyArgumentActivity review = next(host, CompanyArgumentActivity.class);
        // An empty state shows when the fixture has no prior review for this user.
        waitUntil(() -> review.findViewById(R.id.layout_empty_agurment).isShown());
        click(review, R.id.btn_consummate);
        ArgumentOneActivity one = next(review, ArgumentOneActivity.class);
        click(one, R.id.btn_next);
        assertEquals("请填写您的名字", toast());
        type(one, R.id.ed_name, "王芳");
        click(one, R.id.btn_next);
        assertEquals("请选择职位", toast());
        click(one, R.id.tv_position);
        // Confirming the position popup without scrolling takes its preset option.
        tapInPopup(one, R.id.tv_sure);
        assertTrue(texts(one).contains("采购、总务"));
        upload(one, R.id.img_card_face_btn);
        upload(one, R.id.img_card_back_btn);
        upload(one, R.id.img_card_hand_btn);
        click(one, R.id.btn_next);

        ArgumentTwoActivity two = next(one, ArgumentTwoActivity.class);
        type(two, R.id.tv_company_name, "杭州示例颜料有限公司");
        type(two, R.id.tv_company_legal, "李强");
        type(two, R.id.tv_company_num, "91330100MA2B3C4D5N");
        pickDate(two, R.id.tv_company_start_time);
        type(two, R.id.tv_company_address, "杭州市西湖区文三路 1 号");
        type(two, R.id.tv_company_mobile, "0571-88886666");
        type(two, R.id.tv_company_bank, "中国工商银行");
        type(two, R.id.tv_company_banknum, "1202000000000001");
        click(two, R.id.btn_change);
        // The second step requires the licence image before it submits.
        assertEquals("请上传营业执照", toast());
        upload(two, R.id.img_license);
        click(two, R.id.btn_change);
        waitUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
        String body = last(gateway, "submitCompanyAuth").body;
        // The body joins data from both steps: name, position and hand-held id image from the
        // first, and term and licence from the second.
        assertTrue(body, body.contains("\"name\":\"王芳\"") && body.contains("\"position\":\"采购、总务\"")
                && body.contains("\"businessTermEnd\":\"长期\"") && body.contains("\"idHoldImg\":\"https://media.shop.example/")
                && body.contains("\"businessLicenseImg\":\"https://media.shop.example/"));
        next(two, SubmitArgumentSuccessActivity.class);
        // Both steps close once the success screen starts.
        assertTrue(one.isFinishing() && two.isFinishing());
    }

    @Test
    public void aRefusedReviewShowsItsReasonAndIsAmended() {
        logIn(AGENT);
        // A refused review (status 2) with a reason and prefilled details; the amend flow must
        // send an update, not a new submission.
        gateway.put("GET app/getCompanyAuthResult", "{\"companyAuthStatus\": 2, \"authResult\": {\"status\": 2, \"detail\": \"营业执照不清晰\"},"
                + " \"name\": \"王芳\", \"position\": \"管理层\", \"companyName\": \"杭州示例颜料有限公司\", \"legalPerson\": \"李强\","
                + " \"creditCode\": \"91330100MA2B3C4D5N\", \"businessTermBegin\": \"2015-06-01\", \"businessTermEnd\": \"长期\","
                + " \"registeredAddress\": \"杭州市西湖区\", \"mobile\": \"0571-88886666\", \"bankName\": \"中国工商银行\","
                + " \"bankAccount\": \"1202000000000001\", \"idFrontImg\": \"f\", \"idReverseImg\": \"r\", \"idHoldImg\": \"h\", \"businessLicenseImg\": \"l\"}");
        try {
            Activity host = host();
            Navigator.openCompanyArgument(host);
            CompanyArgumentActivity review = next(host, CompanyArgumentActivity.class);
            waitUntil(() -> texts(review).contains("营业执照不清晰"));
            assertTrue(texts(review).containsAll(List.of("管理层", "杭州示例颜料有限公司", "1202000000000001")));
            click(review, R.id.btn_change);
            ArgumentOneActivity one = next(review, ArgumentOneActivity.class);
            // The first step opens prefilled with the refused review's details.
            assertTrue(texts(one).contains("管理层"));
            click(one, R.id.btn_next);
            ArgumentTwoActivity two = next(one, ArgumentTwoActivity.class);
            // The second step shows its edit-mode title when amending.
            assertTrue(texts(two).contains("修改认证信息"));
            type(two, R.id.tv_company_address, "杭州市西湖区文三路 2 号");
            click(two, R.id.btn_change);
            waitUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
            // Amending goes to the update route, with the changed address in the body.
            assertTrue(last(gateway, "updateCompanyAuth").body.contains("\"registeredAddress\":\"杭州市西湖区文三路 2 号\""));
        } finally {
            // Puts back the error answer that makes the review screen show its empty state in
            // other tests.
            gateway.put("GET app/getCompanyAuthResult", "{\"code\": \"500\", \"msg\": \"未找到认证信息\"}");
        }
    }

    // Identity verification

    @Test
    public void verifyYourIdentity() {
        logIn(USER);
        Activity host = host();
        Navigator.openUserCheck(host, false);
        UserCheckActivity check = next(host, UserCheckActivity.class);
        // The button stays disabled until the consent box is ticked.
        assertFalse(check.findViewById(R.id.btn_button).isEnabled());
        click(check, R.id.agreeCheckBox);
        click(check, R.id.btn_button);
        ActivityController<ApplyUserCheckActivity> applyController = nextController(check, ApplyUserCheckActivity.class);
        ApplyUserCheckActivity apply = applyController.get();
        type(apply, R.id.ed_name, "王芳");
        type(apply, R.id.ed_idno, "330106198503011235");
        click(apply, R.id.tv_type);
        // tv_e picks the first verification type in the popup, whose label is then shown on the
        // form.
        tapInPopup(apply, R.id.tv_e);
        assertTrue(texts(apply).contains("e签宝认证"));
        click(apply, R.id.btn_button);
        waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // The request body starts with the name, the id number and the mode of the chosen type, in
        // that order.
        assertTrue(last(gateway, "identityFace").body.startsWith("{\"name\":\"王芳\",\"idNo\":\"330106198503011235\",\"faceauthMode\":\"ESIGN\""));
        Intent web = shadowOf(apply).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // Coming back from the web check makes the form close itself and open the result screen.
        applyController.pause().stop().restart().start().resume();
        waitUntil(apply::isFinishing);
        UserCheckResultActivity result = next(apply, UserCheckResultActivity.class);
        waitUntil(() -> texts(result).contains("恭喜你，个人实名认证成功"));
        // After a successful identity check, the result screen also offers the company check.
        assertTrue(result.findViewById(R.id.tv_com_check).isShown());
    }

    // ApplyUserCheckActivity, UserCheckResultActivity

    @Test
    public void identityFormChecksInOrderAndAServerRefusalKeepsIt() {
        logIn(USER);
        Activity host = host();
        Navigator.openApplyUserCheck(host, true);
        ApplyUserCheckActivity apply = next(host, ApplyUserCheckActivity.class);
        // An empty form stops at the name check, and the id check is reached only once a name is
        // typed.
        click(apply, R.id.btn_button);
        assertEquals("请输入姓名", toast());
        type(apply, R.id.ed_name, "王芳");
        click(apply, R.id.btn_button);
        assertEquals("请输入身份证号", toast());
        type(apply, R.id.ed_idno, "330106198503011235");
        click(apply, R.id.tv_type);
        tapInPopup(apply, R.id.tv_alipay);
        // The identity route answers with an error, which must be shown as a toast while the form
        // stays.
        gateway.put("POST app/identityFace", "{\"code\": \"500\", \"msg\": \"身份信息不一致\"}");
        try {
            click(apply, R.id.btn_button);
            waitUntil(() -> "身份信息不一致".equals(toast()));
            assertEquals(null, shadowOf(apply).peekNextStartedActivity());
        } finally {
            // Restores a successful identity answer with a flow id and a check URL.
            gateway.put("POST app/identityFace", "{\"flowId\": \"f-1\", \"originalUrl\": \"https://esign.example/face?flow=f-1\"}");
        }
    }

    @Test
    public void aFailedIdentityResultOffersARetryWithTheDetails() {
        logIn(USER);
        // A failed identity result still carries the name and id number, which the retry form is
        // filled from.
        gateway.put("GET app/getAuthResult", "{\"idAuthStatus\": false, \"name\": \"王芳\", \"idNo\": \"330106198503011235\"}");
        try {
            Activity host = host();
            Navigator.openUserCheckResult(host, true);
            UserCheckResultActivity result = next(host, UserCheckResultActivity.class);
            waitUntil(() -> texts(result).contains("抱歉，个人实名认证未通过"));
            click(result, R.id.tv_check_again);
            ApplyUserCheckActivity again = next(result, ApplyUserCheckActivity.class);
            assertTrue(texts(again).containsAll(List.of("王芳", "330106198503011235")));
        } finally {
            gateway.put("GET app/getAuthResult", AUTH);
        }
    }

    // UnagurmentPopup, OrderRealnamePopup (the verification gates of other screens)

    @Test
    public void gatePopupsRouteToTheNextVerificationStep() {
        logIn(USER);
        Activity host = host();
        // As USER, with no identity verified, the company gate sends the user to the identity
        // check.
        new UnagurmentPopup(host, "请先完成企业认证").show();
        assertTrue(texts(host).contains("请先完成企业认证"));
        tapInPopup(host, R.id.tv_to_argument);
        // The default of true means the extra must be present and false; a missing extra fails the
        // assert.
        assertFalse(next(host, UserCheckActivity.class).getIntent().getBooleanExtra("is_con_to", true));

        // As AGENT, with identity verified, the same gate goes straight to the company route
        // chooser.
        logIn(AGENT);
        new UnagurmentPopup(host, "请先完成企业认证").show();
        tapInPopup(host, R.id.tv_to_argument);
        next(host, OrgCheckTypeActivity.class);

        new OrderRealnamePopup(host).show();
        tapInPopup(host, R.id.tv_to_argument);
        // The real-name gate opens the identity check with the extra set to true; the false
        // default catches a missing extra.
        assertTrue(next(host, UserCheckActivity.class).getIntent().getBooleanExtra("is_con_to", false));
    }
}
