/*
 * Describes the impression of the intro page's language setting popup, with a fixed id and
 * version, built only through Builder. Builder has no language setter, so the language key is
 * always written with a null value each time mandatory is read.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeIntroLanguageSettingPopupImpression private constructor(
    private val language: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, String?> = mutableMapOf<String, String?>().withDefault { null },
) : SchemaModel {
    override val id: String
        get() = "17075"
    override val version: String
        get() = "1"
    // The same map instance is refilled and returned on every read, so repeated reads give equal
    // contents.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "home")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "intro")
            put("eventName", "home_intro_language_setting_popup_impression")
            put("language", language)
        }

    data class Builder(
        private var language: String? = null,
        private val extra: MutableMap<String, String?> = mutableMapOf<String, String?>().withDefault { null },
    ) {
        fun build() = HomeIntroLanguageSettingPopupImpression(language, extra)
    }

    companion object
}
