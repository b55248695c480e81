/*
 * Describes one carousel arrow-click event as a SchemaModel with a fixed id and version. The
 * Builder collects the domain, page name, event name and image index, and build passes them with
 * its extra map to the private constructor. getMandatory then writes them, together with the
 * constant category "event" and type "click", into the model's mandatory map.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 캐럿 : 갤러리 (캐로셀) 화살표 클릭
 */

class AppPushCarouselImageArrowClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val imageIndex: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null as Any? },
) : SchemaModel {
    override val id: String = "18763"
    override val version: String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extra

    // Refills the same map on each call and returns that map rather than a copy. Fields that were
    // never set are stored as keys with null values.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = this.domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = this.eventName
        mandatory["imageIndex"] = this.imageIndex
        return mandatory
    }

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var imageIndex: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null as Any? },
    ) {
        fun domain(domain: String): Builder {
            this.domain = domain
            return this;
        }


        fun pageName(pageName: String): Builder {
            this.pageName = pageName
            return this;
        }


        fun eventName(eventName: String): Builder {
            this.eventName = eventName
            return this;
        }


        // Unlike the string setters, this one accepts null, which clears the index.
        fun imageIndex(imageIndex: Long?): Builder {
            this.imageIndex = imageIndex
            return this;
        }


        // Fields never set stay null in the built event, and the builder's extra map instance is
        // handed over as it is.
        fun build(): AppPushCarouselImageArrowClick {
            return AppPushCarouselImageArrowClick(
                pageName = pageName,
                eventName = eventName,
                imageIndex = imageIndex,
                domain = domain,
                extra = extra
            )
        }

    }

    companion object
}
