package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.runtime.AppRuntime;
import app.stats.AdEvent;
import app.thread.ThreadUtils;

import c.e.b.a.a.e_2;
import c.e.b.a.a.j;

import com.dorrolia.baseutil.log.FMLog;

import d.m.c.h;

/**
 * Keeps at most one preloaded interstitial, loads on demand and retries failed loads on the main
 * thread.
 */
public final class InterstitialAdLoader {
    public static final Companion Companion = new Companion();
    public c.e.b.a.a.w.a interstitialAd;
    public boolean loading;
    /**
     * Failed loads retry up to 5 times, 3 s apart; a successful load resets the count.
     */
    public int retryCount = 5;
    public Runnable retryRunnable;

    {
        // Each tick spends one retry and then tries to load again.
        retryRunnable = () -> onRetryTick(this);
    }

    public String adUnitId;

    public void loadAd() {
        // Skips the call if an ad is ready or a load is in progress, so loads never overlap.
        if (interstitialAd == null && !loading) {
            loading = true;
            // Cancels any pending retry so it does not fire after this manual load.
            ThreadUtils.removeScheduled(retryRunnable);
        } else {
            return;
        }
        e_2 adRequest = new e_2.a().c();
        c.e.b.a.a.w.b_2 callback = new c.e.b.a.a.w.b_2() {
            @Override
            public void a(j p0) {
                loading = false;
                FMLog.Companion.debug("AdMobInterstitialAdLoader", h.j("InterstitialAd preload onAdFailedToLoad ", p0));
                AdEvent.INSTANCE.report("ad_interstitial_load_result", "失败");
                // Example: with retryCount 5, failures retry at 3 s intervals until the count
                // reaches 0, then stop.
                InterstitialAdLoader.this.scheduleRetry(3000L);
            }

            @Override
            public void b(c.e.b.a.a.w.a ad) {
                loading = false;
                retryCount = 5;
                interstitialAd = ad;
                FMLog.Companion.debug("AdMobInterstitialAdLoader", "InterstitialAd preload onAdLoaded");
                AdEvent.INSTANCE.report("ad_interstitial_load_result", "成功");
            }
        };
        Context context = AppRuntime.getApplicationContext();
        c.e.b.a.a.w.a.a(context, adUnitId, adRequest, callback);
    }

    public final void scheduleRetry(long periodMillis) {
        // Once the count reaches 0 no more retries are posted; only a direct loadAd call loads
        // again.
        if (retryCount <= 0) return;
        ThreadUtils.postMainDelayed(retryRunnable, periodMillis);
    }

    private static void onRetryTick(InterstitialAdLoader instance) {
        instance.retryCount--;
        instance.loadAd();
    }

    public void resetAd() {
        // Must be cleared first, or loadAd returns without loading.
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
            // With no ad ready the listener gets onAdImpression, a load starts and "no ad" is
            // reported.
            if (listener != null) listener.onAdImpression();
            loadAd();
            AdEvent.INSTANCE.report("ad_interstitial_show_result", h.j(source, "-无广告"));
            return;
        }
        // The callback is attached before showing, so show events reach this loader.
        interstitialAd.b(new InterstitialAdCallback(listener, this, source));
        if (interstitialAd != null) interstitialAd.d(activity);
    }

    public static final class Companion {
        public Companion() {}
    }
}
