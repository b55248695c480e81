/*
 * Models a campaign landing event for carousel push clicks as a SchemaModel. The domain, category,
 * type and event name are constants in getMandatory, so the Builder gathers only the page name and
 * image index.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 캐럿 : 지면명: 푸시 > 갤러리 (캐로셀) 클릭캠페인 랜딩
 */

class CarouselPushLanding private constructor(
    private val pageName: String?,
    private val imageIndex: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null as Any? },
) : SchemaModel {
    override val id: String = "10796"
    override val version: String = "2"

    override fun getExtra(): MutableMap<String, Any?> = extra

    // Always writes "marketing", "campaign", "landing" and "carousel_push_click". Only pageName
    // and imageIndex vary, and either may be null.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "marketing"
        mandatory["logCategory"] = "campaign"
        mandatory["logType"] = "landing"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = "carousel_push_click"
        mandatory["imageIndex"] = this.imageIndex
        return mandatory
    }

    data class Builder(
        private var pageName: String? = null,
        private var imageIndex: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null as Any? },
    ) {
        // Both setters accept null, so either value can be cleared before build.
        fun pageName(pageName: String?): Builder {
            this.pageName = pageName
            return this;
        }


        fun imageIndex(imageIndex: Long?): Builder {
            this.imageIndex = imageIndex
            return this;
        }


        // The result carries the builder's own extra map, not a copy.
        fun build(): CarouselPushLanding {
            return CarouselPushLanding(
                pageName = pageName,
                imageIndex = imageIndex,
                extra = extra
            )
        }

    }

    companion object
}
