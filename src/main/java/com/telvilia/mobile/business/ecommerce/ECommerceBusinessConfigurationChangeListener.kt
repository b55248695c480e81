package com.telvilia.mobile.business.ecommerce

import android.app.Application
import android.content.res.Configuration
import com.telvilia.mobile.common.util.DisplayMetricsProvider

object ECommerceBusinessConfigurationChangeListener {
    /**
     * A configuration change (e.g. rotation) changes the screen width and height, so the cached
     * display metrics are dropped and fetched again on the next read.
     */
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {
        DisplayMetricsProvider.clearCache()
    }
}
