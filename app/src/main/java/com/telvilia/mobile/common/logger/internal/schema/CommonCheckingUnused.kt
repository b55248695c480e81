/*
 * Builds a fixed-schema platform log event carrying a page name, key and value. Callers fill a
 * Builder through chained setters, then build() passes those fields and the extra map to the
 * private constructor. Each read of mandatory writes the fixed domain, category, type and event
 * name plus the stored fields into one backing map and returns it, so repeated reads overwrite the
 * same keys.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CommonCheckingUnused private constructor(
    private val pageName: String?,
    private val key: String?,
    private val value: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "7598"
    override val version: String = "1"

    data class Builder(
        private var pageName: String? = null,
        private var key: String? = null,
        private var value: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() =
            CommonCheckingUnused(pageName, key, value, extra)

        /**
         * The builder's extra map is the same instance that build() hands to the event, so entries
         * added after build() also show up on events already built.
         */
        fun addExtra(key: String, value: Any) = apply {
            extra[key] = value
        }

        fun setKey(key: String?) = apply {
            this.key = key
        }

        fun setPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun setValue(value: String?) = apply {
            this.value = value
        }
    }

    companion object {}

    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "common"
            field["logCategory"] = "system"
            field["logType"] = "platform"
            field["pageName"] = pageName
            field["eventName"] = "common_checking_unused"
            field["key"] = key
            field["value"] = value
            return field
        }
}
