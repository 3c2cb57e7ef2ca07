// Stand-in for the Xiaomi ad mediation SDK (not rebuilt here): init answers on the main looper, later,
// with onFailed for an empty app id and onSuccess otherwise.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    listener.onFailed(-1);
                } else {
                    listener.onSuccess();
                }
            }
        }, 200);
    }
}
