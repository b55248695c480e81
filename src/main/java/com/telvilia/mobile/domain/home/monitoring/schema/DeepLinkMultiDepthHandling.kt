/*
 * Describes a deep link handling event for the startup page as a SchemaModel. Its mandatory map
 * combines fixed domain, category, type, page and event keys with the URL, action type and
 * estimated duration held in mutable fields. The nested Builder holds the same three values plus
 * extra.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class DeepLinkMultiDepthHandling(
    private var deeplinkUrl: String? = null,
    private var deeplinkActionType: String? = null,
    private var deeplinkEstimatedDuration: Long? = null,
    override var id: String? = null,
    override var extra: Map<*, *>? = null,
    override var version: String? = null,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    companion object

    /**
     * Every read writes all eight keys into the same mut_mandatory instance and returns it. A map
     * taken earlier therefore reflects later field values, and null fields still appear as keys
     * with null values.
     */
    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", "app")
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", "startup")
            put("eventName", "multi_depth_handle_deeplink")
            put("deeplinkUrl", deeplinkUrl)
            put("deeplinkActionType", deeplinkActionType)
            put("deeplinkEstimatedDuration", deeplinkEstimatedDuration)
        }

    data class Builder(
        private var deeplinkUrl: String? = null,
        private var deeplinkActionType: DeeplinkActionType? = null,
        private var deeplinkEstimatedDuration: Long? = null,
        private var extra: Map<*, *> = emptyMap<Any, Any>(),
        private var ignoredField: Boolean? = null
    )

    /**
     * Each constant carries its lowercase string in value. The Builder stores this enum, while the
     * schema stores deeplinkActionType as a String.
     */
    enum class DeeplinkActionType(val value: String) {

        IMMEDIATELY("immediately"),

        DELAY_SUCCESS("delay_success"),

        DELAY_MISS("delay_miss"),

        DELAY_TIMEOUT("delay_timeout"),

        INVALID("invalid"),

        OTHERS("others");
    }
}
