/*
 * Preloads one AdMob rewarded ad into rewardedAd, using the same guard and retry scheme as the
 * interstitial loader. loadAd runs only when nothing is held or loading, and each failure reposts
 * retryRunnable three seconds later until retryCount reaches zero. Nothing in this class shows or
 * clears rewardedAd, so once it is set, further loadAd calls return at once.
 */
package app.ads.rewarded;

import app.runtime.AppRuntime;
import app.framework.core.ui.track.EventReporter;
import app.thread.ThreadUtils;

import com.dorrolia.baseutil.log.FMLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader {
    public static final Companion Companion = new Companion();
    public RewardedAd rewardedAd;
    public boolean loading;
    /**
     * Counts down across the whole lifetime of the loader; the success callback does not restore
     * it.
     */
    public int retryCount = 5;
    public Runnable retryRunnable;

    {
        retryRunnable = () -> onRetryTick(this);
    }

    public String adUnitId;

    /**
     * Runs on the main thread from the posted runnable. It spends one retry before reloading, so
     * five failed retries leave zero and stop further posting.
     */
    private static void onRetryTick(RewardedAdLoader instance) {
        instance.retryCount --;
        instance.loadAd();
    }

    public void scheduleRetry(long periodMillis) {
        if (retryCount <= 0) return;
        ThreadUtils.postMainDelayed(retryRunnable, periodMillis);
    }

    public void loadAd(){
        if (rewardedAd == null && !loading) {
            loading = true;
            // Removing a pending retry keeps it from later decrementing retryCount for a load that
            // is already running.
            ThreadUtils.removeMain(retryRunnable);
        } else return;
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError p0) {
                loading = false;
                FMLog.INSTANCE.debug("AdMobRewardedAdLoader", "rewarded ad onAdFailedToLoad");
                EventReporter.INSTANCE.report("ad_rewarded_load_result", "失败");
                RewardedAdLoader.this.scheduleRetry(3000L);
            }
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loading = false;
                rewardedAd = ad;
                FMLog.INSTANCE.debug("AdMobRewardedAdLoader", "rewarded ad onAdLoaded");
                EventReporter.INSTANCE.report("ad_rewarded_load_result", "成功");
            }
        };
        RewardedAd.load(
            AppRuntime.instance.getApplicationContext(),
            adUnitId,
            new AdRequest.Builder().build(),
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
