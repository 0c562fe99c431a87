/*
 * Checks the start flow in a single test, with a gateway started once for the class from the
 * start.json resource. The second launch happens within the same test, so it sees the agreement
 * stored by the first.
 */
package com.obvator.mall;

import static com.obvator.mall.AppTestSupport.launch;
import static com.obvator.mall.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.mvp.ui.activity.XieyiActivity;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.MallGateway;

/** The start: splash, the agreement on a first start, then Main on its Home tab; a second start skips the agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void firstStartAsksForAgreementThenOpensHomeAndSecondStartGoesStraightToMain() {
        XieyiActivity agreement = next(launch(), XieyiActivity.class);
        agreement.findViewById(R.id.tv_agree).performClick();
        MainActivity main = next(agreement, MainActivity.class);
        // Handing on to Main finishes the agreement screen.
        assertTrue(agreement.isFinishing());
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(0, pager.getCurrentItem());
        // Home must be both the pager's first position and an attached, resumed fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.isResumed()));

        // next throws unless MainActivity is the screen started, so this line alone checks that
        // the agreement is skipped.
        next(launch(), MainActivity.class);
    }
}
