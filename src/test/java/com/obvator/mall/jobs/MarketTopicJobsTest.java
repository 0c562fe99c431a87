/*
 * Walks the market, topic and article screens starting from the home fragment: it taps list rows,
 * banners and toolbar buttons and follows each started activity with next. Data comes from a
 * gateway started once for the class from a JSON fixture. The raw fixture text is kept in DATA so
 * a test can copy a route's answer before replacing it and put it back afterwards. Assertions
 * combine what the screens show with what the gateway logged, matching requests by path suffix and
 * a fragment of query or body. The tests also cover banner turning across pause and resume, the
 * login needed to follow a topic, and an article the server refuses.
 */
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.activity.LoginActivity;
import com.obvator.mall.mvp.ui.activity.MaCategoryActivity;
import com.obvator.mall.mvp.ui.activity.SubResultActivity;
import com.obvator.mall.mvp.ui.activity.SubSearchActivity;
import com.obvator.mall.mvp.ui.activity.SubjectInfoActivity;
import com.obvator.mall.mvp.ui.activity.SubjectActivity;
import com.obvator.mall.mvp.ui.activity.ArticelActivity;
import com.obvator.mall.mvp.ui.activity.ArtWebActivity;
import com.obvator.mall.mvp.ui.activity.MaResultActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchActivity;
import com.obvator.mall.mvp.ui.activity.MaSearchProductActivity;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.MarketActivity;
import com.obvator.mall.mvp.ui.activity.ProductDetailActivity;
import com.obvator.mall.mvp.ui.activity.RcMarketActivity;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import gateway.MallGateway;

/** The market, topics and articles. */
@RunWith(RobolectricTestRunner.class)
public class MarketTopicJobsTest {

    private static MallGateway gateway;
    /**
     * Raw fixture JSON, kept so a test can copy a route's answer before overriding it.
     */
    private static String DATA;

