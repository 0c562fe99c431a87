/*
 * Robolectric tests for the colour library, colour detail, the user's colour cards and the card
 * album, run against a MallGateway fake that is loaded once per class from a JSON file. Screens
 * are opened through Navigator from host(), and each started activity is followed with next. The
 * checks cover both the shown text and the last recorded request's query, body or authorization
 * header. A test that changes an answer puts back a known answer in a finally block, so a failed
 * assertion does not leave later tests with the changed answer.
 */
package com.obvator.mall.jobs;

import static com.obvator.mall.AppTestSupport.host;
import static com.obvator.mall.AppTestSupport.click;
import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.toast;
import static com.obvator.mall.AppTestSupport.type;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.AppTestSupport;
import com.obvator.mall.R;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.ui.activity.ColorActivity;
import com.obvator.mall.mvp.ui.activity.ColorAlbumActivity;
import com.obvator.mall.mvp.ui.activity.ColorTitleActivity;
import com.obvator.mall.mvp.ui.activity.EditColorCardActivity;
import com.obvator.mall.mvp.ui.activity.ColorDetailActivity;
import com.obvator.mall.mvp.ui.activity.ColorPdfWebActivity;
import com.obvator.mall.mvp.ui.activity.SelectColorActivity;
import com.obvator.mall.mvp.ui.activity.Show3DActivity;
import com.obvator.mall.util.Navigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gateway.MallGateway;

