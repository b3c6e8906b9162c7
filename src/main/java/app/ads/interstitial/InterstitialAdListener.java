/*
 * Receives the outcome of an interstitial show request: not ready, shown, failed or dismissed.
 */
package app.ads.interstitial;

public interface InterstitialAdListener {
    void onAdFailedToShow(int errorCode, String errorMessage);
    void onAdNotReady();
    void onAdShown();
    void onAdDismissed();
}
