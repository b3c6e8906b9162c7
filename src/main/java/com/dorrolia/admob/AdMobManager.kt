/*
 * Holds the ad provider configuration and two lazily created loaders, one interstitial and one
 * rewarded, as process-wide state. setConfig must run before anything reads mAdmobConfig, since
 * the lateinit property throws until it is set. initSdk runs once and gives each loader its unit
 * ID; the load calls then check provider flags, and showing an interstitial first makes sure that
 * initialization happened.
 */
package com.dorrolia.admob

import android.app.Activity
import android.content.Context
import app.ads.AdProvider
import app.ads.interstitial.InterstitialAdListener
import app.ads.interstitial.InterstitialAdLoader
import app.ads.rewarded.RewardedAdLoader
import app.runtime.AppRuntime

object AdMobManager {
    lateinit var mAdmobConfig: AdProvider

    val mInterstitialAd: InterstitialAdLoader by lazy { InterstitialAdLoader() }
    val mRewardedAd: RewardedAdLoader by lazy { RewardedAdLoader() }

    

    private var initialized = false

    fun init(context: Context) {
        initSdk(context)
    }

    fun getInterstitialAdUnitId(): String {
        // When AppRuntime.initialized is true a fixed unit ID string is returned and the provider
        // is not consulted; otherwise the provider's ID is used.
        if (AppRuntime.initialized){
            return "ca-app-pub-3940256099942544/1033173712"
        }else {
            return mAdmobConfig.getInterstitialAdUnitId();
        }
    }

    fun getRewardedAdUnitId(): String {
        if (AppRuntime.initialized){
            return "ca-app-pub-3940256099942544/5224354917"
        }else {
            return mAdmobConfig.getRewardedAdUnitId();
        }
    }

    fun initSdk(context: Context) {
        if (initialized) {
            return
        }
        // The flag is set before the IDs are assigned, so a later call never reassigns them, even
        // after setConfig installs a different provider.
        initialized = true
        mInterstitialAd.setAdUnitId(getInterstitialAdUnitId())
        mRewardedAd.setAdUnitId(getRewardedAdUnitId())
    }

    fun preloadAds() {
        loadInterstitialAd()
        loadRewardedAd()
    }

    fun loadInterstitialAd() {
        // Interstitials are gated on the preload flag, while rewarded ads below are gated on the
        // general enabled flag.
        if (!mAdmobConfig.isPreloadEnabled()) {
            return
        }
        mInterstitialAd.loadAd()
    }

    fun loadRewardedAd() {
        if (!mAdmobConfig.isEnabled()) {
            return
        }
        mRewardedAd.loadAd()
    }

    fun setConfig(admobConfig: AdProvider) {
        mAdmobConfig = admobConfig
    }

    fun showInterstitialAd(activity: Activity, source: String, listener: InterstitialAdListener?) {
        // Ensures the loaders have unit IDs even when nothing was preloaded; repeat calls return
        // at once.
        init(activity)
        mInterstitialAd.showAd(activity, source, listener)
    }
}
