/*
 * Describes one titlebar dropdown impression as a schema record. The Builder collects the caller's
 * values, and build hands them to the private constructor. getMandatory then merges them with the
 * fixed category, type and event name into one map, reported with id 12502 and version 4. The five
 * leading Builder arguments are positional and required, while both tooltip values default to null
 * and can be set with chained setters before build.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsCuImpressTitlebarDropdown private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val dropDownPosition: String?,
    private val dropDownDetail: String?,
    private val dropDownBannerText: String?,
    private val headerTooltipAnimation: Long?,
    private val headerTooltipText: String?,
    override val extra: MutableMap<String, Any?>,
) : SchemaModel {
    private val schemaId = "12502"
    private val schemaVersion = "4"

    /**
     * Kept for the object's lifetime and returned itself, not copied, so each call rewrites the
     * same ten keys, and keys a caller adds to the returned map stay in it.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String = schemaId

    /**
     * Null inputs are still stored as entries, so building with only the five required values
     * yields ten keys, with headerTooltipAnimation and headerTooltipText mapped to null.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "impress_titlebar_dropdown"
            mandatoryFields["dropDownPosition"] = dropDownPosition
            mandatoryFields["dropDownDetail"] = dropDownDetail
            mandatoryFields["dropDownBannerText"] = dropDownBannerText
            mandatoryFields["headerTooltipAnimation"] = headerTooltipAnimation
            mandatoryFields["headerTooltipText"] = headerTooltipText
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    data class Builder @JvmOverloads constructor(
        private var domain: String?,
        private var pageName: String?,
        private var dropDownPosition: String?,
        private var dropDownDetail: String?,
        private var dropDownBannerText: String?,
        private var headerTooltipAnimation: Long? = null,
        private var headerTooltipText: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        // Passes the extra map by reference, so later changes to the Builder's map also show in
        // the built model.
        fun build(): EatsCuImpressTitlebarDropdown = EatsCuImpressTitlebarDropdown(
            domain = domain,
            pageName = pageName,
            dropDownPosition = dropDownPosition,
            dropDownDetail = dropDownDetail,
            dropDownBannerText = dropDownBannerText,
            headerTooltipAnimation = headerTooltipAnimation,
            headerTooltipText = headerTooltipText,
            extra = extra,
        )

        fun setHeaderTooltipAnimation(headerTooltipAnimation: Long?): Builder = apply { this.headerTooltipAnimation = headerTooltipAnimation }

        fun setHeaderTooltipText(headerTooltipText: String?): Builder = apply { this.headerTooltipText = headerTooltipText }
    }

    companion object
}
