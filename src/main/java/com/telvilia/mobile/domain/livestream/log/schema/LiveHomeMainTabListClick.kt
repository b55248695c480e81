/*
 * Builds the parameter map for one click on an item in the home main tab list, logged under schema
 * id 5332, version 7. The constructor is private, so callers fill a Builder through chained
 * setters and call build(), which copies every builder field into an immutable instance. A logger
 * that holds the result as a SchemaModel can then call getMandatory(). That map merges five fixed
 * event labels with the 21 per-click fields. The extra map is passed through from the builder
 * without copying.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 메인 탭 리스트 섹션 클릭 이벤트 스키마
 * Schema Id. 5332
 * Schema Version. 7
 */
class LiveHomeMainTabListClick private constructor(
        private val rank : String?,                     // 순번
        private val liveBatchId : String?,              // 라이브 방송 단위 고유 ID
        private val streamerUserId : String?,           // 스트리머 User ID
        private val isFollowStreamer : Long?,           // 팔로우 여부
        private val liveType : Long?,                   // 라이브 타입
        private val feedsId : String?,
        private val abTest : String?,
        private val subscribeNumber : String?,          // 구독자 수
        private val likeNumber : String?,               // 좋아요 수
        private val viewerNumber : String?,             // 시청자 수
        private val discountRate : String?,             // 할인율
        private val autoplayLength : Long?,             // 자동재생 시간
        private val isAutoplay : Long?,                 // 자동재생 여부
        private val productCategory : String?,          // 카테고리 명
        private val categoryId : String?,               // 카테고리 id
        private val tagId : String?,                    // 태그 ID
        private val tagTitle : String?,                 // 태그명
        private val sourceType : String?,
        private val trAid : String?,
        private val trCid : String?,
        private val source : String?,
        override val extra : MutableMap<String, Any?>,
        private val mandatory : MutableMap<String, Any?> = mutableMapOf()) : SchemaModel {

    /**
     * Constants read through plain default getters, so every instance reports schema id "5332" and
     * version "7" whatever the builder held.
     */
    override val id : String = "5332"
        get
    override val version : String = "7"
        get

    /**
     * Writes into the instance's own mandatory map on each call rather than building a new one.
     * Repeated calls overwrite the same keys with the same values, so calling it twice yields
     * identical content. The five constant entries come first, followed by one entry per
     * constructor field.
     */
    override fun getMandatory() : MutableMap<String, Any?> {
        mandatory["domain"] = "cmgLive"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = "homeMainTab"
        mandatory["eventName"] = "homeListClick"
        // Fields that were never set are still written, as keys mapped to null. For example, a
        // click built with only setRank("3") yields "rank" to "3" and "liveBatchId" to null, so
        // the key set is always the same.
        mandatory["rank"] = rank
        mandatory["liveBatchId"] = liveBatchId
        mandatory["streamerUserId"] = streamerUserId
        mandatory["isFollowStreamer"] = isFollowStreamer
        mandatory["liveType"] = liveType
        mandatory["feedsId"] = feedsId
        mandatory["abTest"] = abTest
        mandatory["subscribeNumber"] = subscribeNumber
        mandatory["likeNumber"] = likeNumber
        mandatory["viewerNumber"] = viewerNumber
        mandatory["discountRate"] = discountRate
        mandatory["autoplayLength"] = autoplayLength
        mandatory["isAutoplay"] = isAutoplay
        mandatory["productCategory"] = productCategory
        mandatory["categoryId"] = categoryId
        mandatory["tagId"] = tagId
        mandatory["tagTitle"] = tagTitle
        mandatory["sourceType"] = sourceType
        mandatory["trAid"] = trAid
        mandatory["trCid"] = trCid
        mandatory["source"] = source
        // Returns the live backing map, not a copy, so anything a caller adds or removes stays in
        // this instance's map for later calls.
        return mandatory
    }

    /**
     * A mutable accumulator whose fields all start as null, with an empty extra map. Each setter
     * returns the same Builder via apply, so calls can be chained and the last value written for a
     * field wins. Because it is a data class, copy() produces a second builder that shares the
     * same extra map object.
     */
    data class Builder(
            private var rank: String? = null,
            private var liveBatchId: String? = null,
            private var streamerUserId: String? = null,
            private var isFollowStreamer: Long? = null,
            private var liveType: Long? = null,
            private var feedsId: String? = null,
            private var abTest: String? = null,
            private var subscribeNumber: String? = null,
            private var likeNumber: String? = null,
            private var viewerNumber: String? = null,
            private var discountRate: String? = null,
            private var autoplayLength: Long? = null,
            private var isAutoplay: Long? = null,
            private var productCategory: String? = null,
            private var categoryId: String? = null,
            private var tagId: String? = null,
            private var tagTitle: String? = null,
            private var sourceType: String? = null,
            private var trAid: String? = null,
            private var trCid: String? = null,
            private var source: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()) {

        /**
         * These setters take non-null arguments, so once rank, liveBatchId, streamerUserId,
         * isFollowStreamer, liveType, feedsId or abTest is set through them, it cannot be reset to
         * null through a setter.
         */
        fun setRank(rank: String) = apply { this.rank = rank }

        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }

        fun setIsFollowStreamer(isFollowStreamer: Long) = apply { this.isFollowStreamer = isFollowStreamer }

        fun setLiveType(liveType: Long) = apply { this.liveType = liveType }

        fun setFeedsId(feedsId: String) = apply { this.feedsId = feedsId }

        fun setAbTest(abTest: String) = apply { this.abTest = abTest }

        /**
         * From here on, setters accept null, so passing null clears a value set earlier on this
         * builder.
         */
        fun setLikeNumber(likeNumber: String?) = apply { this.likeNumber = likeNumber }

        fun setViewerNumber(viewerNumber: String?) = apply { this.viewerNumber = viewerNumber }

        fun setDiscountRate(discountRate: String?) = apply { this.discountRate = discountRate }

        fun setAutoplayLength(autoplayLength: Long?) = apply { this.autoplayLength = autoplayLength }

        fun setIsAutoplay(isAutoplay: Long?) = apply { this.isAutoplay = isAutoplay }

        fun setProductCategory(productCategory: String?) = apply { this.productCategory = productCategory }

        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        fun setTagId(tagId: String?) = apply { this.tagId = tagId }

        fun setTagTitle(tagTitle: String?) = apply { this.tagTitle = tagTitle }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setTrAid(trAid: String?) = apply { this.trAid = trAid }

        fun setTrCid(trCid: String?) = apply { this.trCid = trCid }

        fun setSource(source: String?) = apply { this.source = source }

        /**
         * Arguments are passed positionally, in the constructor's order. A reordered or added
         * field must change in both places, or values land under the wrong keys. The extra map is
         * handed over by reference, so every object built from this builder shares it with the
         * builder.
         */
        fun build() = LiveHomeMainTabListClick(rank, liveBatchId, streamerUserId, isFollowStreamer, liveType, feedsId, abTest, subscribeNumber, likeNumber, viewerNumber, discountRate, autoplayLength, isAutoplay, productCategory, categoryId, tagId, tagTitle , sourceType, trAid, trCid, source, extra)
    }

    /**
     * Empty, but it gives the class a Companion object that extension functions can target.
     */
    companion object
}
