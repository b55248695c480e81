/*
 * Describes the homepage marketing splash popup impression event, under schema id 7310 version 1,
 * whose only variable field is popupReason. getMandatory writes fixed home and impression values
 * plus popupReason into a map owned by the instance and returns it, while extra passes through
 * from the builder unchanged.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MarketingSplashPopupHomepage private constructor(
    private val popupReason: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val id = "7310"
    private val version = "1"

    override fun getId(): String = id
    override fun getVersion(): String = version

    // Fills the shared mandatory map on every call and hands back the same instance
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.also {
        it["domain"] = "home"
        it["logCategory"] = "impression"
        it["logType"] =  "impression"
        it["pageName"] = "home"
        it["eventName"] = "impression_marketing_splash_popup"
        it["popupReason"] = popupReason
    }

    override fun getExtra(): MutableMap<String, Any?> = extra

    data class Builder(
        private var popupReason: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setPopupReason(popupReason: String?) = apply { this.popupReason = popupReason }

        fun build() = MarketingSplashPopupHomepage(popupReason, extra)
    }

    companion object
}
