/*
 * Robolectric tests that drive the cart tab, the other-cart screen and the normal order screen
 * against a MallGateway fake. They check both what the screens show and the request bodies the app
 * sends. One gateway is loaded from a JSON data file before the class runs and stopped after it,
 * so every test shares its answers and its request log. A test that swaps an answer with put calls
 * restore on it before the end. Each step waits on visible text, a started activity or a log entry
 * before asserting, because requests and list layout complete asynchronously.
 */
package com.obvator.mall.jobs;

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

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.CartOtherActivity;
import com.obvator.mall.mvp.ui.activity.InvoceActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.NormalOrderActivity;
import com.obvator.mall.mvp.ui.activity.SubmitSuccessActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import gateway.MallGateway;

/** The cart (Cart tab), placing a normal order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartOrderJobsTest {

    private static MallGateway gateway;
    /**
     * The template has a single format argument: %s fills isCompanyAuth and %<s reuses that same
     * argument for orgAuthStatus. For example, String.format(USER, true) yields a user whose
     * company and organisation checks are both true.
     */
    private static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"isCompanyAuth\":%s,"
            + "\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":%<s}}";


    @BeforeClass
    public static void startGateway() throws Exception {
        // Requests from every test accumulate in this one log, which is why several tests note the
        // log size before acting and skip past it.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/cartorderjobstest.json"));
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
     * A bare, fully set-up Activity that serves as the launcher for Navigator calls, so the screen
     * it starts can be taken with next.
     */
    private static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }


    /** Waits until the screen shows the text; lets frames pass so lists lay out their rows. */
    private static void waitText(Activity a, String text) {
        // Each poll idles the main looper for 20 ms so posted work and layout can run. Matching on
        // the string form of the whole text list lets the text match part of any shown string.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return texts(a).toString().contains(text);
        });
    }

    /**
     * The agreement flag is set before launch, and the MainActivity the launch starts is taken.
     * Index 2 is the tab these tests use as the cart.
     */
    private static MainActivity cartTab() {
        UserManager.getInstance().setAgreed(true);
        MainActivity main = next(AppTestSupport.launch(), MainActivity.class);
        ((QMUITabSegment) main.findViewById(R.id.mTabSegment)).selectTab(2);
        return main;
    }

    @Test
    public void j25_editTheCartAndCheckOut() {
        logIn(String.format(USER, true));
        MainActivity main = cartTab();
        waitText(main, "珠光颜料 银白 P100");
        assertTrue(texts(main).contains("彩光旗舰店"));

        // The quantity change is checked only through the body sent, so the wait is on the log:
        // row 31 goes out with a count of 3.
        click(main, R.id.addTextView);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("updateShoppingCartNum")));
        assertEquals("{\"id\":31,\"productCount\":3}", gateway.lastBody("updateShoppingCartNum"));

        click(main, R.id.goodsSpcTextView);
        // The spec popup is inflated later, and its list must hold both spec rows before the
        // second one can be tapped.
        waitUntil(() -> main.findViewById(R.id.rc_guige) != null);
        RecyclerView specs = main.findViewById(R.id.rc_guige);
        waitUntil(() -> specs.getChildCount() == 2);
        specs.getChildAt(1).performClick();
        // The chosen spec's price has to appear before confirming, otherwise the confirm could
        // send the previous spec instead of 502.
        waitUntil(() -> texts(main).contains("260"));
        click(main, R.id.btn_button);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("updateShoppingCart")));
        assertTrue(gateway.lastBody("updateShoppingCart").contains("\"productSpecificationsId\":502"));

        click(main, R.id.buy_text_view);
        // The log is read only once a started activity is pending, by which time the across-store
        // check has already been requested.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("isAcrossStore")));
        next(main, NormalOrderActivity.class);
    }

    @Test
    public void j26_placeAnOrderFromTheCart() {
        logIn(String.format(USER, true));
        Activity from = from();
        Navigator.openNormalOrder(from, null);
        NormalOrderActivity order = next(from, NormalOrderActivity.class);
        // The address and the cart line are both awaited before any field is touched.
        waitText(order, "世纪大道1号");
        waitText(order, "珠光颜料 银白 P100");
        assertTrue(texts(order).contains("珠光颜料 银白 P100"));

        // The discount shown here comes from coupon 5, which the submitted body must later carry.
        assertTrue(texts(order).contains("-￥10.00"));
        click(order, R.id.goodsmark);
        type(order, R.id.ed_ll, "请用铁桶包装");
        click(order, R.id.tv_sure);
        // Confirming the remark changes the remark link's text, and that change marks the memo as
        // stored.
        waitText(order, "查看备注");
        click(order, R.id.tv_invoice);
        InvoceActivity invoice = next(order, InvoceActivity.class);
        waitText(invoice, "张江路1号");
        click(invoice, R.id.btn_sure);
        // Confirming the invoice closes the invoice screen, and the chosen invoice type then shows
        // on the order screen.
        assertTrue(invoice.isFinishing());
        assertTrue(texts(order).contains("增值税(普通)发票"));
        click(order, R.id.tv_buy_type);
        // The tv_photo option is the personal purchase, which is sent as buyerType 2.
        click(order, R.id.tv_photo);
        assertTrue(texts(order).contains("个人采购"));
        // The note is typed with a space on each side; the body must hold it trimmed.
        type(order, R.id.ed_note, " 周末送货 ");
        click(order, R.id.btn_sub_order);
        waitUntil(order::isFinishing);
        String body = gateway.lastBody("submitOrder");
        // The body is the assertion message, so a failure prints the whole request.
        assertTrue(body, body.contains("\"addressId\":9") && body.contains("\"buyerType\":2")
                && body.contains("\"userNote\":\"周末送货\"") && body.contains("\"productSpecificationsId\":501")
                && body.contains("\"memo\":\"请用铁桶包装\"") && body.contains("\"couponId\":5")
                && body.contains("\"invoiceType\":1"));
        SubmitSuccessActivity done = next(order, SubmitSuccessActivity.class);
        assertTrue(texts(done).contains("01:00:00"));
        click(done, R.id.tv_order_detail);
        // The order detail link passes on order_no from the submit answer.
        assertEquals("NO20261217001", shadowOf(done).getNextStartedActivity().getStringExtra("order_no"));
    }

    @Test
    public void cartSpecPopup_aTypedCountOver200IsRefusedOnConfirm() {
        logIn(String.format(USER, true));
        MainActivity main = cartTab();
        waitText(main, "珠光颜料 银白 P100");
        click(main, R.id.goodsSpcTextView);
        waitUntil(() -> main.findViewById(R.id.rc_guige) != null);
        int before = gateway.log().size();
        // Typing 250 goes above the 200 limit. The refusal is local: after the log size taken
        // before typing, no updateShoppingCart request appears.
        type(main, R.id.et_goods_count, "250");
        click(main, R.id.btn_button);
        assertEquals("最多购买200件", toast());
        assertTrue(gateway.log().stream().skip(before).noneMatch(r -> r.path.endsWith("updateShoppingCart")));
    }

    @Test
    public void cartTab_loggedOutAsksToLogIn() {
        UserManager.getInstance().logout();
        // The log size is taken first so that cart requests made by earlier tests are ignored;
        // while logged out, no cart request may follow.
        int before = gateway.log().size();
        MainActivity main = cartTab();
        waitText(main, "请先登录");
        assertTrue(gateway.log().stream().skip(before).noneMatch(r -> r.path.endsWith("getUserShoppingCarts")));
    }

    @Test
    public void cartOther_aStockRefusalReloadsThenChecksAndDelete() {
        logIn(String.format(USER, true));
        Activity from = from();
        Navigator.openCartOther(from);
        CartOtherActivity cart = next(from, CartOtherActivity.class);
        waitText(cart, "珠光颜料 银白 P100");

        // Stock refusal with code 500, plus a reloaded cart whose single checked row has count 2
        // against a minimum order of 5.
        gateway.put("POST app/isAcrossStore", "{\"code\":\"500\",\"msg\":\"库存不足\"}");
        gateway.put("GET app/getUserShoppingCarts", "{\"totalCheck\":1,\"totalPrice\":117.0,\"cartResponse\":[{\"shopId\":3,"
                + "\"productList\":[{\"id\":31,\"productName\":\"珠光颜料 银白 P100\",\"price\":58.0,\"productCount\":2,"
                + "\"isCheck\":true,\"isValue\":true,\"moq\":5,\"specList\":[]}]}]}");
        click(cart, R.id.buyTextView);
        waitUntil(() -> "库存不足".equals(toast()));
        gateway.restore("POST app/isAcrossStore");
        // After the refusal no screen is started. Instead the cart reloads and shows the new total
        // of 117.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
        waitText(cart, "117");
        click(cart, R.id.buyTextView);
        // Because 2 is below the minimum of 5, the second checkout is refused locally with a toast
        // naming the product and its minimum.
        assertEquals("珠光颜料 银白 P100   最低起订量5", toast());
        // The data file's cart comes back before clearing and deleting, so the delete sends that
        // cart's checked row, id 31.
        gateway.restore("GET app/getUserShoppingCarts");
        click(cart, R.id.tv_clean);
        assertEquals("无失效商品", toast());

        click(cart, R.id.tv_cart_delete);
        click(cart, R.id.tv_sure);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("delShoppingCart")));
        assertEquals("{\"idList\":[31]}", gateway.lastBody("delShoppingCart"));
    }

    @Test
    public void cartOther_checkAllCollectAndClearInvalid() {
        logIn(String.format(USER, true));
        // Two rows with nothing checked; row 32 has isValue false, which makes it the only invalid
        // row.
        gateway.put("GET app/getUserShoppingCarts", "{\"totalCheck\":0,\"totalPrice\":0,\"cartResponse\":[{\"shopId\":3,\"productList\":["
                + "{\"id\":31,\"productName\":\"珠光颜料 银白 P100\",\"price\":58.0,\"productCount\":2,\"isValue\":true,\"moq\":1,\"specList\":[]},"
                + "{\"id\":32,\"productName\":\"氧化铁红 R130\",\"productCount\":1,\"isValue\":false,\"moq\":1,\"specList\":[]}]}]}");
        Activity from = from();
        Navigator.openCartOther(from);
        CartOtherActivity cart = next(from, CartOtherActivity.class);
        waitText(cart, "氧化铁红 R130");
        click(cart, R.id.tv_add_collection);
        assertEquals("请选择商品", toast());
        // Check-all works per shop: it sends shop id 3 with ischeck true.
        click(cart, R.id.checkAllTextView);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("updateCartShop")));
        assertEquals("{\"idList\":[3],\"ischeck\":true}", gateway.lastBody("updateCartShop"));

        click(cart, R.id.tv_clean);
        click(cart, R.id.tv_sure);
        // Requiring 32 in the body skips delShoppingCart requests that earlier tests left in the
        // shared log. Clearing invalid rows deletes row 32 only.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("delShoppingCart") && r.body.contains("32")));
        assertEquals("{\"idList\":[32]}", gateway.lastBody("delShoppingCart"));
        gateway.restore("GET app/getUserShoppingCarts");
    }

    @Test
    public void normalOrder_couponDroppedInvoicePhoneCompanyGateAndAnEmptyPreview() {
        // The company flag is false here, so the enterprise purchase below is blocked.
        logIn(String.format(USER, false));
        Activity from = from();
        Navigator.openNormalOrder(from, null);
        NormalOrderActivity order = next(from, NormalOrderActivity.class);
        waitText(order, "世纪大道1号");
        waitText(order, "-￥10.00");
        click(order, R.id.tv_discount_total);
        waitUntil(() -> order.findViewById(R.id.checkImageView) != null);
        // Unticking the coupon reloads the preview with couponId=0 and shows how many coupons are
        // usable.
        click(order, R.id.checkImageView);
        waitText(order, "1张可用");
        assertTrue(gateway.log().stream().anyMatch(r -> r.query != null && r.query.contains("couponId=0")));
        click(order, R.id.btn_button);
        click(order, R.id.tv_invoice);
        InvoceActivity invoice = next(order, InvoceActivity.class);
        waitText(invoice, "张江路1号");
        // A 7-digit mobile number is refused, and the invoice screen stays open.
        type(invoice, R.id.ed_mobile, "1390000");
        click(invoice, R.id.btn_sure);
        assertEquals("手机号格式错误", toast());
        assertFalse(invoice.isFinishing());
        click(order, R.id.tv_buy_type);
        click(order, R.id.tv_camera);
        assertTrue(texts(order).contains("企业采购"));
        int before = gateway.log().size();
        click(order, R.id.btn_sub_order);
        // An enterprise purchase without company auth shows a prompt and sends no submitOrder.
        assertTrue(texts(order).contains("请先完成企业认证"));
        assertTrue(gateway.log().stream().skip(before).noneMatch(r -> r.path.endsWith("submitOrder")));

        // With no cart lines, the order screen closes itself and shows a toast.
        gateway.put("GET app/getUserShoppingCarts", "{\"cartResponse\":[]}");
        Navigator.openNormalOrder(from, null);
        NormalOrderActivity empty = next(from, NormalOrderActivity.class);
        waitUntil(empty::isFinishing);
        assertEquals("商品数据异常", toast());
        gateway.restore("GET app/getUserShoppingCarts");
    }
}
