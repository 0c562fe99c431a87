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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.NormalOrderActivity;
import com.obvator.mall.mvp.ui.activity.SubmitSuccessActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** J25 the cart (Cart tab), J26 placing a normal order. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
public class CartOrderJobsTest {

    private static MallGateway gateway;
    static final String USER = "{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"isCompanyAuth\":%s,"
            + "\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":%<s}}";

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/cartorderjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static String lastBody(String path) {
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).get().body;
    }

    @org.junit.Before public void dbg() { timber.log.Timber.plant(new timber.log.Timber.DebugTree()); org.robolectric.shadows.ShadowLog.stream = System.out; }

    /** Waits until the screen shows the text; lets frames pass so lists lay out their rows. */
    static void waitText(Activity a, String text) {
        waitUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return texts(a).toString().contains(text);
        });
    }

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
        try { waitText(main, "珠光颜料 银白 P100"); } catch (AssertionError e) { System.out.println("DBG " + texts(main) + gateway.log()); throw e; }
        assertTrue(texts(main).contains("彩光旗舰店"));

        click(main, R.id.addTextView);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("updateShoppingCartNum")));
        assertEquals("{\"id\":31,\"productCount\":3}", lastBody("updateShoppingCartNum"));

        click(main, R.id.goodsSpcTextView);
        waitUntil(() -> main.findViewById(R.id.rc_guige) != null);
        RecyclerView specs = main.findViewById(R.id.rc_guige);
        waitUntil(() -> specs.getChildCount() == 2);
        specs.getChildAt(1).performClick();
        waitUntil(() -> texts(main).contains("260"));
        click(main, R.id.btn_button);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("updateShoppingCart")));
        assertTrue(lastBody("updateShoppingCart").contains("\"productSpecificationsId\":502"));

        click(main, R.id.buy_text_view);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("isAcrossStore")));
        next(main, NormalOrderActivity.class);
    }

    @Test
    public void j26_placeAnOrderFromTheCart() {
        logIn(String.format(USER, true));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openNormalOrder(from, null);
        NormalOrderActivity order = next(from, NormalOrderActivity.class);
        waitText(order, "世纪大道1号");
        waitText(order, "珠光颜料 银白 P100");
        RecyclerView rc = order.findViewById(R.id.rc_order_product);
        System.out.println("DBG " + rc.getAdapter().getItemCount() + " children " + rc.getChildCount() + " h=" + rc.getHeight() + " w=" + rc.getWidth() + " lm=" + rc.getLayoutManager() + " shown=" + rc.isShown());
        if (rc.getChildCount() > 0) { android.view.View c = rc.getChildAt(0); System.out.println("DBG child " + c + c.getHeight() + " " + texts(c)); }
        assertTrue(texts(order).contains("珠光颜料 银白 P100"));

        click(order, R.id.tv_buy_type);
        click(order, R.id.tv_photo);
        assertTrue(texts(order).contains("个人采购"));
        type(order, R.id.ed_note, " 周末送货 ");
        click(order, R.id.btn_sub_order);
        waitUntil(order::isFinishing);
        String body = lastBody("submitOrder");
        assertTrue(body, body.contains("\"addressId\":9") && body.contains("\"buyerType\":2")
                && body.contains("\"userNote\":\"周末送货\"") && body.contains("\"productSpecificationsId\":501"));
        SubmitSuccessActivity done = next(order, SubmitSuccessActivity.class);
        assertTrue(texts(done).contains("01:00:00"));
        click(done, R.id.tv_order_detail);
        assertEquals("NO20261217001", shadowOf(done).getNextStartedActivity().getStringExtra("order_no"));
    }
}
