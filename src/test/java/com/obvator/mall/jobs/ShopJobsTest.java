/*
 * Robolectric tests for a shop's page, its company info, its customer-service web chat and
 * reporting a shop, run against a MallGateway stub loaded once per class. Tests open screens
 * through Navigator from host() and follow them with next. They treat the last child of the
 * content view as the newest popup and check the last logged request for a path. Some tests swap
 * one gateway route with put and call restore in a finally block, so the shared gateway answers
 * later tests as before. The report flow uploads through AppTestSupport.uploadsTo, with the
 * Gallery provider answering the picker with a temp file.
 */
package com.obvator.mall.jobs;

import com.obvator.mall.AppTestSupport.Gallery;
import static com.obvator.mall.AppTestSupport.host;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.row;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.*;
import com.obvator.mall.util.Navigator;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gateway.MallGateway;

/** A shop, customer service, report a shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the generated layouts stack every view in one column
public class ShopJobsTest {

    /**
     * Shared by all tests; request counts are taken before and after an action because earlier
     * tests also log requests.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/shopjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Login payload for the tests that need a session, such as collecting a shop.
     */
    static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\"}";


    private static MallGateway.Request last(String path) {
        // Reduces to the last matching entry in log order; returns null when nothing matched, so
        // reading query or body on the result then throws.
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).orElse(null);
    }

    /** The popup added last to the screen's content. */
    private static View popup(Activity activity) {
        // Relies on popups being added as children of the content view; if none was added this
        // returns the screen's own layout root.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static ShopDetailActivity openShop() {
        Activity host = host();
        // Opens shop 8 and waits until a product name appears, that is until the shop's product
        // list has loaded.
        Navigator.openShopDetail(host, 8);
        ShopDetailActivity shop = next(host, ShopDetailActivity.class);
        waitUntil(() -> texts(shop).contains("珠光颜料 银白 P100"));
        return shop;
    }

    @Test
    public void shopShowsCategoriesProductsCollectsAndSearches() {
        logIn(USER);
        ShopDetailActivity shop = openShop();
        assertTrue(texts(shop).containsAll(Arrays.asList("星彩旗舰店", "珠光专家", "浙江湖州", "珠光颜料")));
        // The product list must be scoped to the opened shop.
        assertTrue(last("app/getPageALLProduct").query.contains("shopId=8"));

        // Collecting updates the shown count, to 13 here, and the addShopCollect body must contain
        // the shop id.
        click(shop, R.id.tv_toolbar_right);
        waitUntil(() -> texts(shop).contains("13"));
        assertTrue(last("app/addShopCollect").body.contains("8"));

        // In the filter popup, chip 0 of the categories and chip 1 of the colours give
        // categoryId=111 and colorCategoryId=1 on the next product request.
        click(shop, R.id.img_filt);
        View filter = popup(shop);
        waitUntil(() -> texts(filter).containsAll(Arrays.asList("银白系列", "银白")));
        ((ViewGroup) filter.findViewById(R.id.floatlayout_cate)).getChildAt(0).performClick();
        ((ViewGroup) filter.findViewById(R.id.floatlayout_color)).getChildAt(1).performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> last("app/getPageALLProduct").query.contains("categoryId=111"));
        assertTrue(last("app/getPageALLProduct").query.contains("colorCategoryId=1"));

        click(shop, R.id.searchProEditText);
        ShopSearchActivity search = next(shop, ShopSearchActivity.class);
        waitUntil(() -> texts(search).contains("银白"));
        type(search, R.id.searchProEditText, "金色");
        click(search, R.id.tv_search);
        ShopSearchProductActivity found = next(search, ShopSearchProductActivity.class);
        waitUntil(() -> texts(found).contains("珠光颜料 银白 P100"));
        // The in-shop search sends the typed keyword URL-encoded. Sorting by price keeps shopId=8,
        // so the search stays inside the shop.
        assertTrue(last("app/getPageALLProduct").query.contains("keyword=%E9%87%91%E8%89%B2"));
        click(found, R.id.tv_price);
        waitUntil(() -> last("app/getPageALLProduct").query.contains("sortType=1"));
        assertTrue(last("app/getPageALLProduct").query.contains("shopId=8"));
    }

    @Test
    public void shopInfoShowsTheCompanyCopiesCallsAndOpensVr() {
        ShopDetailActivity shop = openShop();
        click(shop, R.id.layout_shop);
        ShopInfoActivity info = next(shop, ShopInfoActivity.class);
        waitUntil(() -> texts(info).contains("三十年珠光颜料工厂"));
        assertTrue(texts(info).containsAll(Arrays.asList("湖州市吴兴区", "0572-1234567", "800123")));

        RecyclerView images = info.findViewById(R.id.rc_shop_img);
        // The single shop image opens a photo viewer whose counter reads 1/1.
        waitUntil(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        View photos = popup(info);
        waitUntil(() -> texts(photos).contains("1/1"));

        // The copy button puts the shown contact number on the clipboard and confirms with a
        // toast.
        click(info, R.id.tv_copy_qq);
        assertEquals("复制成功", toast());
        assertEquals("800123", ((android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // With the phone permission granted, confirming the call popup starts ACTION_CALL;
        // 0572-1234567 becomes tel:05721234567.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(info, R.id.tv_copy_phone);
        View call = popup(info);
        waitUntil(() -> texts(call).contains("0572-1234567"));
        call.findViewById(R.id.tv_camera).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        android.content.Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:05721234567", dial.getDataString());

        click(info, R.id.img_vr);
        // The VR icon opens WebActivity with the shop's tour URL as extra_web_url.
        assertEquals("https://vr.acmemall.example/tour/8", next(info, WebActivity.class).getIntent().getStringExtra("extra_web_url"));
    }

    @Test
    public void shopServiceOpensTheWebChatWithItsPickerLinksAndMenu() {
        ShopDetailActivity shop = openShop();
        click(shop, R.id.img_kf);
        // The chat screen starts only after the chat info request for shopId=8 comes back, so the
        // test waits for a started activity first. The loaded URL has hide_titlebar=1 appended.
        waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        QdWebActivity chat = next(shop, QdWebActivity.class);
        assertTrue(last("app/getQidianInfo").query.contains("shopId=8"));
        assertEquals("https://wpa1.qq.com/chat?id=8&hide_titlebar=1", shadowOf((android.webkit.WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(chat).contains("星彩旗舰店"));
        android.webkit.WebView web = chat.findViewById(R.id.webView);
        android.net.Uri[][] chosen = new android.net.Uri[1][];
        // Calls the chrome client's file chooser with a callback that keeps the chosen URIs.
        // Picking a photo from the popup starts a picker for result, and the returned content URI
        // must reach that callback.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public android.content.Intent createIntent() { return null; }
        });
        popup(chat).findViewById(R.id.tv_photo).performClick();
        android.content.Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse("content://gallery/7")));
        assertEquals("content://gallery/7", chosen[0][0].toString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.shop.example/product/detail?id=101");
        assertEquals(101, next(chat, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
        // The toolbar menu's shop entry reopens the shop page with shop_id 8.
        click(chat, R.id.tv_toolbar_right);
        popup(chat).findViewById(R.id.tv_shop).performClick();
        assertEquals(8, next(chat, ShopDetailActivity.class).getIntent().getIntExtra("shop_id", 0));
    }

    /** The gallery as the picker answers: one image whose DATA column is a local file. */

    /** Taps the empty picture tile, chooses the album and picks a local file with the given suffix. */
    private static RecyclerView pickFromGallery(ReportActivity report, String suffix) throws Exception {
        AppTestSupport.uploadsTo(gateway);
        java.io.File image = java.io.File.createTempFile("proof", suffix);
        java.nio.file.Files.write(image.toPath(), new byte[]{1, 2, 3});
        Gallery.path = image.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pics = report.findViewById(R.id.rc_return_pic);
        // An empty report has one tile, the add-picture slot; tapping it and choosing the album
        // starts the picker, whose result is then delivered.
        waitUntil(() -> pics.getChildCount() == 1);
        pics.getChildAt(0).findViewById(R.id.img_pic).performClick();
        popup(report).findViewById(R.id.tv_photo).performClick();
        android.content.Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse("content://gallery/1")));
        return pics;
    }

    @Test
    public void reportingTheShopFromTheChatSendsReasonNoteAndUploadedImage() throws Exception {
        Activity host = host();
        Navigator.openQdWeb(host, "https://wpa1.qq.com/chat?id=8", 8, "星彩旗舰店");
        QdWebActivity chat = next(host, QdWebActivity.class);
        click(chat, R.id.tv_toolbar_right);
        popup(chat).findViewById(R.id.tv_report).performClick();
        // Reasons are two-level: the first tap opens a sub-list, the second shows a popup with the
        // reason's description, and confirming it opens ReportActivity.
        ReportReasonActivity reasons = next(chat, ReportReasonActivity.class);
        RecyclerView list = reasons.findViewById(R.id.rc_bank);
        waitUntil(() -> texts(reasons).contains("违规经营"));
        list.getChildAt(0).performClick();
        waitUntil(() -> texts(reasons).contains("虚假宣传"));
        list.getChildAt(0).performClick();
        View why = popup(reasons);
        assertTrue(texts(why).contains("商品描述与实物不符"));
        why.findViewById(R.id.tv_sure).performClick();

        ReportActivity report = next(reasons, ReportActivity.class);
        click(report, R.id.tv_note);
        View note = popup(report);
        ((android.widget.TextView) note.findViewById(R.id.ed_ll)).setText("宣传含量99%，实测不足");
        note.findViewById(R.id.tv_sure).performClick();
        assertTrue(texts(report).contains("宣传含量99%，实测不足"));

        RecyclerView pics = pickFromGallery(report, ".png");
        // Two tiles means the uploaded image plus the add slot; the gateway must also hold a
        // stored object ending in .png.
        waitUntil(() -> pics.getChildCount() == 2);
        assertTrue(gateway.objects().keySet().stream().anyMatch(k -> k.endsWith(".png")));

        click(report, R.id.btn_next);
        waitUntil(() -> "提交成功".equals(toast()));
        MallGateway.Request sent = last("app/imComplaintSubmit");
        // The submitted body must carry reason 31, the note and exactly one image URL on the media
        // host. Both report screens close afterwards.
        assertTrue(sent.body.contains("\"categoryId\":31") && sent.body.contains("宣传含量99%，实测不足")
                && sent.body.matches(".*\"imgList\":\\[\"https://media\\.shop\\.example/[^\"]+\"\\].*"));
        assertTrue(report.isFinishing() && reasons.isFinishing());
    }

    @Test
    public void shopInfoServiceWithoutWebChatShowsHotlineToCopy() {
        Activity host = host();
        Navigator.openShopInfo(host, 8);
        ShopInfoActivity info = next(host, ShopInfoActivity.class);
        waitUntil(() -> texts(info).contains("三十年珠光颜料工厂"));
        // The hotline popup appears without a web chat, and the unchanged request count shows that
        // no chat info was fetched.
        long asked = gateway.log().stream().filter(r -> r.path.endsWith("app/getQidianInfo")).count();
        click(info, R.id.tv_kefu);
        View kefu = popup(info);
        assertTrue(texts(kefu).containsAll(Arrays.asList("0572-1234567", "9:00-18:00")));
        kefu.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", toast());
        assertEquals("0572-1234567", ((android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(asked, gateway.log().stream().filter(r -> r.path.endsWith("app/getQidianInfo")).count());
    }

    @Test
    public void shopWithoutIdSaysSoAndLoadsNothing() {
        // A shop id of 0 is rejected with a toast before any category request is made.
        long asked = gateway.log().stream().filter(r -> r.path.endsWith("app/listShopProductCategory")).count();
        Activity host = host();
        Navigator.openShopDetail(host, 0);
        next(host, ShopDetailActivity.class);
        assertEquals("店铺id参数错误", toast());
        assertEquals(asked, gateway.log().stream().filter(r -> r.path.endsWith("app/listShopProductCategory")).count());
    }

    @Test
    public void reportRefusesAPictureThatIsNotJpgOrPng() throws Exception {
        // The report screen is opened directly with reason 31. Picking a .gif must show the
        // allowed-formats toast and leave the number of stored objects unchanged.
        com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel reason = new com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel();
        reason.id = 31;
        reason.categoryName = "虚假宣传";
        Activity host = host();
        Navigator.openReport(host, reason);
        ReportActivity report = next(host, ReportActivity.class);
        int stored = gateway.objects().size();
        pickFromGallery(report, ".gif");
        assertEquals("支持文件格式：.jpg.jpeg.png", toast());
        assertEquals(stored, gateway.objects().size());
    }

    @Test
    public void aShopWhoseFirstCategoryHasNoSubCategoriesSwitchesToAnotherCategory() {
        // The first category has no subCategoryList at all and the second has an empty one.
        // Tapping row 1 must still reload products with mainCategoryId=12.
        gateway.put("GET app/listShopProductCategory", "{\"id\":8,\"shopName\":\"星彩旗舰店\",\"collectCount\":12,"
                + "\"list\":[{\"id\":11,\"categoryName\":\"珠光颜料\"},{\"id\":12,\"categoryName\":\"效果颜料\",\"subCategoryList\":[]}]}");
        try {
            ShopDetailActivity shop = openShop();
            row(shop.findViewById(R.id.rc_category), 1).performClick();
            waitUntil(() -> last("app/getPageALLProduct").query.contains("mainCategoryId=12"));
        } finally {
            gateway.restore("GET app/listShopProductCategory");
        }
    }

    @Test
    public void collectingAShopWhoseInfoFailedToLoadSendsNothing() {
        logIn(USER);
        // The shop request fails with code 500. Once its message toast shows, tapping collect must
        // not send addShopCollect.
        gateway.put("GET app/listShopProductCategory", "{\"code\":\"500\",\"msg\":\"服务繁忙\",\"data\":null}");
        try {
            long sent = gateway.log().stream().filter(r -> r.path.endsWith("app/addShopCollect")).count();
            Activity host = host();
            Navigator.openShopDetail(host, 8);
            ShopDetailActivity shop = next(host, ShopDetailActivity.class);
            waitUntil(() -> "服务繁忙".equals(toast()));
            click(shop, R.id.tv_toolbar_right);
            assertEquals(sent, gateway.log().stream().filter(r -> r.path.endsWith("app/addShopCollect")).count());
        } finally {
            gateway.restore("GET app/listShopProductCategory");
        }
    }

    @Test
    public void shopInfoWithAVideoWhoseSizeCannotBeReadStillShows() {
        // The shop detail has a video URL and empty image and contact lists; the info screen must
        // still show the company text.
        gateway.put("GET app/getShopDetail", "{\"id\":8,\"shopName\":\"星彩旗舰店\",\"shopType\":1,"
                + "\"videoUrl\":\"https://media.shop.example/factory.mp4\",\"companyInfo\":\"三十年珠光颜料工厂\",\"collectCount\":12,"
                + "\"imgList\":[],\"certificateImgList\":[],\"companyImgList\":[],\"contactsList\":[]}");
        try {
            Activity host = host();
            Navigator.openShopInfo(host, 8);
            ShopInfoActivity info = next(host, ShopInfoActivity.class);
            waitUntil(() -> texts(info).contains("三十年珠光颜料工厂"));
        } finally {
            gateway.restore("GET app/getShopDetail");
        }
    }

    @Test
    public void theWebChatOpensAProductLinkWithMoreParameters() {
        ShopDetailActivity shop = openShop();
        click(shop, R.id.img_kf);
        waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        QdWebActivity chat = next(shop, QdWebActivity.class);
        android.webkit.WebView web = chat.findViewById(R.id.webView);
        // A product link from the chat carrying an extra from parameter must still open product
        // 101.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.shop.example/product/detail?id=101&from=chat");
        assertEquals(101, next(chat, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
    }
}
