/*
 * Describes the share-button channel click log as a SchemaModel with a fixed schema id and
 * version. The nested enums carry the allowed domain, page and service strings. The Builder takes
 * them as enum constants, and build() unwraps each one to its string. Reading mandatory writes
 * those strings, a constant event name and the optional vendorItemId into one internal map and
 * returns it.
 */
package com.telvilia.mobile.commonui.share.schema

import com.telvilia.mobile.logger.SchemaModel

class ShareButtonChannelClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val serviceName: String?,
    private val sharedLink: String?,
    private val traceId: String?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {
    private val schemaId = "10097"
    private val schemaVersion = "2"

    override val id: String get() = schemaId

    // eventName is always "share_button_channel_click" here; vendorItemId stays null unless
    // setVendorItemId was called on the Builder.
    override val mandatory: Map<String, Any?>? get() {
        mandatoryFields["domain"] = domain
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = "share_button_channel_click"

        mandatoryFields["serviceName"] = serviceName
        mandatoryFields["sharedLink"] = sharedLink
        mandatoryFields["traceId"] = traceId

        mandatoryFields["vendorItemId"] = vendorItemId
        return mandatoryFields
    }

    override val version: String get() = schemaVersion

    // value is the string written to the log, e.g. KAKAOTALK is logged as "kakaoTalk".
    enum class ServiceName(val value: String) {
        KAKAOTALK("kakaoTalk"),
        KAKAOSTORY("kakaoStory"),
        LINE("line"),
        BAND("band"),
        FACEBOOK("facebook"),
        SMS("sms"),
        COPYURL("copyUrl"),
        SEEMORE("seeMore"),
        EMAIL("email")
    }

    enum class Domain(val value: String) {
        PROMOTION("promotion"),
        WISH("wish")
    }

    enum class PageName(val value: String) {
        PROMOTION("promotion"),
        WISHLIST("wishlist")
    }

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var serviceName: ServiceName?,
        private var sharedLink: String?,
        private var traceId: String?,
        private var vendorItemId: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        },

        private var ignoredField: Boolean? = null
    ) {
        // Passing ignoredField by name makes this call resolve to the primary constructor rather
        // than to this same five-argument one; vendorItemId and extra then take their defaults.
        constructor(
            domain: Domain?,
            pageName: PageName?,
            serviceName: ServiceName?,
            sharedLink: String?,
            traceId: String?
        ) : this(domain, pageName, serviceName, sharedLink, traceId, ignoredField = null)

        // A null enum argument becomes a null string through ?.value.
        fun build() = ShareButtonChannelClick(
            domain = domain?.value,
            pageName = pageName?.value,
            serviceName = serviceName?.value,
            sharedLink = sharedLink,
            traceId = traceId,

            vendorItemId = vendorItemId,
            extra = extra
        )

        // vendorItemId is the only value that can change after the Builder is constructed.
        fun setVendorItemId(vendorItemId: Long?): Builder = this.apply { this.vendorItemId = vendorItemId }
    }
}
