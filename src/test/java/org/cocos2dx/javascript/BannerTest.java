/*
 * Exercises the banner path end to end. Each case stocks the static feed queue with a creative,
 * calls showBannerAd, and lets the 200 ms load answer. It then inspects the last child of root,
 * which is the container the helper added, whose first child is the inflated banner. The queue is
 * static and shared across tests, which is why it is cleared before each activity is set up: a
 * leftover creative would fill the next test's load, and the no-fill case needs the queue empty.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wonder.qmsn3.mi.R;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private AppActivity activity;

    @Before
    public void start() {
        MMAdFeed.CREATIVES.clear();
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private View showBanner(boolean flag, int patternType) throws Exception {
        MMAdFeed.CREATIVES.add(AppStart.creative(patternType));
        AppActivity.showBannerAd(flag);
        AppStart.loadsArrive(null);
        // With no banner shown, root has no children, so getChildAt(-1) gives null and the next
        // line throws. Callers must therefore stock a creative first.
        FrameLayout container = (FrameLayout) activity.root.getChildAt(activity.root.getChildCount() - 1);
        return container.getChildAt(0);
    }

    @Test
    public void bannerShowsFirstImageAtTheBottomAndReportsTheImpression() throws Exception {
        View banner = showBanner(false, 1);
        ImageView image = banner.findViewById(R.id.banner);
        AppStart.loadsArrive(image);
        // The container's gravity combines both flags, which places the banner centred at the
        // bottom of root.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
        // The impression is reported once the container is attached to the window. The test
        // expects it to reach the script as exactly this evalString line.
        assertTrue(AppTest.logged("Cocos2dxJavascriptJavaBridge",
                "evalString: window.unionSdkCallback.onNativeAdvanceBigBannerShow();"));
    }

    @Test
    public void aNewBannerReplacesTheShownOneAndHideRemovesIt() throws Exception {
        showBanner(false, 2);
        showBanner(false, 2);
        // Two banners loaded one after the other still leave a single container, because the
        // second replaces the first.
        assertEquals(1, activity.root.getChildCount());
        MMAdFeed.CREATIVES.add(AppStart.creative(2));
        MMAdFeed.CREATIVES.add(AppStart.creative(2));
        // Both calls are made before either load answers. Once both have landed, root still holds
        // only one banner.
        AppActivity.showBannerAd(false);
        AppActivity.showBannerAd(false);
        AppStart.loadsArrive(null);
        assertEquals(1, activity.root.getChildCount());
        AppActivity.hideBannerAd();
        AppStart.loadsArrive(null);
        assertEquals(0, activity.root.getChildCount());
    }

    @Test
    public void closeButtonRemovesTheBannerUnlessShownWithFlag() throws Exception {
        View flagged = showBanner(true, 2);
        // With flag true, the image stays INVISIBLE.
        assertEquals(View.INVISIBLE, flagged.findViewById(R.id.banner).getVisibility());
        flagged.findViewById(R.id.btn_close).performClick();
        AppStart.loadsArrive(null);
        // The flagged banner survives its close button (one child is left), while the unflagged
        // one below is removed by it.
        assertEquals(1, activity.root.getChildCount());
        showBanner(false, 2).findViewById(R.id.btn_close).performClick();
        AppStart.loadsArrive(null);
        assertEquals(0, activity.root.getChildCount());
    }

    @Test
    public void clickOnTheAdRemovesTheBanner() throws Exception {
        // The test expects a tap on iv_bg to count as an ad click and to remove the banner.
        showBanner(false, 2).findViewById(R.id.iv_bg).performClick();
        AppStart.loadsArrive(null);
        assertEquals(0, activity.root.getChildCount());
    }

    @Test
    public void noFillStoresErrorMinus100AndShowsNothing() throws Exception {
        AppActivity.showBannerAd(false);
        AppStart.loadsArrive(null);
        // With an empty queue, the load answers with an empty list. The helper turns that into
        // error -100, stores no ad and adds nothing to root.
        assertEquals(-100, activity.nativeFeedAdBigImgActivity.getAdError().getValue().errorCode);
        assertNull(activity.nativeFeedAdBigImgActivity.getAd().getValue());
        assertEquals(0, activity.root.getChildCount());
    }
}
