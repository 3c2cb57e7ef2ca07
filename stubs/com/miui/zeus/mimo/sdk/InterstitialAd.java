// Stand-in for the Xiaomi MiMo ad SDK (not rebuilt here): only declared, nothing calls it.
package com.miui.zeus.mimo.sdk;

public class InterstitialAd {
}
