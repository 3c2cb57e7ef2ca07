/*
 * Loads interstitial ads into a single stored slot and shows the stored ad when asked. The
 * constructor calls initAd, which builds the loader and starts the first load. The load listener
 * stores each ad in mAd, and a failed load retries at once. showInsert plays the stored ad on
 * appActivity and empties mAd once it is shown; closing it or a render failure starts the next
 * load. With no ad stored, showInsert only starts a load, and the ad then waits for the next
 * showInsert call because this listener never reads isAutoShowAd.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialActivity {
    private static final String TAG = "yjr-Interstitial:";
    private AppActivity appActivity;
    private InterstitialAd interstitialAd = null;
    private MMAdFullScreenInterstitial MMAdInterstitial;
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInsertAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad == null) {
                Log.e(TAG, "Interstitial LOAD_NO_AD");
            } else {
                // The ad is only stored here; it is displayed only when showInsert is called
                // again.
                mAd.setValue(ad);
            }
            Log.e(TAG, "onFullScreenInterstitialAdLoaded");
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            Log.e(TAG, "Interstitial AdLoadError" + mmAdError.errorCode + mmAdError.errorMessage);
            // A load error triggers an immediate new load, with no delay and no limit on retries.
            CreateInterstitial();
        }
    };
    private boolean isAutoShowAd = false;

    public InterstitialActivity(AppActivity activity) {
        appActivity = activity;
        Log.e(TAG, "InterstitialActivity:");
        initAd();
    }

    private void initAd() {
        mAd = new MutableLiveData<MMFullScreenInterstitialAd>();
        // 初始化插屏广告
        MMAdInterstitial = new MMAdFullScreenInterstitial(appActivity, Constants.AD_INTERSTITIA_ID);
        CreateInterstitial();
    }

    public void CreateInterstitial() {
        Log.e(TAG, "CreateInterstitial ");
        MMAdInterstitial.onCreate();
        requestInsetAd(true);
    }

    public void requestInsetAd(Boolean forceUpdate) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The image size is 1080 by 1920, but the view is requested at 450 by 300, a smaller
        // window than the full-screen video uses.
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(appActivity);
        MMAdInterstitial.load(adConfig,mInsertAdListener);
    }

    public void showInsert() {
        if (mAd != null && mAd.getValue() != null) {
            Log.e(TAG, "存在插频:");
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {
                    Log.e(TAG, "Interstitial onAdShown");
                    isAutoShowAd = false;
                    // Dropping the shown ad keeps it from being shown twice; the next ad comes
                    // from the load that onAdClosed starts.
                    mAd.setValue(null);
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    // ad clicked
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    Log.e(TAG, "onAdClosed");
                    CreateInterstitial();
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    // ad video complete
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    // ad skipped
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                    Log.e(TAG, "onAdRenderFail code:"+code+" msg:"+msg);
                    // Clearing the ad before reloading makes showInsert take the load branch until
                    // the new ad arrives.
                    mAd.setValue(null);
                    CreateInterstitial();
                }

            });
            mAd.getValue().showAd(appActivity);
        } else {
            // The flag is set here and cleared in onAdShown, but no code in this class reads it to
            // trigger a show.
            isAutoShowAd = true;
            // 获取新插屏
            CreateInterstitial();
        }

    }

}
