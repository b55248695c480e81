/*
 * Describes a debug log event with a page name and message, and domain fixed to common. Reading
 * mandatory writes those fields and the fixed labels into its backing map and returns that same
 * map. id and version are lateinit, so reading either before it is assigned throws.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class DebugStackTrace : SchemaModel {
    override lateinit var id: String
    override lateinit var version: String
    private var pageName: String? = null
    private var message: String? = null
    override var extra = mutableMapOf<String, Any?>()

    override var mandatory = mutableMapOf<String, Any?>()
        get() {
            field["domain"] = "common"
            field["logCategory"] = "system"
            field["logType"] = "debug"
            field["pageName"] = pageName
            field["eventName"] = "debug_stack_trace"
            field["message"] = message
            return field
        }

    data class Builder(
        private var pageName: String? = null,
        private var message: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf()
    )

    companion object
}
