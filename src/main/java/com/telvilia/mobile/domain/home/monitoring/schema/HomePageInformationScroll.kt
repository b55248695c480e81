/*
 * Packages one scroll impression log record in which the caller supplies domain, page name and
 * event name, while log category and type are fixed to impression. Builder takes the three
 * identifying values up front, and optional setters fill the start, last and maximum scroll
 * positions. build then copies the values into the private constructor, and readers get mandatory,
 * extra, id and version through SchemaModel.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomePageInformationScroll private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val lastScrollPosition: String?,
        private val maxScrollPosition: String?,
        private val startScrollPosition: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
        // Refills the same map on every read.
        override val mandatory: Map<String, Any?>
            get() = mandatoryMap.apply {
                // Here domain is whatever Builder received, not a literal, and a null domain is
                // written as a null entry rather than left out.
                put("domain", domain)
                put("logCategory", "impression")
                put("logType", "impression")
                put("pageName", pageName)
                put("eventName", eventName)
                // Scroll positions stay strings, so nothing checks any ordering between start,
                // last and maximum. A setter that is never called leaves its key present with a
                // null value.
                put("lastScrollPosition", lastScrollPosition)
                put("maxScrollPosition", maxScrollPosition)
                put("startScrollPosition", startScrollPosition)
            }

        override val id: String = "19415"
        override val version: String = "1"

        // As a data class, Builder gets equals, hashCode, toString and copy over all its
        // constructor properties, including the extra map and ignoredField.
        data class Builder(
            private var domain: String?,
            private var pageName: String?,
            private var eventName: String?,
            private var lastScrollPosition: String? = null,
            private var maxScrollPosition: String? = null,
            private var startScrollPosition: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null,
        ) {

                // The named ignoredField argument makes this call reach the primary constructor
                // instead of resolving to itself. All three scroll positions start as null.
                constructor(domain: String?, pageName: String?, eventName: String?) : this(
                    domain,
                    pageName,
                    eventName,
                    ignoredField = null,
                )

                fun setLastScrollPosition(lastScrollPosition: String?): Builder {
                        this.lastScrollPosition = lastScrollPosition
                        return this
                }

                fun setMaxScrollPosition(maxScrollPosition: String?): Builder {
                        this.maxScrollPosition = maxScrollPosition
                        return this
                }

                fun setStartScrollPosition(startScrollPosition: String?): Builder {
                        this.startScrollPosition = startScrollPosition
                        return this
                }

                // extra is passed as the same map object, not a copy, so the built record shares
                // it with this Builder.
                fun build(): HomePageInformationScroll {
                        return HomePageInformationScroll(
                            domain,
                            pageName,
                            eventName,
                            lastScrollPosition,
                            maxScrollPosition,
                            startScrollPosition,
                            extra,
                        )
                }
        }

        companion object
}
