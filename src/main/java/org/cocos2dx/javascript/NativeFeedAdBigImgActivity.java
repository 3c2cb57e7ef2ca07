/*
 * Shows one native feed ad as a big-image banner at the bottom centre of the activity root. showAd
 * inflates the banner view, creates a new feed loader and requests a single ad. The load callback
 * stores that ad in mAd, and renderAd binds it to the view, loads its first image with Glide and
 * swaps a fresh container onto appActivity.root. An ad click, the close button and hideAd all lead
 * to destroyAd, which removes the current container through the root's message queue. Load
 * failures go only to mAdError, which getAdError exposes to observers.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.wonder.bannerlib.a_2;
import com.wonder.qmsn3.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedAdBigImgActivity implements LifecycleOwner {
    private NativeFeedAdBigImgActivity self;
    private static final String TAG = "yjr-NativeFeedAdBigImg:";
    private static Boolean isShowBanner = false;
    private AppActivity appActivity;
    private MMAdFeed mmAdFeed;
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private View mView;
    /**
     * When true, renderAd attaches no close-button handler, so the banner can leave only through
     * an ad click or hideAd.
     */
    private boolean adClickFlag = false;
    private View mAdContent;
    private ViewGroup mAdViewContainer;
    private TextView mCTAView;
    private static FrameLayout _BannerContainer = null;
    private FrameLayout container = null;


    public NativeFeedAdBigImgActivity(AppActivity activity) {
        appActivity = activity;

        Log.e(TAG, "NativeFeedAdBigImgActivity");
        self = this;
    }

    private void CreateAd() {
        adClickFlag = false;
        CreateFeedAd();
    }

    /**
     * The close-button rule is set before anything loads, because renderAd reads it only when the
     * ad arrives.
     */
    private void CreateAd(boolean flag) {
        adClickFlag = flag;
        CreateFeedAd();
    }

    private void CreateFeedAd() {
        Log.e(TAG, "CreateAd");
        // The returned view must contain iv_bg, banner_big_img_root, banner and btn_close, because
        // this method and renderAd look them up by id.
        mView = a_2.a(appActivity, 5);
        mAdContent = mView.findViewById(R.id.iv_bg);
        mAdViewContainer = mView.findViewById(R.id.banner_big_img_root);
        initAdFeed(3);
    }

    public void initAdFeed(int count){
        Log.e(TAG, "initAdFeed mView");
        // A new loader is built on every show, so each showAd makes a fresh request; count is not
        // passed on.
        mmAdFeed = new MMAdFeed(appActivity, Constants.AD_FEED_1000x500_ID);
        mmAdFeed.onCreate();
        if(mmAdFeed != null){
            requestAd();
        }
    }

    private void onAdLoaded(MMFeedAd ad) {
        Log.e(TAG, "onAdLoaded");
        renderAd(ad);
    }

    private String getImageUrl(MMFeedAd ad) {
        // Joins every image URL, each followed by a newline; an ad with no images gives an empty
        // string.
        StringBuilder result = new StringBuilder();
        List<MMAdImage> imagesList = ad.getImageList();
        for (MMAdImage image : imagesList) {
            result.append(image.getUrl() + "\n");
        }
        return result.toString();
    }

    /**
     * Maps interaction codes 1 to 4 to download, webpage, deeplink and makecall; any other code, 0
     * for example, gives unknown.
     */
    private String getInteractType(int type) {
        String result = "unknown";
        switch (type) {
            case 1:
                result = "download";
                break;
            case 2:
                result = "webpage";
                break;
            case 3:
                result = "deeplink";
                break;
            case 4:
                result = "makecall";
                break;
        }
        return result;
    }

    private void renderAd(MMFeedAd ad) {
        Log.e(TAG, "renderAd");
        List<View> clickViews = new ArrayList<>();
        // Only the background view is clickable; creativeViews stays empty, and the zero-size
        // layout params go to the SDK as given.
        clickViews.add(mAdContent);
        List<View> creativeViews = new ArrayList<>();
        FrameLayout.LayoutParams mCustomLayoutParams = new FrameLayout.LayoutParams(0, 0);

        // mAd holds the same object as ad here, since requestAd passes mAd.getValue() into
        // onAdLoaded.
        mAd.getValue().registerView(appActivity, mAdViewContainer, mAdContent, clickViews, creativeViews, mCustomLayoutParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdClicked(MMFeedAd ad) {
                Log.e(TAG, "registerView - onAdClicked");
                // A click takes the banner off screen through the same path as the close button.
                destroyAd();
            }

            @Override
            public void onAdShown(MMFeedAd ad) {
                Log.e(TAG, "registerView - onAdShown");
                // Reports to the game script through cocosAdCallback that the big banner has been
                // shown.
                appActivity.cocosAdCallback("window.unionSdkCallback.onNativeAdvanceBigBannerShow();");
            }

            @Override
            public void onAdError(MMFeedAd ad, MMAdError error) {
                Log.e(TAG, "registerView - onAdError:" + error.errorMessage);
            }
        }, null);

        ImageView mImageView = mView.findViewById(R.id.banner);

        Log.e(TAG, "getPatternType "+ad.getPatternType());

        // Only pattern type 1 gets an image, and only when the list is non-empty; otherwise the
        // banner ImageView keeps what the layout gives it.
        if (ad.getPatternType() == 1) {
            Log.e(TAG, "getImageList"+ad.getImageList().size());

            if (ad.getImageList().size() > 0) {
                // 显示图片相关
                Glide.with(appActivity).load(ad.getImageList().get(0).getUrl()).into(mImageView);
                mImageView.setVisibility(View.VISIBLE);
            }
        }

        if (!adClickFlag) {
            mView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Log.v(TAG,"关闭按钮交互行为");
                    destroyAd();
                }
            });
        }

        // The container is rebuilt on every render and replaces the one shown before, so destroyAd
        // always removes the banner on screen.
        final FrameLayout shownContainer = container;
        if (shownContainer != null) {
            shownContainer.removeAllViews();
        }
        container = new FrameLayout(appActivity);
        container.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        container.addView(mView, containerLp);
        final FrameLayout addedContainer = container;

        // The swap is posted, so it runs in queue order after any earlier add or remove on the
        // root. shownContainer and addedContainer are captured now, so a later render cannot
        // change which views this task touches.
        appActivity.root.post(new Runnable() {
            @Override
            public void run() {
                appActivity.root.removeView(shownContainer);
                appActivity.root.addView(addedContainer);
            }
        });
    }

    public void requestAd() {
        Log.e(TAG, "requestAd");
        // 请求feed广告
        MMAdConfig mmAdConfig = new MMAdConfig();
        // Requests one ad with a 240 by 240 image size.
        mmAdConfig.imageWidth = 240;
        mmAdConfig.imageHeight = 240;
        mmAdConfig.adCount = 1;
        mmAdFeed.load(mmAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(final MMAdError e) {
                mAdError.setValue(e);
                Log.e(TAG, "onFeedAdLoadError code:" + e.errorCode + " msg:" + e.errorMessage);
            }

            @Override
            public void onFeedAdLoaded(final List<MMFeedAd> list) {
                Log.e(TAG, "onFeedAdLoaded list.size：" + (list == null ? 0 : list.size()));
                // A null or empty list is reported as error code -100, so observers of getAdError
                // see it like a load failure, and nothing is rendered.
                if (list == null || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    // Only the first ad is used, which matches adCount 1.
                    mAd.setValue(list.get(0));
                    onAdLoaded(mAd.getValue());
                }

            }
        });
    }
    public MutableLiveData<MMFeedAd> getAd() {
        return mAd;
    }
    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }


    public void showAd() {
        Log.e(TAG, "showAd");
        this.CreateAd();
    }

    public void showAd(boolean flag) {
        Log.e(TAG, "showAd");
        this.CreateAd(flag);
    }

    public void hideAd() {
        // hideAd moves to the UI thread before calling destroyAd, so callers on any thread reach
        // the same removal path.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroyAd();
            }
        });
    }

    /**
     * The removal goes through the same root queue as the addView in renderAd, so it runs after
     * any add already posted. It reads container at run time, so it removes the container on screen
     * then.
     */
    public void destroyAd() {
        try {
            Log.e(TAG, "destroyAd");
            appActivity.root.post(new Runnable() {
                @Override
                public void run() {
                    if (container != null) {
                        container.setVisibility(View.GONE);
                        appActivity.root.removeView(container);
                    }
                }
            });
        }catch (Exception err) {
                Log.e(TAG,"destroyAd Error:"+err);
            }
    }

    @Override
    public Lifecycle getLifecycle() {
        return null;
    }
}
