/*
 * Starts AppsFlyer during startup when the app-level switch allows it; create forwards to
 * initAppsFlyer2, which delegates to an initializer fetched from a Hilt entry point.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.android.EntryPointAccessors

class AppsFlyerInitializer : DependentInitializer() {
    fun initAppsFlyer2(context: Context) {
        // The passed context itself must be an Application; any other context returns without
        // doing anything.
        if (context !is Application) {
            return
        }
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            AppsFlyerInitializerEntryPoint::class.java,
        )

        // The entry point is fetched before this check, so it is resolved even when the switch is
        // off.
        if (CommonABTestMap.isAppsFlyerInitEnabled()) {
            entryPoint.appsFlyerInitializer().initAppsFlyer(context)
        }
    }

    override fun dependencies() = listOf(
        LogcatInitializer::class.java,
        SharedPreferenceInitializer::class.java,
    )

    override fun create(context: Context) {
        initAppsFlyer2(context = context)
    }
}
