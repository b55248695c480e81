/*
 * Builds a click-event log record as a SchemaModel whose mandatory map holds a fixed category and
 * type plus seven values set by the caller. Callers chain Builder setters and call build. The
 * built object then writes its fields into one reused map each time mandatory is read.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@SuppressWarnings("LongParameterList")
class LiveUserClickActionForMtkOptIn private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val memberSrl: String?,
    private val source: String?,
    private val currentPageName: String?,
    private val btnName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null}
) : SchemaModel {
    // These are constants, the same for every instance, and the builder has no way to set them.
    override val id: String = "12388"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            this["domain"] = domain
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = pageName
            this["eventName"] = eventName
            this["memberSrl"] = memberSrl
            this["source"] = source
            this["currentPageName"] = currentPageName
            this["btnName"] = btnName
        }

    @SuppressWarnings("LongParameterList")
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var memberSrl: String? = null,
        private var source: String? = null,
        private var currentPageName: String? = null,
        private var btnName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {
        fun withDomain(domain: String) = apply { this.domain = domain }
        fun withPageName(pageName: String) = apply { this.pageName = pageName }
        fun withEventName(eventName: String) = apply { this.eventName = eventName }
        fun withMemberSrl(memberSrl: String) = apply { this.memberSrl = memberSrl }
        // Unlike the other setters, this one takes a nullable value, so a caller can clear a
        // source set earlier.
        fun withSource(source: String?) = apply { this.source = source }
        fun withCurrentPageName(currentPageName: String) = apply { this.currentPageName = currentPageName }
        fun withBtnName(btnName: String) = apply { this.btnName = btnName }

        // The builder's extra map goes to the new object without a copy, so objects built from one
        // builder share it.
        fun build(): LiveUserClickActionForMtkOptIn = LiveUserClickActionForMtkOptIn(domain, pageName, eventName, memberSrl, source, currentPageName, btnName, extra)
    }

    companion object
}
