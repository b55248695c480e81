/*
 * Builds a click event for the titlebar dropdown and exposes it through SchemaModel as a fixed id
 * and version, caller-supplied extra fields and a map of mandatory fields. Callers create a
 * Builder with the nine required values, may set the tooltip text and animation, and then call
 * build. The private constructor leaves no other way to create an instance. getMandatory fills the
 * map from the stored values each time it is read, alongside fixed category, type and event-name
 * entries.
 */
package com.telvilia.mobile.domain.eats.schema

import com.telvilia.mobile.logger.SchemaModel

class EatsCuClickTitlebarDropdown private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val dropDownPosition: String?,
    private val dropDownBannerText: String?,
    private val app: String?,
    private val appName: String?,
    private val appText: String?,
    private val destinationUrl: String?,
    private val appRankingDropdown: Long?,
    private val headerTooltipText: String?,
    private val headerTooltipAnimation: Long?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // getId and getVersion return these same strings for every instance.
    private val schemaId: String = "12503"
    private val schemaVersion: String = "4"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    // Mandatory log fields are written into the map on every request
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        // apply returns the same map instance on each call, and put overwrites the same 14 keys,
        // so repeated reads leave it at 14 entries. Null fields are stored as explicit null
        // entries rather than left out.
        put("domain", domain)
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", "click_titlebar_dropdown")
        put("dropDownPosition", dropDownPosition)
        put("dropDownBannerText", dropDownBannerText)
        put("app", app)
        put("appName", appName)
        put("appText", appText)
        put("destinationUrl", destinationUrl)
        put("appRankingDropdown", appRankingDropdown)
        put("headerTooltipText", headerTooltipText)
        put("headerTooltipAnimation", headerTooltipAnimation)
    }

    override fun getVersion(): String = schemaVersion

    // As a data class, Builder gets equals, hashCode and copy over all its constructor properties,
    // including the extra map.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var dropDownPosition: String?,
        private var dropDownBannerText: String?,
        private var app: String?,
        private var appName: String?,
        private var appText: String?,
        private var destinationUrl: String?,
        private var appRankingDropdown: Long?,
        private var headerTooltipText: String? = null,
        private var headerTooltipAnimation: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Naming ignoredField makes this delegation resolve to the primary constructor. Without
        // it, a call with just these nine arguments would match this constructor itself, because
        // Kotlin prefers the overload that needs no default values.
        constructor(
            domain: String?,
            pageName: String?,
            dropDownPosition: String?,
            dropDownBannerText: String?,
            app: String?,
            appName: String?,
            appText: String?,
            destinationUrl: String?,
            appRankingDropdown: Long?
        ) : this(
            domain,
            pageName,
            dropDownPosition,
            dropDownBannerText,
            app,
            appName,
            appText,
            destinationUrl,
            appRankingDropdown,
            ignoredField = null
        )

        // Both setters return this same Builder, so calls can be chained before build.
        fun setHeaderTooltipText(headerTooltipText: String?): Builder = apply {
            this.headerTooltipText = headerTooltipText
        }

        fun setHeaderTooltipAnimation(headerTooltipAnimation: Long?): Builder = apply {
            this.headerTooltipAnimation = headerTooltipAnimation
        }

        // Fields no setter touched keep the primary constructor's null defaults. The built
        // object's extra map is the builder's own map, which starts empty.
        fun build(): EatsCuClickTitlebarDropdown = EatsCuClickTitlebarDropdown(
            domain,
            pageName,
            dropDownPosition,
            dropDownBannerText,
            app,
            appName,
            appText,
            destinationUrl,
            appRankingDropdown,
            headerTooltipText,
            headerTooltipAnimation,
            extra
        )
    }

    companion object
}
