/*
 * Reports the user's language setup as one feature-tracking event: the system language, the first
 * supported locale as the market default, the application and activity locales, and the language
 * picked in the app. Any value that can't be resolved is sent as "unknown", including both
 * activity-based values when the activity is null.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import android.app.Activity
import android.content.Context
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreference
import com.telvilia.mobile.common.i18n.locale.SupportedLocalesProvider
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.foundation.util.version.VersionUtils
import java.util.Locale

class LanguagesConfigurationLoggerImpl(
    private val selectedLanguageSharedPreference: SelectedLanguageSharedPreference,
    private val systemLanguageProvider: SystemLanguageProvider,
    private val supportLocaleProvider: SupportedLocalesProvider
) : LanguagesConfigurationLogger {

    override fun trackLanguages(activity: Activity?) {
        val systemLanguage = systemLanguageProvider.systemLanguage ?: "unknown"
        var marketDefaultLanguage = "unknown"

        // An empty supported-locale list leaves the market default as unknown.
        supportLocaleProvider.supportedLocales.firstOrNull()?.let { defaultLocale ->
            marketDefaultLanguage = defaultLocale.toLanguageTag()
        }

        val applicationLanguage = activity?.application?.resolveLocale()?.toLanguageTag() ?: "unknown"
        val activityLanguage = activity?.resolveLocale()?.toLanguageTag() ?: "unknown"
        // The stored pick is read only when one exists, and unknown is also passed as the read's
        // default.
        val appLanguage = if (selectedLanguageSharedPreference.hasSelectedLanguage()) {
            selectedLanguageSharedPreference.getSelectedLanguage("unknown")
        } else {
            "unknown"
        }

        val builder = FeatureTracking.Builder()
            .setFeatureName("USER_LANGUAGES_CONFIGURATION")
            .setSchemaName("feature_tracking")
            .putExtra("System-Language", systemLanguage)
            .putExtra("Application-Language", applicationLanguage)
            .putExtra("Activity-Language", activityLanguage)
            .putExtra("Market-Default-Language", marketDefaultLanguage)
            .putExtra("App-Language", appLanguage)

        FluentLogger.createEventBuilder().withModel(builder.build()).send()
    }

    /**
     * Reads the primary locale from the configuration: index 0 of the locale list on Nougat and
     * above, and the single deprecated locale field below that.
     */
    private fun Context.resolveLocale(): Locale {
        return if (VersionUtils.isNougatOrAbove()) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    }
}
