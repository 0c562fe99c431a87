/*
 * Walks the product screens under Robolectric against a local gateway loaded once from a JSON
 * fixture: the VR showroom, scanning colour-card QR codes from the album, the product page with
 * its popups and buy box, the coupon sheet and the arrival-notice form. Each test opens its screen
 * through Navigator from a host activity and waits with waitUntil for fixture text. It then clicks
 * and checks started intents, toasts or the gateway's request log. Tests that swap a route with
 * put set it back in a finally block, by restore or by putting a replacement. The scan tests draw
 * real QR images with zxing and java.awt and hand them to the screen through a shadowed content
 * resolver.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.host;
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
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.popupwindo.ProductCouponPopup;
import com.obvator.mall.mvp.ui.activity.ColorDetailActivity;
import com.obvator.mall.mvp.ui.activity.ColorPdfWebActivity;
import com.obvator.mall.mvp.ui.activity.CommonActivity;
import com.obvator.mall.mvp.ui.activity.GoodsQAActivity;
import com.obvator.mall.mvp.ui.activity.NoticeProductActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.VRActivity;
import com.obvator.mall.mvp.ui.activity.WebActivity;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import gateway.MallGateway;

/** VR showroom, colour-card scan, product page, arrival notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the generated layouts stack every view in one column
public class ProductJobsTest {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Routes a test does not override answer from this fixture, which
        // aProductWithAVideoOpensItsPage also reads to build its own variant.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/productjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }


    /**
     * True when at least one logged request path ends with the suffix.
     */
    private static boolean received(String path) {
        return sent(path) > 0;
    }

    private static long sent(String path) {
        // Counts matching requests. The arrival-notice tests read the count before and after their
        // clicks to tell whether those clicks sent anything.
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).count();
    }

    @Test
    public void vrShowroomListsBrandsAndOpensThePanorama() {
        Activity host = host();
        Navigator.openVR(host);
        VRActivity vr = next(host, VRActivity.class);
        // Waits for a brand name from the fixture, since the list has no children until it loads.
        waitUntil(() -> texts(vr).contains("星彩珠光"));
        RecyclerView list = vr.findViewById(R.id.rc_vr);
        // Tapping the first brand's image opens its panorama link in a WebActivity and reports the
        // click to the gateway; that report can arrive after the screen starts, hence the wait at
        // the end.
        list.getChildAt(0).findViewById(R.id.img_shopImg).performClick();
        WebActivity web = next(vr, WebActivity.class);
        assertEquals("https://vr.acmemall.example/tour/31", web.getIntent().getStringExtra("extra_web_url"));
        waitUntil(() -> received("app/clickVr"));
    }

    /** Android's own MediaStore getBitmap (Robolectric's shadow returns a blank bitmap): decodes the picked stream. */
    @Implements(android.provider.MediaStore.Images.Media.class)
    public static class PickedImageMedia {
        @Implementation
        protected static android.graphics.Bitmap getBitmap(android.content.ContentResolver cr, android.net.Uri uri) throws java.io.IOException {
            // Decodes whatever stream the resolver returns for the URI. With the stream registered
            // by pickQrImage this is the PNG drawn there, so the scanner sees real pixels.
            return android.graphics.BitmapFactory.decodeStream(cr.openInputStream(uri));
        }
    }

    /** Picks, in the scan screen's album, a PNG holding the given QR codes. */
    private static void pickQrImage(CommonActivity scan, String... codes) throws Exception {
        // Each code gets a 240-pixel square, and the image side is 240 times the number of codes
        // but at least 240. No codes give a blank 240 by 240 image, and two codes give a 480 by
        // 480 one.
        int size = 240, side = size * Math.max(1, codes.length);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(side, side, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Paints every pixel white first, because a new RGB image starts black and the code
        // modules are drawn in black.
        for (int x = 0; x < side; x++) for (int y = 0; y < side; y++) img.setRGB(x, y, 0xFFFFFF);
        for (int n = 0; n < codes.length; n++) { // on a diagonal, where zxing's multi-reader finds each
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(codes[n], com.google.zxing.BarcodeFormat.QR_CODE, size, size);
            // Code n fills the square starting at (n*240, n*240), so the second of two codes spans
            // 240 to 479 on both axes and does not overlap the first.
            for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) if (m.get(x, y)) img.setRGB(n * size + x, n * size + y, 0);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        // The URI ends with the number of codes, so the two picks in one test use different URIs,
        // each with its own registered stream.
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + codes.length);
        // Makes openInputStream on this URI return the PNG bytes.
        shadowOf(scan.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
        click(scan, R.id.img_photo);
        android.content.Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        // The album button starts its pick intent at once. receiveResult then returns the URI as
        // if the user had chosen it.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(uri));
    }

    /**
     * Native graphics mode lets BitmapFactory produce real pixels, and the shadow replaces
     * getBitmap with a decode of the stream; the scanner needs both to read the code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PickedImageMedia.class)
    public void scanningAColourCardCodeFromTheAlbumOpensTheColour() throws Exception {
        Activity host = host();
        Navigator.openCommon(host);
        CommonActivity scan = next(host, CommonActivity.class);
        // The scanned colour-card link carries id 77. The screen passes it on as color_id and then
        // closes itself.
        pickQrImage(scan, "https://m.shop.example/color-card/detail?id=77");
        ColorDetailActivity color = next(scan, ColorDetailActivity.class);
        assertEquals(77, color.getIntent().getIntExtra("color_id", 0));
        assertTrue(scan.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PickedImageMedia.class)
    public void scanSaysWhenThePictureHasNoCodeOrSeveral() throws Exception {
        Activity host = host();
        Navigator.openCommon(host);
        CommonActivity scan = next(host, CommonActivity.class);
        // With no codes the image is blank, which gives the no-code toast. The two-code image on
        // the next line gives the several-codes toast.
        pickQrImage(scan);
        assertEquals("未识别到二维码，请重试", toast());
        pickQrImage(scan, "https://m.shop.example/color-card/detail?id=5", "https://m.shop.example/color-card/detail?id=6");
        assertEquals("图片存在多个二维码", toast());
    }

    /**
     * Plain user used only by the tests that need a login.
     */
    static final String USER = "{\"token\":\"t1\",\"userId\":7,\"userName\":\"李工\",\"mobile\":\"13800000000\"}";

    /**
     * Opens the product outside trial mode and returns once the fixture's product name is shown.
     */
    private static ProductDetailActivity openProduct(int id) {
        Activity host = host();
        Navigator.openProductDetail(host, id, false);
        ProductDetailActivity page = next(host, ProductDetailActivity.class);
        waitUntil(() -> texts(page).contains("珠光颜料 银白 P100"));
        return page;
    }

    /** The popup added last to the screen's content. */
    private static View popup(Activity activity) {
        // Popups are added as the last child of the content view, so call this right after the
        // click that opens one, before anything else is added.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void aProductWithAVideoOpensItsPage() throws Exception {
        // Reads the fixture's detail answer as JSON text and swaps its single image entry for a
        // video entry. The search string must match the serialized fixture exactly, spacing
        // included, for the swap to happen.
        String detail = com.google.gson.JsonParser.parseString(AppTestSupport.read("/gateway/productjobstest.json"))
                .getAsJsonObject().get("POST app/getProductDetail").toString();
        gateway.put("POST app/getProductDetail", detail.replace("\"imgList\":[{\"id\":1,\"img\":\"\",\"isVideo\":false}]",
                "\"imgList\":[{\"id\":1,\"img\":\"https://files.acmemall.example/p100.mp4\",\"isVideo\":true}]"));
        try {
            ProductDetailActivity page = openProduct(101);
            assertTrue(texts(page).contains("58"));
        } finally {
            // Puts the unmodified answer back, the same content the fixture gave.
            gateway.put("POST app/getProductDetail", detail);
        }
    }

    @Test
    public void productPageShowsPriceParametersQaAndCollects() {
        logIn(USER);
        ProductDetailActivity page = openProduct(101);
        // The price is split across views, so 58 and .00 appear as separate texts.
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("58", ".00", "市场价￥66.00/kg", "星彩旗舰店", "珠光颜料 金色 G200")));
        // With a login, the page also asks for the cart count.
        waitUntil(() -> received("app/getMyShoppingCartCount"));

        // Collecting shows a toast, changes the label and posts the product id 101.
        click(page, R.id.tv_collection);
        waitUntil(() -> "收藏成功".equals(toast()));
        assertTrue(texts(page).contains("已收藏"));
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/addProductCollect") && r.body.contains("101")));

        click(page, R.id.layout_pro_info);
        // Each popup is read with popup right after its click, while it is the newest child of the
        // content view.
        View info = popup(page);
        waitUntil(() -> texts(info).containsAll(java.util.Arrays.asList("粒径", "10-60μm", "商品名称")));

        click(page, R.id.tv_more_qa);
        assertTrue(texts(next(page, GoodsQAActivity.class)).contains("800度"));

        click(page, R.id.layout_intrduction);
        popup(page).findViewById(R.id.tv_back_policy).performClick();
        assertEquals("https://m.shop.example/common/policy?type=12", next(page, WebActivity.class).getIntent().getStringExtra("extra_web_url"));

        ((RecyclerView) page.findViewById(R.id.rc_banner)).getChildAt(0).performClick();
        // The first banner item opens the photo viewer, whose counter reads 1/1 for the fixture's
        // single image.
        View photos = popup(page);
        waitUntil(() -> texts(photos).contains("1/1"));

        RecyclerView files = page.findViewById(R.id.rc_pinzhi);
        // The file list fills asynchronously. Its first entry opens the PDF viewer with the file's
        // link.
        waitUntil(() -> files.getChildCount() > 0);
        files.getChildAt(0).performClick();
        assertEquals("https://files.acmemall.example/tds.pdf", next(page, ColorPdfWebActivity.class).getIntent().getStringExtra("extra_web_url"));

        click(page, R.id.layout_shop);
        // The shop, cart and home buttons start their screens synchronously, and each intent is
        // read in order. For the home intent, -1 as the default would show a missing extra, and 0
        // is the tab index expected.
        assertEquals(8, shadowOf(page).getNextStartedActivity().getIntExtra("shop_id", 0));
        click(page, R.id.tv_cart);
        assertEquals("com.obvator.mall.mvp.ui.activity.CartOtherActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page, R.id.tv_to_main);
        assertEquals(0, shadowOf(page).getNextStartedActivity().getIntExtra("extra_index", -1));
    }

    @Test
    public void productCouponSheetAsksForTheCouponsOfTheProductsShop() {
        ProductDetailActivity page = openProduct(101);
        // Builds the coupon sheet directly for product 101 and shop 8. Its first tab asks with
        // type=0 and both ids in the query.
        new ProductCouponPopup(page, page.getSupportFragmentManager(), 101, 8, new String[]{"全部", "关注店铺"}).show();
        waitUntil(() -> texts(page).contains("限店铺：星彩旗舰店"));
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/pageShopProCoupon")
                && r.query.contains("type=0&shopId=8&productId=101")));
    }

    @Test
    public void productCouponSheetShowsItsLastPageAndTakesATapOnACoupon() {
        // sumPage and pageNumber are both 1, so this answer is the last page and holds one coupon
        // row to tap.
        gateway.put("GET app/pageShopProCoupon", "{\"sumPage\": 1, \"pageNumber\": 1, \"pageSize\": 10, \"sumLine\": 1, \"rows\": ["
                + "{\"id\": 61, \"showAmount\": \"10.00\", \"showOrderAmountLimit\": \"满100可用\", \"couponType\": 3,"
                + " \"shopName\": \"星彩旗舰店\", \"drawTimeRange\": \"2026.12.01-2026.12.31\", \"styleStatus\": 1}]}");
        try {
            ProductDetailActivity page = openProduct(101);
            new ProductCouponPopup(page, page.getSupportFragmentManager(), 101, 8, new String[]{"全部", "关注店铺"}).show();
            waitUntil(() -> texts(page).contains("限店铺：星彩旗舰店"));
            // The RefreshRecyclerView wraps the list, whose first child is the only coupon row.
            RecyclerView list = ((RefreshRecyclerView<?>) popup(page).findViewById(R.id.refresh_recycler_view)).getRecyclerView();
            list.getChildAt(0).performClick();
            // After the tap the sheet is still showing.
            assertTrue(texts(page).contains("限店铺：星彩旗舰店"));
        } finally {
            gateway.restore("GET app/pageShopProCoupon");
        }
    }

    @Test
    public void buyBoxShowsSpecPriceAndSoldOutSpecLeadsToArrivalNotice() {
        ProductDetailActivity page = openProduct(101);
        // The buy box asks for the price of spec 501 at the minimum count of 2; at 58 each that
        // gives the 116 waited for.
        click(page, R.id.btn_add_cart);
        View box = popup(page);
        waitUntil(() -> received("app/getProductSpcPrice") && texts(box).contains("116"));
        assertTrue(texts(box).containsAll(java.util.Arrays.asList("25kg/桶", "1kg/袋", "2", "确定")));
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getProductSpcPrice")
                && r.query.contains("productSpecificationsId=501") && r.query.contains("productCount=2")));

        ((RecyclerView) box.findViewById(R.id.rc_guige)).getChildAt(1).performClick();
        assertTrue(texts(box).contains("到货通知"));
        box.findViewById(R.id.btn_button).performClick();
        NoticeProductActivity notice = next(page, NoticeProductActivity.class);
        type(notice, R.id.ed_name, "李工");
        type(notice, R.id.ed_phone, "13800000000");
        click(notice, R.id.btn_notice);
        waitUntil(() -> "提交成功".equals(toast()));
        assertTrue(notice.isFinishing());
        // The notice posts product 101 with count 1 and the contact name typed in.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/addProductArrivalNotice")
                && r.body.contains("\"productId\":101") && r.body.contains("\"count\":1") && r.body.contains("李工")));
    }

    @Test
    public void productWithoutIdSaysSoAndCloses() {
        Activity host = host();
        // Id 0 counts as missing: the page shows the error toast and finishes at once, with no
        // wait needed.
        Navigator.openProductDetail(host, 0, false);
        ProductDetailActivity page = next(host, ProductDetailActivity.class);
        assertEquals("参数错误", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void buyBoxKeepsTheMinimumOrder() {
        ProductDetailActivity page = openProduct(101);
        click(page, R.id.btn_buy);
        View box = popup(page);
        waitUntil(() -> texts(box).contains("25kg/桶"));
        // Reducing below the minimum order of 2 is refused with a toast, and the count stays at 2.
        box.findViewById(R.id.reduce_textView).performClick();
        assertEquals("最低起订量2", toast());
        assertEquals("2", ((android.widget.TextView) box.findViewById(R.id.goods_count_editText)).getText().toString());
    }

    @Test
    public void serviceWithoutChatLinkOrHotlineSaysThereIsNone() {
        logIn(USER);
        // An empty chat link makes the service button answer with a no-service toast. The lookup
        // is sent with scene=1 in its query.
        gateway.put("GET app/getQidianInfo", "{\"url\": \"\"}");
        try {
            ProductDetailActivity page = openProduct(101);
            click(page, R.id.tv_kefu);
            waitUntil(() -> "暂无客服信息".equals(toast()));
            assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getQidianInfo") && r.query.contains("scene=1")));
        } finally {
            // Sets a non-empty link back instead of restoring the fixture route.
            gateway.put("GET app/getQidianInfo", "{\"url\": \"https://wpa1.qq.com/chat?id=8\"}");
        }
    }

    @Test
    public void arrivalNoticeChecksContactAndPhone() {
        Activity host = host();
        Navigator.openNoticeProduct(host, 101, "kg", 1L);
        NoticeProductActivity notice = next(host, NoticeProductActivity.class);
        // The count is taken before the clicks, so the last assertion proves none of the three
        // invalid submissions reached the gateway.
        long asked = sent("app/addProductArrivalNotice");
        // Checks run in order: contact name, then phone present, then phone format. A seven-digit
        // number fails the format check.
        type(notice, R.id.ed_name, "");
        type(notice, R.id.ed_phone, "");
        click(notice, R.id.btn_notice);
        assertEquals("联系人不能为空", toast());
        type(notice, R.id.ed_name, "李工");
        click(notice, R.id.btn_notice);
        assertEquals("联系电话不能为空", toast());
        type(notice, R.id.ed_phone, "1380000");
        click(notice, R.id.btn_notice);
        assertEquals("联系电话格式有误", toast());
        assertEquals(asked, sent("app/addProductArrivalNotice"));
    }

    @Test
    public void trialModeHidesBuyingAndShowsTheTrialDescription() {
        Activity host = host();
        // Trial mode shows the trial button, hides buy, and opens a trial-info popup from its own
        // row.
        Navigator.openProductDetail(host, 101, true);
        ProductDetailActivity page = next(host, ProductDetailActivity.class);
        waitUntil(() -> texts(page).contains("珠光颜料 银白 P100"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_trial).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_buy).getVisibility());
        click(page, R.id.layout_trial_info);
        assertTrue(texts(popup(page)).contains("样品1kg，试用期30天"));
    }

    @Test
    public void arrivalNoticeForACountOfZeroAsksForOne() {
        Activity host = host();
        Navigator.openNoticeProduct(host, 101, "kg", 1L);
        NoticeProductActivity notice = next(host, NoticeProductActivity.class);
        long asked = sent("app/addProductArrivalNotice");
        type(notice, R.id.ed_name, "李工");
        type(notice, R.id.ed_phone, "13800000000");
        // A count of 0 is still submitted, but the request body carries count 1.
        type(notice, R.id.et_product_count, "0");
        click(notice, R.id.btn_notice);
        waitUntil(() -> sent("app/addProductArrivalNotice") > asked);
        assertTrue(gateway.lastBody("addProductArrivalNotice").contains("\"count\":1"));
    }

    @Test
    public void anOffShelfProductsServiceButtonSaysThereIsNone() {
        logIn(USER);
        // An off-shelf product with no other data shows the empty state. Its service button then
        // shows the no-service toast directly, without a wait.
        gateway.put("POST app/getProductDetail", "{\"id\": 101, \"isOnshelf\": false, \"removeProductList\": []}");
        try {
            Activity host = host();
            Navigator.openProductDetail(host, 101, false);
            ProductDetailActivity page = next(host, ProductDetailActivity.class);
            waitUntil(() -> page.findViewById(R.id.empty_state_layout).getVisibility() == View.VISIBLE);
            click(page, R.id.tv_kefu);
            assertEquals("暂无客服信息", toast());
        } finally {
            gateway.restore("POST app/getProductDetail");
        }
    }
}
