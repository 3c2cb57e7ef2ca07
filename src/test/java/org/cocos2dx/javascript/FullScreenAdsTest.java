/*
 * Checks the full-video and interstitial helpers against the dialog that a loaded ad shows. Setup
 * idles the looper so both preloads have answered, and each case then calls an entry and counts
 * the dialogs Robolectric has seen shown. The shared helper checks that a preloaded ad shows at
 * once, and that closing it starts a new load which the next call shows. The last two cases pin
 * down how the two helpers differ when called twice with nothing cached.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    @Before
    public void startWithPreloadedAds() {
        Robolectric.setupActivity(AppActivity.class);
        // The preloads answer 200 ms after onCreate, and one second of looper time covers that.
        loadsArrive();
    }

    private static void loadsArrive() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static int shown() {
        // Counts every dialog shown so far, dismissed or not, so the number never drops within a
        // test.
        return ShadowDialog.getShownDialogs().size();
    }

    private static void showsPreloadedAdAndTheOneLoadedAfterClose(Runnable entry) {
        entry.run();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Dismissing the dialog reports onAdClosed, which is what starts the next load.
        first.dismiss();
        loadsArrive();
        // The count is still 1: the new load has answered but has not been shown.
        assertEquals(1, shown());
        entry.run();
        assertEquals(2, shown());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fullVideoShowsPreloadedAdAndReloadsOnClose() {
        showsPreloadedAdAndTheOneLoadedAfterClose(new Runnable() {
            @Override
            public void run() {
                AppActivity.showFullVideoAd();
            }
        });
    }

    @Test
    public void interstitialShowsPreloadedAdAndReloadsOnClose() {
        showsPreloadedAdAndTheOneLoadedAfterClose(new Runnable() {
            @Override
            public void run() {
                AppActivity.showInterstitialAd();
            }
        });
    }

    @Test
    public void fullVideoClearsShownAdAndAutoShowsTheNextLoad() {
        AppActivity.showFullVideoAd();
        AppActivity.showFullVideoAd();
        // The second call finds nothing cached, so no second dialog appears yet.
        assertEquals(1, shown());
        loadsArrive();
        // The full-video helper shows the next ad as soon as its load answers, without another
        // call.
        assertEquals(2, shown());
    }

    @Test
    public void interstitialClearsShownAdAndOnlyLoadsWhenNothingIsCached() {
        AppActivity.showInterstitialAd();
        AppActivity.showInterstitialAd();
        assertEquals(1, shown());
        loadsArrive();
        // The interstitial helper keeps the loaded ad instead, so nothing new appears until the
        // third call.
        assertEquals(1, shown());
        AppActivity.showInterstitialAd();
        assertEquals(2, shown());
    }
}
