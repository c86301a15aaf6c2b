/*
 * Stand-in for the Appodeal ad SDK's interstitial listener (the SDK itself is an ad service that
 * no registry here serves): only the methods that StartActivity.ShowInter overrides.
 */
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialClicked();

    void onInterstitialClosed();
}
