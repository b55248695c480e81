/*
 * Builds a click event for the titlebar dropdown header and exposes it through SchemaModel as a
 * fixed id and version, extra fields and a mandatory field map. A Builder takes domain and
 * pageName, and its setters fill in the tooltip values and the isRlux and isFarfetch flags before
 * build. getMandatory writes the stored values into a single map each time it is read.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsCuClickTitlebarDropdownHeader private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val headerTooltipAnimation: Long?,
    private val headerTooltipText: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val isUnified: Boolean?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // getId and getVersion return these same strings for every instance.
    private val schemaId: String = "12536"
    private val schemaVersion: String = "4"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    // Mandatory log fields are written into the map on every request
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        // The returned map is the same instance on each call, and its 10 keys are overwritten, not
        // added again. Unset flags appear as null entries, not false.
        put("domain", domain)
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", "click_titlebar_dropdown_header")
        put("headerTooltipAnimation", headerTooltipAnimation)
        put("headerTooltipText", headerTooltipText)
        put("isRlux", isRlux)
        put("isFarfetch", isFarfetch)
        put("isUnified", isUnified)
    }

    override fun getVersion(): String = schemaVersion

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var headerTooltipAnimation: Long? = null,
        private var headerTooltipText: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var isUnified: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // The named ignoredField argument makes this two-argument constructor delegate to the
        // primary one. Its defaults set every optional field to null and extra to an empty map.
        constructor(
            domain: String?,
            pageName: String?
        ) : this(domain, pageName, ignoredField = null)

        // Each setter returns this same Builder, so calls can be chained before build.
        fun setHeaderTooltipText(headerTooltipText: String?): Builder = apply {
            this.headerTooltipText = headerTooltipText
        }

        fun setHeaderTooltipAnimation(headerTooltipAnimation: Long?): Builder = apply {
            this.headerTooltipAnimation = headerTooltipAnimation
        }

        fun setIsRlux(isRlux: Boolean?): Builder = apply {
            this.isRlux = isRlux
        }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder = apply {
            this.isFarfetch = isFarfetch
        }

        // isUnified has no setter, so it keeps whatever the primary constructor received, which is
        // null by default.
        fun build(): EatsCuClickTitlebarDropdownHeader = EatsCuClickTitlebarDropdownHeader(
            domain,
            pageName,
            headerTooltipAnimation,
            headerTooltipText,
            isRlux,
            isFarfetch,
            isUnified,
            extra
        )
    }

    companion object
}
