/*
 * Runs the after-sale flows through Robolectric against a local MallGateway built from
 * aftersalejobstest.json: applying for a return or replenishment from an order's product, and
 * following an existing request through return logistics, refund, exchange receipt and
 * cancellation. The gateway is static, so its request log, uploaded objects and any replaced
 * response carry over between tests. Each test logs in first. Tests that swap a response restore
 * it in a finally block from the same JSON through entry(), and addVoucher() and close() are
 * shared steps for the form and detail screens.
 */
package com.obvator.mall.jobs;

import com.obvator.mall.AppTestSupport.Gallery;
import static com.obvator.mall.AppTestSupport.opened;
import static com.obvator.mall.AppTestSupport.row;
import static com.obvator.mall.AppTestSupport.host;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.logIn;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.tapInPopup;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.popupwindo.CancelAfterPopup;
import com.obvator.mall.mvp.ui.activity.AfterDetailActivity;
import com.obvator.mall.mvp.ui.activity.AfterExpressDetailActivity;
import com.obvator.mall.mvp.ui.activity.AfterOrderActivity;
import com.obvator.mall.mvp.ui.activity.AfterProActivity;
import com.obvator.mall.mvp.ui.activity.AfterReturnActivity;
import com.obvator.mall.mvp.ui.activity.AfterSuccessActivity;
import com.obvator.mall.mvp.ui.activity.AuditDetailActivity;
import com.obvator.mall.mvp.ui.activity.CancelAfterActivity;
import com.obvator.mall.mvp.ui.activity.SubmitBackLgActivity;
import com.obvator.mall.mvp.ui.fragment.AfterSaleOrderRecordFragment;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.MallGateway;

