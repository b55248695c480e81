/*
 * Models a debug event in the member domain for the login page as a SchemaModel. id, version and
 * extra start as null and can only change inside the class.
 */
package com.telvilia.mobile.common.network.schema

import com.telvilia.mobile.logger.SchemaModel

class TrackingOldTokenUsage : SchemaModel {
    override var extra: MutableMap<String, Any>? = null
        private set
    /**
     * Each read puts the fixed labels and the current eventName, url and requestPendingTime into
     * the same backing map and returns it. While those fields are null, their keys hold null
     * values.
     */
    override var mandatory: MutableMap<String, Any?> = mutableMapOf()
        get() {
            field.apply {
                put("domain", "member")
                put("logCategory", "system")
                put("logType", "debug")
                put("pageName", "login")
                put("eventName", eventName)
                put("url", url)
                put("requestPendingTime", requestPendingTime)
            }
            return field
        }
        private set
    override var id: String? = null
        private set
    override var version: String? = null
        private set
    private var eventName: String? = null
    private var url: String? = null
    private var requestPendingTime: Long? = null

    /**
     * Holds event fields as constructor parameters. Copies made with copy share the same extra
     * map.
     */
    data class Builder(
            private var eventName: String? = null,
            private var url: String? = null,
            private var requestPendingTime: Long? = null,
            private var extra: MutableMap<String, Any?> = mutableMapOf(),
            private var ignoredField: Boolean? = null
    )

    companion object
}
