// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// Written from the callers in app/ads; a plain local stand-in, no ad service behind it.
// load() answers on the main looper: a blank ad when the device reports a connected network,
// else a no-network LoadAdError (code 2). show() reports showed, impression, dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {}

    @SuppressWarnings("deprecation") // the device's network state, as tests set it
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        // This stub ignores adUnitId and request, whereas a real load depends on them.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(new LoadAdError(2, "No network"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        // With no callback this stub shows nothing and stays unshown, unlike the real ad.
        if (cb == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            // One loaded ad serves one show.
            main.post(() -> cb.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad has already been shown")));
            return;
        }
        shown = true;
        main.post(cb::onAdShowedFullScreenContent);
        main.post(cb::onAdImpression);
        // The blank ad is closed at once, as if the user dismissed it.
        main.post(cb::onAdDismissedFullScreenContent);
    }
}
