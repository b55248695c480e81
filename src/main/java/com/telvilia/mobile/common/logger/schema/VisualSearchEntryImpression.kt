/*
 * Builds an impression log record for a visual search entry with a fixed schema id and version.
 * The Builder takes Domain and PageName enum values, and build() turns them into their value
 * strings. On each read, mandatory joins them with sourceType and fixed labels, where both
 * category and type are "impression".
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused", "MemberVisibilityCanPrivate")
class VisualSearchEntryImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceType: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) }
) : SchemaModel {

    private val schemaId: String = "19261"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val extra: Map<String, Any?>
        get() = extraFields

    // Returns the same map on every read, always with six keys. A null Domain or PageName becomes
    // a null value under its key, not an absent entry.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "visual_search_entry_impression"
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    companion object {
        private fun discard(key: String): Any? = null
    }

    // Only the value string reaches the log, so reordering these constants changes ordinal but not
    // the logged text.
    enum class Domain(val value: String) {
        SEARCH_HOME("search_home"),
        HOME("home"),
        SRP("srp");
    }

    enum class PageName(val value: String) {
        SEARCH_LIST("search_list"),
        SEARCH_HOME("search_home"),
        HOME("home");
    }

    // domain and pageName must be passed, though null is allowed. Without setters, sourceType and
    // extra come only from constructor arguments, and build() ignores ignoredField.
    data class Builder(

        private var domain: Domain?,

        private var pageName: PageName?,

        private var sourceType: String? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) },

        private var ignoredField: Boolean? = null

    ) {

        fun build() = VisualSearchEntryImpression(
            domain = domain?.value,
            pageName = pageName?.value,
            sourceType = sourceType,
            extraFields = extra
        )

    }

}
