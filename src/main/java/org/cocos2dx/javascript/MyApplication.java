/*
 * Sets up two SDKs when the process starts. In onCreate, the game-center platform is initialized
 * with the app id and key, and then the mediation ad SDK is initialized with the same app id and
 * the app name from resources. Their callbacks only log, except onMiSplashEnd, which sets the
 * static miSplashEnd flag.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.wonder.common.BaseApplication;
import com.wonder.qmsn3.mi.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends BaseApplication {
    private static final String TAG = "yjr_log:";


    public static final String AppId = Constants.APPID;
    public static final String AppKey = "YOUR_MI_APP_KEY";

    /**
     * Starts false and becomes true once the platform reports that its splash has ended; nothing
     * here resets it.
     */
    public static boolean miSplashEnd = false;

    public static MiAppInfo appInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        // The static appInfo keeps the id and key that were passed to the platform init.
        appInfo = new MiAppInfo();
        appInfo.setAppId(AppId);
        appInfo.setAppKey(AppKey);

        // Platform init comes before ad SDK init in this method.
        MiCommplatform.Init(this, appInfo,  new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> processList, int results) {
                Log.i(TAG, "MiCommplatform Init finishInitProcess");
            }
            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
                Log.i(TAG, "MiCommplatform Init onMiSplashEnd");
            }
        });


        // Constants.DEBUG drives setDebug and setStaging together, so the two switches are always
        // on or off as a pair.
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().
                setDebug(Constants.DEBUG).setStaging(Constants.DEBUG).build();

        MiMoNewSdk.init(this, AppId, getString(R.string.app_name), config,
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "MiMoNewSdk mediation config init success");
                    }

                    @Override
                    public void onFailed(int i) {
                        // A failure is only logged, without its code i, and no retry follows.
                        Log.e(TAG, "MiMoNewSdk mediation config init failed");
                    }
                });

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
