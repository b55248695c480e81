/*
 * Formats the system locale as "language-country", for example "en-US", or returns null when there
 * is none. An empty country gives a trailing dash, as in "en-".
 */
package com.telvilia.mobile.common.i18n.locale

internal class SystemLanguageProviderImpl(private val systemLocaleProvider: SystemLocaleProvider): SystemLanguageProvider {
    override fun getSystemLanguage(): String? {
        val systemLocale = systemLocaleProvider.getSystemLocale()
        return systemLocale?.let { "${it.language}-${it.country}" }
    }
}
