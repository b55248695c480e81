/*
 * Applies the locale returned by the resolver both as the process default and to the given
 * context's configuration. On N and later it uses the locale-list API; before N it changes the
 * existing Resources in place.
 */
package com.telvilia.mobile.common.configuration

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.telvilia.mobile.common.i18n.locale.AppLocaleResolver
import com.telvilia.mobile.foundation.util.version.BuildVersionChecker
import java.util.Locale

class ContextLocaleUpdater(
    private val buildVersionChecker: BuildVersionChecker,
    private val appLocaleResolver: AppLocaleResolver
) : ContextConfigurationUpdater {

    override fun update(context: Context): Context {
        val newLocale = appLocaleResolver.resolve()
        var resultContext = context

        // On N and later a new context is built from the configuration, so callers must use the
        // returned context. Before N the shared Resources change in place and the input context is
        // returned.
        if (buildVersionChecker.isAtLeast(Build.VERSION_CODES.N)) {
            val configuration = context.resources.configuration
            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            resultContext = context.createConfigurationContext(configuration)
        } else {
            Locale.setDefault(newLocale)
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            configuration.locale = newLocale
            // Setting the layout direction from the locale means right-to-left languages also flip
            // layouts on the pre-N path.
            configuration.setLayoutDirection(newLocale)

            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        return resultContext
    }
}
