/*
 * Keeps one full-screen interstitial video loaded through the mediation SDK and shows it when
 * asked. The constructor creates the loader and starts the first load. The load listener stores
 * each ad in mAd. showInsert either plays the stored ad or, if none is ready, starts a load with
 * isAutoShowAd set so the listener plays the ad when it arrives. Showing an ad empties mAd, and
 * closing it or a render failure starts the next load, so at most one ad is held at a time.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullVideoActivity {
    private static final String TAG = "yjr-FullVideoActivity:";
    private AppActivity appActivity;
    private MMAdFullScreenInterstitial mFullScreenInterstitialAd;
    private InterstitialAd interstitialAd = null;
    /**
     * Holds the loaded ad, or null when none is ready; showInsert decides between showing and
     * loading by this value alone.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad == null) {
                Log.e(TAG, "FullScreen LOAD_NO_AD");
            } else {
                mAd.setValue(ad);
                // Only showInsert sets this flag, when it finds no ad, so a request made before
                // the ad was ready is still served once the ad loads.
                if (isAutoShowAd) {
                    showInsert();
                }
            }
            Log.e(TAG, "onFullScreenInterstitialAdLoaded");
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            Log.e(TAG, "FullScreen AdLoadError" + mmAdError.errorCode + mmAdError.errorMessage);
            // A failed load starts another one right away, so loading goes on until an ad arrives.
            CreateFullScreenVideo();
        }
    };

    // 加载完成后是否自动展示
    private boolean isAutoShowAd = false;

    public FullVideoActivity(final AppActivity activity) {
        appActivity = activity;
        mAd = new MutableLiveData<MMFullScreenInterstitialAd>();
        // 初始化视频广告
        mFullScreenInterstitialAd = new MMAdFullScreenInterstitial(appActivity, Constants.AD_FULLVIDEO_ID);
        CreateFullScreenVideo();
    }

    public void CreateFullScreenVideo() {
        Log.e(TAG, "CreateFullScreenVideo ");
        // onCreate runs before every load, including the reloads after a close, a load error or a
        // render failure.
        mFullScreenInterstitialAd.onCreate();
        requestInsetAd(true);
    }

    public void requestInsetAd(Boolean forceUpdate) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image and the view are both portrait 1080 by 1920, a full-screen slot.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(appActivity);
        mFullScreenInterstitialAd.load(adConfig,mFullScreenInterstitialAdListener);
    }

    public void showInsert() {
        if (mAd != null && mAd.getValue() != null) {
            Log.e(TAG, "存在插频:");
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                    Log.e(TAG, "FullScreen onAdShown");
                    // Clearing the flag and the stored ad here means the same ad is never shown
                    // twice, and a later showInsert with nothing stored starts a fresh load.
                    isAutoShowAd = false;
                    mAd.setValue(null);
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                    Log.e(TAG, "FullScreen onAdVideoComplete");
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                    Log.e(TAG, "FullScreen onAdClosed");
                    // Loading the next ad on close keeps one ready for the following showInsert.
                    CreateFullScreenVideo();
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                    // 用户跳过
                    Log.e(TAG, "FullScreen onAdVideoSkipped");
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int i, String s) {
                    Log.e(TAG, "FullScreen onAdRenderFail code:"+i+" msg:"+s);
                    mAd.setValue(null);
                    CreateFullScreenVideo();
                }
            });
            // The ad is shown on the static AppActivity.mAppActivity, not on the appActivity
            // passed to the constructor.
            mAd.getValue().showAd(AppActivity.mAppActivity);
        } else {
            // Nothing is shown now; the flag makes the load listener call showInsert as soon as
            // the new ad arrives.
            isAutoShowAd = true;
            // 获取新插屏
            CreateFullScreenVideo();
        }

    }

}
