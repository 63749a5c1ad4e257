// Stand-in for the Google Mobile Ads SDK, which is not served here: a full-screen ad that does no
// network. Loading makes it ready at once; showing uses it up until it is loaded again.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Ready at once, unlike the SDK, where isLoaded turns true only after a background fetch
        // and loadAd throws IllegalStateException without an ad unit ID.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    /**
     * The listener is dropped, so onAdClosed never fires here, while the SDK calls it when a shown
     * ad is closed.
     */
    public void setAdListener(AdListener adListener) {
    }
}