    @BeforeClass
    public static void startGateway() throws Exception {
        DATA = AppTestSupport.read("/gateway/markettopicjobstest.json");
        gateway = AppTestSupport.startGateway(DATA);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Stored by logIn before following a topic, which needs a session.
     */
    private static final String USER = "{\"userId\": 7, \"token\": \"tk-7\", \"userName\": \"李明\"}";

    /**
     * Starts from the splash with the agreement accepted and returns the root view of the
     * HomeFragment in MainActivity. get() throws if there is no such fragment, which fails the
     * test early.
     */
    private static View home() {
        UserManager.getInstance().setAgreed(true);
        MainActivity main = next(launch(), MainActivity.class);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().map(Fragment::getView).get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so the list is
     * scrolled and laid out first.
     */
    private static void tapItem(RecyclerView list, int position) {
        scrollTo(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * scrollToPosition only requests a layout. Measuring and laying out at the list's current size
     * binds the rows at the target position at once, without waiting for a frame.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /**
     * Query and body are joined before the substring test, so one check serves both GET parameters
     * and POST bodies. It is a plain substring match, so 9 also matches any value containing that
     * digit.
     */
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
        ((ViewGroup) ((ViewGroup) market.findViewById(R.id.mConvenientBanner)).getChildAt(0)).getChildAt(0).performClick();
        // The tap on the first banner page above must open product 301, and the click report for
        // banner 9 follows asynchronously.
        assertEquals(301, next(market, ProductDetailActivity.class).getIntent().getIntExtra("product_id", 0));
        waitUntil(() -> requested("app/clickMarketBanner", "9"));

        RecyclerView categories = market.findViewById(R.id.rc_category);
        // Category row 0 opens the product list filtered by mainCategoryId 21; row 1 opens the
        // category screen, whose second row opens the list for category 211.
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
        RecyclerView rows = ((RefreshRecyclerView<?>) module.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
        // Waits until all three module rows are loaded, then scrolls to the last one so its text
        // is bound before it is checked.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        scrollTo(rows, 2);
        assertTrue(texts(module).contains("模块品 M1"));
        assertTrue(requested("app/pageMarketModuleProduct", "moduleId=5"));

        market.findViewById(R.id.tv_toolbar_right).performClick();
        MaSearchActivity search = next(market, MaSearchActivity.class);
        waitUntil(() -> texts(search).contains("铝银浆"));
        AppTestSupport.type(search, R.id.searchProEditText, "铝");
        search.findViewById(R.id.tv_search).performClick();
        MaResultActivity result = next(search, MaResultActivity.class);
        waitUntil(() -> texts(result).contains("铝银浆 A1"));
        // The typed keyword is sent percent-encoded in UTF-8 in the query, hence the escaped form
        // in the check.
        assertTrue(requested("app/getPageALLProduct", "keyword=%E9%93%9D"));
    }

    @Test
    public void marketBannersStopTurningWhileTheScreenIsLeftAndTurnAgainOnReturn() throws Exception {
        // Two banners give the carousel something to turn to; the test waits until it reaches page
        // 1 before pausing.
        gateway.put("GET app/getMarketIndexData", "{\"bannerList\": [{\"id\": 9, \"img\": \"\", \"url\": \"https://a.example/1\"},"
                + " {\"id\": 10, \"img\": \"\", \"url\": \"https://a.example/2\"}]}");
        try {
            ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class).setup();
            ConvenientBanner<?> banner = controller.get().findViewById(R.id.mConvenientBanner);
            waitUntil(() -> banner.getCurrentItem() == 1);
            controller.pause();
            // Waits three and a half seconds of wall time, then runs queued main-looper work, so a
            // turn still scheduled while paused would show; the page must stay at 1.
            Thread.sleep(3500);
            ShadowLooper.idleMainLooper();
            assertEquals(1, banner.getCurrentItem());
            controller.resume();
            // After resume, the banner must turn again, wrapping from the second page back to 0.
            // Pausing again stops it before the answer is restored.
            waitUntil(() -> banner.getCurrentItem() == 0);
            controller.pause();
        } finally {
            gateway.restore("GET app/getMarketIndexData");
        }
    }

    @Test
    public void topicsLeadToATopicItsArticlesAndTheTopicSearch() {
        View home = home();
        home.findViewById(R.id.tv_subject).performClick();
        SubjectActivity topics = next((android.app.Activity) home.getContext(), SubjectActivity.class);
        RecyclerView topicRows = ((RefreshRecyclerView<?>) topics.findViewById(R.id.refreshRecyclerView)).getRecyclerView();
        waitUntil(() -> texts(topics).contains("汽车漆的珠光效果"));
        // Taps the last topic row; the detail request must then carry 7.
        tapItem(topicRows, topicRows.getAdapter().getItemCount() - 1);
        SubjectInfoActivity topic = next(topics, SubjectInfoActivity.class);
        waitUntil(() -> texts(topic).contains("银白珠光的调色"));
        assertTrue(texts(topic).contains("珠光颜料 银白 P100"));
        // The description first shows clipped at its third line with an ellipsis, and the
        // full-text button expands it to all four lines.
        assertTrue(texts(topic).contains("珠光颜料让车漆随角度变色。\n第二行\n第..."));
        topic.findViewById(R.id.tv_subject_all).performClick();
        waitUntil(() -> texts(topic).contains("珠光颜料让车漆随角度变色。\n第二行\n第三行\n第四行说明"));
        assertTrue(requested("app/getSubjectDetail", "7"));

        // With a session stored, following changes the button text and raises the follower count
        // to 4.
        AppTestSupport.logIn(USER);
        topic.findViewById(R.id.tv_subject_collection).performClick();
        waitUntil(() -> texts(topic).contains("已关注"));
        assertTrue(texts(topic).contains("4"));
        assertTrue(requested("app/addSubjectFollow", "7"));

        // The article rows open differently: row 1 carries an external URL and opens the web view,
        // while row 0 opens the native article screen and records a click for article 33.
        tapItem(topic.findViewById(R.id.rc_artile), 1);
        assertEquals("https://news.example/a34", next(topic, ArtWebActivity.class).getIntent().getStringExtra("extra_web_url"));
        tapItem(topic.findViewById(R.id.rc_artile), 0);
        ArticelActivity article = next(topic, ArticelActivity.class);
        waitUntil(() -> texts(article).contains("示例"));
        assertTrue(requested("app/clickArtice", "33"));
        // On the first article, the previous-article button only shows a toast.
        article.findViewById(R.id.tv_last).performClick();
        assertEquals("已经是第一篇了", AppTestSupport.toast());
        article.findViewById(R.id.tv_zan).performClick();
        waitUntil(() -> texts(article).contains("已赞"));
        assertTrue(requested("app/addSubjectArticelLike", "33"));

        // Returns to the topics list activity, still alive under the others, to open the topic
        // search.
        topics.findViewById(R.id.tv_toolbar_right).performClick();
        SubSearchActivity search = next(topics, SubSearchActivity.class);
        AppTestSupport.type(search, R.id.searchProEditText, "珠光");
        search.findViewById(R.id.tv_search).performClick();
        SubResultActivity result = next(search, SubResultActivity.class);
        waitUntil(() -> texts(result).contains("汽车漆的珠光效果"));
        assertTrue(requested("app/pageSubject", "keyword=%E7%8F%A0%E5%85%89"));
        ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitUntil(() -> texts(result).contains("银白珠光的调色"));
    }

    @Test
    public void followingATopicNeedsALogin() {
        UserManager.getInstance().logout();
        SubjectInfoActivity topic = AppTestSupport.start(SubjectInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubjectInfoActivity.class).putExtra("subject_id", 7));
        waitUntil(() -> texts(topic).contains("关注"));
        // The gateway's log spans the whole class, so the count taken before the tap limits the
        // check to requests made after it.
        int before = gateway.log().size();
        topic.findViewById(R.id.tv_subject_collection).performClick();
        next(topic, LoginActivity.class);
        assertTrue(gateway.log().stream().skip(before).noneMatch(r -> r.path.endsWith("app/addSubjectFollow")));
    }

    @Test
    public void anArticleTheServerCannotGiveClosesWithItsMessage() {
        // Copies the route's fixture answer as JSON text with Gson, so the finally block can put
        // it back exactly.
        String answer = com.google.gson.JsonParser.parseString(DATA).getAsJsonObject().get("POST app/getSubjectArticelDetail").toString();
        // With a code 500 answer, the article screen must finish itself and show the server's msg
        // as a toast.
        gateway.put("POST app/getSubjectArticelDetail", "{\"code\": \"500\", \"msg\": \"文章不存在\"}");
        try {
            ArticelActivity article = AppTestSupport.start(ArticelActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ArticelActivity.class).putExtra("articel_id", 99));
            waitUntil(article::isFinishing);
            assertEquals("文章不存在", AppTestSupport.toast());
        } finally {
            gateway.put("POST app/getSubjectArticelDetail", answer);
        }
    }
}
