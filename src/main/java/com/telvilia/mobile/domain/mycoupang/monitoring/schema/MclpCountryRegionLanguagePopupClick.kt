/*
 * Describes the country_region_language popup click log event, id 18124, version 1. Its Builder
 * collects optional action, country and language values and an extra map. On each read, mandatory
 * combines these three values with the fixed domain, category, type, page and event names.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 버튼 @id: 18124, @version: 1
 *  @domain MyCoupang
 *  @logCategory event
 *  @logType click
 *
 * @param @pageName country_region_language
 * @param @eventName mclp_country_region_language_popup_click
 * @param action
 * @param country
 * @param language
 */
class MclpCountryRegionLanguagePopupClick private constructor(
    private val action: String?,
    private val country: String?,
    private val language: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "18124"
    override val version: String = "1"

    // Every read rewrites the same keys into one map and returns that map itself. Keys added by a
    // caller persist across reads, while these eight keys are reset each time. Any field left
    // unset is stored as a null value.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "MyCoupang"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "country_region_language"
            mandatoryFields["eventName"] = "mclp_country_region_language_popup_click"
            mandatoryFields["action"] = action
            mandatoryFields["country"] = country
            mandatoryFields["language"] = language
            return mandatoryFields
        }

    data class Builder(
        private var action: String? = null,
        private var country: String? = null,
        private var language: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each setter returns the same Builder so that calls can be chained. Setting a field again
        // simply replaces its earlier value.
        fun setAction(action: String?): Builder = apply { this.action = action }

        fun setCountry(country: String?): Builder = apply { this.country = country }

        fun setLanguage(language: String?): Builder = apply { this.language = language }

        // extra is passed by reference, not copied. Entries added to the Builder's map after build
        // also show up in events already built from that Builder.
        fun build(): MclpCountryRegionLanguagePopupClick = MclpCountryRegionLanguagePopupClick(
            action = action,
            country = country,
            language = language,
            extra = extra)
    }

    companion object
}
