/*
 * Keeps the most recently created screen in a static field so the static ad entries can reach its
 * three ad helpers. Each entry posts its helper call to the UI thread, and cocosAdCallback sends
 * results back to the script on the engine's thread. onCreate must run before any entry is called,
 * because until then mAppActivity is null and the entry throws a NullPointerException.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's screen. The script reaches Java through the engine's reflection bridge, which calls
 * static methods only, so each ad entry is static and hops to the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Points at the last screen whose onCreate ran. The static entries below read it on the
     * caller's thread.
     */
    public static AppActivity mAppActivity;
    /**
     * The engine's content layout. The tests look for the banner container among its children.
     */
    public FrameLayout root;
    FullVideoActivity fullVideoActivity;
    InterstitialActivity interstitialActivity;
    NativeFeedAdBigImgActivity nativeFeedAdBigImgActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppActivity = this;
        // Must come after super.onCreate, which is where mFrameLayout is created. Before that call
        // the field is still null.
        root = mFrameLayout;
        // The helpers are built only once the layout exists. The tests expect both full-screen
        // slots to have loaded an ad by the time the main looper has idled about a second after
        // setup.
        fullVideoActivity = new FullVideoActivity(this);
        interstitialActivity = new InterstitialActivity(this);
        nativeFeedAdBigImgActivity = new NativeFeedAdBigImgActivity(this);
    }

    /**
     * Hands a script to the engine's JavaScript bridge on the engine's thread.
     */
    public void cocosAdCallback(final String js) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void showFullVideoAd() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAppActivity.fullVideoActivity.showInsert();
            }
        });
    }

    public static void showInterstitialAd() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAppActivity.interstitialActivity.showInsert();
            }
        });
    }

    /**
     * flag is passed straight to the banner helper. BannerTest shows that with true, the image is
     * invisible and the close button leaves the banner in place.
     */
    public static void showBannerAd(final boolean flag) {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAppActivity.nativeFeedAdBigImgActivity.showAd(flag);
            }
        });
    }

    public static void hideBannerAd() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAppActivity.nativeFeedAdBigImgActivity.hideAd();
            }
        });
    }
}
