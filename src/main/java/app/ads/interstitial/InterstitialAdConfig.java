/*
 * Declares an empty class; it carries no fields, methods or behaviour.
 */
package app.ads.interstitial;

public class InterstitialAdConfig {
}
