/*
 * Describes a click event log record for a feedback option select on the sdp page. Here the page
 * and event names are constants rather than builder fields. The Builder takes a Domain enum and an
 * option type, gathers product identifiers and an on/off value through chained setters, and build
 * turns the enum into its string value. Every record reports schema id 17471, version 1.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewSdpBtfReviewSummaryFeedbackOptionSelect private constructor(
    private val domain: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val optionType: String?,
    private val onOff: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "17471"
    override val version = "1"

    // pageName and eventName are written as fixed strings, so every record from this class names
    // the same page and event whatever the caller sets.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryMap.apply {
        put("domain", domain)
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "sdp")
        put("eventName", "review_sdp_btf_review_summary_feedback_option_select")
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("sdpVisitKey", sdpVisitKey)
        put("optionType", optionType)
        put("onOff", onOff)
    }

    // domain is held as the Domain enum so only its listed values can be chosen, and optionType
    // has no setter, so it is fixed when the builder is constructed.
    data class Builder(
        private var domain: Domain?,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var optionType: String?,
        private var onOff: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // ignoredField is named only so this call goes to the primary constructor rather than to
        // itself.
        constructor(domain: Domain?, optionType: String?) : this(domain = domain, optionType = optionType, ignoredField = null)

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun setOnOff(onOff: String?): Builder = apply { this.onOff = onOff }

        // A null domain becomes a null domain string; otherwise, for example, Domain.REVIEW is
        // stored as review.
        fun build(): ReviewSdpBtfReviewSummaryFeedbackOptionSelect = ReviewSdpBtfReviewSummaryFeedbackOptionSelect(
            domain = domain?.value,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sdpVisitKey = sdpVisitKey,
            optionType = optionType,
            onOff = onOff,
            extra = extra
        )
    }

    // Each constant's value is the exact string written under the domain key.
    enum class Domain(val value: String) {
        SDP("sdp"),
        REVIEW("review")
    }
}
