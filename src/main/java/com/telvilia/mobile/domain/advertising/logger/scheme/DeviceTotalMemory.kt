/*
 * Builds a system performance log record that carries one memory total. The Builder collects a
 * page name and totalMemory, and build() passes them with the extra map to the private
 * constructor; getMandatory then adds fixed domain, category, type and event keys.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

class DeviceTotalMemory private constructor(
    private val pageName : String?,
    private val totalMemory : Long?,
    private val extra : Map<String, Any?>) : SchemaModel {
    private val schemaId : String = "13550"
    private val schemaVersion : String = "1"
    private val mandatory : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String {
        return this.schemaId
    }

    override fun getVersion(): String {
        return this.schemaVersion
    }

    override fun getExtra() : Map<String, Any?> {
        return this.extra
    }

    /**
     * pageName can only be supplied as a named constructor argument, e.g. Builder(pageName =
     * "p").setTotalMemory(4096L).build() yields a mandatory map with pageName p and totalMemory
     * 4096.
     */
    data class Builder(
        private var domain : String? = null,
        private var pageName : String? = null,
        private var eventName : String? = null,
        private var totalMemory : Long? = null,
        private val extra : Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField : Boolean? = null) {

        fun setTotalMemory(value: Long?) : Builder {
            this.totalMemory = value
            return this
         }

        fun build() : DeviceTotalMemory {
            return DeviceTotalMemory(
                this.pageName,
                this.totalMemory,
                this.extra
            )
        }
    }

    /**
     * Only pageName and totalMemory vary per instance; the other four values are literals, and the
     * returned map is the instance's own.
     */
    override fun getMandatory() : Map<String, Any?> {
        this.mandatory["domain"] = "cmg"
        this.mandatory["logCategory"] = "system"
        this.mandatory["logType"] = "performance"
        this.mandatory["pageName"] = this.pageName
        this.mandatory["eventName"] = "deviceTotalMemory"
        this.mandatory.put("totalMemory", this.totalMemory)
        return this.mandatory
    }

    companion object
}
