package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.MaCategoryActivity;
import com.obvator.mall.mvp.ui.activity.MaResultActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchProductActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.MarketActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.RcMarketActivity;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;
import com.obvator.mall.user.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.MallGateway;

/** J16 the market, J17 topics and articles. */
@RunWith(RobolectricTestRunner.class)
public class MarketTopicJobsTest {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/markettopicjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private static View home() {
        UserManager.getInstance().setAgreed(true);
        MainActivity main = next(launch(), MainActivity.class);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().map(Fragment::getView).get();
    }

    private static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean requested(String path, String queryPart) {
        return gateway.log().stream().anyMatch(r -> r.path.endsWith(path) && (r.query + r.body).contains(queryPart));
    }

    @Test
    public void marketShowsCategoriesAndModulesAndLeadsToItsListsAndSearch() {
        View home = home();
        home.findViewById(R.id.tv_market).performClick();
        MarketActivity market = next((android.app.Activity) home.getContext(), MarketActivity.class);
        waitUntil(() -> texts(market).contains("精选超市"));
        assertTrue(texts(market).containsAll(java.util.List.of("金属颜料", "超市品1")));

        RecyclerView categories = market.findViewById(R.id.rc_category);
        tapItem(categories, 0);
        MaSearchProductActivity list = next(market, MaSearchProductActivity.class);
        waitUntil(() -> texts(list).contains("铝银浆 A1"));
        assertTrue(requested("app/getPageALLProduct", "mainCategoryId=21"));

        tapItem(categories, 1);
        MaCategoryActivity more = next(market, MaCategoryActivity.class);
        waitUntil(() -> texts(more).contains("铝银浆"));
        tapItem(more.findViewById(R.id.goodsRecyclerView), 1);
        assertEquals(211, next(more, MaSearchProductActivity.class).getIntent().getIntExtra("product_category", 0));

        market.findViewById(R.id.tv_more).performClick();
        RcMarketActivity module = next(market, RcMarketActivity.class);
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try { waitUntil(() -> texts(module).contains("模块品 M1")); } catch (AssertionError e) { System.out.println("DBG " + texts(module) + gateway.log()); throw e; }
        assertTrue(requested("app/pageMarketModuleProduct", "moduleId=5"));

        market.findViewById(R.id.tv_toolbar_right).performClick();
        MaSearchActivity search = next(market, MaSearchActivity.class);
        waitUntil(() -> texts(search).contains("铝银浆"));
        AppTestSupport.type(search, R.id.searchProEditText, "铝");
        search.findViewById(R.id.tv_search).performClick();
        MaResultActivity result = next(search, MaResultActivity.class);
        waitUntil(() -> texts(result).contains("铝银浆 A1"));
        assertTrue(requested("app/getPageALLProduct", "keyword=%E9%93%9D"));
    }
}
