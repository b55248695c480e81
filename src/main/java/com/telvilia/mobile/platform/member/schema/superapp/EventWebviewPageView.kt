/*
 * Defines the analytics schema for an event web page view, carrying one variable field, the page
 * URL. The other mandatory values are constants, with the domain set to plp rather than member.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class EventWebviewPageView private constructor(
    private val eventWebviewUrl: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "2352"

    override val version: String = "1"

    /**
     * Declared as an overriding function rather than a property getter, it rebuilds the same
     * stored map each time it is called.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryMap["domain"] = "plp"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = "event_webview"
        mandatoryMap["eventWebviewUrl"] = eventWebviewUrl
        return mandatoryMap
    }

    data class Builder(
        private var eventWebviewUrl: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        /**
         * Accepts null, so passing null after a URL has been set clears it and the map then holds
         * eventWebviewUrl mapped to null.
         */
        fun setEventWebviewUrl(eventWebviewUrl: String?) = apply { this.eventWebviewUrl = eventWebviewUrl }
        fun build() = EventWebviewPageView(eventWebviewUrl, extra)
    }

    companion object
}
