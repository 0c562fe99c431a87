/*
 * Robolectric tests drive the trial-order, contract and address-book screens against a local
 * gateway stub. The stub is started once per class from a JSON fixture and stopped after the last
 * test. Before each test, a user whose two verification flags are true is logged in. Each test
 * then opens a screen through Navigator, waits on the text the screens show, and asserts on the
 * request paths, queries and bodies the gateway recorded. A test that overrides a gateway route
 * puts the fixture's answer back in a finally block, because the stub is static and shared by
 * every test in the class.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.opened;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.popupwindo.ContractHistoryPopup;
import com.obvator.mall.mvp.ui.activity.AddressActivity;
import com.obvator.mall.mvp.ui.activity.AllContractActivity;
import com.obvator.mall.mvp.ui.activity.ContractRecordActivity;
import com.obvator.mall.mvp.ui.activity.UrlPdfWebActivity;
import com.obvator.mall.mvp.ui.activity.WebActivity;
import com.obvator.mall.mvp.ui.activity.EditAddressActivity;
import com.obvator.mall.mvp.ui.activity.SubmitTrialSuccessActivity;
import com.obvator.mall.mvp.ui.activity.TrialNormalOrderActivity;
import com.obvator.mall.mvp.ui.activity.TrialOrderActivity;
import com.obvator.mall.mvp.ui.activity.TrialOrderDetailActivity;
import com.obvator.mall.mvp.ui.fragment.TrialOrderFragment;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** Apply for a product trial, view and sign contracts, the address book. */
@RunWith(RobolectricTestRunner.class)
public class TrialContractAddressJobsTest {

