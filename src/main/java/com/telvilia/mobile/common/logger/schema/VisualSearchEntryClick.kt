/*
 * Builds a click log record for a visual search entry with a fixed schema id and version. The
 * Builder takes Domain and PageName enum values, and build() turns them into their value strings.
 * On each read, mandatory combines those strings and sourceType with fixed category, type and
 * event labels in a reused map.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused", "MemberVisibilityCanPrivate")
class VisualSearchEntryClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceType: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) }
) : SchemaModel {

    private val schemaId: String = "19262"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val extra: Map<String, Any?>
        get() = extraFields

    // Returns the same map each time, with six keys. A null Domain or PageName in the builder
    // shows up here as a null value, not as a missing key.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "visual_search_entry_click"
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    companion object {
        private fun discard(key: String): Any? = null
    }

    enum class Domain(val value: String) {
        SRP("srp"),
        SEARCH_HOME("search_home"),
        HOME("home");
    }

    enum class PageName(val value: String) {
        HOME("home"),
        SEARCH_HOME("search_home"),
        SEARCH_LIST("search_list");
    }

    // domain and pageName have no defaults and must be passed, though null is accepted. Without
    // setters, sourceType and extra come only from constructor arguments; for example,
    // Builder(Domain.SRP, PageName.SEARCH_LIST, "x") logs domain "srp".
    data class Builder(

        private var domain: Domain?,

        private var pageName: PageName?,

        private var sourceType: String? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) },

        private var ignoredField: Boolean? = null

    ) {

        fun build() = VisualSearchEntryClick(
            domain = domain?.value,
            pageName = pageName?.value,
            sourceType = sourceType,
            extraFields = extra
        )

    }

}
