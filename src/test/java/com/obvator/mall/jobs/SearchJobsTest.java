/*
 * Robolectric tests that drive the category tab, the product list, search, search results and
 * search history against a MallGateway stub. The stub is loaded once per class from a JSON
 * fixture. Each test moves between screens by tapping views and following the started activity
 * with next. It waits for expected texts to appear, then checks the gateway's request log for a
 * path suffix and a query substring to prove what each screen asked for. The gateway is shared
 * static state for all tests. The test that empties the results puts fixed responses back in a
 * finally block, so later tests still get one product and one shop.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.CartOtherActivity;
import com.obvator.mall.mvp.ui.activity.LoginActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.ResultActivity;
import com.obvator.mall.mvp.ui.activity.SearchActivity;
import com.obvator.mall.mvp.ui.activity.SearchProductActivity;
import com.obvator.mall.mvp.ui.fragment.CategoryFragment;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import gateway.MallGateway;

/** Categories and a category's product list, search products and shops. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Shared by every test in the class; its request log keeps growing across tests, so a
     * requested check can also match a request made by an earlier test.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/searchjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Sets the agreement flag before launch(), so the launch flow is expected to go on to
     * MainActivity, which next hands back.
     */
    private static MainActivity openMain() {
        UserManager.getInstance().setAgreed(true);
        return next(launch(), MainActivity.class);
    }

    /**
     * Measures and lays out the list at its current size after scrolling, so a view holder exists
     * for position before the click. Without this pass, findViewHolderForAdapterPosition can
     * return null and the click fails with a NullPointerException.
     */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first walk that returns the first TextView whose whole text equals text exactly, or
     * null if none does. It is used on the activity content to reach filter popup items that have
     * no id to look up.
     */
    private static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * A request only matches when its path ends with path and its query contains queryPart as a
     * plain substring. Parameter order therefore matters for combined checks such as brand, sort
     * and price, and requests without a query never match.
     */
    private static boolean requested(String path, String queryPart) {
        return gateway.log().stream().anyMatch(r -> r.path.endsWith(path) && r.query != null && r.query.contains(queryPart));
    }

    @Test
    public void categoryTabOpensASubCategoryListThatSortsAndFilters() {
        MainActivity main = openMain();
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Switching the pager to index 1 shows the category fragment, which is then found by type
        // among the activity's fragments; get() throws if no CategoryFragment is attached.
        View category = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryFragment).findFirst().map(Fragment::getView).get();
        waitUntil(() -> texts(category).contains("银白系列"));
        // Tapping row 1 of the left-hand category list must load that category's sub-categories
        // before the sub-category list can be tapped.
        tapItem(category.findViewById(R.id.cate_recycler_view), 1);
        waitUntil(() -> texts(category).contains("铁红"));
        tapItem(category.findViewById(R.id.goods_recycler_view), 1);
        SearchProductActivity list = next(main, SearchProductActivity.class);
        waitUntil(() -> texts(list).contains("铁红 Y101"));
        // Proves the product list was opened for the tapped sub-category's id rather than with no
        // filter.
        assertTrue(requested("app/getPageALLProduct", "categoryId=41"));

        // The price header changes the sort; the wait checks that the list reloads with
        // sortType=1.
        list.findViewById(R.id.tv_price).performClick();
        waitUntil(() -> requested("app/getPageALLProduct", "sortType=1"));
        // The filter panel is found by its texts under the content view; picking a brand and a
        // minimum of 10 gives brandId, the kept sortType, and priceMin as the decimal 10.0, in
        // that order.
        list.findViewById(R.id.tv_filt).performClick();
        View content = list.findViewById(android.R.id.content);
        waitUntil(() -> findText(content, "默克") != null);
        findText(content, "默克").performClick();
        ((android.widget.TextView) content.findViewById(R.id.ed_min)).setText("10");
        content.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> requested("app/getPageALLProduct", "brandId=9&sortType=1&priceMin=10.0"));

        // The first product row opens the detail screen with the product id 201 from the gateway's
        // rows.
        tapItem(((RefreshRecyclerView<?>) list.findViewById(R.id.refreshRecyclerView)).getRecyclerView(), 0);
        assertEquals(201, next(list, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
    }

    @Test
    public void theListsCartIconNeedsALoginAndThenOpensTheCart() {
        // Starts logged out and opens the list directly with category extra 41, so the cart icon
        // must route to the login screen.
        UserManager.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class).putExtra("product_category", 41);
        SearchProductActivity list = AppTestSupport.start(SearchProductActivity.class, intent);
        list.findViewById(R.id.img_toolbar_right).performClick();
        next(list, LoginActivity.class);

        // After logging in, a fresh list instance requests the cart count. The wait confirms that
        // the request carries the new token in its Authorization header before the icon is tapped
        // again.
        AppTestSupport.logIn("{\"userId\": 7, \"token\": \"tk-7\"}");
        SearchProductActivity again = AppTestSupport.start(SearchProductActivity.class, intent);
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getMyShoppingCartCount") && r.authorization.contains("tk-7")));
        again.findViewById(R.id.img_toolbar_right).performClick();
        next(again, CartOtherActivity.class);
    }

    @Test
    public void searchShowsHotWordsFindsProductsAndShopsAndKeepsTheKeywordInHistory() {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_toolbar_right2).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        waitUntil(() -> texts(search).contains("铁红"));
        // The keyword is typed with spaces around it; the history row later shows it without them.
        AppTestSupport.type(search, R.id.searchProEditText, " 珠光 ");
        search.findViewById(R.id.tv_search).performClick();
        ResultActivity result = next(search, ResultActivity.class);
        waitUntil(() -> texts(result).contains("铁红 Y101"));
        assertTrue(requested("app/getPageALLProduct", "keyword=%E7%8F%A0%E5%85%89"));
        ((ViewPager) result.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Page 1 of the results pager is the shop tab, which fetches pageShop with the same
        // keyword.
        waitUntil(() -> texts(result).contains("坤彩旗舰店"));
        assertTrue(requested("app/pageShop", "keyword=%E7%8F%A0%E5%85%89"));

        // A new SearchActivity reads the saved history; tapping its first row opens ResultActivity
        // with the stored keyword as the keyword extra.
        SearchActivity again = AppTestSupport.start(SearchActivity.class, new Intent(search, SearchActivity.class));
        RecyclerView history = again.findViewById(R.id.rc_search_his);
        waitUntil(() -> texts(history).contains("珠光"));
        tapItem(history, 0);
        assertEquals("珠光", next(again, ResultActivity.class).getIntent().getStringExtra("keyword"));
    }

    @Test
    public void aScrolledHistoryListDrawsTheDividerAboveItsTopRow() {
        SearchActivity search = AppTestSupport.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Ten searches leave ten history entries, numbered 1 to 10; the wait for the tenth shows
        // that the newest entry reached the list.
        for (int i = 1; i <= 10; i++) {
            AppTestSupport.type(search, R.id.searchProEditText, "珠光" + i);
            search.findViewById(R.id.tv_search).performClick();
        }
        SearchActivity again = AppTestSupport.start(SearchActivity.class, new Intent(search, SearchActivity.class));
        RecyclerView history = again.findViewById(R.id.rc_search_his);
        waitUntil(() -> texts(history).contains("珠光10"));
        // Scrolling by the decorated top of the fourth child moves the row at adapter position 3
        // to the top, which the next assertion confirms.
        history.scrollBy(0, history.getLayoutManager().getDecoratedTop(history.getChildAt(3)));
        View top = history.getChildAt(0);
        assertEquals(3, history.getChildAdapterPosition(top));

        List<Rect> drawn = new ArrayList<>();
        // A Canvas that records every drawRect call, so the test can inspect what the item
        // decoration drew during draw.
        history.draw(new Canvas() {
            @Override
            public void drawRect(Rect r, Paint paint) {
                drawn.add(new Rect(r));
            }
        });
        // The expected rectangle spans the padded width from y 0 down to the top of the first
        // visible row, that is the divider above a row that is partly scrolled off.
        assertTrue(drawn.contains(new Rect(history.getPaddingLeft(), 0, history.getWidth() - history.getPaddingRight(), top.getTop())));
    }

    @Test
    public void aSearchWithoutResultsSaysSoOnBothTabs() {
        // Both routes return empty pages so both tabs show the no-results message. The finally
        // block puts back a one-product and a one-shop response so later tests on the shared
        // gateway still find results.
        gateway.put("GET app/getPageALLProduct", "{\"sumPage\": 0, \"rows\": []}");
        gateway.put("GET app/pageShop", "{\"sumPage\": 0, \"rows\": []}");
        try {
            ResultActivity result = AppTestSupport.start(ResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("keyword", "无此物"));
            waitUntil(() -> texts(result).contains("没有找到相关的搜索\n换一个关键词试试"));
        } finally {
            gateway.put("GET app/getPageALLProduct", "{\"sumPage\": 1, \"rows\": [{\"id\": 201, \"productName\": \"铁红 Y101\"}]}");
            gateway.put("GET app/pageShop", "{\"sumPage\": 1, \"rows\": [{\"id\": 61, \"shopName\": \"坤彩旗舰店\"}]}");
        }
    }
}