/** Apply for after-sale, follow up an after-sale request. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/aftersalejobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Runs before every test, so each one starts logged in with the same token and user.
     */
    @Before
    public void logInUser() {
        logIn("{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\"}");
    }

    /** Closes a screen the test is done with, so it no longer answers the app's events. */
    private static void close(Activity screen) {
        // finish() alone only marks the activity as finishing under Robolectric; the explicit
        // callActivityOnDestroy runs its onDestroy as well.
        screen.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
    }

    /** An entry of this class's stand-in data, as JSON. */
    private static String entry(String key) throws Exception {
        // Parses the whole JSON file on each call and returns the value under the key as JSON
        // text; a key that is missing makes get() return null and toString() throw
        // NullPointerException.
        return new Gson().fromJson(AppTestSupport.read("/gateway/aftersalejobstest.json"), JsonObject.class).get(key).toString();
    }

    /** The gallery's picture store: answers the file path of a picked image. */

    /** Adds a voucher as a user does: the empty slot, the album, a picked image, its upload. */
    private static void addVoucher(AfterReturnActivity form) throws Exception {
        // Uploads are pointed at this gateway so the picked image is stored there and its URL ends
        // up in the request's imgList.
        AppTestSupport.uploadsTo(gateway);
        File pic = File.createTempFile("voucher", ".jpg");
        Files.write(pic.toPath(), new byte[] {1, 2, 3});
        Gallery.path = pic.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first slot of an empty voucher list is the add slot; its image opens the photo
        // source popup.
        row(form.findViewById(R.id.rc_return_pic), 0).findViewById(R.id.img_pic).performClick();
        click(form, R.id.tv_photo);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        RecyclerView pics = form.findViewById(R.id.rc_return_pic);
        // Two items after the pick: the uploaded image plus the add slot that stays at the end.
        waitUntil(() -> pics.getAdapter().getItemCount() == 2);
        // Exactly one object is expected, which is why the failing-submit test clears the
        // gateway's objects before calling this.
        assertEquals(1, gateway.objects().size());
    }

    @Test
    public void j31_applyForReturnWithReasonAmountNoteAndVoucher() throws Exception {
        Activity me = host();
        Navigator.openAfterOrder(me);
        AfterOrderActivity orders = next(me, AfterOrderActivity.class);
        waitUntil(() -> texts(orders).contains("申请售后"));
        RecyclerView list = ((RefreshRecyclerView<?>) orders.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        // Taps the detail button on the first product of the first order.
        row(row(list, 0).findViewById(R.id.productRecyclerView), 0).findViewById(R.id.btn_detail).performClick();
        AfterProActivity kind = next(orders, AfterProActivity.class);
        assertTrue(texts(kind).contains("珠光颜料 银白 P100"));
        click(kind, R.id.layout_after_back);
        AfterReturnActivity form = next(kind, AfterReturnActivity.class);
        waitUntil(() -> texts(form).contains("张三"));

        click(form, R.id.btn_next);
        // Submitting before a reason is chosen stops at the reason toast.
        assertEquals("请选择退货原因", toast());
        click(form, R.id.tv_reason);
        // In the reason popup the entry carries the tv_photo id; picking it gives the reason
        // asserted in the request body below.
        click(form, R.id.tv_photo);
        click(form, R.id.tv_momey);
        type(form, R.id.ed_ll, "200");
        click(form, R.id.tv_sure);
        // 200 exceeds the limit of 116.0, the same amount the other tests give as totalAmount (2 ×
        // 58.00); 100 is then accepted and sent as 100.0.
        assertEquals("退款金额不允许超出116.0", toast());
        type(form, R.id.ed_ll, "100");
        click(form, R.id.tv_sure);
        click(form, R.id.tv_note);
        type(form, R.id.ed_ll, "桶身破损");
        click(form, R.id.tv_sure);
        // Fewer than ten characters in the note is refused.
        assertEquals("问题描述，不得少于10个字", toast());
        type(form, R.id.ed_ll, "桶身破损，颜料洒出约一半");
        click(form, R.id.tv_sure);
        click(form, R.id.btn_next);
        assertEquals("请上传凭证", toast());
        addVoucher(form);
        click(form, R.id.btn_next);
        // On success the form finishes and the success screen opens.
        AfterSuccessActivity success = opened(form, AfterSuccessActivity.class);
        assertTrue(form.isFinishing());
        String body = gateway.lastBody("applyAfterSales");
        // The return path (layout_after_back) sends applyType 1 with the contact and mobile shown
        // on the form.
        assertTrue(body, body.contains("\"productOrderId\":501,\"applyType\":1,\"contacts\":\"张三\",\"mobile\":\"13800000001\""));
        assertTrue(body, body.contains("\"reason\":\"包装破损\",\"description\":\"桶身破损，颜料洒出约一半\""));
        assertTrue(body, body.contains("\"refundMoney\":100.0"));
        assertTrue(body, body.contains("\"imgList\":[\"http"));
        assertTrue(texts(success).stream().anyMatch(t -> t.contains("退款金额将原路返回")));
    }

    @Test
    public void j32_followUpWithReturnLogisticsThenTakeRefund() throws Exception {
        Activity me = host();
        Navigator.openAfterOrder(me);
        AfterOrderActivity orders = next(me, AfterOrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.mViewPager)).setCurrentItem(1);
        RefreshRecyclerView<?> records = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AfterSaleOrderRecordFragment).findFirst().get()
                .getView().findViewById(R.id.refresh_recycler_view);
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        row(records.getRecyclerView(), 0).findViewById(R.id.btn_detail).performClick();
        AfterDetailActivity detail = next(orders, AfterDetailActivity.class);
        waitUntil(() -> texts(detail).contains("等待买家退货"));
        assertTrue(texts(detail).contains("卖家已同意退货"));
        click(detail, R.id.layout_express);
        AuditDetailActivity audit = next(detail, AuditDetailActivity.class);
        assertTrue(texts(audit).contains("审核进度"));

        click(detail, R.id.tv_order_add_back_lg);
        SubmitBackLgActivity back = next(detail, SubmitBackLgActivity.class);
        // Waits for the logistics company list to be requested before using the company picker.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("getLogisticsCompany")));
        click(back, R.id.btn_next);
        assertEquals("请选择物流公司", toast());
        click(back, R.id.layout_reason);
        // Confirming the picker without choosing keeps its first company, which the body below
        // must carry.
        click(back, R.id.tv_sure);
        click(back, R.id.btn_next);
        assertEquals("请填写订单号", toast());
        type(back, R.id.ed_ll, "SF1234567890");
        // The detail response is swapped before submitting, so the detail screen's reload after
        // the submit shows the refunded state.
        gateway.put("GET app/getAftersalesDetail", entry("after the seller refunded: GET app/getAftersalesDetail"));
        click(back, R.id.btn_next);
        waitUntil(back::isFinishing);
        assertTrue(gateway.lastBody("updateBackLogisticsInfo").contains("\"backLogisticsNo\":\"SF1234567890\""));
        assertTrue(gateway.lastBody("updateBackLogisticsInfo").contains("\"backLogisticsCompany\":\"顺丰速运\""));

        waitUntil(() -> texts(detail).contains("卖家已退款"));
        click(detail, R.id.tv_apply_look);
        // The voucher view is expected to show a 1/1 counter.
        assertTrue(texts(detail).contains("1/1"));
        click(detail, R.id.tv_order_lg);
        AfterExpressDetailActivity track = next(detail, AfterExpressDetailActivity.class);
        assertTrue(texts(track).contains("快件已签收"));
        click(detail, R.id.tv_order_get_refund);
        click(detail, R.id.tv_sure);
        waitUntil(() -> showedToast("操作成功"));
        // The refund is taken for after-sale request 71, the one the list opened.
        assertTrue(gateway.lastBody("takeRefundAfterApply").contains("71"));
        close(detail);
    }

    @Test
    public void afterDetail_confirmReceiptOfAnExchange() throws Exception {
        // Puts the detail into the exchange-sent-back state; the finally block puts the default
        // detail back.
        gateway.put("GET app/getAftersalesDetail", entry("an exchange sent back to the buyer: GET app/getAftersalesDetail"));
        try {
            Activity records = host();
            Navigator.openAfterDetail(records, 72);
            AfterDetailActivity detail = next(records, AfterDetailActivity.class);
            waitUntil(() -> texts(detail).contains("等待买家收货"));
            click(detail, R.id.tv_order_sure_get);
            click(detail, R.id.tv_sure);
            waitUntil(() -> showedToast("操作成功"));
            assertTrue(gateway.lastBody("takeAfterApply").contains("72"));
            close(detail);
        } finally {
            gateway.put("GET app/getAftersalesDetail", entry("GET app/getAftersalesDetail"));
        }
    }

    @Test
    public void afterDetail_showsTheRefundUnderACommaLocale() throws Exception {
        gateway.put("GET app/getAftersalesDetail", entry("GET app/getAftersalesDetail"));
        Locale locale = Locale.getDefault();
        // Locale.GERMANY uses a comma as decimal separator; the refund must still appear as a text
        // equal to 100, and the JVM-wide default is restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity records = host();
            Navigator.openAfterDetail(records, 71);
            AfterDetailActivity detail = next(records, AfterDetailActivity.class);
            waitUntil(() -> texts(detail).contains("等待买家退货"));
            assertTrue(texts(detail).contains("100"));
            close(detail);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void afterReturn_keepsTheAddSlotWhenTheSubmitFails() throws Exception {
        // applyAfterSales now fails; objects are cleared so addVoucher's count of one holds
        // whatever earlier tests uploaded.
        gateway.put("POST app/applyAfterSales", "{\"code\":\"500\",\"msg\":\"提交失败\",\"data\":null}");
        gateway.objects().clear();
        try {
            // The product is built directly, so the form opens without going through the order
            // list.
            AftersalesProductResponse product = new AftersalesProductResponse();
            product.productOrderId = 501;
            product.productName = "珠光颜料 银白 P100";
            product.price = "58.00";
            product.totalAmount = "116.00";
            Activity orders = host();
            Navigator.openAfterProduct(orders, product);
            AfterProActivity kind = next(orders, AfterProActivity.class);
            click(kind, R.id.layout_after_back);
            AfterReturnActivity form = next(kind, AfterReturnActivity.class);
            waitUntil(() -> texts(form).contains("张三"));
            click(form, R.id.tv_reason);
            click(form, R.id.tv_photo);
            click(form, R.id.tv_note);
            type(form, R.id.ed_ll, "桶身破损，颜料洒出约一半");
            click(form, R.id.tv_sure);
            addVoucher(form);
            click(form, R.id.btn_next);
            waitUntil(() -> "提交失败".equals(toast()));
            // After the failed submit the list still has the image and the add slot.
            assertEquals(2, ((RecyclerView) form.findViewById(R.id.rc_return_pic)).getAdapter().getItemCount());
            close(form);
        } finally {
            // Restores the normal submit answer and empties the object store for later tests.
            gateway.put("POST app/applyAfterSales", entry("POST app/applyAfterSales"));
            gateway.objects().clear();
        }
    }

    @Test
    public void cancelAfterSale_needsAReason() {
        Activity detail = host();
        Navigator.openCancelAfter(detail, 71);
        CancelAfterActivity cancel = next(detail, CancelAfterActivity.class);
        click(cancel, R.id.btn_next);
        assertEquals("请选择取消原因", toast());
        click(cancel, R.id.layout_reason);
        // Confirming the reason popup unchanged keeps its first reason, which the cancel body must
        // contain.
        click(cancel, R.id.tv_sure);
        click(cancel, R.id.btn_next);
        waitUntil(cancel::isFinishing);
        assertTrue(showedToast("取消成功"));
        assertTrue(gateway.lastBody("cancelAfterSales").contains("协商一致"));
    }

    @Test
    public void cancelAfterPopup_confirmGivesTheRefundId() {
        Activity detail = host();
        // A one-element array lets the lambda record the id it receives.
        Integer[] confirmed = new Integer[1];
        CancelAfterPopup popup = new CancelAfterPopup(detail, 71);
        popup.setCancelOrder(id -> confirmed[0] = id);
        popup.show();
        tapInPopup(detail, R.id.tv_sure);
        // Tapping tv_sure passes the id the popup was built with, 71, to the callback.
        assertEquals(Integer.valueOf(71), confirmed[0]);
    }

    @Test
    public void afterSale_replenishNeedsAnAddress() {
        AftersalesProductResponse product = new AftersalesProductResponse();
        product.productOrderId = 501;
        product.productName = "珠光颜料 银白 P100";
        product.price = "58.00";
        product.totalAmount = "116.00";
        Activity orders = host();
        Navigator.openAfterProduct(orders, product);
        AfterProActivity kind = next(orders, AfterProActivity.class);
        // The replenish entry opens the same form, now showing an add-address button.
        click(kind, R.id.layout_after_repair);
        AfterReturnActivity form = next(kind, AfterReturnActivity.class);
        waitUntil(() -> form.findViewById(R.id.btn_add_address).isShown());
        assertTrue(texts(form).contains("补货"));
        click(form, R.id.tv_reason);
        // A reason is picked (entry tv_camera this time) so that the missing address is the check
        // that stops the submit.
        click(form, R.id.tv_camera);
        click(form, R.id.btn_next);
        assertEquals("请选择地址", toast());
    }
}
