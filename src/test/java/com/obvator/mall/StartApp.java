/*
 * Asserts nothing itself: it walks the first-start path from the splash to the agreement screen,
 * taps agree, then visits three Main tabs and prints the visible texts of each. A step fails with
 * an AssertionError from the helpers if the expected screen does not start.
 */
package com.obvator.mall;

import static com.obvator.mall.AppTestSupport.next;
import static com.obvator.mall.AppTestSupport.texts;
import static com.obvator.mall.AppTestSupport.waitUntil;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.XieyiActivity;
import com.obvator.mall.mvp.ui.fragment.CartFragment;
import com.obvator.mall.mvp.ui.fragment.CategoryFragment;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;
import com.obvator.mall.mvp.ui.fragment.MineFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/**
 * The start command (mvn -B test -Dtest=StartApp): starts the gateway stand-in with stubs/gateway/data.json,
 * then the app as a user starts it, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static MallGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // The data file path is relative, so it resolves against the working directory the test
        // runs in.
        gateway = AppTestSupport.startGateway(
                new String(Files.readAllBytes(Paths.get("stubs/gateway/data.json")), StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void start() throws Exception {
        XieyiActivity agreement = next(AppTestSupport.launch(), XieyiActivity.class);
        print("XieyiActivity", texts(agreement));
        agreement.findViewById(R.id.tv_agree).performClick();
        MainActivity main = next(agreement, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Indexed by pager position, so tabs[tab] is the fragment class shown at that position.
        Class<?>[] tabs = {HomeFragment.class, CategoryFragment.class, CartFragment.class, MineFragment.class};
        // Positions 0, 1 and 3 are visited; CartFragment at position 2 is not printed.
        for (int tab : new int[] {0, 1, 3}) {
            pager.setCurrentItem(tab);
            long end = System.currentTimeMillis() + 2000;
            // The condition only tests the clock, so this runs the main looper for about 2 seconds
            // and lets the tab's requests answer.
            waitUntil(() -> System.currentTimeMillis() > end);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // An exact class comparison picks the tab's fragment out of all the fragments the
                // manager holds.
                if (fragment.getClass() == tabs[tab]) {
                    print("MainActivity / " + tabs[tab].getSimpleName(), texts(fragment.getView()));
                }
            }
        }
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("== " + screen);
        for (String text : texts) System.out.println("   " + text);
    }
}
