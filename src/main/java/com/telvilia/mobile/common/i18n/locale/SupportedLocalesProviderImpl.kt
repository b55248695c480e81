/*
 * Builds the supported locales from the language tags of the first listed region only.
 */
package com.telvilia.mobile.common.i18n.locale

import com.telvilia.mobile.common.i18n.region.RegionListProvider
import java.util.Locale
import javax.inject.Inject

internal class SupportedLocalesProviderImpl @Inject constructor(private val regionListProvider: RegionListProvider) : SupportedLocalesProvider {
    override fun getSupportedLocales(): List<Locale> {
        // Later regions are ignored. With no regions or no languages the list is empty, which
        // makes callers fall back.
        return regionListProvider.getRegions().firstOrNull()
            ?.supportLanguages
            ?.map { it.languageTag }
            ?.map { Locale.forLanguageTag(it) }
            ?: emptyList()
    }
}
