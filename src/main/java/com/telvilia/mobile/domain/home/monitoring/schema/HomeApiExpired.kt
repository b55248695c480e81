/*
 * Describes a home API expiry system event whose mandatory map holds only constants. It carries no
 * payload beyond the optional id, version and extra, which all default to null.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeApiExpired(
    override var id: String? = null,
    override var extra: Map<*, *>? = null,
    override var version: String? = null,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    companion object

    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", "home")
            put("logCategory", "system")
            put("logType", "platform")
            put("pageName", "home")
            put("eventName", "home_api_expired")
        }

    data class Builder(
        private var extra: Map<*, *> = emptyMap<Any, Any>(),
    )
}
