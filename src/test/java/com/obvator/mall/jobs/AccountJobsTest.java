/*
 * Drives the account screens through Robolectric against a local MallGateway built from a JSON
 * response table, checking both what each screen shows and the exact request bodies the gateway
 * records. The gateway is one static server for the whole class, so its request log and any
 * response a test replaces carry over into every later test. For that reason tests compare request
 * counts taken before and after an action instead of absolute totals, and tests that replace a
 * response put a plain one back. Most tests start from userInfo(), which logs in and opens the
 * profile screen, then move from screen to screen with next() and waitUntil().
 */
package com.obvator.mall.jobs;

import com.obvator.mall.AppTestSupport.Gallery;
import static com.obvator.mall.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.*;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.MallGateway;

/** Profile, login password, bound phone, email, account cancellation: from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Started once before all tests and stopped after them, so every test in the class shares the
     * same request log and response table.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Responses come from accountjobstest.json; single tests override an entry with put() and
        // must put back or restore() it themselves.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/accountjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** The gallery as the picker answers: one image whose DATA column is a local file. */

    /** UserInfoActivity opened from the Me tab header, logged in. */
    private static UserInfoActivity userInfo() {
        // Each call logs in the same user, whose user name is the text the wait below looks for
        // once the profile has loaded.
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800001234\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The main screen is opened at index 3, the tab whose userLayout header row leads to the
        // profile screen.
        Navigator.openMainAtIndex(host, 3);
        MainActivity main = next(host, MainActivity.class);
        click(main, R.id.userLayout);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile arrives from the gateway after the screen opens, so the caller gets the
        // screen only once the user name is shown on it.
        waitUntil(() -> texts(info).contains("小林"));
        return info;
    }

    /**
     * Counts every logged request whose path ends with the given suffix, across the whole class's
     * log; callers take a count before an action and wait for a larger one after it, e.g. 3 saves
     * before and a wait for more than 3.
     */
    private static long count(String path) {
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).count();
    }

    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // RecyclerView has no view holder for a position until it has been measured and laid out,
        // and findViewHolderForAdapterPosition returns null until then; measuring at an exact
        // 1080×1920 and laying out on every try lets the rows bind once the adapter has its data.
        waitUntil(() -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void editProfileAvatarGenderAreaBirthdayNameAndSignature() throws Exception {
        UserInfoActivity info = userInfo();
        assertTrue(texts(info).contains("未绑定"));
        click(info, R.id.layout_user);
        UserDetailActivity detail = next(info, UserDetailActivity.class);
        waitUntil(() -> texts(detail).contains("男"));

        // The three bytes are arbitrary; the .png suffix is what matters, since the refusal test
        // below gets the format toast by picking a .txt file.
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Gallery.path = image.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        // Storage permission is granted before the tap, so the test expects the photo entry to go
        // straight to an ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.uploadsTo(gateway);
        // Baseline taken before the pick, so the wait below sees the avatar save even when earlier
        // tests already sent updateUserInfo.
        long saves = count("updateUserInfo");
        click(detail, R.id.layout_user);
        tapInPopup(detail, R.id.tv_photo);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the screen a picked-image result directly instead of running a real picker app.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        waitUntil(() -> count("updateUserInfo") > saves);
        assertEquals(1, gateway.objects().size());
        assertTrue(last(gateway, "updateUserInfo").body.contains("avatar"));

        // The gender popup reuses the tv_photo id for its entry; picking it is expected to send
        // gender 2 and then change the label on the screen.
        click(detail, R.id.layout_gener);
        tapInPopup(detail, R.id.tv_photo);
        waitUntil(() -> last(gateway, "updateUserInfo").body.contains("\"gender\":2"));
        waitUntil(() -> texts(detail).contains("女"));

        click(detail, R.id.layout_city);
        // Picks the first province and then the first city; the save carries the city name, and
        // the screen joins province and city into one text.
        tapRow(detail.findViewById(R.id.rv_province), 0);
        tapRow(detail.findViewById(R.id.rv_city), 0);
        waitUntil(() -> last(gateway, "updateUserInfo").body.contains("\"cityName\":\"合肥市\""));
        waitUntil(() -> texts(detail).contains("安徽省合肥市"));
        // Confirming the birthday popup unchanged must add exactly one save; the equality check
        // catches a duplicate request as well as a missing one.
        long before = count("updateUserInfo");
        click(detail, R.id.layout_bir);
        tapInPopup(detail, R.id.tv_sure);
        waitUntil(() -> count("updateUserInfo") == before + 1);
        assertTrue(last(gateway, "updateUserInfo").body.contains("\"birthday\":\"1990-05-01\""));

        click(detail, R.id.layout_name);
        UserNameActivity name = next(detail, UserNameActivity.class);
        type(name, R.id.ed_ll, "林小满");
        click(name, R.id.tv_toolbar_right);
        // The name screen closes itself once its save is accepted, so the body is checked only
        // after it is finishing.
        waitUntil(name::isFinishing);
        waitUntil(() -> last(gateway, "updateUserInfo").body.contains("林小满"));

        click(detail, R.id.layout_ll);
        SlogansignActivity slogan = next(detail, SlogansignActivity.class);
        type(slogan, R.id.ed_ll, "专注珠光颜料二十年，欢迎咨询");
        click(slogan, R.id.tv_toolbar_right);
        waitUntil(slogan::isFinishing);
        waitUntil(() -> last(gateway, "updateUserInfo").body.contains("专注珠光颜料二十年"));
    }

    @Test
    public void changeLoginPassword() {
        UserInfoActivity info = userInfo();
        click(info, R.id.layout_change);
        UpdatePasswordActivity form = next(info, UpdatePasswordActivity.class);
        type(form, R.id.oldPassword, "old-pass1");
        type(form, R.id.passwordEditText, "New-pass2026");
        type(form, R.id.newPassword, "New-pass2026");
        click(form, R.id.btn_button);
        // Only the old password and the new one are sent; the repeated confirmation field does not
        // appear in the body.
        assertEquals("{\"oldPassword\":\"old-pass1\",\"password\":\"New-pass2026\"}", last(gateway, "updatePassword").body);
        waitUntil(form::isFinishing);
        assertEquals("修改成功", toast());
        UpdatePasswordSuccessActivity done = next(form, UpdatePasswordSuccessActivity.class);
        // The success screen ignores the back key: after onBackPressed it is still not finishing.
        done.onBackPressed();
        assertFalse(done.isFinishing());
    }

    @Test
    public void changeBoundPhone() {
        UserInfoActivity info = userInfo();
        // The bound mobile is shown masked: 13800001234 becomes 138 **** 1234, the first three and
        // last four digits around four stars.
        assertTrue(texts(info).contains("138 **** 1234"));
        click(info, R.id.layout_phone);
        UpdatePhoneOneActivity one = next(info, UpdatePhoneOneActivity.class);
        click(one, R.id.btn_sms);
        last(gateway, "sendUserMobileCode");
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        type(one, R.id.verificationCodeEditText, "123456");
        click(one, R.id.btn_button);
        // The first step proves the current phone with the SMS code alone; only vCode is sent.
        assertEquals("{\"vCode\":\"123456\"}", last(gateway, "authBySmsCode").body);
        waitUntil(one::isFinishing);
        UpdatePhoneTwoActivity two = next(one, UpdatePhoneTwoActivity.class);
        type(two, R.id.mobileEditText, "13900005678");
        click(two, R.id.btn_sms);
        waitUntil(() -> last(gateway, "sendLoginMobileCode").body.contains("13900005678"));
        type(two, R.id.verificationCodeEditText, "654321");
        click(two, R.id.btn_button);
        // The second step sends the new number together with its own code; the first step's code
        // is not repeated.
        assertEquals("{\"mobile\":\"13900005678\",\"code\":\"654321\"}", last(gateway, "authAndUpdateMobile").body);
        waitUntil(two::isFinishing);
        next(two, UpdateMobileSuccessActivity.class);
    }

    @Test
    public void bindEmail() {
        UserInfoActivity info = userInfo();
        click(info, R.id.layout_email);
        AddEmailOneActivity one = next(info, AddEmailOneActivity.class);
        click(one, R.id.btn_sms);
        last(gateway, "sendUserMobileCode");
        type(one, R.id.verificationCodeEditText, "123456");
        click(one, R.id.btn_button);
        last(gateway, "authBySmsCode");
        waitUntil(one::isFinishing);
        AddEmailTwoActivity two = next(one, AddEmailTwoActivity.class);
        type(two, R.id.mobileEditText, "lin@pigment.example");
        click(two, R.id.btn_sms);
        waitUntil(() -> last(gateway, "sendEmailCode").body.contains("lin@pigment.example"));
        type(two, R.id.verificationCodeEditText, "8888");
        click(two, R.id.btn_button);
        // Waits until the body carries the code, then checks that the same body also carries the
        // new address.
        waitUntil(() -> last(gateway, "authAndUpdateEmail").body.contains("8888"));
        String body = last(gateway, "authAndUpdateEmail").body;
        assertTrue(body, body.contains("lin@pigment.example") && body.contains("8888"));
        waitUntil(two::isFinishing);
        AddEmailSuccessActivity done = next(two, AddEmailSuccessActivity.class);
        click(done, R.id.tv_detail);
        // The success screen's detail button starts an activity with extra_index 3, the same index
        // userInfo() opens the main screen at.
        assertEquals(3, shadowOf(done).getNextStartedActivity().getIntExtra("extra_index", 0));
    }

    @Test
    public void changeValidatedEmail() {
        // Set before userInfo() so the first profile load already has a validated email; with it
        // the email row leads to UpdateEmailOneActivity rather than AddEmailOneActivity as in
        // bindEmail.
        gateway.put("GET app/getUserInfo", "{\"id\":7,\"userName\":\"小林\",\"mobile\":\"13800001234\",\"email\":\"lin@pigment.example\",\"isEmailValidate\":true}");
        UserInfoActivity info = userInfo();
        click(info, R.id.layout_email);
        UpdateEmailOneActivity one = next(info, UpdateEmailOneActivity.class);
        type(one, R.id.verificationCodeEditText, "123456");
        click(one, R.id.btn_button);
        last(gateway, "authBySmsCode");
        // The next screen starts only after the authBySmsCode answer arrives, so waitForNext is
        // used instead of next.
        UpdateEmailTwoActivity two = waitForNext(one, UpdateEmailTwoActivity.class);
        type(two, R.id.mobileEditText, "xiaolin@pigment.example");
        click(two, R.id.btn_sms);
        waitUntil(() -> last(gateway, "sendEmailCode").body.contains("xiaolin@pigment.example"));
        type(two, R.id.verificationCodeEditText, "9999");
        click(two, R.id.btn_button);
        waitUntil(() -> last(gateway, "authAndUpdateEmail").body.contains("xiaolin@pigment.example"));
        waitForNext(two, UpdateEmailSuccessActivity.class);
        // Puts back a profile without a validated email, since later tests share the gateway and
        // would otherwise get the update-email path.
        gateway.put("GET app/getUserInfo", "{\"id\":7,\"userName\":\"小林\",\"mobile\":\"13800001234\",\"email\":\"\",\"isEmailValidate\":false,\"gender\":1,\"birthday\":\"1990-05-01\",\"provinceId\":\"\",\"slogansign\":\"\"}");
    }

    @Test
    public void cancelAccount() {
        UserInfoActivity info = userInfo();
        click(info, R.id.layout_cancellation);
        CheckUserActivity check = next(info, CheckUserActivity.class);
        click(check, R.id.btn_sms);
        last(gateway, "sendUserMobileCode");
        type(check, R.id.verificationCodeEditText, "123456");
        ((android.widget.CompoundButton) check.findViewById(R.id.agreeCheckBox)).setChecked(true);
        click(check, R.id.btn_button);
        last(gateway, "authBySmsCode");
        CancellationActivity cancel = waitForNext(check, CancellationActivity.class);
        type(cancel, R.id.ed_ll, "不再采购颜料");
        click(cancel, R.id.btn_cancellation);
        tapInPopup(cancel, R.id.tv_cancel);
        // The body holds only the typed reason.
        assertEquals("{\"desc\":\"不再采购颜料\"}", last(gateway, "destroy").body);
        waitUntil(() -> "注销申请提交成功".equals(toast()));
        // After a successful request the app returns to the main screen at index 0 and the session
        // is no longer logged in.
        assertEquals(0, waitForNext(cancel, MainActivity.class).getIntent().getIntExtra("extra_index", -1));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /**
     * For screens that are started only after an asynchronous answer: waits until the source
     * activity has started something, then hands over to next().
     */
    private static <T extends Activity> T waitForNext(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    @Test
    public void profileChecksRefuseUserIdBadNameShortSignatureAndNonImage() throws Exception {
        UserInfoActivity info = userInfo();
        click(info, R.id.layout_user);
        UserDetailActivity detail = next(info, UserDetailActivity.class);
        waitUntil(() -> texts(detail).contains("男"));
        click(detail, R.id.layout_change);
        // The user ID row never opens an editor, only shows a toast.
        assertEquals("用户ID不支持修改", toast());
        click(detail, R.id.layout_name);
        UserNameActivity name = next(detail, UserNameActivity.class);
        // A space inside the name is refused on the name screen with a toast before any save.
        type(name, R.id.ed_ll, "林 小满");
        click(name, R.id.tv_toolbar_right);
        assertEquals("不可使用空格等特殊符号，不支持emoj表情", toast());
        click(detail, R.id.layout_ll);
        SlogansignActivity slogan = next(detail, SlogansignActivity.class);
        // Three characters are below the ten-character minimum that the toast names.
        type(slogan, R.id.ed_ll, "太短了");
        click(slogan, R.id.tv_toolbar_right);
        assertEquals("请填写不少于10个字", toast());

        long saves = count("updateUserInfo");
        // The same provider now serves a .txt path; the screen shows the supported extensions and
        // the save count must stay at the baseline.
        Gallery.path = File.createTempFile("notes", ".txt").getPath();
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.layout_user);
        tapInPopup(detail, R.id.tv_photo);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/2")));
        assertEquals("支持文件格式：.jpg.jpeg.png", toast());
        assertEquals(saves, count("updateUserInfo"));
    }

    @Test
    public void passwordChecksStopBeforeTheRequest() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openUpdatePassword(host);
        UpdatePasswordActivity form = next(host, UpdatePasswordActivity.class);
        long sent = count("updatePassword");
        // Each row is old password, new, confirmation, expected toast, and breaks one rule: 5
        // characters is under the minimum of 6, 111111 is six digits only, the new equals the old,
        // and the confirmation differs by one digit.
        String[][] cases = {
                {"old-pass1", "abc12", "abc12", "新密码不能少于6位"},
                {"old-pass1", "111111", "111111", "新密码不能是10位以下纯数字/字母/半角符号"},
                {"old-pass1", "old-pass1", "old-pass1", "新密码不能和旧密码相同"},
                {"old-pass1", "New-pass2026", "New-pass2027", "新密码前后不一致"}};
        for (String[] c : cases) {
            type(form, R.id.oldPassword, c[0]);
            type(form, R.id.passwordEditText, c[1]);
            type(form, R.id.newPassword, c[2]);
            click(form, R.id.btn_button);
            assertEquals(c[3], toast());
        }
        // None of the four rejected attempts may have reached the gateway.
        assertEquals(sent, count("updatePassword"));
    }

    @Test
    public void newPhoneAndEmailFormatsAreChecked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openUpdatePhoneTwo(host);
        UpdatePhoneTwoActivity phone = next(host, UpdatePhoneTwoActivity.class);
        long sent = count("sendLoginMobileCode") + count("sendEmailCode");
        // Seven digits is too short for a mobile number; the check stops before any code request.
        type(phone, R.id.mobileEditText, "1380000");
        click(phone, R.id.btn_sms);
        assertEquals("手机号格式有误", toast());
        Navigator.openAddEmailTwo(host);
        AddEmailTwoActivity email = next(host, AddEmailTwoActivity.class);
        type(email, R.id.mobileEditText, "lin@");
        click(email, R.id.btn_sms);
        assertEquals("邮箱格式有误", toast());
        // Both code endpoints are summed, so a stray request to either one fails the test.
        assertEquals(sent, count("sendLoginMobileCode") + count("sendEmailCode"));
    }

    @Test
    public void cancellationNeedsAgreementAndReasonAndABlockedOneLeadsToOrders() {
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800001234\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheckUser(host);
        CheckUserActivity check = next(host, CheckUserActivity.class);
        type(check, R.id.verificationCodeEditText, "123456");
        // Code typed but agreement box unticked: the button stops at the agreement toast.
        click(check, R.id.btn_button);
        assertEquals("请先勾选同意《申请注销账户说明》", toast());

        // Makes destroy answer a failure carrying errorType 1 and a message; the screen shows that
        // message in a popup whose tv_sure opens the order list.
        gateway.put("POST app/destroy", "{\"success\":false,\"errorList\":[{\"errorType\":1,\"errorMsg\":\"您有未完成的订单\"}]}");
        Navigator.openCancellation(host);
        CancellationActivity cancel = next(host, CancellationActivity.class);
        // An empty reason is refused before the confirmation popup appears.
        click(cancel, R.id.btn_cancellation);
        assertEquals("请输入注销原因", toast());
        type(cancel, R.id.ed_ll, "不再采购颜料");
        click(cancel, R.id.btn_cancellation);
        tapInPopup(cancel, R.id.tv_cancel);
        waitUntil(() -> texts(cancel).contains("您有未完成的订单"));
        tapInPopup(cancel, R.id.tv_sure);
        Intent orders = shadowOf(cancel).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // Puts the successful destroy answer back for later tests.
        gateway.put("POST app/destroy", "{\"success\":true,\"errorList\":[]}");
    }

    @Test
    public void aNewPasswordTypedTwiceWithATrailingSpaceIsSentTrimmed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openUpdatePassword(host);
        UpdatePasswordActivity form = next(host, UpdatePasswordActivity.class);
        long sent = count("updatePassword");
        type(form, R.id.oldPassword, "old-pass1");
        // Both new-password fields carry the same trailing space, so they match; the body expected
        // below has the space removed.
        type(form, R.id.passwordEditText, "New-pass2026 ");
        type(form, R.id.newPassword, "New-pass2026 ");
        click(form, R.id.btn_button);
        waitUntil(() -> count("updatePassword") > sent);
        assertEquals("{\"oldPassword\":\"old-pass1\",\"password\":\"New-pass2026\"}", last(gateway, "updatePassword").body);
    }

    @Test
    public void profileRowsDoNothingBeforeTheProfileHasLoaded() {
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800001234\"}");
        // The profile request answers with an error, so neither screen below ever gets profile
        // data.
        gateway.put("GET app/getUserInfo", "{\"code\":\"500\",\"msg\":\"服务繁忙\",\"data\":null}");
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Navigator.openUserInfo(host);
            UserInfoActivity info = next(host, UserInfoActivity.class);
            // The error message from the response is shown as the toast.
            waitUntil(() -> "服务繁忙".equals(toast()));
            click(info, R.id.layout_email);
            // With no profile loaded, the email row starts nothing.
            assertNull(shadowOf(info).getNextStartedActivity());

            Navigator.openUserDetail(host);
            UserDetailActivity detail = next(host, UserDetailActivity.class);
            long saves = count("updateUserInfo");
            click(detail, R.id.layout_gener);
            click(detail, R.id.layout_bir);
            // Gender and birthday rows send no save while the profile is missing.
            assertEquals(saves, count("updateUserInfo"));
        } finally {
            // Restored in finally so later tests get the normal profile even if an assertion above
            // fails.
            gateway.restore("GET app/getUserInfo");
        }
    }
}
