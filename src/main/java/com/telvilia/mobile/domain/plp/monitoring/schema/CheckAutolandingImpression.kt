/*
 * Describes the auto-landing check impression as a schema model with id "17137" and version "1".
 * The builder takes domain and page name as enums and holds the optional flags and source type.
 * build turns the enums into their string values, and getMandatory adds a fixed impression
 * category, type and event name to them.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CheckAutolandingImpression private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val isAutoLanding: Boolean?,
        private val isRlux: Boolean?,
        private val isFarfetch: Boolean?,
        private val isUnified: Boolean?,
        private val sourceType: String?,
        private val extra: MutableMap<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override fun getId(): String = "17137"
    override fun getVersion(): String = "1"
    override fun getExtra(): Map<String, Any?> = extra
    // Every call rewrites the same ten keys in the one stored map and returns that map itself.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "check_autolanding_impression"
        mandatory["isAutoLanding"] = isAutoLanding
        mandatory["isRlux"] = isRlux
        mandatory["isFarfetch"] = isFarfetch
        mandatory["isUnified"] = isUnified
        mandatory["sourceType"] = sourceType

        return mandatory
    }

    // domain and pageName have no defaults, so every construction must pass them explicitly,
    // although null is accepted.
    data class Builder(
            private var domain: Domain?,
            private var pageName: PageName?,
            private var isAutoLanding: Boolean? = null,
            private var isRlux: Boolean? = null,
            private var isFarfetch: Boolean? = null,
            private var isUnified: Boolean? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {
        fun setIsAutoLanding(isAutoLanding: Boolean?) = apply { this.isAutoLanding = isAutoLanding }
        fun setIsFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }
        fun setIsRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        // Enums are reduced to their string values here: Domain.PLP becomes "plp", PageName.INTRO
        // becomes "intro", and a null enum gives a null field.
        fun build() = CheckAutolandingImpression(
                domain = domain?.value,
                pageName = pageName?.value,
                isAutoLanding = isAutoLanding,
                isRlux = isRlux,
                isFarfetch = isFarfetch,
                isUnified = isUnified,
                sourceType = sourceType,
                extra = extra
        )
    }

    companion object { }

    // Limits the domain field to "home" or "plp".
    enum class Domain(val value: String) {
        HOME("home"),
        PLP("plp"),
    }

    // Limits the page name field to "categories" or "intro".
    enum class PageName(val value: String) {
        CATEGORIES("categories"),
        INTRO("intro"),
    }
}
