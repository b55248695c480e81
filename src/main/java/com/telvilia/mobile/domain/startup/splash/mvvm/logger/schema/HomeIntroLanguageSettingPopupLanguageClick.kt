/*
 * Describes a click on a language choice inside the intro page's language setting popup. It has
 * its own fixed id and the same field layout as the confirmation click. Builder sets the language.
 * Each read of mandatory writes the fixed fields and that language into one private map and
 * returns it.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeIntroLanguageSettingPopupLanguageClick private constructor(
    private val language: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, String?> = mutableMapOf<String, String?>().withDefault { null },
) : SchemaModel {
    override val id: String
        get() = "17076"
    override val version: String
        get() = "1"
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "home")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "intro")
            put("eventName", "home_intro_language_setting_popup_language_click")
            put("language", language)
        }

    data class Builder(
        private var language: String? = null,
        private val extra: MutableMap<String, String?> = mutableMapOf<String, String?>().withDefault { null },
    ) {
        // Returns the same builder so calls can chain, and calling it again replaces the earlier
        // language.
        fun setLanguage(language: String?) = apply {
            this.language = language
        }

        // The builder's extra map is passed on as the event's extra, and each built event gets its
        // own new mandatory map.
        fun build() = HomeIntroLanguageSettingPopupLanguageClick(language, extra)
    }

    companion object
}
