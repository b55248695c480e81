/*
 * Application entry point that sets up Hilt injection, a lazily built startup delegate and
 * WorkManager's worker factory. The delegate is created on first access, which is
 * attachBaseContext, so it exists before onCreate. It wraps the base context and then receives the
 * onCreate, configuration-change, memory-trim and terminate callbacks. Configuration changes go to
 * the delegate first, then to both injected font-scale providers.
 */
package com.telvilia.mobile

import android.content.Context

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.config.FallbackDefaultLocaleProviderImpl
import com.telvilia.mobile.config.RegionListProviderImpl
import com.telvilia.mobile.configuration.ContextConfigurationUpdaterProvider
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProvider
import com.telvilia.mobile.startup.CoupangAppDelegate

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
open class CoupangAPP : Hilt_CoupangAPP(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var startupTrace: StartupTrace

    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    @Inject
    lateinit var dcoFontScaleInfoProvider: DcoFontScaleInfoProvider

    private val appDelegateLazy = lazy { createDelegate(this) }

    private fun createDelegate(app: CoupangAPP): CoupangAppDelegate {
        val regionListProvider = RegionListProviderImpl()
        val fallbackDefaultLocaleProvider = FallbackDefaultLocaleProviderImpl()
        val configurationUpdaterProvider = ContextConfigurationUpdaterProvider(
            regionListProvider,
            fallbackDefaultLocaleProvider
        )
        return CoupangAppDelegate(
            application = app,
            configurationUpdaterProvider = configurationUpdaterProvider
        )
    }

    private val delegate: CoupangAppDelegate
        get() = appDelegateLazy.value

    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(delegate.wrapContext(baseContext))
    }

    /**
     * workerFactory is lateinit, so this must run only after field injection; an earlier call
     * throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
        fontScaleInfoProvider.onConfigurationChanged(newConfig)
        dcoFontScaleInfoProvider.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        // super.onCreate() must come first so the startupTrace field is injected before the
        // delegate uses it.
        super.onCreate()
        delegate.start(startupTrace)
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }
}
