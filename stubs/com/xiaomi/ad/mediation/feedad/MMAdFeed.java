// Stand-in for the Xiaomi ad mediation SDK (not rebuilt here): a feed ad slot. CREATIVES plays the ad
// server's stock: whoever runs the app puts MMFeedAds in it. A load answers on the main looper, later:
// an error for an empty slot id, else up to adCount ads taken from the queue (an empty list: no fill).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    public static final List<MMFeedAd> CREATIVES = new ArrayList<>();
    private final String slotId;

    public MMAdFeed(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (slotId == null || slotId.isEmpty()) {
                    listener.onFeedAdLoadError(new MMAdError(-300));
                    return;
                }
                List<MMFeedAd> ads = new ArrayList<>();
                while (ads.size() < config.adCount && !CREATIVES.isEmpty()) {
                    ads.add(CREATIVES.remove(0));
                }
                listener.onFeedAdLoaded(ads);
            }
        }, 200);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> list);
    }
}
