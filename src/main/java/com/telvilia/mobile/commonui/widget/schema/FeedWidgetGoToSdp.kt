/*
 * Describes a click event for a feed widget as a SchemaModel with a fixed id and version. A
 * Builder collects optional values through chained setters. Its build call passes those values to
 * the private constructor, together with the builder's own extra map instance rather than a copy.
 * Each read of mandatory writes every field, plus fixed logCategory and logType values, into one
 * stored map and returns that same map.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances are made inside the class, which in this code means
 * only Builder.build.
 */
class FeedWidgetGoToSdp private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val reviewid: String?,
        private val reviewattachmentid: String?,
        private val feedId: String?,
        private val targetItem: String?,
        private val rank: String?,
        private val sourceType: String?,
        private val categoryId: String?,
        private val cateID: String?,
        private val pathType: String?,
        private val targetVendorItem: Long?,
        private val extraMap: MutableMap<String, Any>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()

): SchemaModel {
    /**
     * The id and version stay the same for every instance and do not depend on any field.
     */
    override val id: String = "3724"

    override val version: String = "3"

    /**
     * Returns the map the builder handed over, so later changes to that builder's extra map also
     * show up here.
     */
    override val extra: MutableMap<String, Any>
        get() = extraMap
    /**
     * Every access rewrites all fifteen keys in the same stored map, so the values always match
     * the fields. Keys whose field is null are still present, with a null value. Callers receive
     * the shared instance, and any keys they add themselves stay until a later access overwrites
     * them.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = this.domain
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = this.pageName
            mandatoryMap["eventName"] = this.eventName
            mandatoryMap["reviewid"] = this.reviewid
            mandatoryMap["reviewattachmentid"] = this.reviewattachmentid
            mandatoryMap["feedId"] = this.feedId
            mandatoryMap["targetItem"] = this.targetItem
            mandatoryMap["rank"] = this.rank
            mandatoryMap["sourceType"] = this.sourceType
            mandatoryMap["categoryId"] = this.categoryId
            mandatoryMap["cateID"] = this.cateID
            mandatoryMap["pathType"] = this.pathType
            mandatoryMap["targetVendorItem"] = this.targetVendorItem
            return mandatoryMap
        }

    companion object

    /**
     * Fields without a setter, such as reviewid, feedId, rank, categoryId and cateID, can only be
     * given as constructor arguments. Because this is a data class, copy produces a builder that
     * shares the same extra map.
     */
    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var reviewid: String? = null,
            private var reviewattachmentid: String? = null,
            private var feedId: String? = null,
            private var targetItem: String? = null,
            private var rank: String? = null,
            private var sourceType: String? = null,
            private var categoryId: String? = null,
            private var cateID: String? = null,
            private var pathType: String? = null,
            private var targetVendorItem: Long? = null,
            private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {

        /**
         * The domain, event name and page name setters take non-null strings, while the later
         * setters accept null and so can clear a value.
         */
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

        fun setPathType(pathType: String?): Builder {
            this.pathType = pathType
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        fun setTargetItem(targetItem: String?): Builder {
            this.targetItem = targetItem
            return this
        }

        fun setTargetVendorItem(targetVendorItem: Long?): Builder {
            this.targetVendorItem = targetVendorItem
            return this
        }

        /**
         * Each call creates a new event from the current values, but all events built from one
         * builder share its extra map.
         */
        fun build(): FeedWidgetGoToSdp {
            return FeedWidgetGoToSdp(domain,
                    pageName,
                    eventName,
                    reviewid,
                    reviewattachmentid,
                    feedId,
                    targetItem,
                    rank,
                    sourceType,
                    categoryId,
                    cateID,
                    pathType,
                    targetVendorItem,
                    extra)
        }
    }
}
