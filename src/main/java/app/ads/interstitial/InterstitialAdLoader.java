/*
 * Keeps at most one preloaded AdMob interstitial and shows it on demand. loadAd starts a request
 * only when no ad is held and none is in flight. A failed load posts retryRunnable to the main
 * thread three seconds later, which spends one retry and calls loadAd again; a successful load
 * refills the retry budget. showAd gives the held ad an InterstitialAdCallback, whose show and
 * failure events call resetAd to clear the ad and load the next. setAdUnitId should run before the
 * first load, because loadAd passes adUnitId unchanged.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.runtime.AppRuntime;
import app.framework.core.ui.track.EventReporter;
import app.thread.ThreadUtils;

import com.dorrolia.baseutil.log.FMLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader {
    public static final Companion Companion = new Companion();
    public InterstitialAd interstitialAd;
    public boolean loading;
    /**
     * Retry budget: the first load plus five retries make six attempts, and after that
     * scheduleRetry posts nothing until a load succeeds. Direct loadAd calls still work when the
     * budget is spent.
     */
    public int retryCount = 5;
    public Runnable retryRunnable;

    {
        retryRunnable = () -> onRetryTick(this);
    }

    public String adUnitId;

    public void loadAd() {
        if (interstitialAd == null && !loading) {
            loading = true;
            // Drops any queued retry so that it cannot fire later and spend a retry count on a
            // load that this call already covers.
            ThreadUtils.removeMain(retryRunnable);
        } else {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError p0) {
                loading = false;
                FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", Intrinsics.stringPlus("InterstitialAd preload onAdFailedToLoad ", p0));
                EventReporter.INSTANCE.report("ad_interstitial_load_result", "失败");
                InterstitialAdLoader.this.scheduleRetry(3000L);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                // A success restores the full budget, so later failures get five retries again.
                retryCount = 5;
                interstitialAd = ad;
                FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", "InterstitialAd preload onAdLoaded");
                EventReporter.INSTANCE.report("ad_interstitial_load_result", "成功");
            }
        };
        Context context = AppRuntime.instance.getApplicationContext();
        InterstitialAd.load(context, adUnitId, adRequest, callback);
    }

    public final void scheduleRetry(long periodMillis) {
        if (retryCount <= 0) return;
        ThreadUtils.postMainDelayed(retryRunnable, periodMillis);
    }

    private static void onRetryTick(InterstitialAdLoader instance) {
        instance.retryCount--;
        instance.loadAd();
    }

    public void resetAd() {
        interstitialAd = null;
        loadAd();
    }

    public void setAdUnitId(String interstitialAdId) {
        this.adUnitId = interstitialAdId;
    }

    public void showAd(
        final Activity activity,
        final String source,
        final InterstitialAdListener listener
    ){
        if (interstitialAd == null) {
            // With no ad ready the listener gets onAdNotReady, a load starts and "no ad" is
            // reported.
            if (listener != null) listener.onAdNotReady();
            loadAd();
            EventReporter.INSTANCE.report("ad_interstitial_show_result", Intrinsics.stringPlus(source, "-无广告"));
            return;
        }
        // A new callback is attached on every show, so the listener and source of this call
        // receive the events.
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(listener, this, source));
        if (interstitialAd != null) interstitialAd.show(activity);
    }

    public static final class Companion {
        public Companion() {}
    }
}
