/*
 * Checks start-up wiring under Robolectric by reading the log lines that the SDK callbacks cause.
 * It covers three things: the application's init of the game-center and ad SDKs, the screen
 * creating its ad helpers with both full-screen slots already loaded, and the script callback
 * reaching the bridge. Where an answer arrives later, the test first idles the main looper for one
 * second.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Needs an exact match under the given tag, so a message with extra text is not found. Returns
     * false when the tag logged nothing.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appStartInitialisesGameCenterAndAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // One second is enough for both the posted game-center init and the ad SDK init, which
        // answers 200 ms after it is called.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logged("yjr_log:", "MiCommplatform Init finishInitProcess"));
        assertTrue(MyApplication.miSplashEnd);
        assertTrue(logged("yjr_log:", "MiMoNewSdk mediation config init success"));
    }

    @Test
    public void mainScreenCreatesTheAdHelpersAndPreloadsFullScreenAds() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        assertSame(activity, AppActivity.mAppActivity);
        // root must be the first child of the content view, which is exactly what
        // setContentView(mFrameLayout) produces.
        assertSame(activity.root, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(activity.nativeFeedAdBigImgActivity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logged("yjr-FullVideoActivity:", "onFullScreenInterstitialAdLoaded"));
        assertTrue(logged("yjr-Interstitial:", "onFullScreenInterstitialAdLoaded"));
    }

    @Test
    public void scriptCallbackReachesTheEngineBridge() {
        // No idling is needed here. runOnGLThread hands the script to runOnUiThread, and the test
        // thread is the UI thread, so the log line is written before the call returns.
        Robolectric.setupActivity(AppActivity.class).cocosAdCallback("cc.log('hi');");
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "evalString: cc.log('hi');"));
    }
}
