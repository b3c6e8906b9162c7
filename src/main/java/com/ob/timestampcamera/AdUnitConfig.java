/*
 * Ad settings that OBApplication hands to AdMobManager. Enablement and the rewarded unit ID come
 * from AdProviderDefaults applied to this instance, preloading is always on, and the interstitial
 * ID is a constant string.
 */
package com.ob.timestampcamera;

import app.ads.AdProvider;
import app.ads.AdProvider.AdProviderDefaults;

public final class AdUnitConfig implements AdProvider {
    @Override
    public boolean isEnabled() {
        return AdProviderDefaults.isDefaultEnabled(this);
    }

    @Override
    public String getRewardedAdUnitId() {
        return AdProviderDefaults.getDefaultAdUnitId(this);
    }

    @Override
    public boolean isPreloadEnabled() {
        return true;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return "YOUR_AD_UNIT_ID";
    }
}
