package app.ads.rewarded;

import app.runtime.AppRuntime;
import app.stats.AdEvent;
import app.thread.ThreadUtils;

import c.e.b.a.a.e_2;
import c.e.b.a.a.j;

import com.dorrolia.baseutil.log.FMLog;

/**
 * Same preload and retry scheme as InterstitialAdLoader, for a rewarded ad.
 */
public final class RewardedAdLoader {
    public static final Companion Companion = new Companion();
    public c.e.b.a.a.b0.b_2 rewardedAd;
    public boolean loading;
    /**
     * Unlike the interstitial loader, a successful load does not reset this count, so the 5
     * retries apply to the loader's whole life.
     */
    public int retryCount = 5;
    public Runnable retryRunnable;

    {
        retryRunnable = () -> onRetryTick(this);
    }

    public String adUnitId;

    private static void onRetryTick(RewardedAdLoader instance) {
        instance.retryCount --;
        instance.loadAd();
    }

    public void scheduleRetry(long periodMillis) {
        if (retryCount <= 0) return;
        ThreadUtils.postMainDelayed(retryRunnable, periodMillis);
    }

    public void loadAd(){
        // Loads only when no ad is held and none is loading; nothing here clears rewardedAd, so
        // after one success further calls return early.
        if (rewardedAd == null && !loading) {
            loading = true;
            ThreadUtils.removeScheduled(retryRunnable);
        } else return;
        c.e.b.a.a.b0.c_2 adLoadCallback = new c.e.b.a.a.b0.c_2() {
            @Override
            public void a(j p0) {
                loading = false;
                FMLog.Companion.debug("AdMobRewardedAdLoader", "rewarded ad onAdFailedToLoad");
                AdEvent.INSTANCE.report("ad_rewarded_load_result", "失败");
                // Retries after 3 s while retries remain.
                RewardedAdLoader.this.scheduleRetry(3000L);
            }
            @Override
            public void b(c.e.b.a.a.b0.b_2 ad) {
                loading = false;
                rewardedAd = ad;
                FMLog.Companion.debug("AdMobRewardedAdLoader", "rewarded ad onAdLoaded");
                AdEvent.INSTANCE.report("ad_rewarded_load_result", "成功");
            }
        };
        c.e.b.a.a.b0.b_2.a(
            AppRuntime.getApplicationContext(),
            adUnitId,
            new e_2.a().c(),
            adLoadCallback
        );
    }

    public void setAdUnitId(String adId) {
        this.adUnitId = adId;
    }

    public static final class Companion {
        public Companion() {}
    }
}
