/*
 * Builds the click log model with schema id 20459. The Builder gathers domain, page, event and an
 * optional click area, and build() passes them to the private constructor. Each read of mandatory
 * writes them into one map kept by the instance, together with the fixed category event and type
 * click.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class RestrictOverseasIpPopupClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val clickArea: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    override val id = "20459"
    override val version = "1"
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("clickArea", clickArea)
        }

    data class Builder(
            private var domain: String?,
            private var pageName: String?,
            private var eventName: String?,
            private var clickArea: String? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {
        // ignoredField keeps this signature apart from the primary constructor
        constructor(domain: String?, pageName: String?, eventName: String?) :
                this(domain, pageName, eventName, ignoredField = null)

        fun setClickArea(clickArea: String?): Builder {
            this.clickArea = clickArea
            return this
        }

        fun build(): RestrictOverseasIpPopupClick {
            return RestrictOverseasIpPopupClick(
                    domain, pageName, eventName, clickArea, extra)
        }
    }

    companion object
}
