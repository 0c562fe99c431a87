/*
 * Drives the order screens: the status tabs with search, the order detail with its
 * status-dependent actions, logistics, address change and payment, and list updates after an
 * action. A MallGateway stub serves answers from a JSON data file and is started once per class.
 * Tests that replace the detail or page answer with put undo it with restore, several of them
 * inside finally. After each test the open screens are closed so their event subscribers do not
 * react in later tests. waitText idles the main looper while polling, so rows lay out and timers
 * advance before texts are read.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.AddressActivity;
import com.obvator.mall.mvp.ui.activity.CartOtherActivity;
import com.obvator.mall.mvp.ui.activity.CheckStandActivity;
import com.obvator.mall.mvp.ui.activity.ExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.OrderActivity;
import com.obvator.mall.mvp.ui.activity.OrderDetailActivity;
import com.obvator.mall.mvp.ui.fragment.AllOrderFragment;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import gateway.MallGateway;

/** Track and manage orders: the tabs, search, detail and the status actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderJobsTest {

    private static MallGateway gateway;
    /**
     * Both flags of esginAuthInfo are true for the logged-in user.
     */
    private static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\","
            + "\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":true}}";


    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/orderjobstest.json"));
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


    /** Waits until the screen shows the text; lets frames pass so lists lay out their rows. */
    private static void waitText(Activity a, String text) {
        waitUntil(() -> {
            // Each poll advances the main looper by 20 ms so posted layout and bind work runs.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Matches against the joined string of all texts, so a substring of any one text is
            // enough, unlike contains on the list, which needs a whole text.
            return texts(a).toString().contains(text);
        });
    }

    private static Activity from() {
        logIn(USER);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void j30_listSearchCancelThenDetailReceiptAndLogistics() {
        Activity me = from();
        // Tab index 2 loads orders with status=1, as the query check below shows.
        Navigator.openOrderByIndex(me, 2);
        OrderActivity orders = next(me, OrderActivity.class);
        waitText(orders, "珠光颜料 银白 P100");
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("pageUserOrder") && r.query.contains("status=1")));

        // The spaces around the keyword are trimmed, since the query carries productKey=P100.
        type(orders, R.id.searchOrderEditText, " P100 ");
        click(orders, R.id.tv_search);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.query != null && r.query.contains("productKey=P100")));
        waitText(orders, "珠光颜料 银白 P100");

        // The card of the shown tab (every tab holds a list).
        orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllOrderFragment && f.isResumed()).findFirst().get()
                .getView().findViewById(R.id.btn_cancel).performClick();
        // Confirming the popup sends cancelOrder, after which the search shows no results.
        click(orders, R.id.tv_sure);
        waitText(orders, "没有找到相关的搜索");
        assertTrue(gateway.lastBody("cancelOrder").contains("\"orderNo\":\"NO1001\""));

        Navigator.openOrderDetail(me, "NO1002");
        OrderDetailActivity detail = next(me, OrderDetailActivity.class);
        waitText(detail, "世纪大道1号");
        assertTrue(texts(detail).contains("运输中"));
        click(detail, R.id.btn_express);
        ExpressDetailActivity express = next(detail, ExpressDetailActivity.class);
        waitText(express, "已签收");
        assertTrue(texts(express).contains("SF1234567890"));

        // Confirming receipt on the detail also goes through the popup's tv_sure before
        // orderConfirmReceipt is sent.
        click(detail, R.id.btn_sure);
        click(detail, R.id.tv_sure);
        waitUntil(() -> "操作成功".equals(toast()));
        assertTrue(gateway.lastBody("orderConfirmReceipt").contains("NO1002"));
    }

    @Test
    public void orderDetail_deleteAndBuyAgain() {
        // Status 4 shows the buy-again and delete buttons tested here.
        gateway.put("GET app/getUserOrderDetail", "{\"orderNo\":\"NO1003\",\"status\":4,\"statusRecordList\":[{\"createTime\":\"2026-12-12 10:00:00\"}],\"payInfo\":{\"payAmount\":116.0},\"consignee\":{\"contacts\":\"张三\"},"
                + "\"product\":{\"shopId\":3,\"shopName\":\"彩光旗舰店\",\"list\":[{\"productName\":\"珠光颜料 银白 P100\",\"payAmount\":\"116.00\"}]}}");
        Activity me = from();
        Navigator.openOrderDetail(me, "NO1003");
        OrderDetailActivity detail = next(me, OrderDetailActivity.class);
        waitText(detail, "珠光颜料 银白 P100");
        click(detail, R.id.btn_buy_again);
        // Waits for the buy-again request and then for the started activity, because the cart
        // screen opens only after the answer.
        waitUntil(() -> lastBodyOrNull("buyAgainOrder") != null);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, CartOtherActivity.class);

        click(detail, R.id.btn_del);
        click(detail, R.id.tv_sure);
        gateway.restore("GET app/getUserOrderDetail");
        waitUntil(detail::isFinishing);
        // showedToast looks at every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("已删除"));
        assertTrue(gateway.lastBody("userDeleteOrder").contains("NO1003"));
    }

    @Test
    public void orderDetail_remindThenChangeTheAddressAndPay() {
        // Status 2 offers the reminder button, whose text changes after the request.
        gateway.put("GET app/getUserOrderDetail", "{\"orderNo\":\"NO1004\",\"status\":2,\"statusRecordList\":[{\"createTime\":\"2026-12-12\"}],\"payInfo\":{\"payAmount\":116.0},"
                + "\"consignee\":{\"contacts\":\"张三\"},\"product\":{\"shopId\":3,\"list\":[{\"productName\":\"珠光颜料 银白 P100\"}]}}");
        Activity me = from();
        Navigator.openOrderDetail(me, "NO1004");
        OrderDetailActivity shipping = next(me, OrderDetailActivity.class);
        waitText(shipping, "珠光颜料 银白 P100");
        click(shipping, R.id.btn_urged);
        waitText(shipping, "已催单");
        assertTrue(gateway.lastBody("orderReminder").contains("NO1004"));

        // Status 1 with a 600-second deadline is unpaid, which allows editing the address and
        // paying.
        gateway.put("GET app/getUserOrderDetail", "{\"orderNo\":\"NO1005\",\"status\":1,\"statusRecordList\":[{\"createTime\":\"2026-12-12\"}],\"deadlineDateSecond\":600,\"payInfo\":{\"payAmount\":116.0},"
                + "\"consignee\":{\"contacts\":\"张三\"},\"product\":{\"shopId\":3,\"list\":[{\"productName\":\"珠光颜料 银白 P100\"}]}}");
        Navigator.openOrderDetail(me, "NO1005");
        OrderDetailActivity unpaid = next(me, OrderDetailActivity.class);
        waitText(unpaid, "珠光颜料 银白 P100");
        click(unpaid, R.id.tv_address_edit);
        AddressActivity book = next(unpaid, AddressActivity.class);
        waitText(book, "漕溪路2号");
        ((RefreshRecyclerView<?>) book.findViewById(R.id.refreshRecyclerView)).getRecyclerView().getChildAt(0).performClick();
        // Picking an address closes the address book and sends updateOrderAddress with the order
        // number and the picked contact.
        assertTrue(book.isFinishing());
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(gateway.lastBody("updateOrderAddress").contains("\"orderNo\":\"NO1005\""));
        assertTrue(gateway.lastBody("updateOrderAddress").contains("\"contacts\":\"王五\""));
        gateway.restore("GET app/getUserOrderDetail");

        click(unpaid, R.id.btn_pay);
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        // Pay starts the checkout screen with the order number in order_no.
        assertEquals(CheckStandActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NO1005", pay.getStringExtra("order_no"));
    }

    @Test
    public void orderDetail_aClosedOrderWithoutPaymentInfoShows() {
        // Status -1 without payInfo: the detail must still show its number and the closed state.
        gateway.put("GET app/getUserOrderDetail", "{\"orderNo\":\"NO1006\",\"status\":-1,\"statusRecordList\":[{\"createTime\":\"2026-12-12 10:00:00\"}],"
                + "\"consignee\":{\"contacts\":\"张三\"},\"product\":{\"shopId\":3,\"list\":[{\"productName\":\"珠光颜料 银白 P100\"}]}}");
        Activity me = from();
        Navigator.openOrderDetail(me, "NO1006");
        OrderDetailActivity closed = next(me, OrderDetailActivity.class);
        waitText(closed, "NO1006");
        assertTrue(texts(closed).contains("交易关闭"));
        gateway.restore("GET app/getUserOrderDetail");
    }

    @Test
    public void orderDetail_amountsShowUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; the checks expect dots, so amounts must
        // not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity me = from();
            Navigator.openOrderDetail(me, "NO1002");
            OrderDetailActivity detail = next(me, OrderDetailActivity.class);
            waitText(detail, "NO1002");
            assertTrue(texts(detail).containsAll(List.of("116", ".00", "￥116.00")));
        } finally {
            // Restores the default locale so later tests format as before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void orderTabs_receivingOneOfTwoOrdersOnAPageBeforeTheLastKeepsTheOtherShown() {
        // Two orders of status 3 on page 1 of 2.
        gateway.put("GET app/pageUserOrder", "{\"sumPage\":2,\"rows\":[{\"orderNo\":\"NO2001\",\"shopName\":\"彩光旗舰店\",\"status\":3,\"payAmount\":116.0},"
                + "{\"orderNo\":\"NO2002\",\"shopName\":\"颜料小店\",\"status\":3,\"payAmount\":58.0}]}");
        try {
            Activity me = from();
            Navigator.openOrderByIndex(me, 4);
            OrderActivity orders = next(me, OrderActivity.class);
            waitText(orders, "颜料小店");
            View tab = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllOrderFragment && f.isResumed()).findFirst().get().getView();
            // findViewById returns the first match in the tab, so this confirms receipt of the
            // first order.
            tab.findViewById(R.id.btn_sure).performClick();
            click(orders, R.id.tv_sure);
            // Only the received order leaves the tab; the other stays, even though more pages
            // exist.
            waitUntil(() -> !texts(tab).contains("彩光旗舰店"));
            assertTrue(texts(tab).contains("颜料小店"));
        } finally {
            gateway.restore("GET app/pageUserOrder");
        }
    }

    @Test
    public void orderTabs_anOrderRunningOutOnAnotherTabLeavesTheShownTabAsItIs() {
        // The status 1 order runs out 60 seconds after loading.
        gateway.put("GET app/pageUserOrder", "{\"sumPage\":1,\"rows\":[{\"orderNo\":\"NO2003\",\"shopName\":\"彩光旗舰店\",\"status\":1,\"payAmount\":116.0,"
                + "\"deadlineDate\":\"2026-12-12 10:30:00\",\"deadlineDateSecond\":60}]}");
        try {
            Activity me = from();
            Navigator.openOrderByIndex(me, 0);
            OrderActivity orders = next(me, OrderActivity.class);
            waitText(orders, "彩光旗舰店");
            // Replaced before switching, so tab 1 loads the second answer.
            gateway.put("GET app/pageUserOrder", "{\"sumPage\":1,\"rows\":[{\"orderNo\":\"NO2004\",\"shopName\":\"颜料小店\",\"status\":0,\"payAmount\":58.0}]}");
            ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
            waitText(orders, "颜料小店");
            // Idles for 65 seconds, past the 60-second countdown of the first tab's order.
            ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
            assertTrue(texts(orders).contains("颜料小店"));
        } finally {
            gateway.restore("GET app/pageUserOrder");
        }
    }

    private static String lastBodyOrNull(String path) {
        // Keeps the last body logged for the path, or null when none has been sent, so it can be
        // polled inside waitUntil.
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).map(r -> r.body).reduce((a, b) -> b).orElse(null);
    }
}
