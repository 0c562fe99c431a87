/*
 * Robolectric tests that drive the home screen of MainActivity and the pages it opens against a
 * local gateway. They check what the screens show, which activity each tap starts and with which
 * extras, and which requests reach the gateway. The gateway is started once from a JSON resource
 * before all tests and stopped after them. Tests that replace a response with gateway.put restore
 * it in a finally block so the other tests see the original data. openHome loads the home screen
 * and waits for its content, home finds the fragment's view, and tapItem clicks a list row by
 * adapter position.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.ArticelActivity;
import com.obvator.mall.mvp.ui.activity.ColorActivity;
import com.obvator.mall.mvp.ui.activity.CommonActivity;
import com.obvator.mall.mvp.ui.activity.FeSeriesSubjectActivity;
import com.obvator.mall.mvp.ui.activity.LoginActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.MarketActivity;
import com.obvator.mall.mvp.ui.activity.MessageActivity;
import com.obvator.mall.mvp.ui.activity.NewProductActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.SearchActivity;
import com.obvator.mall.mvp.ui.activity.SearchProductActivity;
import com.obvator.mall.mvp.ui.activity.SubjectActivity;
import com.obvator.mall.mvp.ui.activity.TiSeriesSubjectActivity;
import com.obvator.mall.mvp.ui.activity.VRActivity;
import com.obvator.mall.mvp.ui.activity.ZgSeriesSubjectActivity;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** The Home tab, new products, the pigment series pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Shared by every test in the class through startGateway and stopGateway, so a response
     * changed with put stays changed until it is put back.
     */
    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // The whole JSON resource becomes the gateway's data; its home-index entry is also kept in
        // JSON_INDEX so tests that replace that response can restore it.
        String data = AppTestSupport.read("/gateway/homejobstest.json");
        // Gson's toString writes the entry as compact JSON, with no spaces after colons, which the
        // string replace in aRecommendModuleWithNoSubCategoriesStillShowsItsTitle depends on to
        // find its insertion point.
        JSON_INDEX = com.google.gson.JsonParser.parseString(data).getAsJsonObject().get("GET app/getIndexData").toString();
        gateway = AppTestSupport.startGateway(data);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Returns the root view of the first attached HomeFragment; get() throws
     * NoSuchElementException if no such fragment is attached yet.
     */
    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
    }

    /**
     * Filled in startGateway before any test runs and used as the value to restore after a test
     * swaps the index response.
     */
    private static String JSON_INDEX;

    private static MainActivity openHome() {
        // The agreement flag is set before launch(), and next then expects the launch screen to
        // lead to MainActivity.
        UserManager.getInstance().setAgreed(true);
        MainActivity main = next(launch(), MainActivity.class);
        // Waiting for a title taken from the index data makes sure the home load has finished
        // before a test inspects the screen or clicks on it.
        waitUntil(() -> texts(home(main)).contains("汽车漆的珠光效果"));
        return main;
    }

    private static void tapItem(View root, int listId, int position) {
        tapItem((RecyclerView) root.findViewById(listId), position);
    }

    /**
     * scrollToPosition only requests a scroll. The explicit measure and layout, using the list's
     * current size and bounds, make the RecyclerView bind the row, so
     * findViewHolderForAdapterPosition returns a holder rather than null.
     */
    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Matches any logged request whose path ends with path and whose body contains bodyPart as a
     * plain substring, so "5" would also match a body containing "15".
     */
    private static boolean requested(String path, String bodyPart) {
        return gateway.log().stream().anyMatch(r -> r.path.endsWith(path) && r.body.contains(bodyPart));
    }

    @Test
    public void homeShowsItsSectionsAndItsEntriesOpenTheirScreens() {
        MainActivity main = openHome();
        View home = home(main);
        assertTrue(texts(home).containsAll(java.util.List.of("珠光颜料 银白 P100", "涂料专区", "银白系列", "银白 P120", "应用")));
        ((TabLayout) home.findViewById(R.id.tab_segment)).getTabAt(1).select();
        waitUntil(() -> texts(home).contains("彩虹 R200"));
        assertFalse(texts(home).contains("银白 P120"));

        // The banner's first child is taken as its inner RecyclerView. Clicking its first item
        // must open article 33 and send a clickBanner request whose body contains "5".
        RecyclerView banners = (RecyclerView) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        banners.getChildAt(0).performClick();
        assertEquals(33, next(main, ArticelActivity.class).getIntent().getIntExtra("articel_id", 0));
        waitUntil(() -> requested("app/clickBanner", "5"));

        // Pairs of view id and expected activity class; the loop clicks each view in this order
        // and compares the activity it starts.
        Object[][] entries = {{R.id.tv_toolbar_right2, SearchActivity.class}, {R.id.tv_vr, VRActivity.class},
                {R.id.tv_market, MarketActivity.class}, {R.id.tv_subject, SubjectActivity.class},
                {R.id.tv_trial, NewProductActivity.class}, {R.id.tv_ball, ColorActivity.class},
                {R.id.tv_more, SearchProductActivity.class}, {R.id.tv_toolbar_right, CommonActivity.class}};
        // Camera permission is granted before the loop because each click is expected to start its
        // activity at once.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        for (Object[] e : entries) {
            home.findViewById((Integer) e[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each assertion sees the
            // intent from its own click only.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tapItem(home, R.id.trialRecyclerView, 0);
        assertEquals(101, next(main, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
    }

    @Test
    public void homePricesShowOnAPhoneWhoseLanguageWritesDecimalCommas() {
        java.util.Locale locale = java.util.Locale.getDefault();
        // Germany's locale writes decimals with a comma. The previous default is saved and
        // restored in finally so later tests keep their locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            View home = home(openHome());
            // The prices are still expected with a point, appearing as the separate texts "58",
            // "60" and ".00".
            assertTrue(texts(home).containsAll(java.util.List.of("58", "60", ".00")));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void theMessageIconOpensMessagesOnlyWhenLoggedIn() {
        MainActivity main = openHome();
        // Before login the message icon leads to LoginActivity; after logIn with a user id and
        // token the same icon leads to MessageActivity.
        home(main).findViewById(R.id.img_toolbar_left).performClick();
        next(main, LoginActivity.class);
        AppTestSupport.logIn("{\"userId\": 7, \"token\": \"tk-7\"}");
        home(main).findViewById(R.id.img_toolbar_left).performClick();
        next(main, MessageActivity.class);
    }

    @Test
    public void aFailedHomeLoadShowsTheServerMessageAndStopsRefreshing() {
        // The index response becomes an error with code "500" and a message; the screen must show
        // that message as a toast and stop the refresh indicator.
        gateway.put("GET app/getIndexData", "{\"code\": \"500\", \"msg\": \"服务繁忙\"}");
        try {
            UserManager.getInstance().setAgreed(true);
            MainActivity main = next(launch(), MainActivity.class);
            waitUntil(() -> "服务繁忙".equals(toast()));
            assertFalse(((SwipeRefreshLayout) home(main).findViewById(R.id.refresh_view)).isRefreshing());
        } finally {
            gateway.put("GET app/getIndexData", JSON_INDEX);
        }
    }

    @Test
    public void aRecommendModuleWithNoSubCategoriesStillShowsItsTitle() {
        // Inserts a module with an empty subCategoryList at the head of categoryModuleList; its
        // title must still appear on the home screen.
        gateway.put("GET app/getIndexData", JSON_INDEX.replace("\"categoryModuleList\":[",
                "\"categoryModuleList\":[{\"id\":2,\"moduleName\":\"色浆专区\",\"categoryId\":12,\"subCategoryList\":[]},"));
        try {
            View home = home(openHome());
            waitUntil(() -> texts(home).contains("色浆专区"));
        } finally {
            gateway.put("GET app/getIndexData", JSON_INDEX);
        }
    }

    @Test
    public void moreNewListsNewProductsAndATapOpensTheProduct() {
        MainActivity main = openHome();
        home(main).findViewById(R.id.moreNew).performClick();
        NewProductActivity page = next(main, NewProductActivity.class);
        waitUntil(() -> texts(page).contains("新品 幻彩 C300"));
        // The first request for new products asks for page 1.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getPageNewProduct") && r.query.contains("pageNumber=1")));
        // The row at position 2 must open product 105.
        tapItem(((RefreshRecyclerView<?>) page.findViewById(R.id.refreshRecyclerView)).getRecyclerView(), 2);
        assertEquals(105, next(page, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
    }

    @Test
    public void newProductsShowTheEmptyStateWhenThereAreNone() {
        // A response with no pages and no rows makes the page show its empty-state text.
        gateway.put("GET app/getPageNewProduct", "{\"sumPage\": 0, \"rows\": []}");
        try {
            // Starts NewProductActivity directly with an explicit intent instead of going through
            // the home screen.
            NewProductActivity page = AppTestSupport.start(NewProductActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewProductActivity.class));
            waitUntil(() -> texts(page).contains("暂无新品"));
        } finally {
            // Afterwards the response is set to a one-page list holding product 105.
            gateway.put("GET app/getPageNewProduct", "{\"sumPage\": 1, \"rows\": [{\"id\": 105, \"productName\": \"新品 幻彩 C300\"}]}");
        }
    }

    @Test
    public void seriesStripOpensTheThreeSeriesPagesAndTheirTilesOpenTheCategoryList() {
        MainActivity main = openHome();
        View home = home(main);
        // Rows 0, 1 and 2 of the series strip open the Zg, Fe and Ti series pages in that order.
        tapItem(home, R.id.rc_series, 0);
        ZgSeriesSubjectActivity zg = next(main, ZgSeriesSubjectActivity.class);
        waitUntil(() -> texts(zg).contains("珠光 金 G500"));
        // The Zg page asks for recommended products by a list of category ids, two per category.
        assertTrue(gateway.log().stream().anyMatch(r -> r.path.endsWith("app/getCategoryArrayRecommendProductList")
                && r.query.contains("categoryIds=") && r.query.contains("num=2")));
        tapItem(home, R.id.rc_series, 1);
        FeSeriesSubjectActivity fe = next(main, FeSeriesSubjectActivity.class);
        // Tile img_fe1 opens the product search with category 9 and its name; tile img_ti4 on the
        // Ti page opens category 17.
        fe.findViewById(R.id.img_fe1).performClick();
        Intent red = next(fe, SearchProductActivity.class).getIntent();
        assertEquals(9, red.getIntExtra("product_category", 0));
        assertEquals("铁红", red.getStringExtra("product_category_name"));
        tapItem(home, R.id.rc_series, 2);
        TiSeriesSubjectActivity ti = next(main, TiSeriesSubjectActivity.class);
        ti.findViewById(R.id.img_ti4).performClick();
        assertEquals(17, next(ti, SearchProductActivity.class).getIntent().getIntExtra("product_category", 0));
    }
}
