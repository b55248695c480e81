/*
 * Builds the payload for a click event that is logged when a user downloads a single coupon during
 * a live stream. It carries the coupon's id, title, discount details and download method, along
 * with the stream and streamer context. Values flow from chained Builder setters into build(),
 * which passes them to the private constructor. Logging code then reads getId, getVersion,
 * getExtra and getMandatory through the SchemaModel interface. Unset fields stay null but are
 * still emitted as keys, so the mandatory map always holds the same twenty-one keys.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveClickDownloadCoupon private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val streamerUserId: String?,
    private val isFollow: Boolean?,
    private val couponId: String?,
    private val couponTitle: String?,
    private val liveOnlyCoupon: Boolean?,
    private val couponDiscountType: String?,
    private val couponDiscount: String?,
    private val downloadMethod: String?,
    private val isLive: Boolean?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extraFields: Map<String, Any>
) : SchemaModel {

    /**
     * This map is held for the object's lifetime and refilled by getMandatory. Its insertion order
     * is fixed on the first call and follows the put sequence below.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
    private val schemaId: String = "5747"
    private val schemaVersion: String = "7"

    override fun getId() = schemaId
    override fun getExtra() = extraFields
    override fun getVersion() = schemaVersion

    /**
     * Combines four fixed strings with the seventeen constructor values. For example, a builder
     * given only couponId yields couponId set, the other sixteen field keys mapped to null, and
     * the four constants filled in. Each call returns the same map instance.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryFields.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            // The event name written here is downloadSingleCoupon, so any consumer that filters on
            // eventName must match this exact string.
            put("eventName", "downloadSingleCoupon")
            put("liveBatchId", liveBatchId)
            put("liveBatchName", liveBatchName)
            put("streamerUserId", streamerUserId)
            put("isFollow", isFollow)
            put("couponId", couponId)
            put("couponTitle", couponTitle)
            put("liveOnlyCoupon", liveOnlyCoupon)
            put("couponDiscountType", couponDiscountType)
            put("couponDiscount", couponDiscount)
            put("downloadMethod", downloadMethod)
            put("isLive", isLive)
            put("feedsId", feedsId)
            put("objectType", objectType)
            put("objectId", objectId)
            put("source", source)
            put("sourceType", sourceType)
        }
    }

    companion object {
    }

    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var liveBatchName: String? = null,
        private var streamerUserId: String? = null,
        private var isFollow: Boolean? = null,
        private var couponId: String? = null,
        private var couponTitle: String? = null,
        private var liveOnlyCoupon: Boolean? = null,
        private var couponDiscountType: String? = null,
        private var couponDiscount: String? = null,
        private var downloadMethod: String? = null,
        private var isLive: Boolean? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        /**
         * The builder's extra map is passed to the instance by reference. Builder exposes no
         * method to add to it, so it stays as it was when the builder was constructed.
         */
        fun build() = LiveClickDownloadCoupon(pageName, liveBatchId, liveBatchName, streamerUserId, isFollow, couponId, couponTitle, liveOnlyCoupon, couponDiscountType, couponDiscount, downloadMethod, isLive, feedsId, objectType, objectId, source, sourceType, extra)
        /**
         * The setters for pageName, liveBatchId, couponId, couponTitle, liveOnlyCoupon,
         * downloadMethod, objectType and objectId require non-null values. The rest accept null,
         * which lets callers pass optional data straight through.
         */
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun liveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun liveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun isFollow(isFollow: Boolean?) = apply { this.isFollow = isFollow }
        fun couponId(couponId: String) = apply { this.couponId = couponId }
        fun couponTitle(couponTitle: String) = apply { this.couponTitle = couponTitle }
        fun liveOnlyCoupon(liveOnlyCoupon: Boolean) = apply { this.liveOnlyCoupon = liveOnlyCoupon }
        fun couponDiscountType(couponDiscountType: String?) = apply { this.couponDiscountType = couponDiscountType }
        fun couponDiscount(couponDiscount: String?) = apply { this.couponDiscount = couponDiscount }
        fun downloadMethod(downloadMethod: String) = apply { this.downloadMethod = downloadMethod }
        fun isLive(isLive: Boolean?) = apply { this.isLive = isLive }
        fun feedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun objectType(objectType: Long) = apply { this.objectType = objectType }
        fun objectId(objectId: String) = apply { this.objectId = objectId }
        fun source(source: String?) = apply { this.source = source }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }
}
