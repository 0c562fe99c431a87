/*
 * Runs the launch ad and the update prompt end to end under Robolectric, against a local gateway
 * that is started once for the class from a JSON fixture and stopped after the last test. Each
 * test builds real activities through the shared support helpers and taps real views. It then
 * checks three things: the intents the screens started, the popup attached to the content frame,
 * and the requests in the gateway's log. Tests that swap the version-check answer put the optional
 * 2.3.0 answer back in a finally block, so the first update test finds it whatever order the tests
 * run in.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.start;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.popupwindo.UpdateAppPopup;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.SettingActivity;
import com.obvator.mall.mvp.ui.activity.SplashActivity;
import com.obvator.mall.user.UserManager;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.MallGateway;

/** The launch ad and the app update (the agreement is covered by StartTest). */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * Shared by every test in the class. Tests search its request log by path and replace a
     * route's answer with put.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // The fixture supplies the answers the assertions below depend on, e.g. an ad that opens
        // product 101 and reports id 5, and an optional 2.3.0 update.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/launchjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** Starts the app from the launcher and waits until the ad shows its countdown. */
    private static SplashActivity splashWithAd() {
        // Accepts the agreement before the splash starts, so the ad path runs rather than the
        // agreement screen.
        UserManager.getInstance().setAgreed(true);
        // A launcher intent mirrors a cold start from the home screen; setup() drives the activity
        // through create, start and resume.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Matches a countdown label with 0 to 3 seconds left, e.g. the one ending in (3s). Seeing
        // it proves the ad loaded and its countdown started, and later ticks still match.
        waitUntil(() -> texts(splash).stream().anyMatch(t -> t.matches("跳过\\([0-3]s\\)")));
        return splash;
    }

    /**
     * Looks only at direct children of the content frame and returns the first popup found, or
     * null. Tests use it both to wait for the popup and to assert it is absent.
     */
    private static UpdateAppPopup updatePopup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof UpdateAppPopup) return (UpdateAppPopup) content.getChildAt(i);
        }
        return null;
    }

    // --- the launch ad ---
    @Test
    public void launchAdCountsDownAndATapOpensTheProductAndRecordsTheClick() {
        SplashActivity splash = splashWithAd();
        // The started intent is taken from the shadow's queue, which holds what the splash asked
        // to start without running it.
        splash.findViewById(R.id.img_ad).performClick();
        Intent product = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("product_id", 0));
        assertTrue(product.getBooleanExtra("is_ad_page", false));
        assertTrue(splash.isFinishing());
        // The click report goes out asynchronously, so the test waits for it before checking that
        // its JSON body carries ad id 5.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("app/clickAppScreenAd")));
        assertTrue(gateway.log().stream().anyMatch(r -> "{\"id\":5}".equals(r.body)));
    }

    @Test
    public void skippingTheAdOpensMain() {
        SplashActivity splash = splashWithAd();
        // The countdown view also serves as the skip button.
        splash.findViewById(R.id.tv_count).performClick();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    // --- the app update ---
    @Test
    public void optionalUpdateAtStartOpensTheDownloadInABrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Open");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        UserManager.getInstance().setAgreed(true);
        // launch() starts at the splash, and with the agreement accepted the next screen must be
        // MainActivity, which runs the version check.
        MainActivity main = next(launch(), MainActivity.class);
        waitUntil(() -> updatePopup(main) != null);
        UpdateAppPopup popup = updatePopup(main);
        assertTrue(texts(popup).containsAll(List.of("取消", "确定", "新版本 2.3.0", "新增色卡分享")));
        // The query is compared exactly, so an extra or reordered parameter fails the test.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getAppLastVersion")
                && r.query.equals("platformType=2&versionCode=1")));
        // Confirming wraps the VIEW intent for the package URL in a chooser; the inner intent is
        // read back from EXTRA_INTENT, and the popup must be gone afterwards.
        popup.findViewById(R.id.tv_sure).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://download.example/mall-2.3.0.apk", view.getDataString());
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void forcedUpdateCannotBeCancelled() {
        // upgradeSign 2 is the forced case: the cancel button is hidden, and with no browser
        // registered, confirming only toasts and leaves the popup attached.
        gateway.put("GET app/getAppLastVersion", "{\"upgradeSign\":2,\"versionName\":\"3.0.0\",\"pkgUrl\":\"https://download.example/mall-3.0.0.apk\"}");
        try {
            // Starts MainActivity directly, skipping the splash, since only the version check
            // matters here.
            MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            waitUntil(() -> updatePopup(main) != null);
            UpdateAppPopup popup = updatePopup(main);
            assertFalse(popup.findViewById(R.id.tv_cancel).isShown());
            popup.findViewById(R.id.tv_sure).performClick();
            assertEquals("请下载浏览器", toast());
            assertTrue(popup.isAttachedToWindow());
        } finally {
            // Restores the optional answer the other update test expects.
            gateway.put("GET app/getAppLastVersion", "{\"upgradeSign\":1,\"versionName\":\"2.3.0\",\"upgradeDesc\":\"新增色卡分享\",\"pkgUrl\":\"https://download.example/mall-2.3.0.apk\"}");
        }
    }

    @Test
    public void settingsCheckSaysTheVersionIsTheLatest() {
        // upgradeSign 0 means no newer version: the check from settings should only toast and
        // attach no popup.
        gateway.put("GET app/getAppLastVersion", "{\"upgradeSign\":0}");
        try {
            SettingActivity settings = start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
            settings.findViewById(R.id.layout_check_version).performClick();
            waitUntil(() -> "当前版本是最新的".equals(toast()));
            assertEquals(null, updatePopup(settings));
        } finally {
            gateway.put("GET app/getAppLastVersion", "{\"upgradeSign\":1,\"versionName\":\"2.3.0\",\"upgradeDesc\":\"新增色卡分享\",\"pkgUrl\":\"https://download.example/mall-2.3.0.apk\"}");
        }
    }
}
