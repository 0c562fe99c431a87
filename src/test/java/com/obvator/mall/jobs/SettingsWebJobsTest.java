/*
 * Robolectric tests for settings, feedback, the in-app web screens and the JavaScript bridge, run
 * against a MallGateway stub loaded once per class. Most tests log in with USER, start a bare host
 * Activity, open a screen through Navigator and pick it up with next. They then check toasts, view
 * texts, started intents, the gateway log or WebView shadow state. Bridge tests call the page's
 * _dsbridge object by reflection with a numbered callback id taken from the static counter calls.
 * They then wait until the WebView evaluates a script that begins with that id. The link tests
 * call the WebViewClient directly to see which URLs are taken over and which intents follow.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.popupwindo.SuggestionReasonPopup;
import com.obvator.mall.mvp.ui.activity.*;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import gateway.MallGateway;

/** Settings, feedback, in-app web pages and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebJobsTest {

    /**
     * Shared by all tests; the feedback tests count or read its logged requests.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/settingswebjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Login payload whose userName and mobile the feedback form is expected to send back as
     * contacts and mobile.
     */
    private static final String USER = "{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800001234\"}";

    /**
     * Logs in, opens MainActivity at tab index 3 from a throwaway host, and returns it so the
     * settings entry on that tab can be tapped.
     */
    private static MainActivity meTab() {
        logIn(USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMainAtIndex(host, 3);
        return next(host, MainActivity.class);
    }

    @Test
    public void settingsShowAndClearCacheOpenAboutAndLogOut() throws Exception {
        MainActivity main = meTab();
        // Writes 3 × 1024 = 3072 bytes into the cache dir, which settings is expected to show as
        // 3.0KB. Confirming the clear dialog must delete the file and show 0.0KB.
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

        click(settings, R.id.layout_check_version);
        // Polled rather than asserted at once, because the version toast is not there right after
        // the click.
        waitUntil(() -> "当前版本是最新的".equals(toast()));

        click(settings, R.id.layout_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        waitUntil(() -> texts(about).contains("0555-0000000"));
        assertTrue(texts(about).contains("关于我们"));
        // The phone permission is granted before the tap, so confirming the popup starts a call.
        // The shown number 0555-0000000 becomes tel:05550000000 with the hyphen dropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.tv_phone);
        tapInPopup(about, R.id.tv_camera);
        assertEquals("tel:05550000000", shadowOf(about).getNextStartedActivity().getDataString());

        // Logging out from settings must clear the session and finish the settings screen.
        click(settings, R.id.btn_login_out);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void sendFeedback() {
        // Reaches settings straight through Navigator.openSettings, without the tab bar.
        logIn(USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openSettings(host);
        SettingActivity settings = next(host, SettingActivity.class);
        click(settings, R.id.layout_suggestion);
        SuggestionActivity form = next(settings, SuggestionActivity.class);
        waitUntil(() -> texts(form).contains("功能异常"));
        // The note row opens a popup editor; the text goes in there, is confirmed with tv_sure,
        // and only then is the form submitted.
        click(form, R.id.tv_note);
        type(form, R.id.ed_ll, "调色后颜色与样卡不一致，希望改进");
        tapInPopup(form, R.id.tv_sure);
        click(form, R.id.btn_next);
        // The body must carry problemType 1 for the preselected reason, the note, contacts and
        // mobile from USER, and an empty imgList, since no picture was added.
        String body = last(gateway, "feedbackSubmit").body;
        assertTrue(body, body.contains("\"problemType\":1") && body.contains("调色后颜色与样卡不一致")
                && body.contains("\"contacts\":\"小林\"") && body.contains("\"mobile\":\"13800001234\"")
                && body.contains("\"imgList\":[]"));
        waitUntil(form::isFinishing);
        assertEquals("反馈提交成功", toast());
    }

    /**
     * Source of callback ids cb1, cb2 and so on. Only webViewPageCallsEachBridgeMethod calls send,
     * so ids follow its call order; the exact cb3(null) check on its third call relies on that.
     */
    private static int calls;

    /** Calls a bridge method as the page script does (_dsbridge.call) and returns the script that answers it. */
    private static String js(WebView web, String method, String data) throws Exception {
        // Waiting for a script that starts with this call's id and "(" skips answers to earlier
        // calls. String.valueOf turns a null (no script yet) into "null" so startsWith does not
        // throw.
        String cb = send(web, method, data);
        waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith(cb + "("));
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static String send(WebView web, String method, String data) throws Exception {
        // Fetches the object the page registered as _dsbridge and calls its call(String, String)
        // by reflection; setAccessible lets the call through even when that class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String cb = "cb" + (++calls);
        // The data argument is inserted unquoted as raw JSON; for example "null" with id cb1 gives
        // {"data":null,"_dscbstub":"cb1"}.
        call.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"" + cb + "\"}");
        return cb;
    }

    @Test
    public void webViewPageCallsEachBridgeMethod() throws Exception {
        logIn(USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWebView(host, "https://shop.example/act/1");
        WebViewActivity page = next(host, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://shop.example/act/1", shadowOf(web).getLastLoadedUrl());

        assertTrue(js(web, "getUserInfo", "null").contains("已登录"));
        assertTrue(js(web, "login", "null").contains("登录成功"));
        assertTrue(js(web, "showTitleBar", "{\"show\":false}").startsWith("cb3(null)"));

        // The escaped quotes match a result JSON passed to the callback as a quoted string.
        // Without a mobile the bridge reports a parse error, so only the first call starts an
        // ACTION_CALL intent.
        assertTrue(js(web, "call", "{\"mobile\":\"4001234567\"}").contains("\\\"code\\\":\\\"200\\\""));
        assertTrue(js(web, "call", "{}").contains("解析参数出错"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // A relative url opens a second WebViewActivity; goBack in that window answers 200 and
        // finishes it.
        js(web, "openWindow", "{\"url\":\"act/2\"}");
        WebViewActivity window = next(page, WebViewActivity.class);
        assertTrue(js(window.findViewById(R.id.web_view), "goBack", "null").contains("200"));
        assertTrue(window.isFinishing());

        assertTrue(js(web, "toHomePage", "{\"index\":1}").contains("返回首页成功"));
        // toHomePage with index 1 starts MainActivity carrying extra_index 1.
        assertEquals(1, next(page, MainActivity.class).getIntent().getIntExtra("extra_index", 0));

        // Uses send rather than js because, while logged in, bindMobile is checked by the activity
        // it starts, with extra_page_type 1, and not by waiting for a callback script. After
        // logout with launchLogin false, the same call answers with the not-logged-in message.
        send(web, "bindMobile", "null");
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(page).getNextStartedActivity().getIntExtra("extra_page_type", 0));
        assertTrue(js(web, "logout", "{\"launchLogin\":false}").contains("退出登录成功"));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(js(web, "bindMobile", "null").contains("未登录无法绑定手机号"));

        assertTrue(js(web, "exit", "null").contains("200"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPagesOpenLinksInAppAndAdGoesBackToMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWeb(host, "https://m.shop.example/common/policy?type=10");
        WebActivity web = next(host, WebActivity.class);
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://m.shop.example/common/policy?type=10", shadowOf(view).getLastLoadedUrl());
        // Marking the hit test as an anchor makes shouldOverrideUrlLoading treat the load as a
        // tapped link. A shop product URL then opens ProductDetailActivity with id 101, and a
        // custom-scheme URL is handed off as ACTION_VIEW.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://mall.shopsite.example/product/detail?id=101"));
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("product_id", 0));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?appId=1"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        Navigator.openAdWeb(host, "https://shop.example/ad/3");
        AdWebActivity ad = next(host, AdWebActivity.class);
        // Back on the ad page finishes it and opens MainActivity.
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        next(ad, MainActivity.class);

        Navigator.openArtWeb(host, "珠光颜料的应用", "https://shop.example/article/8");
        ArtWebActivity article = next(host, ArtWebActivity.class);
        assertTrue(texts(article).contains("珠光颜料的应用"));

        Navigator.openUrlPdfWeb(host, "https://media.shop.example/report.pdf");
        UrlPdfWebActivity pdf = next(host, UrlPdfWebActivity.class);
        // The PDF URL is appended unencoded after "?" to the bundled asset page.
        assertEquals("file:///android_asset/index.html?https://media.shop.example/report.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void pdfViewersLoadTheRemoteDocumentWithoutFileOriginAccess() {
        String doc = "https://media.shop.example/contract.pdf";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PdfWebActivity contract = start(PdfWebActivity.class, new Intent(host, PdfWebActivity.class).putExtra("extra_web_url", doc));
        Navigator.openColorPdfWeb(host, doc, "SGS 报告");
        ColorPdfWebActivity report = next(host, ColorPdfWebActivity.class);
        // Both screens were given the same document, so one expected viewer URL, with the document
        // URL-encoded as file=, applies to each. File-URL access must also stay off in both.
        for (Activity pdf : new Activity[]{contract, report}) {
            WebView view = pdf.findViewById(R.id.webView);
            assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=https%3A%2F%2Fmedia.shop.example%2Fcontract.pdf",
                    shadowOf(view).getLastLoadedUrl());
            assertFalse(view.getSettings().getAllowFileAccessFromFileURLs());
            assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs());
        }
    }

    @Test
    public void feedbackChecksContentAndPhoneBeforeSending() {
        logIn(USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openSuggestion(host);
        SuggestionActivity form = next(host, SuggestionActivity.class);
        waitUntil(() -> texts(form).contains("功能异常"));
        // The count taken before the attempts must still match at the end, proving that none of
        // the rejected forms was sent.
        long sent = gateway.log().stream().filter(r -> r.path.endsWith("feedbackSubmit")).count();
        click(form, R.id.btn_next);
        assertEquals("请输入反馈意见", toast());
        click(form, R.id.tv_note);
        // A four-character note is below the 10-character minimum and is rejected when confirmed;
        // the longer text then passes, leaving only the five-digit phone to be rejected on submit.
        type(form, R.id.ed_ll, "颜色不对");
        tapInPopup(form, R.id.tv_sure);
        assertEquals("问题描述，不得少于10个字", toast());
        type(form, R.id.ed_ll, "调色后颜色与样卡不一致，希望改进");
        tapInPopup(form, R.id.tv_sure);
        type(form, R.id.tv_phone, "12345");
        click(form, R.id.btn_next);
        assertEquals("请输入正确的联系电话", toast());
        assertEquals(sent, gateway.log().stream().filter(r -> r.path.endsWith("feedbackSubmit")).count());
    }

    @Test
    public void reasonSheetListsTheReasonsAndReportsTheTappedOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup is built directly with two reasons parsed by Gson; tapping row 1 must pass the
        // listener the model with id 2.
        ComboDataModel[] reasons = new Gson().fromJson("[{\"id\":1,\"text\":\"功能异常\"},{\"id\":2,\"text\":\"产品建议\"}]", ComboDataModel[].class);
        List<ComboDataModel> chosen = new ArrayList<>();
        SuggestionReasonPopup sheet = new SuggestionReasonPopup(host, Arrays.asList(reasons));
        sheet.setSelectReason(chosen::add);
        sheet.show();
        waitUntil(() -> texts(host).contains("产品建议"));
        row(host.findViewById(R.id.rc_reason), 1).performClick();
        assertEquals(Integer.valueOf(2), chosen.get(0).id);
    }

    @Test
    public void webPageLinksWithMoreParametersOrAnotherOrderStillOpenTheProductAndTheCategory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWeb(host, "https://m.shop.example/common/policy?type=10");
        WebActivity web = next(host, WebActivity.class);
        WebView view = web.findViewById(R.id.webView);
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
        // An extra from parameter must not stop the product id 101 from being read. The category
        // link lists its parameters in a different order and still gives main category 3 and
        // category 12.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://mall.shopsite.example/product/detail?id=101&from=policy"));
        assertEquals(101, shadowOf(web).getNextStartedActivity().getIntExtra("product_id", 0));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://mall.shopsite.example/product?mainCategoryId=3&categoryName=Steel&categoryId=12"));
        Intent list = shadowOf(web).getNextStartedActivity();
        assertEquals(3, list.getIntExtra("product_main_category", 0));
        assertEquals(12, list.getIntExtra("product_category", 0));
    }

    @Test
    public void aWebViewPageStaysShownWhenOneOfItsImagesFailsToLoad() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWebView(host, "https://shop.example/act/1");
        WebViewActivity page = next(host, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // After the page finishes, an error for a sub-resource (isForMainFrame false, host lookup
        // failure) must leave the WebView shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://shop.example/act/1");
        assertTrue(web.isShown());
        android.webkit.WebResourceRequest image = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse("https://shop.example/act/1/banner.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, image, new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertTrue(web.isShown());
    }
}
