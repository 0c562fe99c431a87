/*
 * Robolectric tests for requesting and managing invoices and for claiming and using coupons, run
 * against a local gateway loaded once from a JSON resource. Before each test a user with a token
 * and id 7 is logged in. Each test starts a screen through Navigator from host(), follows the
 * started activity with next, fills fields with type and presses views with click. It then checks
 * toasts, screen text, and the request bodies or queries that the gateway logged. Some tests
 * replace a response partway through to see that the screen reloads and shows the new data.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.row;
import static com.obvator.mall.AppTestSupport.host;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceActivity;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceDetailActivity;
import com.obvator.mall.mvp.ui.activity.ChangeInvoceActivity;
import com.obvator.mall.mvp.ui.activity.CouponDetailActivity;
import com.obvator.mall.mvp.ui.activity.CouponProductActivity;
import com.obvator.mall.mvp.ui.activity.MyCouponActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.ShopDetailActivity;
import com.obvator.mall.mvp.ui.fragment.MyCouponFragment;
import com.obvator.mall.mvp.ui.activity.InvoiceExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.InvoiceOrderActivity;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gateway.MallGateway;

/** Request and manage invoices, claim and use coupons. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCouponJobsTest {

    /**
     * Shared by every test through startGateway and stopGateway; lastBody and log read the
     * requests it has received.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/invoicecouponjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Before
    public void logInUser() {
        // Runs before every test, so each one starts logged in with user 7's token.
        logIn("{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\"}");
    }

    /**
     * Blocks until any logged request path ends with path, for steps that must wait on a
     * background load.
     */
    private static void waitFor(String path) {
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith(path)));
    }

    @Test
    public void j33_requestAnInvoice() {
        // host() gives an activity for Navigator to start from; next then expects the screen that
        // was started.
        Activity order = host();
        Navigator.openApplyInvoce(order, "N2026001");
        ApplyInvoceActivity apply = next(order, ApplyInvoceActivity.class);
        // Waits for the order amount and the area list before filling the form, since the region
        // pickers need that list.
        waitUntil(() -> texts(apply).contains("116.00"));
        waitFor("getAreaAllDropList");
        // The form is checked one rule at a time and only the first failure is shown: a short
        // mobile number, then a missing region, then a missing title.
        type(apply, R.id.ed_contacts, "张三");
        type(apply, R.id.ed_mobile, "1380000");
        click(apply, R.id.btn_sure);
        assertEquals("手机号格式错误", toast());
        type(apply, R.id.ed_mobile, "13800000001");
        type(apply, R.id.ed_address, "世纪大道1号");
        type(apply, R.id.ed_email, "zs@example.com");
        click(apply, R.id.btn_sure);
        assertEquals("请输入省市区", toast());
        // Tapping the city field opens province, city and area lists. Picking the first row of
        // each must yield areaId 310115 in the request.
        click(apply, R.id.ed_city);
        row(apply.findViewById(R.id.provinceRecyclerView), 0).performClick();
        row(apply.findViewById(R.id.cityRecyclerView), 0).performClick();
        row(apply.findViewById(R.id.areaRecyclerView), 0).performClick();
        click(apply, R.id.btn_sure);
        assertEquals("请输入开票抬头", toast());
        type(apply, R.id.ed_invoce_title, "张三");
        click(apply, R.id.btn_sure);
        // Once validation passes, btn_sure is followed by tv_sure, after which the activity must
        // finish.
        click(apply, R.id.tv_sure);
        waitUntil(apply::isFinishing);
        String body = gateway.lastBody("applyInvoice");
        // Checked as a substring, so the field order and compact formatting of the body both
        // matter.
        assertTrue(body, body.contains("\"orderNo\":\"N2026001\",\"title\":\"张三\",\"email\":\"zs@example.com\",\"contacts\":\"张三\",\"invoiceType\":1"));
        assertTrue(body, body.contains("\"areaId\":\"310115\""));
    }

    @Test
    public void j33_manageInvoicesCancelChangeAndTrack() throws Exception {
        Activity me = host();
        Navigator.openInvoiceOrder(me);
        InvoiceOrderActivity invoices = next(me, InvoiceOrderActivity.class);
        waitUntil(() -> texts(invoices).contains("颜料小店有限公司"));
        RecyclerView rows = ((RefreshRecyclerView<?>) invoices.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
        row(rows, 0).performClick();
        ApplyInvoceDetailActivity detail = next(invoices, ApplyInvoceDetailActivity.class);
        waitUntil(() -> texts(detail).contains("审核中"));
        // Before the cancel is confirmed, the detail response is switched to ztStatus 2. The
        // screen's reload after cancelling must then show the new status text, and the cancel body
        // must contain invoice 81.
        click(detail, R.id.tv_cancel);
        gateway.put("GET app/getInvoiceDetail", entry("GET app/getInvoiceDetail").replace("\"ztStatus\":0", "\"ztStatus\":2"));
        click(detail, R.id.tv_sure);
        waitUntil(() -> texts(detail).contains("已开票已寄送"));
        assertTrue(showedToast("取消成功"));
        assertTrue(gateway.lastBody("cancelApplyInvoice").contains("81"));

        // btn_lg opens express tracking, which must show waybill SF777.
        click(detail, R.id.btn_lg);
        InvoiceExpressDetailActivity track = next(detail, InvoiceExpressDetailActivity.class);
        waitUntil(() -> texts(track).contains("SF777"));

        // btn_change opens the change form, prefilled with the address. Only the email is edited,
        // and the new value must reach the changeInvoice body.
        click(detail, R.id.btn_change);
        ChangeInvoceActivity change = next(detail, ChangeInvoceActivity.class);
        waitUntil(() -> texts(change).contains("世纪大道1号"));
        type(change, R.id.ed_email, "zs-new@example.com");
        click(change, R.id.btn_sure);
        waitUntil(change::isFinishing);
        assertTrue(showedToast("提交成功"));
        assertTrue(gateway.lastBody("changeInvoice").contains("\"email\":\"zs-new@example.com\""));
    }

    /** An entry of this class's stand-in data, as JSON. */
    private static String entry(String key) throws Exception {
        // Rereads the resource on each call and returns the key's value as compact JSON; for a key
        // that is not present, get returns null and toString throws NullPointerException.
        return new Gson().fromJson(AppTestSupport.read("/gateway/invoicecouponjobstest.json"), JsonObject.class).get(key).toString();
    }

    private static RecyclerView couponRows(MyCouponActivity coupons) {
        // Among the MyCouponFragment instances it picks the one that is resumed, and reads that
        // fragment's list.
        RefreshRecyclerView<?> list = coupons.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCouponFragment && f.isResumed()).findFirst().get()
                .getView().findViewById(R.id.refresh_recycler_view);
        // Waits until exactly two coupons are loaded; the tests use row 0, which can be used in
        // the app, and row 1, which cannot.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list.getRecyclerView();
    }

    @Test
    public void j34_myCouponsToCouponProducts() {
        Activity me = host();
        Navigator.openMyCoupon(me);
        MyCouponActivity coupons = next(me, MyCouponActivity.class);
        // Clicking the first coupon must show its shop restriction, and tv_sure must then open the
        // products for that coupon.
        row(couponRows(coupons), 0).performClick();
        assertTrue(texts(coupons).contains("• 限店铺：颜料小店"));
        click(coupons, R.id.tv_sure);
        CouponProductActivity products = next(coupons, CouponProductActivity.class);
        waitUntil(() -> texts(products).contains("珠光颜料 银白 P100"));
        // The second category row must be the iron-oxide category. Picking it and then sorting by
        // price must request categoryId=12 with sortType=1 for couponId 41.
        View category = row(products.findViewById(R.id.rc_c), 1);
        assertTrue(texts(category).contains("氧化铁"));
        category.performClick();
        click(products, R.id.tv_price);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("pageCouponProduct") && r.query.contains("categoryId=12") && r.query.contains("sortType=1")));
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("pageCouponProduct") && r.query.contains("couponId=41")));
    }

    @Test
    public void myCoupons_aCouponForOtherPlatformsIsNotUsedInTheApp() {
        Activity me = host();
        Navigator.openMyCoupon(me);
        MyCouponActivity coupons = next(me, MyCouponActivity.class);
        // The second coupon is rejected with a toast, and no activity is started.
        row(couponRows(coupons), 1).performClick();
        click(coupons, R.id.tv_sure);
        assertEquals("该优惠券不能在APP端使用", toast());
        assertNull(shadowOf(coupons).getNextStartedActivity());
    }

    @Test
    public void myCoupons_theListComesBackWhenTheAppIsRestored() {
        Activity me = host();
        Navigator.openMyCoupon(me);
        // The intent Navigator started is captured, so the activity can be built by hand,
        // destroyed with its saved state, and rebuilt from the same intent and bundle. The rebuilt
        // screen must load the list again and expand row 0.
        Intent open = shadowOf(me).getNextStartedActivity();
        ActivityController<MyCouponActivity> before = Robolectric.buildActivity(MyCouponActivity.class, open).setup();
        couponRows(before.get());
        Bundle saved = new Bundle();
        before.pause().stop().saveInstanceState(saved).destroy();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, open).setup(saved).get();
        row(couponRows(coupons), 0).performClick();
        assertTrue(texts(coupons).contains("• 限店铺：颜料小店"));
    }

    @Test
    public void j34_couponLinkOpensTheCouponToClaim() {
        // The link must resolve through the package manager to CouponDetailActivity. Claiming from
        // that page must send coupon 51 to drawCoupon.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obvatormall://coupon/detail?couponId=51"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(CouponDetailActivity.class.getName(), target.activityInfo.name);
        CouponDetailActivity coupon = AppTestSupport.start(CouponDetailActivity.class, link);
        waitUntil(() -> texts(coupon).contains("立即领取"));
        assertTrue(texts(coupon).contains("满300可用"));
        click(coupon, R.id.tv_sure);
        waitUntil(() -> showedToast("领取成功"));
        assertTrue(gateway.lastBody("drawCoupon").contains("51"));
    }

    @Test
    public void j34_claimAProductCouponAndAskToBeToldOfAnother() {
        Activity list = host();
        Navigator.openProductDetail(list, 101, false);
        ProductDetailActivity product = next(list, ProductDetailActivity.class);
        waitUntil(() -> texts(product).contains("珠光颜料 银白 P100"));
        // The coupon list is created only after img_p_get_c is pressed, so the test waits for it
        // to exist and then for its two rows.
        click(product, R.id.img_p_get_c);
        waitUntil(() -> product.findViewById(R.id.rc_pro_info) != null);
        RecyclerView coupons = product.findViewById(R.id.rc_pro_info);
        waitUntil(() -> coupons.getAdapter().getItemCount() == 2);
        // Row 0 claims coupon 61 directly. Row 1 instead asks for a phone number: a short one is
        // rejected with a toast, and a valid one is sent to addCouponDownNotice.
        row(coupons, 0).findViewById(R.id.tv_get).performClick();
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("drawCoupon")));
        assertTrue(gateway.lastBody("drawCoupon").contains("61"));

        row(coupons, 1).findViewById(R.id.tv_get).performClick();
        waitUntil(() -> product.findViewById(R.id.ed_ll) != null);
        type(product, R.id.ed_ll, "1380000");
        click(product, R.id.tv_sure);
        assertEquals("请输入正确的联系电话", toast());
        type(product, R.id.ed_ll, "13800000001");
        click(product, R.id.tv_sure);
        waitFor("addCouponDownNotice");
        assertTrue(gateway.lastBody("addCouponDownNotice").contains("13800000001"));
    }

    @Test
    public void j34_claimAShopCoupon() {
        Activity list = host();
        Navigator.openShopDetail(list, 5);
        ShopDetailActivity shop = next(list, ShopDetailActivity.class);
        waitUntil(() -> texts(shop).contains("颜料小店"));
        click(shop, R.id.img_p_get_c);
        waitUntil(() -> shop.findViewById(R.id.rc_pro_info) != null);
        row(shop.findViewById(R.id.rc_pro_info), 0).findViewById(R.id.tv_get).performClick();
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("drawCoupon") && r.body.contains("71")));
        // The query must equal "shopId=5" exactly, so any extra parameter would fail this check.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("getShopCoupons") && "shopId=5".equals(r.query)));
    }
}
