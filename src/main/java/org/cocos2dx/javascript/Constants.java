/*
 * Compile-time settings for the app: a debug switch, set to off, and the ids of the app and of the
 * full-video, interstitial and 1000x500 feed ad slots.
 */
package org.cocos2dx.javascript;

/**
 * Ids of the app and its ad slots. Placeholders: the real values come from the Xiaomi consoles.
 */
public class Constants {
    public static final boolean DEBUG = false;
    public static final String APPID = "YOUR_MI_APP_ID";
    public static final String AD_FULLVIDEO_ID = "YOUR_FULLVIDEO_AD_ID";
    public static final String AD_INTERSTITIA_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String AD_FEED_1000x500_ID = "YOUR_FEED_1000x500_AD_ID";
}
