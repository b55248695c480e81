/*
 * Exposes language and region state as one I18nBehavior by delegating to the locale and region
 * behaviors, while the region-selected check reads stored preferences directly.
 */
package com.telvilia.mobile.common.i18n

import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference
import com.telvilia.mobile.i18n.locale.LocaleBehavior
import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionCode
import java.util.Locale

class I18nBehaviorImpl(
    private val regionSharedPreference: RegionSharedPreference,
    private val regionBehavior: RegionBehavior,
    private val globalLocaleBehavior: LocaleBehavior
) : I18nBehavior {

    override var language: Locale
        get() {
            // Rebuilds a Locale from the current language's tag on every read. Assigning a Locale
            // stores its tag through selectLanguage.
            return Locale.forLanguageTag(globalLocaleBehavior.coupangLanguage.languageTag)
        }
        set(value) = globalLocaleBehavior.selectLanguage(value.toLanguageTag())

    override fun hasSelectedRegion(): Boolean {
        val defaultCode = RegionCode.UNKNOWN
        val sharedPrefValue = regionSharedPreference.regionCode
        // A stored value counts only if it equals an enum name exactly. A stored "UNKNOWN", a
        // missing value or an unrecognised string all map to UNKNOWN and give false.
        val resultCode = RegionCode.values().find { it.name == sharedPrefValue } ?: defaultCode
        return resultCode != defaultCode
    }

    /**
     * Reads and writes go to regionBehavior, not to regionSharedPreference, so this property and
     * hasSelectedRegion use different sources.
     */
    override var region: Region
        get() = regionBehavior.selectedRegion
        set(value) {
            regionBehavior.selectedRegion = value
        }

    override val registeredRegions: Set<Region>
        get() = regionBehavior.registeredRegions

    override val hasSelectedLanguage: Boolean
        get() = globalLocaleBehavior.isLanguageSelected

}
