/*
 * Describes the country_region_language radio button click log event, id 18183, version 1. Its
 * Builder collects optional title and value strings plus an extra map. On each read, mandatory
 * combines them with the fixed domain, category, type, page and event names.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 버튼 @id: 18183, @version: 1
 *  @domain MyCoupang
 *  @logCategory event
 *  @logType click
 *
 * @param @pageName country_region_language
 * @param @eventName mclp_country_region_language_radio_button_click
 * @param title
 * @param value
 */
class MclpCountryRegionLanguageRadioButtonClick private constructor(
    private val title: String?,
    private val value: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "18183"
    override val version: String = "1"

    // Every read rewrites the same seven keys into one map and returns that map itself. Keys a
    // caller adds persist across reads, and an unset title or value is stored as null.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "MyCoupang"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "country_region_language"
            mandatoryFields["eventName"] = "mclp_country_region_language_radio_button_click"
            mandatoryFields["title"] = title
            mandatoryFields["value"] = value
            return mandatoryFields
        }

    data class Builder(
        private var title: String? = null,
        private var value: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setValue(value: String?): Builder = apply { this.value = value }

        // extra is passed by reference, not copied. Later additions to the Builder's map also
        // reach events already built from that Builder.
        fun build(): MclpCountryRegionLanguageRadioButtonClick = MclpCountryRegionLanguageRadioButtonClick(
            title = title,
            value = value,
            extra = extra)
    }

    companion object
}
