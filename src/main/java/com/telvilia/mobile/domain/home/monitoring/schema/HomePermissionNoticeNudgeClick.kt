/*
 * Packages a click log record whose category and type are fixed to event and click. Domain, page
 * name, event name and click type are supplied through Builder. Builder starts fully empty, each
 * setter returns the same Builder for chaining, and build passes the current values and the extra
 * map to the private constructor.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePermissionNoticeNudgeClick private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val clickType: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
        // Refills the same map on every read.
        override val mandatory: Map<String, Any?>
            get() = mandatoryMap.apply {
                // A field left unset is stored as a null entry, so Builder().build() still yields
                // all six keys.
                put("domain", domain)
                put("logCategory", "event")
                put("logType", "click")
                put("pageName", pageName)
                put("eventName", eventName)
                put("clickType", clickType)
            }

        override val id: String = "13316"
        override val version: String = "1"

        // Every property has a default and there is no secondary constructor, so Builder() works,
        // and build can be called before any setter.
        data class Builder(
                private var domain: String? = null,
                private var pageName: String? = null,
                private var eventName: String? = null,
                private var clickType: String? = null,
                private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        ) {

                fun build(): HomePermissionNoticeNudgeClick {
                        return HomePermissionNoticeNudgeClick(
                                domain,
                                pageName,
                                eventName,
                                clickType,
                                extra,
                        )
                }

                fun setClickType(clickType: String?): Builder {
                        this.clickType = clickType
                        return this
                }

                // setDomain, setEventName and setPageName accept only non-null strings, so once
                // set, these fields cannot be cleared through setters. setClickType, by contrast,
                // accepts null.
                fun setDomain(domain: String): Builder {
                        this.domain = domain
                        return this
                }

                fun setEventName(eventName: String): Builder {
                        this.eventName = eventName
                        return this
                }

                fun setPageName(pageName: String): Builder {
                        this.pageName = pageName
                        return this
                }
        }

        companion object
}
