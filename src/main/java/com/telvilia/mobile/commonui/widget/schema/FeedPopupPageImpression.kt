/*
 * Describes a feed popup page impression log event as a schema model with the fixed id "3754" and
 * version "3". Instances can only be made through the nested Builder, because the constructor is
 * private. The Builder's setters fill some of the fields, and build() passes all of them, plus the
 * extra map, to that constructor. Reading mandatory writes every field into one map, together with
 * the fixed logCategory and logType values.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class FeedPopupPageImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val reviewid: String?,
    private val reviewattachmentid: String?,
    private val targetItem: String?,
    private val sourceType: String?,
    private val cateID: String?,
    private val isSeeMore: Boolean?,
    private val position: String?,
    private val pageNum: String?,
    private val targetVendorItem: String?,

    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "3754"

    override val version: String = "3"

    /**
     * The getter fills the same mutable map on every read and overwrites each key, so repeated
     * reads return one map object with the current values; null fields are stored as null entries.
     */
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("reviewid", reviewid)
            put("reviewattachmentid", reviewattachmentid)
            put("targetItem", targetItem)
            put("sourceType", sourceType)
            put("cateID", cateID)
            put("isSeeMore", isSeeMore)
            put("position", position)
            put("pageNum", pageNum)
            put("targetVendorItem", targetVendorItem)
        }

    companion object

    /**
     * Fields without a setter (reviewid, reviewattachmentid, isSeeMore, position, pageNum) can
     * only be set through these constructor parameters; otherwise they stay null.
     */
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var reviewid: String? = null,
        private var reviewattachmentid: String? = null,
        private var targetItem: String? = null,
        private var sourceType: String? = null,
        private var cateID: String? = null,
        private var isSeeMore: Boolean? = null,
        private var position: String? = null,
        private var pageNum: String? = null,
        private var targetVendorItem: String? = null,

        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Each setter returns the builder itself, so calls can be chained before build().
         */
        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setTargetItem(targetItem: String?) = apply { this.targetItem = targetItem }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setCateId(cateID: String?) = apply { this.cateID = cateID }
        fun setTargetVendorItem(targetVendorItem: String?) = apply { this.targetVendorItem = targetVendorItem }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several models.
         */
        fun build() = FeedPopupPageImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            reviewid = reviewid,
            reviewattachmentid = reviewattachmentid,
            targetItem = targetItem,
            sourceType = sourceType,
            cateID = cateID,
            isSeeMore = isSeeMore,
            position = position,
            pageNum = pageNum,
            targetVendorItem = targetVendorItem,
            extra = extra
        )
    }
}
