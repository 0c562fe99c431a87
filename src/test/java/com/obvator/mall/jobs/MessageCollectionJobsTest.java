/*
 * Drives the message, collection and browsing-history screens under Robolectric against a
 * MallGateway stub. The stub is started once per class from a JSON data file and stopped after all
 * tests. Each flow logs in, opens a screen through Navigator from a bare host Activity, and
 * follows each started activity with next(). It taps list rows after forcing a layout, then checks
 * the shown texts and the request bodies the gateway logged. Some tests replace a gateway answer
 * with put and undo it with restore or a second put, so the stub is state shared by every test in
 * the class.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.*;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** Messages, collections, browsing footprint: from the Me tab of Main. */
@RunWith(RobolectricTestRunner.class)
public class MessageCollectionJobsTest {

    /**
     * Shared by all tests; it is set in startGateway before any test runs and read by assertions
     * that inspect its request log.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/messagecollectionjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** Main opened on the Me tab with a logged-in user. */
    private static MainActivity meTab() {
        // Logging in first lets the Me tab render the profile; without it the wait on the user
        // name below would not be met.
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\",\"mobile\":\"13800000000\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 3 selects the Me tab named in the class comment.
        Navigator.openMainAtIndex(host, 3);
        MainActivity main = next(host, MainActivity.class);
        // Waits for the logged-in user's name, so the profile has loaded before any menu item is
        // tapped.
        waitUntil(() -> texts(main).contains("小林"));
        return main;
    }

