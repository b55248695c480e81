/*
 * Builds one log record for the advertising page's dco_performance_monitoring event. The Builder
 * takes seven nullable values, and build() hands them with the extra map to the private
 * constructor; a logger then reads the result through the SchemaModel getters. getMandatory pairs
 * five fixed keys with those seven values in one map held by the instance. No value is checked, so
 * a null travels through as a null entry.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build() is the only way to create an instance.
 */
class AdvertisingDcoWidgetRendering private constructor(
    private val firstCacheTemplateId : String?,
    private val firstRenderTemplateId : String?,
    private val firstHitCacheType : String?,
    private val firstWidgetRenderingTime : Long?,
    private val firstRenderHitCache : Boolean?,
    private val firstCacheLoadTime : Long?,
    private val dcoInitialized : Boolean?,
    private val extra : Map<String, Any?>) : SchemaModel {
    private val schemaId : String = "20118"
    private val schemaVersion : String = "1"
    /**
     * Filled only when getMandatory runs, not at construction; withDefault makes getValue return
     * null for an absent key instead of throwing.
     */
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
     * There are no setters, so all seven values come through a constructor; because this is a data
     * class, copy() can derive a Builder that differs in one value.
     */
    data class Builder(
        private var firstCacheTemplateId : String?,
        private var firstRenderTemplateId : String?,
        private var firstHitCacheType : String?,
        private var firstWidgetRenderingTime : Long?,
        private var isFirstRenderHitCache : Boolean?,
        private var firstCacheLoadTime : Long?,
        private var dcoInitialized : Boolean?,
        private val extra : Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField : Boolean? = null) {

        // The named ignoredField argument makes this call resolve to the primary constructor
        // rather than back to this one, so extra gets its fresh default map.
        constructor(firstCacheTemplateId : String?,
                    firstRenderTemplateId : String?,
                    firstHitCacheType : String?,
                    firstWidgetRenderingTime : Long?,
                    isFirstRenderHitCache : Boolean?,
                    firstCacheLoadTime : Long?,
                    dcoInitialized : Boolean?) : this(
            firstCacheTemplateId,
            firstRenderTemplateId,
            firstHitCacheType,
            firstWidgetRenderingTime,
            isFirstRenderHitCache,
            firstCacheLoadTime,
            dcoInitialized,
            ignoredField = null
        )

        fun build() : AdvertisingDcoWidgetRendering {
            return AdvertisingDcoWidgetRendering(
                this.firstCacheTemplateId,
                this.firstRenderTemplateId,
                this.firstHitCacheType,
                this.firstWidgetRenderingTime,
                this.isFirstRenderHitCache,
                this.firstCacheLoadTime,
                this.dcoInitialized,
                this.extra
            )
        }
    }

    /**
     * Each call rewrites the same twelve keys into the one instance map and returns that map
     * itself; the fields never change, so repeated calls give equal contents.
     */
    override fun getMandatory() : Map<String, Any?> {
        this.mandatory["domain"] = "ads"
        this.mandatory["logCategory"] = "test"
        this.mandatory["logType"] = "test"
        this.mandatory["pageName"] = "advertising"
        this.mandatory["eventName"] = "dco_performance_monitoring"
        this.mandatory.put("firstCacheTemplateId", this.firstCacheTemplateId)
        this.mandatory.put("firstRenderTemplateId", this.firstRenderTemplateId)
        this.mandatory.put("firstHitCacheType", this.firstHitCacheType)
        this.mandatory.put("firstWidgetRenderingTime", this.firstWidgetRenderingTime)
        // The key keeps the Builder's is-prefixed name, though the field here is
        // firstRenderHitCache; a null is stored as a present key with a null value.
        this.mandatory.put("isFirstRenderHitCache", this.firstRenderHitCache)
        this.mandatory.put("firstCacheLoadTime", this.firstCacheLoadTime)
        this.mandatory.put("dcoInitialized", this.dcoInitialized)
        return this.mandatory
    }

    companion object
}
