package app.ads.interstitial;

import app.stats.AdEvent;

import c.e.b.a.a.a;
import c.e.b.a.a.i;

import com.dorrolia.baseutil.log.FMLog;

import d.m.c.h;

/**
 * Full-screen callback for one show; forwards events to the optional listener and reloads through
 * the loader.
 */
public final class InterstitialAdCallback extends i {
    private final InterstitialAdListener listener;
    private final InterstitialAdLoader loader;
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
     * Dismissed: after notifying, resetAd drops the used ad and starts loading the next one.
     */
    @Override
    public void a() {
        FMLog.Companion.debug("AdMobInterstitialAdLoader", "InterstitialAd on ad dismissed");
        if (listener != null) listener.onAdDismissed();
        loader.resetAd();
    }

    @Override
    public void b(a p0) {
        FMLog.Companion.debug("AdMobInterstitialAdLoader", h.j("InterstitialAd failed to show ", p0));
        // Passes on the code and message from the show error.
        if (listener != null) listener.onAdFailedToShow(p0.a(), p0.c());
        // A failed ad is discarded and a new load begins, so the next showAd does not reuse it.
        loader.resetAd();
        AdEvent.INSTANCE.report("ad_interstitial_show_result", h.j(source, "-失败"));
    }

    @Override
    public void c() {
        // Only logged; the listener's onAdImpression is not called from here.
        FMLog.Companion.debug("AdMobInterstitialAdLoader", "InterstitialAd onAdImpression");
    }

    @Override
    public void d() {
        FMLog.Companion.debug("AdMobInterstitialAdLoader", "InterstitialAd on ad showed");
        if (listener != null) listener.onAdShown();
        // The ad is cleared as soon as it shows, since one loaded ad serves one show; the reload
        // starts while it is still on screen.
        loader.resetAd();
        AdEvent.INSTANCE.report("ad_interstitial_show_result", h.j(source, "-成功"));
    }
}
