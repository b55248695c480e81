/*
 * Chooses the app's default language from the region list, falling back to English.
 */
package com.telvilia.mobile.region

import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider
import java.util.Locale

class DefaultLanguageProviderImpl(
    private val regionListProvider: RegionListProvider
) : DefaultLanguageProvider {
    /**
     * Takes the first region's first supported language tag. If there are no regions, the list is
     * null, or it is empty, the result is "en".
     */
    override val defaultLanguage: String
        get() = regionListProvider.getRegions()
            .firstOrNull()?.supportLanguages?.map { it.languageTag }?.firstOrNull() ?: Locale.ENGLISH.language
}