/** The colour library, my colour cards and the album. */
@RunWith(RobolectricTestRunner.class)
public class ColorJobsTest {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/colorjobstest.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }


    /**
     * Sends a down and an up event at (5,5), 50 ms apart, straight to the view, so its touch
     * handling runs rather than only a click listener.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * getChildAt counts laid-out children, so position is counted among the rows currently laid
     * out, not by adapter position. The wait holds until that many rows exist.
     */
    private static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static final String USER = "{\"userId\": 7, \"token\": \"tk-7\", \"userName\": \"李明\"}";

    /**
     * Walks the log from newest to oldest and matches "METHOD path" by suffix. For example, a POST
     * whose path ends in addLibrary matches "addLibrary". Returns null when nothing matches.
     */
    private static String lastBody(String methodPath) {
        for (int i = gateway.log().size() - 1; i >= 0; i--) {
            MallGateway.Request r = gateway.log().get(i);
            if ((r.method + " " + r.path).endsWith(methodPath)) return r.body;
        }
        return null;
    }

    @Test
    public void exploreTheColourLibrary() throws Exception {
        Activity host = host();
        // Index 1 opens the library page. Its model frame's first child is tapped to reach the
        // colour grid.
        Navigator.openColorByIndex(host, 1);
        ColorActivity colors = next(host, ColorActivity.class);
        ViewGroup model = colors.findViewById(R.id.frame_layout);
        waitUntil(() -> model.getChildCount() > 0);
        tap(model.getChildAt(0));
        SelectColorActivity grid = next(colors, SelectColorActivity.class);
        RecyclerView gridList = grid.findViewById(R.id.colorRecyclerView);
        // The second grid row opens the detail, which is requested as colorId=6.
        row(gridList, 1).performClick();
        ColorDetailActivity detail = next(grid, ColorDetailActivity.class);
        waitUntil(() -> texts(detail).contains("P-100"));
        RecyclerView parts = detail.findViewById(R.id.rc_color_part);
        assertEquals(java.util.List.of("耐温", "800℃"), texts(row(parts, 0)));
        assertTrue(texts(detail).containsAll(java.util.List.of("珍珠白 银白珠光", "10~60", "云母", "共有 2 款产品")));
        // This relies on the detail request being the newest one in the log once its text shows.
        assertEquals("colorId=6", gateway.log().get(gateway.log().size() - 1).query);

        ViewGroup content = detail.findViewById(android.R.id.content);
        ViewGroup banner = detail.findViewById(R.id.convenientBanner);
        // The banner's first child is a RecyclerView, and tapping its first row opens the picture
        // viewer.
        row((RecyclerView) banner.getChildAt(0), 0).performClick();
        waitUntil(() -> content.findViewById(R.id.mViewPager) != null && content.findViewById(R.id.mViewPager).isShown());
        // The one-picture counter "1/1" shows twice. The viewer's top spacer must be exactly as
        // tall as the status bar.
        assertEquals(2, texts(detail).stream().filter("1/1"::equals).count());
        assertEquals(ScreenUtils.getStatusBarHeight(detail), content.findViewById(R.id.tv_view).getLayoutParams().height);
        content.findViewById(R.id.img_toolbar_left).performClick();

        click(detail, R.id.tv_filt);
        waitUntil(() -> content.findViewById(R.id.floatlayout_color_sub) != null);
        ((ViewGroup) content.findViewById(R.id.floatlayout_color_sub)).getChildAt(0).performClick();
        content.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> gateway.log().get(gateway.log().size() - 1).query.equals("colorId=6&substrateId=3"));
        assertTrue(texts(detail).contains("基材:云母"));

        click(detail, R.id.tv_color_qualifi);
        // On the qualification tab, row 0 of the same list holds a certificate whose PDF icon
        // opens the web viewer. The viewer page must exist in the app's assets.
        row(parts, 0).findViewById(R.id.img_color_quality_lookpdf).performClick();
        ColorPdfWebActivity pdf = next(detail, ColorPdfWebActivity.class);
        assertTrue(texts(pdf).contains("SGS 报告"));
        assertTrue(pdf.getAssets().open("pdfjs/web/viewer.html").available() > 0);

        click(detail, R.id.btn_add_card);
        waitUntil(() -> content.findViewById(R.id.img_close) != null);
        // In the card chooser, the second row adds product 31 to library 12.
        row(content.findViewById(R.id.recyclerView), 1).performClick();
        waitUntil(() -> "添加成功".equals(toast()));
        assertEquals("{\"libraryId\":12,\"productId\":31}", gateway.log().get(gateway.log().size() - 1).body);

        click(detail, R.id.img_has_3d);
        Show3DActivity show3d = next(detail, Show3DActivity.class);
        assertTrue(texts(show3d).contains("P-100"));
        // The earlier adds are counted first, so the wait below ends only on the new request from
        // the 3D screen, which targets library 9.
        int added = (int) gateway.log().stream().filter(r -> r.path.endsWith("addProductTolibrary")).count();
        click(show3d, R.id.btn_add_card);
        ViewGroup content3d = show3d.findViewById(android.R.id.content);
        waitUntil(() -> content3d.findViewById(R.id.recyclerView) != null);
        row(content3d.findViewById(R.id.recyclerView), 0).performClick();
        waitUntil(() -> gateway.log().stream().filter(r -> r.path.endsWith("addProductTolibrary")).count() > added);
        assertEquals("{\"libraryId\":9,\"productId\":31}", gateway.log().get(gateway.log().size() - 1).body);
    }

    @Test
    public void manageMyColourCardsAndShareTheAlbum() {
        // Logged in, so the card list request carries the token as a Bearer header.
        AppTestSupport.logIn(USER);
        Activity host = host();
        Navigator.openColorByIndex(host, 2);
        ColorActivity colors = next(host, ColorActivity.class);
        RecyclerView cards = colors.findViewById(R.id.card_recycler_view);
        // This row is kept and reused for the edit, delete, detail and album steps that follow.
        View car = row(cards, 1);
        assertTrue(texts(car).containsAll(java.util.List.of("汽车漆", "常用", "珍珠白")));
        assertEquals("Bearer tk-7", gateway.log().get(gateway.log().size() - 1).authorization);

        click(colors, R.id.tv_toolbar_right);
        ColorTitleActivity create = next(colors, ColorTitleActivity.class);
        type(create, R.id.ed_name, "建筑涂料");
        type(create, R.id.ed_desc, "外墙");
        click(create, R.id.btn_sure);
        waitUntil(create::isFinishing);
        assertEquals("新建色卡库成功", toast());
        assertEquals("{\"description\":\"外墙\",\"libraryName\":\"建筑涂料\"}", lastBody("addLibrary"));

        car.findViewById(R.id.tv_card_name).performClick();
        EditColorCardActivity edit = next(colors, EditColorCardActivity.class);
        type(edit, R.id.ed_name, "汽车面漆");
        // After the first product on the card is removed, the update lists only the products still
        // on it, here 31.
        row(edit.findViewById(R.id.rc_ball), 0).findViewById(R.id.img_color_del).performClick();
        click(edit, R.id.btn_sure);
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", toast());
        assertEquals("{\"description\":\"常用\",\"id\":12,\"idList\":[31],\"libraryName\":\"汽车面漆\"}", lastBody("updateLibrary"));

        car.findViewById(R.id.tv_card_name).performClick();
        EditColorCardActivity delete = next(colors, EditColorCardActivity.class);
        // On the edit screen the toolbar button opens a delete confirm, and confirming sends the
        // card id 12.
        click(delete, R.id.tv_toolbar_right);
        ViewGroup content = delete.findViewById(android.R.id.content);
        waitUntil(() -> content.findViewById(R.id.tv_sure) != null);
        content.findViewById(R.id.tv_sure).performClick();
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals("{\"id\":12}", lastBody("deleteLibrary"));

        row(car.findViewById(R.id.colorRecyclerView), 0).findViewById(R.id.colorImg).performClick();
        ColorDetailActivity detail = next(colors, ColorDetailActivity.class);
        waitUntil(() -> texts(detail).contains("珍珠白 银白珠光"));
        // A colour opened from a card is requested by id=31, not by colorId.
        assertEquals("id=31", gateway.log().get(gateway.log().size() - 1).query);

        car.findViewById(R.id.tv_card_album).performClick();
        ColorAlbumActivity album = next(colors, ColorAlbumActivity.class);
        waitUntil(() -> texts(album).contains("汽车漆"));
        ViewGroup albumContent = album.findViewById(android.R.id.content);
        // The share popup is opened twice: once for copying the album link to the clipboard, once
        // for the share dialog, which must close again.
        click(album, R.id.tv_toolbar_right);
        waitUntil(() -> albumContent.findViewById(R.id.img_share_url) != null);
        albumContent.findViewById(R.id.img_share_url).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) album.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.shop.example/color-card/album?id=12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(album, R.id.tv_toolbar_right);
        waitUntil(() -> albumContent.findViewById(R.id.img_share_weixin) != null);
        albumContent.findViewById(R.id.img_share_weixin).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ColorDetailActivity

    @Test
    public void colourDetailWithoutAColourClosesWithParameterError() {
        Activity host = host();
        // Colour id 0 closes the detail at once and shows a parameter error.
        Navigator.openColorDetail(host, 0, false);
        ColorDetailActivity detail = next(host, ColorDetailActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("参数错误", toast());
    }

    @Test
    public void aColourDetailWithoutCodesFieldsOrCertificatesShowsAndSwitchesTabs() {
        AppTestSupport.logIn(USER);
        // An answer with no lists still has to render, showing 0 products, and both tabs have to
        // switch without closing the screen.
        gateway.put("GET app/colorcard/getProductDetail", "{\"id\": 31, \"productCode\": \"P-100\", \"productName\": \"珍珠白 银白珠光\"}");
        try {
            Activity host = host();
            Navigator.openColorDetail(host, 5, false);
            ColorDetailActivity detail = next(host, ColorDetailActivity.class);
            waitUntil(() -> texts(detail).contains("共有 0 款产品"));
            click(detail, R.id.tv_color_qualifi);
            click(detail, R.id.tv_color_part);
            assertFalse(detail.isFinishing());
        } finally {
            gateway.restore("GET app/colorcard/getProductDetail");
        }
    }

    // ColorCardFragment, ColorTitleActivity, EditColorCardActivity

    @Test
    public void loggedOutCardsShowTheEmptyStateWithoutAsking() {
        int before = gateway.log().size();
        Activity host = host();
        Navigator.openColorByIndex(host, 2);
        ColorActivity colors = next(host, ColorActivity.class);
        waitUntil(() -> colors.findViewById(R.id.stateLayout).isShown());
        // Nothing is requested: the log size is unchanged after the screen shows its empty state.
        assertEquals(before, gateway.log().size());
    }

    @Test
    public void aNewCardNeedsAName() {
        int before = gateway.log().size();
        Activity host = host();
        Navigator.openColorTitle(host);
        ColorTitleActivity create = next(host, ColorTitleActivity.class);
        // A name of only spaces counts as empty and is refused before any request.
        type(create, R.id.ed_name, "  ");
        click(create, R.id.btn_sure);
        assertEquals("请输入色卡名称", toast());
        assertEquals(before, gateway.log().size());
    }

    @Test
    public void theDefaultCardCannotBeDeletedAndAFailedUpdateKeepsTheScreen() {
        // The card is built directly from JSON with isSys true, which marks it as the default
        // card.
        LibraryModel card = new com.google.gson.Gson().fromJson(
                "{\"id\": 9, \"libraryName\": \"默认色卡\", \"isSys\": true}", LibraryModel.class);
        Activity host = host();
        Navigator.openEditColorCard(host, card);
        EditColorCardActivity edit = next(host, EditColorCardActivity.class);
        int before = gateway.log().size();
        click(edit, R.id.tv_toolbar_right);
        ViewGroup content = edit.findViewById(android.R.id.content);
        waitUntil(() -> content.findViewById(R.id.tv_sure) != null);
        content.findViewById(R.id.tv_sure).performClick();
        assertEquals("默认色卡不可删除", toast());
        // Deleting the default card is refused locally, so the log does not grow.
        assertEquals(before, gateway.log().size());

        gateway.put("POST app/colorcard/updateLibrary", "{\"code\": \"500\", \"msg\": \"色卡名称已存在\"}");
        try {
            click(edit, R.id.btn_sure);
            waitUntil(() -> "色卡名称已存在".equals(toast()));
            assertFalse(edit.isFinishing());
        } finally {
            // Sets "{}" again instead of calling restore, leaving a plain answer for later
            // updates.
            gateway.put("POST app/colorcard/updateLibrary", "{}");
        }
    }
}
