package com.prisanex.app.share.ads.unit.ad_app_open

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.prisanex.app.R
import com.prisanex.app.WallpaperApp

/**
 * Loads an AppLovin app-open ad and shows it each time the app comes back to the foreground while
 * ads are enabled; a new ad is loaded after each one closes.
 */
class AppOpenManager(private val app: WallpaperApp) {

    /**
     * One ad object is reused for every load and every show.
     */
    private val appOpenAd = MaxAppOpenAd(app.getString(R.string.applovin_open_app), app)

    // The app counts as in the background once an activity stops while none is resumed; moving
    // between screens always resumes the next one before the previous one stops.
    private var isActivityResumed = false
    private var isInBackground = false

    init {
        // The listener is set before the first loadAd, so its callbacks cover that load too.
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {}

            override fun onAdDisplayed(ad: MaxAd) {}

            // A shown ad is used up. Loading the next one here keeps one ready for the next
            // return.
            override fun onAdHidden(ad: MaxAd) {
                appOpenAd.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {}

            // Failed loads are not retried here. The next return to the foreground calls loadAd
            // again.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                appOpenAd.loadAd()
            }
        })
        appOpenAd.loadAd()

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // isInBackground starts false, so the first launch shows no ad and only a return does.
            override fun onActivityStarted(activity: Activity) {
                if (isInBackground) {
                    isInBackground = false
                    showAdIfReady()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                isActivityResumed = true
            }

            override fun onActivityPaused(activity: Activity) {
                isActivityResumed = false
            }

            override fun onActivityStopped(activity: Activity) {
                // A rotation stops and restarts the activity without leaving the app.
                if (!isActivityResumed && !activity.isChangingConfigurations) isInBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * An ad that is not ready yet (still loading, or its load failed) is loaded for the next time.
     */
    private fun showAdIfReady() {
        // Checked at show time, so once ads are disabled none are shown, while loading still goes
        // on.
        if (!app.isEnabledAds) return
        if (appOpenAd.isReady) appOpenAd.showAd() else appOpenAd.loadAd()
    }
}
