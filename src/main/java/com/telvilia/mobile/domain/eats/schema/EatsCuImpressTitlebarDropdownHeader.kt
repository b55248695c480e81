/*
 * Records a titlebar dropdown header impression with id 12535 and version 4. The Builder takes a
 * domain and page name, and optionally tooltip text and an animation value, then build passes them
 * to the private constructor. getMandatory returns them with fixed category, type and event name
 * strings, and carries no dropdown position, detail or banner fields.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsCuImpressTitlebarDropdownHeader private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val headerTooltipText: String?,
    private val headerTooltipAnimation: Long?,
    override val extra: MutableMap<String, Any?>,
) : SchemaModel {
    private val schemaId = "12535"
    private val schemaVersion = "4"

    /**
     * One map per instance, rewritten in place on each getMandatory call and returned directly, so
     * a caller's edits to it persist on the model.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String = schemaId

    override fun getMandatory(): MutableMap<String, Any?> {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "impress_titlebar_dropdown_header"
            mandatoryFields["headerTooltipText"] = headerTooltipText
            mandatoryFields["headerTooltipAnimation"] = headerTooltipAnimation
        return mandatoryFields
    }

    override fun getVersion(): String = schemaVersion

    data class Builder @JvmOverloads constructor(
        private var domain: String?,
        private var pageName: String?,
        private var headerTooltipText: String? = null,
        private var headerTooltipAnimation: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        fun build(): EatsCuImpressTitlebarDropdownHeader = EatsCuImpressTitlebarDropdownHeader(
            domain = domain,
            pageName = pageName,
            headerTooltipText = headerTooltipText,
            headerTooltipAnimation = headerTooltipAnimation,
            extra = extra,
        )

        fun setHeaderTooltipAnimation(headerTooltipAnimation: Long?): Builder = apply { this.headerTooltipAnimation = headerTooltipAnimation }

        fun setHeaderTooltipText(headerTooltipText: String?): Builder = apply { this.headerTooltipText = headerTooltipText }
    }

    companion object
}
