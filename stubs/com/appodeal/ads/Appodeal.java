/*
 * Stand-in for the Appodeal ad SDK, an ad service that no registry here serves. It shows no ads:
 * it keeps which ad types are loaded, runs the interstitial callbacks, and writes one log line
 * under the tag "Appodeal" for every call, so that a run can see what the app asks of it.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;

    private static int loaded;
    private static InterstitialCallbacks interstitialCallbacks;

    /**
     * Only logs, where the SDK turns that ad network off.
     */
    public static void disableNetwork(Context context, String network) {
        Log.i(TAG, "disableNetwork " + network);
    }

    /** Marks the types of the mask as loaded, as if each had fetched its ad. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        loaded |= adTypes;
        Log.i(TAG, "initialize " + appKey + " " + adTypes);
    }

    public static boolean isLoaded(int adType) {
        boolean isLoaded = (loaded & adType) == adType;
        Log.i(TAG, "isLoaded " + adType + " " + isLoaded);
        return isLoaded;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        Log.i(TAG, "setInterstitialCallbacks");
    }

    /**
     * The banner always goes up. A loaded interstitial is used up, and with no ad screen to close,
     * closes at once; with none loaded nothing shows.
     */
    public static boolean show(Activity activity, int adType) {
        boolean interstitial = adType == INTERSTITIAL && (loaded & INTERSTITIAL) != 0;
        if (interstitial) {
            loaded &= ~INTERSTITIAL;
            if (interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
            }
        }
        boolean shown = interstitial || adType == BANNER_BOTTOM;
        Log.i(TAG, "show " + adType + " " + shown);
        if (interstitial && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialClosed();
        }
        return shown;
    }

    /**
     * Only logs, where the SDK takes the banner down.
     */
    public static void hide(Activity activity, int adType) {
        Log.i(TAG, "hide " + adType);
    }

    public static void onResume(Activity activity, int adTypes) {
        Log.i(TAG, "onResume " + adTypes);
    }
}
