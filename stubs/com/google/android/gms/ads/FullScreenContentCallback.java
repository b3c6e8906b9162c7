// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// Written from the callers in app/ads; a plain local stand-in, no ad service behind it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
