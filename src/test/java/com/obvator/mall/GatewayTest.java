/*
 * Runs one end-to-end check with Robolectric. A local MallGateway is started from a test resource,
 * the app is launched from the launcher, and the test then reads both the Home screen's texts and
 * the gateway's request log.
 */
package com.obvator.mall;

import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.user.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** The app talks to the gateway stand-in: the Home tab shows what the gateway answers, with the app's headers. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = AppTestSupport.startGateway(AppTestSupport.read("/gateway/start.json"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void homeTabShowsTheGatewaysBannersAndProductsAndRequestsCarryTheAppHeaders() {
        // Storing the agreement first makes the splash hand on to MainActivity instead of the
        // agreement screen.
        UserManager.getInstance().setAgreed(true);
        MainActivity main = next(AppTestSupport.launch(), MainActivity.class);
        // The index request answers on a background thread, so the test runs the main looper until
        // a product name from the data is on screen.
        waitUntil(() -> texts(main).contains("氧化铁红 R130"));
        assertTrue(texts(main).contains("珠光颜料 银白 P100"));
        ViewGroup banner = main.findViewById(R.id.convenientBanner);
        // The banner's first child is a RecyclerView, and exactly two pages are expected.
        assertEquals(2, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());

        MallGateway.Request home = gateway.log().stream()
                .filter(r -> r.path.endsWith("app/getIndexData")).findFirst().get();
        // Checks the headers the first index request carried: a Bearer authorization, fixed p and
        // v values, and a device header of any value.
        assertTrue(home.authorization.startsWith("Bearer"));
        assertEquals("1", home.headers.get("p"));
        assertEquals("111400", home.headers.get("v"));
        assertTrue(home.headers.containsKey("device"));
    }
}
