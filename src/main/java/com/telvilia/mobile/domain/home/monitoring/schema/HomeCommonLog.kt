/*
 * Builds a generic home log record as a SchemaModel. The Builder collects an optional pageName,
 * key, value and extra entries, and build hands them to the private constructor. The mandatory
 * getter then merges the three variable strings with fixed gateway, system and platform tags.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeCommonLog private constructor(
        private val pageName: String?,
        private val key: String?,
        private val value: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "12187"
    override val version = "1"

    // Each read puts all seven keys again, so a null pageName, key or value still appears as a key
    // with a null value; the same mutable map is returned every time.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap.put("domain", "gateway");
            mandatoryMap.put("logCategory", "system");
            mandatoryMap.put("logType", "platform");
            mandatoryMap.put("pageName", pageName)
            mandatoryMap.put("eventName", "home_common_log")
            mandatoryMap.put("key", key)
            mandatoryMap.put("value", value)
            return mandatoryMap
        }

    companion object

    data class Builder(
            private var pageName: String? = null,
            private var key: String? = null,
            private var value: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setKey(key: String?) = apply { this.key = key }

        fun setValue(value: String?) = apply { this.value = value }

        // Overwrites any earlier value for the key; build passes this same map to the log, so
        // later putExtra calls on the Builder also change logs already built.
        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }

        fun build() = HomeCommonLog(pageName, key, value, extra)
    }
}
