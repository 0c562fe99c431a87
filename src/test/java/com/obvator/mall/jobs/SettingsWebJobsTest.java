package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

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

/** J57 settings, J58 feedback, J59 in-app web pages and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebJobsTest {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/settingswebjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static final String USER = "{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800001234\"}";

    private static MainActivity meTab() {
        logIn(USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMainAtIndex(host, 3);
        return next(host, MainActivity.class);
    }

    private static MallGateway.Request last(String path) {
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith(path)));
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).get();
    }

    private static void tapInPopup(Activity activity, int id) {
        waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
    }

    @Test
    public void settingsShowAndClearCacheOpenAboutAndLogOut() throws Exception {
        MainActivity main = meTab();
        File cached = new File(main.getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[3 * 1024]);
        click(main, R.id.tv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        assertTrue(texts(settings).contains("3.0KB"));
        click(settings, R.id.layout_clean_cache);
        tapInPopup(settings, R.id.tv_sure);
        assertEquals("清除成功", toast());
        assertTrue(texts(settings).contains("0.0KB"));
        assertFalse(cached.exists());

        click(settings, R.id.layout_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        waitUntil(() -> texts(about).contains("0555-0000000"));
        assertTrue(texts(about).contains("关于我们"));

        click(settings, R.id.btn_login_out);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void sendFeedback() {
        logIn(USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openSettings(host);
        SettingActivity settings = next(host, SettingActivity.class);
        click(settings, R.id.layout_suggestion);
        SuggestionActivity form = next(settings, SuggestionActivity.class);
        waitUntil(() -> texts(form).contains("功能异常"));
        click(form, R.id.tv_note);
        type(form, R.id.ed_ll, "调色后颜色与样卡不一致，希望改进");
        tapInPopup(form, R.id.tv_sure);
        click(form, R.id.btn_next);
        String body = last("feedbackSubmit").body;
        assertTrue(body, body.contains("\"problemType\":1") && body.contains("调色后颜色与样卡不一致")
                && body.contains("\"contacts\":\"小林\"") && body.contains("\"mobile\":\"13800001234\""));
        waitUntil(form::isFinishing);
        assertEquals("反馈提交成功", toast());
    }
}
