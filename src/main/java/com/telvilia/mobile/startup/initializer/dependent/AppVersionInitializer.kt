/*
 * Runs the app-version setup at startup by handing the context to the IAppVersionInitializer bound
 * in the Hilt singleton component; create forwards to initAppVersion.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.business.ecommerce.initializer.IAppVersionInitializer
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class AppVersionInitializer : DependentInitializer() {
    /**
     * Lets initAppVersion fetch the IAppVersionInitializer from the application's singleton
     * component via EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppVersionInitializerEntryPoint {
        val appVersionInitializer: IAppVersionInitializer
    }

    fun initAppVersion(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            AppVersionInitializerEntryPoint::class.java
        )
        entryPoint.appVersionInitializer.init(context)
    }

    /**
     * Returns LogcatInitializer and SharedPreferenceInitializer as this initializer's
     * dependencies.
     */
    override fun dependencies() = listOf(
        LogcatInitializer::class.java,
        SharedPreferenceInitializer::class.java,
    )

    override fun create(context: Context) {
        initAppVersion(context = context)
    }
}
