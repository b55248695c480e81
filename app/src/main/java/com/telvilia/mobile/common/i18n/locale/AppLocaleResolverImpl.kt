/*
 * Picks the app's startup locale from the execute type, any stored language choice, the system
 * locale and the supported-locale list. The fallback provider's locale is read first and returned
 * whenever a later step yields nothing. The result is chosen by three ordered cases, and the first
 * one that matches returns.
 */
package com.telvilia.mobile.common.i18n.locale

import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.common.appexecutetype.AppExecuteTypeChecker
import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreference
import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider
import java.util.Locale

internal class AppLocaleResolverImpl(
    private val appExecuteTypeChecker: AppExecuteTypeChecker,
    private val selectedLanguageSharedPreference: SelectedLanguageSharedPreference,
    private val systemLocaleProvider: SystemLocaleProvider,
    private val supportLocaleProvider: SupportedLocalesProvider,
    private val fallbackDefaultLocaleProvider: FallbackDefaultLocaleProvider
): AppLocaleResolver {

    override fun resolve(): Locale {
        val fallbackLocale = fallbackDefaultLocaleProvider.getLocale()
        val isInstall = appExecuteTypeChecker.checkAppExecuteType() == AppExecuteType.INSTALL
        val hasSelectedLanguage = selectedLanguageSharedPreference.hasSelectedLanguage()

        // On a non-install run with a stored language, that language wins. The fallback tag is
        // passed only as the preference's default.
        if (!isInstall && hasSelectedLanguage) {
            val fallbackLanguageTag: String = fallbackLocale.toLanguageTag()
            val selectedLanguageTag = selectedLanguageSharedPreference.getSelectedLanguage(fallbackLanguageTag)
            return Locale.forLanguageTag(selectedLanguageTag)
        }

        // On install with no stored choice, a supported locale must match the system locale on
        // both language and country. For example, system ko-KR with supported [en-US, ko-KR]
        // yields ko-KR. A system locale with an empty country matches only a supported locale
        // whose country is also empty.
        if (isInstall && !hasSelectedLanguage) {
            val systemLocale = systemLocaleProvider.getSystemLocale() ?: return fallbackLocale
            return supportLocaleProvider.getSupportedLocales().find { locale -> locale.language == systemLocale.language && locale.country == systemLocale.country }
                ?: fallbackLocale
        }

        // Remaining cases are install with a stored choice and non-install without one. Both take
        // the first supported locale, or the fallback when the list is empty.
        return supportLocaleProvider.getSupportedLocales().firstOrNull() ?: fallbackLocale
    }
}
