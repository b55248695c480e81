/*
 * Builds a click log record for a LiveRoom page link event, with schema id 10494, version 2. The
 * Builder collects eight optional values, and build hands them and the extra map to the private
 * constructor. getMandatory adds the fixed cmgLive event and click keys, with pageName LiveRoom
 * and eventName click_item_page_link.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveChatNotificationMsgLinkClick private constructor(
        private val liveBatchId: String?,
        private val memberSrl: String?,
        private val pcid: String?,
        private val linkUrl: String?,
        private val phoneNumber: String?,
        private val doingType: String?,
        private val source: String?,
        private val sourceType: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id = "10494"

    override val version = "2"

    // The map was made with withDefault { null }, which changes only getValue: reading an absent
    // key returns null instead of throwing NoSuchElementException. After this call every listed
    // key is present anyway, holding null for unset fields.
    override fun getMandatory() = mandatoryMap.apply {
        mandatoryMap["domain"] = "cmgLive"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "LiveRoom"
        mandatoryMap["eventName"] = "click_item_page_link"
        mandatoryMap["liveBatchId"] = liveBatchId
        mandatoryMap["memberSrl"] = memberSrl
        mandatoryMap["pcid"] = pcid
        mandatoryMap["linkUrl"] = linkUrl
        mandatoryMap["phoneNumber"] = phoneNumber
        mandatoryMap["doingType"] = doingType
        mandatoryMap["source"] = source
        mandatoryMap["sourceType"] = sourceType
    }

    // The extra default also uses withDefault, and build passes that same map object into the
    // record. doingType has no setter, so it can be given only through the constructor or copy
    // arguments.
    data class Builder(
            private var liveBatchId: String? = null,
            private var memberSrl: String? = null,
            private var pcid: String? = null,
            private var linkUrl: String? = null,
            private var phoneNumber: String? = null,
            private var doingType: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = LiveChatNotificationMsgLinkClick(liveBatchId,
                                                       memberSrl,
                                                       pcid,
                                                       linkUrl,
                                                       phoneNumber,
                                                       doingType,
                                                       source,
                                                       sourceType,
                                                       extra)

        fun linkUrl(linkUrl: String?) = apply { this.linkUrl = linkUrl }

        // liveBatchId is the only setter here that requires a non-null String. The others accept
        // null, so a missing value can be passed through unchanged.
        fun liveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun memberSrl(memberSrl: String?) = apply { this.memberSrl = memberSrl }

        fun pcid(pcid: String?) = apply { this.pcid = pcid }

        fun phoneNumber(phoneNumber: String?) = apply {
            this.phoneNumber = phoneNumber
        }

        fun source(source: String?) = apply { this.source = source }

        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }
}