    /**
     * Shared by all tests: an answer overridden in one test stays in force for the next unless it
     * is restored.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // The fixture holds the canned answers for every route these tests call, such as the
        // submitted trial order numbered T2026001.
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/trialcontractaddressjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Before
    public void logInUser() {
        // Runs before every test, so each screen sees a user with both id and organisation
        // verification set; contracts_signingNeedsIdVerification logs in again without them.
        logIn("{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\",\"esginAuthInfo\":{\"idAuthStatus\":true,\"orgAuthStatus\":true}}");
    }

    /**
     * Counts all recorded requests whose path ends with the given suffix, over the whole class
     * run; callers compare a before and after count rather than an absolute number.
     */
    private static long calls(String path) {
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).count();
    }

    private static RecyclerView addressRows(AddressActivity list) {
        // The address list wraps its RecyclerView in a RefreshRecyclerView, so rows are reached
        // through getRecyclerView().
        return ((RefreshRecyclerView<?>) list.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
    }

    /** The address list the activity has just opened, once loaded. */
    private static AddressActivity addressBook(Activity from) {
        // Takes the AddressActivity that the given screen started.
        AddressActivity list = next(from, AddressActivity.class);
        // The list loads asynchronously; waiting for the second entry's name shows that both
        // fixture addresses are bound before any row is tapped.
        waitUntil(() -> texts(list).contains("李四"));
        return list;
    }

    @Test
    public void j35_applyForTrialThenChangeAddressAndCancel() {
        Activity product = host();
        Navigator.openTrialNormalOrder(product, 5, 101, "颜料小店", "珠光颜料 银白 P100", "", "试用装 50g", "每人限领一次");
        TrialNormalOrderActivity order = next(product, TrialNormalOrderActivity.class);
        waitUntil(() -> texts(order).contains("张三"));
        click(order, R.id.layout_address);
        AddressActivity choose = addressBook(order);
        // Tapping row index 1 in choose mode hands the address back to the order form and closes
        // the list, as the next two asserts check.
        row(addressRows(choose), 1).performClick();
        assertTrue(choose.isFinishing());
        assertTrue(texts(order).contains("李四"));
        type(order, R.id.et_contact, "请尽快寄出");
        click(order, R.id.btn_sub_order);
        waitUntil(order::isFinishing);
        // The second row is expected to carry id 2, so the submitted body must name addressId 2
        // rather than the default address first shown.
        assertTrue(gateway.lastBody("submitTrialOrder").contains("\"addressId\":2,"));
        // Checks the shop id 5 and product id 101 passed to openTrialNormalOrder, and the typed
        // note, in the order the body serialises them.
        assertTrue(gateway.lastBody("submitTrialOrder").contains("\"productId\":101,\"shopId\":5,\"userNote\":\"请尽快寄出\""));
        SubmitTrialSuccessActivity success = next(order, SubmitTrialSuccessActivity.class);
        click(success, R.id.tv_order_detail);
        TrialOrderDetailActivity detail = next(success, TrialOrderDetailActivity.class);
        // The status text appears only after the detail request answers, so the order number is
        // checked after this wait.
        waitUntil(() -> texts(detail).contains("待审核"));
        assertTrue(texts(detail).contains("T2026001"));

        click(detail, R.id.tv_address_edit);
        AddressActivity change = addressBook(detail);
        row(addressRows(change), 1).performClick();
        assertTrue(change.isFinishing());
        // Choosing an address from the detail screen sends the change at once; the toast marks
        // that the update answered.
        waitUntil(() -> showedToast("修改成功"));
        assertTrue(gateway.lastBody("app/updateTrialOrderAddress").contains("\"contacts\":\"李四\""));

        click(detail, R.id.tv_order_cancel);
        // Cancelling needs confirmation: tv_sure belongs to the confirm dialog opened by the
        // cancel tap.
        click(detail, R.id.tv_sure);
        waitUntil(() -> showedToast("取消成功"));
        assertTrue(gateway.lastBody("cancelTrialOrder").contains("\"orderNo\":\"T2026001\""));
    }

    @Test
    public void trialOrder_aRefusedApplicationIsToldAndTheFormStays() {
        // Makes the submit route answer with an error code and message; the screen must show that
        // message and stay open.
        gateway.put("POST app/submitTrialOrder", "{\"code\":\"500\",\"msg\":\"该商品试用名额已满\",\"data\":null}");
        try {
            Activity product = host();
            Navigator.openTrialNormalOrder(product, 5, 101, "颜料小店", "珠光颜料 银白 P100", "", "试用装 50g", "每人限领一次");
            TrialNormalOrderActivity order = next(product, TrialNormalOrderActivity.class);
            waitUntil(() -> texts(order).contains("张三"));
            click(order, R.id.btn_sub_order);
            waitUntil(() -> showedToast("该商品试用名额已满"));
            assertFalse(order.isFinishing());
        } finally {
            // Restores the successful submit answer that j35 relies on, whichever order the runner
            // uses.
            gateway.put("POST app/submitTrialOrder", "{\"orderNo\":\"T2026001\"}");
        }
    }

    @Test
    public void trialOrders_cancellingOneOfTwoOnAPageBeforeTheLastKeepsTheOtherShown() {
        try {
            TrialOrderActivity trials = AppTestSupport.start(TrialOrderActivity.class, new Intent(host(), TrialOrderActivity.class));
            waitUntil(() -> texts(trials).contains("彩光旗舰店"));
            // Swapped in only after the first tab has loaded, so just the second tab's load sees
            // these two rows; sumPage 2 marks this page as not the last one.
            gateway.put("GET app/pageUserTrialOrder", "{\"sumPage\":2,\"rows\":[{\"orderNo\":\"T2026001\",\"shopName\":\"颜料小店\",\"status\":0},"
                    + "{\"orderNo\":\"T2026002\",\"shopName\":\"彩虹颜料\",\"status\":0}]}");
            ((ViewPager) trials.findViewById(R.id.mViewPager)).setCurrentItem(1);
            waitUntil(() -> texts(trials).contains("彩虹颜料"));
            // Among the fragments held by the pager, picks the first resumed TrialOrderFragment
            // and taps its first row's cancel button.
            trials.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrialOrderFragment && f.isResumed()).findFirst().get()
                    .getView().findViewById(R.id.btn_cancel).performClick();
            click(trials, R.id.tv_sure);
            // The cancelled first row leaves the list; the other row of the same page must still
            // be shown.
            waitUntil(() -> !texts(trials).contains("颜料小店"));
            assertTrue(texts(trials).contains("彩虹颜料"));
        } finally {
            // Brings back the fixture answer for the trial-order page, and closeScreens runs even
            // when an assert fails.
            gateway.restore("GET app/pageUserTrialOrder");
            AppTestSupport.closeScreens();
        }
    }

    private static RecyclerView contractRows(AllContractActivity contracts) {
        // The contract list uses its own RefreshRecyclerView id, unlike the address list.
        return ((RefreshRecyclerView<?>) contracts.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
    }

    @Test
    public void j36_viewSearchAndSignContractsAndSeeRecords() throws Exception {
        Activity me = host();
        Navigator.openAllContract(me);
        AllContractActivity contracts = next(me, AllContractActivity.class);
        waitUntil(() -> texts(contracts).contains("《采购合同》"));
        // The expected status text ends in a space, and it must match exactly.
        assertTrue(texts(contracts).contains("买家待签署 "));
        row(contractRows(contracts), 0).performClick();
        UrlPdfWebActivity pdf = opened(contracts, UrlPdfWebActivity.class);
        assertTrue(texts(pdf).contains("合同预览"));
        // The PDF preview loads a packaged index.html asset, so the asset must exist and be
        // non-empty.
        assertTrue(pdf.getAssets().open("index.html").available() > 0);
        // Opening row 0 must fetch that contract's file URL with its id, 31 in the fixture, as the
        // query.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("getContractFileUrl") && "id=31".equals(r.query)));

        row(contractRows(contracts), 0).findViewById(R.id.btn_sign).performClick();
        WebActivity sign = opened(contracts, WebActivity.class);
        // The sign button opens WebActivity with the signing URL the gateway answered for contract
        // 31.
        assertEquals("http://127.0.0.1/sign/31", sign.getIntent().getStringExtra("extra_web_url"));

        type(contracts, R.id.searchOrderEditText, "采购");
        click(contracts, R.id.tv_search);
        // The keyword is sent as the UTF-8 percent-encoded form of the typed search term.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("pageContract") && r.query.contains("keyword=%E9%87%87%E8%B4%AD")));

        // Builds one record by hand, so the record screen and the history popup are tested without
        // a gateway call.
        OrderContractRecord record = new OrderContractRecord();
        record.contractName = "采购合同";
        record.operationName = "颜料小店有限公司";
        record.operationTypeName = "签署";
        record.ztStatus = 4;
        Navigator.openContractRecord(me, new ArrayList<>(Collections.singletonList(record)));
        ContractRecordActivity records = next(me, ContractRecordActivity.class);
        row(records.findViewById(R.id.rc_pro_qa), 0);
        assertTrue(texts(records).contains("合同记录"));
        assertTrue(String.join("|", texts(records)), texts(records).stream().anyMatch(t -> t.contains("签署")));

        // The popup is shown over the host activity, so its texts are read from me.
        new ContractHistoryPopup(me, Collections.singletonList(record)).show();
        waitUntil(() -> texts(me).contains("《采购合同》"));
        assertTrue(texts(me).contains("操作者：颜料小店有限公司"));
    }

    @Test
    public void contracts_signingNeedsIdVerification() {
        // Replaces the @Before login with one that has no esginAuthInfo, so the user counts as not
        // id-verified.
        logIn("{\"token\":\"t1\",\"userId\":7,\"mobile\":\"13800000000\"}");
        Activity me = host();
        Navigator.openAllContract(me);
        AllContractActivity contracts = next(me, AllContractActivity.class);
        waitUntil(() -> texts(contracts).contains("《采购合同》"));
        // Records the count before the tap, because earlier tests may already have called the
        // signing route.
        long signs = calls("flowExecuteUrl");
        row(contractRows(contracts), 0).findViewById(R.id.btn_sign).performClick();
        // The verification gate's button appearing shows the tap was stopped there; the unchanged
        // count proves no signing request left.
        waitUntil(() -> contracts.findViewById(R.id.tv_to_argument) != null);
        assertEquals(signs, calls("flowExecuteUrl"));
    }

    @Test
    public void j37_addressBookAddSetDefaultDelete() {
        Activity me = host();
        Navigator.openAddress(me, 0);
        AddressActivity list = addressBook(me);
        assertTrue(texts(list).contains("地址管理"));
        click(list, R.id.btn_add_address);
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        type(edit, R.id.ed_name, "王五");
        type(edit, R.id.ed_phone, "13900000003");
        type(edit, R.id.ed_address, "科苑路3号");
        // The area tree loads asynchronously; the picker rows exist only once this request is
        // recorded.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("getAreaAllDropList")));
        click(edit, R.id.tv_addr);
        // Taps the first province, then the first city, then the first district; each tap fills
        // the next list.
        row(edit.findViewById(R.id.provinceRecyclerView), 0).performClick();
        row(edit.findViewById(R.id.cityRecyclerView), 0).performClick();
        row(edit.findViewById(R.id.areaRecyclerView), 0).performClick();
        // The three chosen levels are joined with slashes in the address field.
        assertEquals("上海市/上海市/浦东新区", ((android.widget.TextView) edit.findViewById(R.id.tv_addr)).getText().toString());
        click(edit, R.id.btn_add_address);
        waitUntil(edit::isFinishing);
        assertTrue(showedToast("添加成功"));
        assertTrue(gateway.lastBody("addUserAddress").contains("\"contacts\":\"王五\""));
        // The district's code is sent as a string areaId, not as a number.
        assertTrue(gateway.lastBody("addUserAddress").contains("\"areaId\":\"310115\""));

        row(addressRows(list), 1).findViewById(R.id.tv_update_default).performClick();
        waitUntil(() -> showedToast("设置成功"));
        assertTrue(gateway.lastBody("setDefaultUserAddress").contains("\"id\":2"));
        row(addressRows(list), 1).findViewById(R.id.tv_update_delete).performClick();
        click(list, R.id.tv_sure);
        waitUntil(() -> showedToast("删除成功"));
        assertTrue(gateway.lastBody("delUserAddress").contains("\"id\":2"));
        // After one address is added and one is deleted, the list holds two rows.
        assertEquals(2, addressRows(list).getAdapter().getItemCount());
    }

    @Test
    public void addressBook_aSuccessWithoutDataStillSetsDefaultAndDeletes() {
        // Both routes answer a bare JSON null, a success with no data; the screen must still treat
        // it as done.
        gateway.put("POST app/setDefaultUserAddress", "null");
        gateway.put("POST app/delUserAddress", "null");
        try {
            Activity me = host();
            Navigator.openAddress(me, 0);
            AddressActivity list = addressBook(me);
            // Reads the row count before acting, so the assert below holds whatever the fixture
            // lists.
            int rows = addressRows(list).getAdapter().getItemCount();
            row(addressRows(list), 1).findViewById(R.id.tv_update_default).performClick();
            waitUntil(() -> showedToast("设置成功"));
            row(addressRows(list), 1).findViewById(R.id.tv_update_delete).performClick();
            click(list, R.id.tv_sure);
            waitUntil(() -> showedToast("删除成功"));
            // Deleting must drop exactly one row locally, even though the answer carried no data.
            assertEquals(rows - 1, addressRows(list).getAdapter().getItemCount());
        } finally {
            // Restores both routes so the fixture's answers apply to later tests.
            gateway.restore("POST app/setDefaultUserAddress");
            gateway.restore("POST app/delUserAddress");
        }
    }

    @Test
    public void editAddress_checksThePhoneBeforeSaving() {
        Activity me = host();
        Navigator.openEditAddress(me, 0, null, 0);
        EditAddressActivity edit = next(me, EditAddressActivity.class);
        type(edit, R.id.ed_name, "王五");
        // Seven digits is too short a mobile number, so saving must stop at the phone check.
        type(edit, R.id.ed_phone, "1390000");
        click(edit, R.id.btn_add_address);
        // toast() reads the toast shown synchronously by the click; no request is needed for the
        // check.
        assertEquals("手机号码格式不正确", toast());
        assertFalse(edit.isFinishing());
    }
}
