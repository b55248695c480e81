/*
 * Builds a log record of a webview's events and timings for the SchemaModel logger. Builder
 * collects domain, names, target URL, type and four duration values, and build passes them to the
 * private constructor. mandatory exposes them with fixed logCategory and logType values. Unlike
 * MlpTrafficFunnel, domain comes from the caller and stays null if never set.
 */
package com.telvilia.mobile.domain.mlp.web.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * mandatoryFields defaults to a LinkedHashMap whose getValue returns null for absent keys; build
 * never passes it, so each record owns a fresh map.
 */
class MlpWebviewTrack private constructor(
    private val _domain: String?,
    private val _pageName: String?,
    private val _eventName: String?,
    private val _targetUrl: String?,
    private val _type: String?,
    private val _viewInitDurationNo: Long?,
    private val _pageLoadDurationNo: Long?,
    private val _activeDurationNo: Long?,
    private val _pageRenderDurationNo: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
): SchemaModel {
    // The map is refilled on every read: all eleven keys are put each time, and unset fields go in
    // as null. For example, a builder given only setDomain and setType still yields seven null
    // entries.
    override val mandatory: Map<String, Any?>
        get() =
            mandatoryFields.apply {
                put("domain", _domain)
                put("logCategory", "event")
                put("logType", "processing")
                put("pageName", _pageName)
                put("eventName", _eventName)
                put("targetUrl", _targetUrl)
                put("type", _type)
                put("viewInitDurationNo", _viewInitDurationNo)
                put("pageLoadDurationNo", _pageLoadDurationNo)
                put("activeDurationNo", _activeDurationNo)
                put("pageRenderDurationNo", _pageRenderDurationNo)
            }

    // As a data class, equality and copy cover the private fields and the extra map. build does
    // not copy extra, so later puts into the builder's map reach records already built.
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var targetUrl: String? = null,
        private var type: String? = null,
        private var viewInitDurationNo: Long? = null,
        private var pageLoadDurationNo: Long? = null,
        private var activeDurationNo: Long? = null,
        private var pageRenderDurationNo: Long? = null,
        val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
    ) {
        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setTargetUrl(targetUrl: String?) = apply { this.targetUrl = targetUrl }
        fun setType(type: String) = apply { this.type = type }
        // Duration setters accept null, so a caller can clear a value set earlier; no unit or
        // range check is applied here.
        fun setViewInitDurationNo(viewInitDurationNo: Long?) = apply { this.viewInitDurationNo = viewInitDurationNo }
        fun setPageLoadDurationNo(pageLoadDurationNo: Long?) = apply { this.pageLoadDurationNo = pageLoadDurationNo }
        fun setActiveDurationNo(activeDurationNo: Long?) = apply { this.activeDurationNo = activeDurationNo }
        fun setPageRenderDurationNo(pageRenderDurationNo: Long?) = apply { this.pageRenderDurationNo = pageRenderDurationNo }

        fun build() =
            MlpWebviewTrack(
                _domain = domain,
                _pageName = pageName,
                _eventName = eventName,
                _targetUrl = targetUrl,
                _type = type,
                _viewInitDurationNo = viewInitDurationNo,
                _pageLoadDurationNo = pageLoadDurationNo,
                _activeDurationNo = activeDurationNo,
                _pageRenderDurationNo = pageRenderDurationNo,
                extra = extra
            )
    }

    // The same fixed id and version are returned on every read.
    override val id: String
        get() = "10517"
    override val version: String
        get() = "1"
}
