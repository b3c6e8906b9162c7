/*
 * Declares what an ad source must supply: rewarded and interstitial unit ids plus enabled and
 * preload flags; the nested helpers return fixed values whatever provider is passed.
 */
package app.ads;

public interface AdProvider {
    String getRewardedAdUnitId();
    String getInterstitialAdUnitId();
    boolean isEnabled();
    boolean isPreloadEnabled();

    final class AdProviderDefaults {
        public static boolean isDefaultEnabled(AdProvider adProvider) {
            return false;
        }
        public static String getDefaultAdUnitId(AdProvider adProvider){
            return "ca-app-pub-0000000000000000/0000000000";
        }
    }
}
