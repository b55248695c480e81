/*
 * Derives a default region from the system time zone and a default language from the system
 * locale. Both come from constructor values, so each call works from the same time zone and locale
 * instead of asking the system again.
 */
package com.telvilia.mobile.domain.startup.region.i18n

import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.i18n.region.Region

import java.util.Locale
import java.util.TimeZone

class DefaultRegionSelectorImpl(
    private val systemTimeZone: TimeZone,
    private val timeZoneRegionMapper: TimeZoneRegionMapper,
    private val systemLocale: Locale,
    private val i18nBehavior: I18nBehavior
) : DefaultRegionSelector {

    override fun getLanguage(region: Region): Locale? {
        return systemLocale.toString().let { localeString ->
            val languages: List<Locale> = mutableListOf<Locale>().apply {
                region.supportLanguages.forEach {
                    add(Locale.forLanguageTag(it.languageTag))
                }
            }

            // Compares Locale.toString() forms by substring, so the tag "zh-TW" becomes "zh_TW"
            // and matches a system "zh_TW". A plain "zh" would match too, so list order decides.
            // Returns null when nothing matches.
            languages.firstOrNull { (localeString.contains(it.toString())) }
        }
    }

    override fun getRegion(): Region {
        return timeZoneRegionMapper.getRegionCodeFromTimeZone(systemTimeZone).let { regionCode ->
            val regions = i18nBehavior.getRegisteredRegions()
            val defaultRegion = regions.firstOrNull { it.regionCode == regionCode }
            // Falls back to the first registered region when no region code matches, for example
            // when the mapper returns UNKNOWN. first() throws if no regions are registered.
            defaultRegion ?: regions.first()
        }
    }

    override fun getSystemTimeZoneString(): String {
        return systemTimeZone.id
    }

    override fun getSystemLocaleString(): String {
        return systemLocale.toString()
    }

}
