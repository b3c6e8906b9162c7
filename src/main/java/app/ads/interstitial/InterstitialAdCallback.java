/*
 * Handles the full-screen events of one shown interstitial: each event is logged, forwarded to the
 * optional listener, and fed back to the loader that created this callback. Showing and failing to
 * show both call resetAd, which drops the held ad and starts a fresh load, and then report the
 * result tagged with the source label.
 */
package app.ads.interstitial;

import app.framework.core.ui.track.EventReporter;

import com.dorrolia.baseutil.log.FMLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    private final InterstitialAdListener listener;
    private final InterstitialAdLoader loader;
    /**
     * Label prefixed to the reported show result; for example, a source of "home" is reported as
     * "home-成功" when the ad shows.
     */
    private final String source;

    public InterstitialAdCallback(
        InterstitialAdListener listener,
        InterstitialAdLoader loader,
        String source
    ){
        this.listener = listener;
        this.loader = loader;
        this.source = source;
    }

    /**
     * Dismissed: after notifying, loadAd starts loading the next one unless one is ready or
     * loading; the used ad was already dropped when it showed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", "InterstitialAd on ad dismissed");
        if (listener != null) listener.onAdDismissed();
        loader.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", Intrinsics.stringPlus("InterstitialAd failed to show ", p0));
        // The error code and message are only read when there is a listener to receive them.
        if (listener != null) listener.onAdFailedToShow(p0.getCode(), p0.getMessage());
        // Clearing the ad that failed stops a later showAd from trying it again, and starts a new
        // load.
        loader.resetAd();
        EventReporter.INSTANCE.report("ad_interstitial_show_result", Intrinsics.stringPlus(source, "-失败"));
    }

    @Override
    public void onAdImpression() {
        // Only logged; the listener is not called from here.
        FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", "InterstitialAd onAdImpression");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        FMLog.INSTANCE.debug("AdMobInterstitialAdLoader", "InterstitialAd on ad showed");
        if (listener != null) listener.onAdShown();
        loader.resetAd();
        EventReporter.INSTANCE.report("ad_interstitial_show_result", Intrinsics.stringPlus(source, "-成功"));
    }
}
