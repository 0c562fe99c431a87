/*
 * Covers logging in by password, SMS code and one-click token, setting a first password, resetting
 * a forgotten one, withdrawing a pending cancellation, and the server codes 30000 and 30002 that
 * end a session. Tests reach login through the gate on the Me tab and fill fields with the shared
 * type and click helpers. They then check the screen flow and what the gateway logged, including
 * JSON bodies and the Authorization header that carries the stored token. Tests that change a
 * route's answer restore the fixture's success answer in finally, so the result does not depend on
 * test order.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.start;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.popupwindo.DelCancellationApplyPopup;
import com.obvator.mall.mvp.popupwindo.DelCancellationNotePopup;
import com.obvator.mall.mvp.presenter.LoginPresenter;
import com.obvator.mall.mvp.ui.activity.ForgetPasswordActivity;
import com.obvator.mall.mvp.ui.activity.LoginActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.NewLoginActivity;
import com.obvator.mall.mvp.ui.activity.UpdatePasswordSuccessActivity;
import com.obvator.mall.user.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.MallGateway;

/** Log in (password, SMS code, one-click), new and forgotten passwords, withdrawing a cancellation, session end; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A session with token tok-old that logIn stores directly, for tests that need to be logged in
     * without the login screen; requests then carry Bearer tok-old.
     */
    private static final String USER = "{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"tok-old\"}";
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/loginjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the most recent logged request whose path ends with the suffix: reduce keeps the
     * later of each pair, so it ends on the last match. Returns null when there is none.
     */
    private static MallGateway.Request last(String path) {
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).orElse(null);
    }

    /** The login gate: a logged-out tap on the Me tab's user card opens the login screen. */
    private static LoginActivity openLogin() {
        // extra_index 3 opens the Me tab. The wait covers the fragment inflating its user card
        // after the activity starts.
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("extra_index", 3));
        waitUntil(() -> main.findViewById(R.id.userLayout) != null);
        click(main, R.id.userLayout);
        return next(main, LoginActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return (T) content.getChildAt(i);
        }
        return null;
    }

    // --- Password login and the login gate: token stored and sent, kept over a restart ---
    @Test
    public void loggedOutTapOpensLoginAndPasswordLoginKeepsTheSessionOverARestart() {
        LoginActivity login = openLogin();
        type(login, R.id.mobileEditText, "13812345678");
        type(login, R.id.passwordEditText, "abc12345");
        // Each login test ticks the terms box before submitting.
        click(login, R.id.agreeCheckBox);
        click(login, R.id.btn_button);
        // The screen finishing marks a successful login; the request body must hold the typed
        // account and password.
        waitUntil(login::isFinishing);
        assertTrue(last("app/login").body.contains("\"account\":\"13812345678\""));
        assertTrue(last("app/login").body.contains("\"password\":\"abc12345\""));

        // A fresh start from the splash must reuse the saved session: the first Me-page request
        // sends tok-pw, the token from the login answer, as a Bearer header.
        UserManager.getInstance().setAgreed(true);
        next(launch(), MainActivity.class);
        waitUntil(() -> last("app/getMyPageData") != null);
        assertEquals("Bearer tok-pw", last("app/getMyPageData").authorization);
    }

    // --- SMS code login; a new account goes on to set its password ---
    @Test
    public void smsLoginSendsTheCodeCountsDownAndLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_sms_login);
        type(login, R.id.mobileEditText, "13912345678");
        click(login, R.id.btn_sms);
        // Waits for the code-sent toast before checking that the number went out in the request.
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        assertTrue(last("app/sendLoginMobileCode").body.contains("13912345678"));
        // The button text turns into a countdown of some number of seconds, and the button stays
        // disabled so no second code can be requested while it runs.
        waitUntil(() -> texts(login).stream().anyMatch(t -> t.matches("\\d+s 重新获取")));
        assertFalse(login.findViewById(R.id.btn_sms).isEnabled());

        type(login, R.id.verificationCodeEditText, "246810");
        click(login, R.id.agreeCheckBox);
        click(login, R.id.btn_button);
        waitUntil(login::isFinishing);
        assertTrue(last("app/loginByCode").body.contains("\"smsCode\":\"246810\""));
        // The SMS answer's token replaces the session, and the new account is taken on to the
        // set-password screen.
        assertEquals("tok-sms", UserManager.getInstance().getToken());
        next(login, NewLoginActivity.class);
    }

    // --- One-click login with the carrier token (the carrier SDK is not in the sources) ---
    @Test
    public void oneClickLoginSendsTheCarrierToken() {
        LoginActivity login = openLogin();
        // Calls the presenter directly with a literal token in place of the carrier step. The
        // token must reach the request unchanged, and the answer's token tok-one must be stored.
        new LoginPresenter(login).loginOneClick("carrier-token");
        waitUntil(login::isFinishing);
        assertTrue(last("app/oneClickLoginMobile").body.contains("\"token\":\"carrier-token\""));
        assertEquals("tok-one", UserManager.getInstance().getToken());
    }

    // --- A new account sets its password ---
    @Test
    public void newAccountSetsItsPassword() {
        // With USER stored, the set-password request must be authenticated with tok-old.
        logIn(USER);
        NewLoginActivity screen = start(NewLoginActivity.class, new Intent(app(), NewLoginActivity.class));
        type(screen, R.id.passwordEditText, "abc12345");
        click(screen, R.id.btn_button);
        waitUntil(screen::isFinishing);
        assertEquals("登陆成功", toast());
        assertTrue(last("app/setPassword").body.contains("\"password\":\"abc12345\""));
        assertEquals("Bearer tok-old", last("app/setPassword").authorization);
    }

    // --- Reset a forgotten password, then log in again ---
    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.mobileEditText, "13812345678");
        click(forget, R.id.btn_sms);
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        type(forget, R.id.verificationCodeEditText, "135790");
        type(forget, R.id.passwordEditText, "abc12345");
        click(forget, R.id.btn_button);
        waitUntil(forget::isFinishing);
        assertEquals("修改成功", toast());
        String body = last("app/updatePasswordByCode").body;
        // The body is the assertion message, so a failure prints what was actually sent; the
        // mobile number, new password and code must all be present together.
        assertTrue(body, body.contains("\"mobile\":\"13812345678\"") && body.contains("\"password\":\"abc12345\"")
                && body.contains("\"smsCode\":\"135790\""));
        // After the reset, the link on the done screen leads back to login.
        UpdatePasswordSuccessActivity done = next(forget, UpdatePasswordSuccessActivity.class);
        click(done, R.id.tv_detail);
        next(done, LoginActivity.class);
    }

    // --- A pending cancellation blocks the login; the user withdraws it ---
    @Test
    public void pendingCancellationIsWithdrawnFromTheLoginScreen() {
        // A code 500 answer replaces the session. The note popup's cancel button leads to the
        // apply popup, whose confirm sends the withdrawal.
        gateway.put("POST app/login", "{\"code\":\"500\",\"msg\":\"您的账号已申请注销，期间不可登录。\",\"data\":null}");
        try {
            LoginActivity login = openLogin();
            type(login, R.id.mobileEditText, "13812345678");
            type(login, R.id.passwordEditText, "abc12345");
            click(login, R.id.agreeCheckBox);
            click(login, R.id.btn_button);
            waitUntil(() -> popup(login, DelCancellationNotePopup.class) != null);
            popup(login, DelCancellationNotePopup.class).findViewById(R.id.tv_cancel).performClick();
            popup(login, DelCancellationApplyPopup.class).findViewById(R.id.tv_sure).performClick();
            waitUntil(() -> "取消成功".equals(toast()));
            // The withdrawal sends only the mobile number typed on the login screen, and the user
            // is still logged out afterwards.
            assertEquals("{\"mobile\":\"13812345678\"}", last("app/cancelDestroy").body);
            assertFalse(UserManager.getInstance().isLoggedIn());
        } finally {
            gateway.put("POST app/login", "{\"userId\":7,\"token\":\"tok-pw\"}");
        }
    }

    // --- 30002 (signed in elsewhere) logs out and opens login with the server's message ---
    @Test
    public void signedInElsewhereIsSentBackToLoginWithTheMessage() {
        // The Me-page request answers 30002. Login is started from the application context, so the
        // intent is read from the application's shadow; peek waits without taking it from the
        // queue.
        gateway.put("GET app/getMyPageData", "{\"code\":\"30002\",\"msg\":\"您的账号已于其他设备登录\",\"data\":null}");
        try {
            logIn(USER);
            start(MainActivity.class, new Intent(app(), MainActivity.class));
            waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
            assertFalse(UserManager.getInstance().isLoggedIn());
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            // Starting LoginActivity with that same intent proves the server's message travels in
            // it and is shown.
            LoginActivity login = start(LoginActivity.class, intent);
            assertTrue(texts(login).contains("您的账号已于其他设备登录"));
        } finally {
            gateway.put("GET app/getMyPageData", "{}");
        }
    }

    // --- rules and error paths: session end (30000), login screen, forgotten password ---
    @Test
    public void expiredSessionLogsOutAndOpensLoginOnTopOfTheTask() {
        // 30000 ends the session the same way. FLAG_ACTIVITY_CLEAR_TOP brings an existing login
        // screen in the task to the top instead of stacking a copy.
        gateway.put("GET app/getMyPageData", "{\"code\":\"30000\",\"msg\":\"登录已过期\",\"data\":null}");
        try {
            logIn(USER);
            start(MainActivity.class, new Intent(app(), MainActivity.class));
            waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
            assertFalse(UserManager.getInstance().isLoggedIn());
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        } finally {
            gateway.put("GET app/getMyPageData", "{}");
        }
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysLoggedOut() {
        // A failed login must show the server's msg as a toast, keep the screen open and store no
        // session.
        gateway.put("POST app/login", "{\"code\":\"500\",\"msg\":\"账号或密码错误\",\"data\":null}");
        try {
            LoginActivity login = openLogin();
            type(login, R.id.mobileEditText, "13812345678");
            type(login, R.id.passwordEditText, "wrong000");
            click(login, R.id.agreeCheckBox);
            click(login, R.id.btn_button);
            waitUntil(() -> "账号或密码错误".equals(toast()));
            assertFalse(login.isFinishing());
            assertFalse(UserManager.getInstance().isLoggedIn());
        } finally {
            gateway.put("POST app/login", "{\"userId\":7,\"token\":\"tok-pw\"}");
        }
    }

    @Test
    public void tooSimpleNewPasswordIsRefusedBeforeAnyRequest() {
        // Eight letters and nothing else break the password rule quoted in the toast, so the
        // client refuses before sending anything.
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Intent(app(), ForgetPasswordActivity.class));
        type(forget, R.id.mobileEditText, "13812345678");
        type(forget, R.id.verificationCodeEditText, "135790");
        type(forget, R.id.passwordEditText, "abcdefgh");
        click(forget, R.id.btn_button);
        assertEquals("新密码不能是10位以下纯数字/字母/半角符号", toast());
        assertEquals(null, last("app/updatePasswordByCode"));
    }
}
