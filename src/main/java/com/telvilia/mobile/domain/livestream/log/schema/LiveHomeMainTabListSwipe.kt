/*
 * Holds the fields logged when the user swipes the home main tab list and turns them into a
 * key-value map for a SchemaModel logger. The Builder collects String values through chained
 * setters, and build() passes them positionally to the public constructor. getMandatory() then
 * writes five constant event labels plus the 19 swipe fields into a map the instance keeps. Unlike
 * the click schema, every field here is a String, including follow state and live type. The class
 * also carries sort, categoryRank and tagRank, and omits the autoplay and tracking fields.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 메인 탭 리스트 스와이프 이벤트 스키마
 *
 * @param rank                  순번
 * @param liveBatchId           라이브 방송 단위 고유 ID
 * @param streamerUserId        스트리머 User ID
 * @param isFollowStreamer      팔로우 여부
 * @param liveType              라이브 타입
 * @param subscribeNumber       구독자 수
 * @param likeNumber            좋아요 수
 * @param viewerNumber          시청자 수
 * @param productCategory       카테고리 명
 */
class LiveHomeMainTabListSwipe(
        private var rank: String?,
        private var liveBatchId: String?,
        private var streamerUserId: String?,
        private var sort : String?,
        private var isFollowStreamer: String?,
        private var liveType: String?,
        private var feedsId : String?,
        private var abTest: String?,
        private var productCategory: String?,
        private var categoryRank : String?,
        private var likeNumber: String?,
        private var viewerNumber: String?,
        private var discountRate: String?,
        private var subscribeNumber: String?,
        private var tagId : String?,
        private var tagTitle : String?,
        private var tagRank : String?,
        private var sourceType: String?,
        private var source: String?,
        override var extra: MutableMap<String, Any?>,
        private var mandatory : MutableMap<String, Any?> = mutableMapOf()) : SchemaModel {

    /**
     * Declared as var, so code holding the instance can overwrite id or version after
     * construction. Both start as "5332" and "7", the same values the click schema reports.
     */
    override var id = "5332"
    override var version = "7"

    /**
     * Fills the instance's own mandatory map in place and returns that same object. Repeated calls
     * reset the fixed labels and field values, but keys a caller added to the returned map stay in
     * it.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "cmgLive"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "swipe"
        mandatory["pageName"] = "homeMainTab"
        mandatory["eventName"] = "homeListSwipe"
        // Fields that were never set still appear, mapped to null. A swipe built with only
        // setSort("new") therefore has all 24 keys, with "sort" the only non-constant entry that
        // is not null.
        mandatory["rank"] = rank
        mandatory["liveBatchId"] = liveBatchId
        mandatory["streamerUserId"] = streamerUserId
        mandatory["sort"] = sort
        mandatory["isFollowStreamer"] = isFollowStreamer
        mandatory["liveType"] = liveType
        mandatory["feedsId"] = feedsId
        mandatory["abTest"] = abTest
        mandatory["productCategory"] = productCategory
        mandatory["categoryRank"] = categoryRank
        mandatory["likeNumber"] = likeNumber
        mandatory["viewerNumber"] = viewerNumber
        mandatory["discountRate"] = discountRate
        mandatory["subscribeNumber"] = subscribeNumber
        mandatory["tagId"] = tagId
        mandatory["tagTitle"] = tagTitle
        mandatory["tagRank"] = tagRank
        mandatory["sourceType"] = sourceType
        mandatory["source"] = source
        return mandatory
    }

    /**
     * Starts every field at null with an empty extra map. Each setter mutates this builder and
     * returns it through apply for chaining. Because this is a data class, copy() yields another
     * builder that shares the same extra map.
     */
    data class Builder(
            private var rank: String? = null,
            private var liveBatchId: String?= null,
            private var streamerUserId: String? = null,
            private var sort : String? = null,
            private var isFollowStreamer: String? = null,
            private var liveType: String? = null,
            private var feedsId : String? = null,
            private var abTest: String? = null,
            private var productCategory: String? = null,
            private var categoryRank : String? = null,
            private var likeNumber: String?= null,
            private var viewerNumber: String? = null,
            private var discountRate: String? = null,
            private var subscribeNumber: String? = null,
            private var tagId : String? = null,
            private var tagTitle : String? = null,
            private var tagRank : String? = null,
            private var sourceType: String?= null,
            private var source: String?= null,
            private var extra: MutableMap<String, Any?> = mutableMapOf()) {

        /**
         * These setters require non-null Strings, so a field set through one of them cannot be
         * cleared back to null without constructing a new Builder.
         */
        fun setRank(rank: String) = apply { this.rank = rank }

        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }

        fun setSort(sort: String) = apply { this.sort = sort }

        fun setIsFollowStreamer(isFollowStreamer: String) = apply { this.isFollowStreamer = isFollowStreamer }

        fun setLiveType(liveType: String) = apply { this.liveType = liveType }

        fun setFeedsId(feedsId: String) = apply { this.feedsId = feedsId }

        /**
         * Unlike its neighbours, setAbTest accepts null, as do the tag and source setters below.
         */
        fun setAbTest(abTest: String?) = apply { this.abTest = abTest }

        fun setProductCategory(productCategory: String) = apply { this.productCategory = productCategory }

        fun setCategoryRank(categoryRank : String) = apply { this.categoryRank = categoryRank }

        fun setLikeNumber(likeNumber: String) = apply { this.likeNumber = likeNumber }

        fun setViewerNumber(viewerNumber: String) = apply { this.viewerNumber = viewerNumber }

        fun setDiscountRate(discountRate: String) = apply { this.discountRate = discountRate }

        fun setSubscribeNumber(subscribeNumber: String) = apply { this.subscribeNumber = subscribeNumber }

        fun setTagId(tagId: String?) = apply { this.tagId = tagId }

        fun setTagTitle(tagTitle: String?) = apply { this.tagTitle = tagTitle }

        fun setTagRank(tagRank: String?) = apply { this.tagRank = tagRank }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setSource(source: String?) = apply { this.source = source }

        /**
         * The argument order must match the constructor exactly, since all fields are Strings and
         * a swap would compile but log values under the wrong keys. The extra map is passed by
         * reference, so it is shared with the builder and with any other object built from it.
         */
        fun build() = LiveHomeMainTabListSwipe(rank, liveBatchId, streamerUserId, sort, isFollowStreamer, liveType, feedsId, abTest, productCategory, categoryRank, likeNumber, viewerNumber, discountRate, subscribeNumber, tagId, tagTitle, tagRank, sourceType, source, extra)
    }

    companion object
}