    /** Lays the list out until the row exists and returns its view. */
    private static View rowOf(RecyclerView list, int position) {
        waitUntil(() -> {
            // A detached RecyclerView gets no size in Robolectric, so it is measured at an exact
            // 1080 by 1920 pixels and laid out on every try; only then does it create view holders
            // for the rows that fit.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Stays false until the adapter's data has arrived and the row at this position is
            // bound.
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The wait above has already found this holder, so reading it again does not return null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(Activity activity, RecyclerView list, int position) {
        rowOf(list, position).performClick();
    }

    @Test
    public void readMessagesFromBoxesToDetailAndLinks() {
        MainActivity main = meTab();
        click(main, R.id.img_ring);
        MessageActivity boxes = next(main, MessageActivity.class);
        waitUntil(() -> texts(boxes).contains("颜料小店"));
        // Position 2 of the message boxes opens a web page and position 0 opens a message list;
        // the same list is tapped again after the web screen has been started.
        tapRow(boxes, boxes.findViewById(R.id.rc_msg), 2);
        next(boxes, QdWebActivity.class);
        tapRow(boxes, boxes.findViewById(R.id.rc_msg), 0);
        MessageListActivity list = next(boxes, MessageListActivity.class);
        waitUntil(() -> texts(list).contains("发货通知"));
        assertTrue(texts(list).contains("系统消息"));
        tapRow(list, rows(list), 0);
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        assertTrue(texts(detail).contains("您的订单已发货"));
        // The read mark is sent as a readNotice request after the detail opens, so the log is
        // polled rather than checked once.
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("readNotice")));
        // Row 1 of the list links to a product, so tapping it starts the product detail screen.
        tapRow(list, rows(list), 1);
        next(list, ProductDetailActivity.class);
    }

    /** The screen's bound list (some bindings use the snake-case ids of the shared layout). */
    private static RecyclerView rows(Activity activity) {
        // Tries the camel-case id first; when that list has no adapter, the screen bound its data
        // to the snake-case list, which is returned instead.
        RecyclerView list = ((RefreshRecyclerView<?>) activity.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
        return list.getAdapter() != null ? list
                : ((RefreshRecyclerView<?>) activity.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
    }

    private static View row(Activity activity, int position) {
        return rowOf(rows(activity), position);
    }

    /** Taps the confirm button of the XPopup shown over the activity. */
    private static void confirmPopup(Activity activity) {
        // The popup appears after the click returns, so the confirm button must both exist and be
        // shown before it is tapped.
        waitUntil(() -> activity.findViewById(R.id.tv_sure) != null && activity.findViewById(R.id.tv_sure).isShown());
        activity.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void keepCollectionsOfProductsShopsAndTopics() {
        MainActivity main = meTab();
        click(main, R.id.tv_collection_product);
        CollectionProductActivity products = next(main, CollectionProductActivity.class);
        assertTrue(texts(row(products, 1)).contains("氧化铁红 R130"));
        row(products, 1).findViewById(R.id.img_delete).performClick();
        // The body of the latest delProductCollect request carries the collection id of the
        // deleted row.
        assertTrue(last(gateway, "delProductCollect").body.contains("102"));
        waitUntil(() -> "删除成功".equals(toast()));
        // The right toolbar button clears all collected products, and only confirming the popup
        // sends cleanProductCollect.
        click(products, R.id.tv_toolbar_right);
        confirmPopup(products);
        last(gateway, "cleanProductCollect");
        waitUntil(() -> texts(products).contains("没有收藏的商品"));

        // Each collection kind is its own activity opened from the Me tab, so every step starts
        // again from main.
        click(main, R.id.tv_collection_shop);
        CollectionShopActivity shops = next(main, CollectionShopActivity.class);
        assertTrue(texts(row(shops, 0)).contains("颜料小店"));
        row(shops, 0).findViewById(R.id.img_delete).performClick();
        // The shop deletion body holds only the id, so it is compared in full.
        assertEquals("{\"id\":5}", last(gateway, "delShopCollect").body);
        waitUntil(() -> texts(shops).contains("没有收藏的店铺"));

        click(main, R.id.tv_collection_subject);
        CollectionSubActivity topics = next(main, CollectionSubActivity.class);
        assertTrue(texts(row(topics, 0)).contains("汽车漆的珠光效果"));
        // Topic rows use a cancel button rather than a delete icon, and send delSubjectFollow.
        row(topics, 0).findViewById(R.id.tv_cancel).performClick();
        assertTrue(last(gateway, "delSubjectFollow").body.contains("7"));
        waitUntil(() -> texts(topics).contains("没有关注的专题"));
    }

    @Test
    public void reviewFootprintDeletingOneADayAndAll() {
        MainActivity main = meTab();
        click(main, R.id.tv_mine_point);
        MinePointActivity footprint = next(main, MinePointActivity.class);
        waitUntil(() -> texts(footprint).contains("珠光颜料 银白 P100"));
        // Row 2 holds both a day heading and a product, so day headings share rows with products.
        assertTrue(texts(row(footprint, 2)).containsAll(java.util.List.of("12月15日", "钛白粉 R902")));
        row(footprint, 2).findViewById(R.id.img_delete).performClick();
        assertTrue(last(gateway, "delProductViewRecord").body.contains("63"));
        // Row 0's date-delete button removes a whole day, sending that day's key to
        // delDateViewRecord.
        row(footprint, 0).findViewById(R.id.tv_date_del).performClick();
        assertTrue(last(gateway, "delDateViewRecord").body.contains("20261216"));
        waitUntil(() -> texts(footprint).contains("暂无足迹"));
        row(footprint, 0).performClick();
    }

    @Test
    public void messageListRefusesUnknownTypesAndKeepsRowsWhenClearingFails() {
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 5 is refused by the list screen, which shows a toast and finishes at once.
        Navigator.openMessageList(host, 5);
        MessageListActivity unknown = next(host, MessageListActivity.class);
        assertEquals("未知消息类型", toast());
        assertTrue(unknown.isFinishing());

        Navigator.openMessageList(host, 2);
        MessageListActivity list = next(host, MessageListActivity.class);
        assertTrue(texts(list).contains("服务消息"));
        // Row 2 of the service list has a content type the screen rejects, so the tap only shows
        // an error toast.
        tapRow(list, rows(list), 2);
        waitUntil(() -> "消息类型错误".equals(toast()));
        // Makes clearing fail with code 500; the screen shows the returned msg and keeps its rows.
        gateway.put("POST app/cleanNotice", "{\"code\":\"500\",\"msg\":\"清空失败\",\"data\":null}");
        click(list, R.id.tv_toolbar_right);
        confirmPopup(list);
        waitUntil(() -> "清空失败".equals(toast()));
        assertTrue(texts(row(list, 0)).contains("发货通知"));
        // Puts an empty cleanNotice answer back for the later tests of the class.
        gateway.put("POST app/cleanNotice", "{}");
    }

    @Test
    public void aMessageLinkToAProductWithMoreParametersOpensTheProduct() {
        // A single link row (contentType 2) whose url carries the product id followed by a further
        // query parameter.
        gateway.put("GET app/pageNotice", "{\"sumPage\":1,\"pageNumber\":1,\"rows\":[{\"id\":34,\"title\":\"新品上架\",\"contentType\":2,"
                + "\"url\":\"https://shop.example/product/detail?id=101&from=notice\",\"noticeType\":1}]}");
        logIn("{\"userId\":7,\"userName\":\"小林\",\"token\":\"tk7\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMessageList(host, 1);
        MessageListActivity list = next(host, MessageListActivity.class);
        tapRow(list, rows(list), 0);
        // The id parameter is still read as 101 with another parameter after it; a value of 0
        // would mean no id reached the product screen.
        assertEquals(101, next(list, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
        gateway.restore("GET app/pageNotice");
    }
}
