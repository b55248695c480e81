/*
 * Assembles a context configuration updater by hand from concrete implementations, wiring the
 * injected region list and fallback locale into locale resolution. createConfigurationUpdater
 * builds an execute-type checker, a build version checker and a locale resolver, feeds them into
 * one locale updater, and wraps that in a multi-updater. Each call constructs a fresh object graph
 * for the given context.
 */
package com.telvilia.mobile.configuration

import android.content.Context
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeAnalyzerImpl
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeCheckerImpl
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.configuration.ContextLocaleUpdater
import com.telvilia.mobile.common.configuration.MultiContextConfigurationsUpdater
import com.telvilia.mobile.common.data.sharedpref.AppVersionInfoSharedPreferenceImpl
import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreferenceImpl
import com.telvilia.mobile.common.i18n.locale.AppLocaleResolverImpl
import com.telvilia.mobile.common.i18n.locale.SupportedLocalesProviderImpl
import com.telvilia.mobile.common.i18n.locale.SystemLocaleProviderImpl
import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider
import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.foundation.util.version.BuildVersionCheckerImpl

class ContextConfigurationUpdaterProvider(
    private val regionListProvider: RegionListProvider,
    private val fallbackDefaultLocaleProvider: FallbackDefaultLocaleProvider
) {

    fun createConfigurationUpdater(context: Context): ContextConfigurationUpdater {
        // The checker draws on version info kept in the context's shared preferences, analysed by
        // a separate analyzer.
        val appExecuteTypeChecker = AppExecuteTypeCheckerImpl(
            AppVersionInfoSharedPreferenceImpl(context),
            AppExecuteTypeAnalyzerImpl()
        )

        val buildVersionChecker = BuildVersionCheckerImpl()

        // The resolver combines the execute-type checker, the user's selected language, the system
        // locale, locales supported by the injected regions, and the injected fallback locale.
        val appLocaleResolver = AppLocaleResolverImpl(
            appExecuteTypeChecker,
            SelectedLanguageSharedPreferenceImpl(context),
            SystemLocaleProviderImpl(),
            SupportedLocalesProviderImpl(regionListProvider),
            fallbackDefaultLocaleProvider
        )

        // The locale updater needs both the build version checker and the resolver.
        val contextLocaleUpdater = ContextLocaleUpdater(
            buildVersionChecker,
            appLocaleResolver
        )

        // The list passed to the multi-updater holds just the locale updater.
        return  MultiContextConfigurationsUpdater(listOf(contextLocaleUpdater))
    }
}
