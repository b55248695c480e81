/*
 * Implements IAppsFlyerInitializer with an initAppsFlyer that takes no action on the application.
 */
package com.telvilia.mobile.appsflyer

import android.app.Application
import com.telvilia.mobile.business.ecommerce.initializer.IAppsFlyerInitializer

class AppsFlyerInitializerImpl : IAppsFlyerInitializer {
    override fun initAppsFlyer(application: Application) {
    }
}
