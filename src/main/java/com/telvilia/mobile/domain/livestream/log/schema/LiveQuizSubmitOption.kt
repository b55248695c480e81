/*
 * Assembles a click-event record with the event name "quizSubmit" and implements SchemaModel
 * through id, version, mandatory and extra. A Builder collects the values through chained setters,
 * and build() hands them by position to the private constructor. The mandatory getter then
 * combines them with constant entries into a single map. Its fields and setters are the same as in
 * LiveQuizSelectOption; only the event name and the schema id differ.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Live quiz - submit click log
 */
class LiveQuizSubmitOption private constructor(
        private val pageName: String?,
        private val liveBatchId: String?,
        private val liveBatchName: String?,
        private val streamerUserId: String?,
        private val isFollow: Boolean?,
        private val isLive: Boolean?,
        private val feedsId: String?,
        private val quizId: String?,
        private val quizType: String?,
        private val numberOfCorrectAnswers: Long?,
        private val source: String?,
        private val sourceType: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String
        get() = schemaId

    override val mandatory: Map<String, Any?>
        get() {
            // The map is filled in place on every read instead of being rebuilt, so all 16 keys
            // are present each time with the same values and insertion order. Keys that no setter
            // filled hold null. mandatoryFields always starts as a fresh map, because build()
            // passes only 13 arguments and the default is used.
            return mandatoryFields.apply {
                put("domain", "cmgLive")
                put("logCategory", "event")
                put("logType", "click")
                put("pageName", pageName)
                // This literal is what separates a submit record from the otherwise identical
                // "quizEngagement" record.
                put("eventName", "quizSubmit")
                put("liveBatchId", liveBatchId)
                put("liveBatchName", liveBatchName)
                put("streamerUserId", streamerUserId)
                // The output keeps three states: true, false, or null when setIsFollow was never
                // called.
                put("isFollow", isFollow)
                put("isLive", isLive)
                put("feedsId", feedsId)
                put("quizId", quizId)
                put("quizType", quizType)
                put("numberOfCorrectAnswers", numberOfCorrectAnswers)
                put("source", source)
                put("sourceType", sourceType)
            }
        }


    override val version: String
        get() = schemaVersion

    /**
     * Each build() creates a new record from the builder's current state, so a builder can be
     * adjusted and built again. All records built this way share the builder's extra map object.
     */
    data class Builder(
            private var pageName: String? = null,
            private var liveBatchId: String? = null,
            private var liveBatchName: String? = null,
            private var streamerUserId: String? = null,
            private var isFollow: Boolean? = null,
            private var isLive: Boolean? = null,
            private var feedsId: String? = null,
            private var quizId: String? = null,
            private var quizType: String? = null,
            private var numberOfCorrectAnswers: Long? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * The argument order must match the constructor exactly. The String? parameters are
         * interchangeable to the compiler, so a mismatch would silently put values under the wrong
         * keys.
         */
        fun build() =
                LiveQuizSubmitOption(pageName, liveBatchId, liveBatchName, streamerUserId, isFollow, isLive, feedsId, quizId, quizType, numberOfCorrectAnswers, source, sourceType,extra)

        fun setFeedsId(feedsId: String?) = apply {
            this.feedsId = feedsId
        }
        /**
         * Follow status (true: follow / false : unfollow / null :N/A)
         * 팔로우 상태 (팔로우:true / 언팔:false / null:N/A)
         */
        fun setIsFollow(isFollow: Boolean) = apply {
            this.isFollow = isFollow
        }

        fun setIsLive(isLive: Boolean?) = apply {
            this.isLive = isLive
        }
        /**
         * Live batch ID
         * 방송하는 batch id
         * Type Of Data : String
         */
        fun setLiveBatchId(liveBatchId: String) = apply {
            this.liveBatchId = liveBatchId
        }

        fun setLiveBatchName(liveBatchName: String?) = apply {
            this.liveBatchName = liveBatchName
        }

        fun setNumberOfCorrectAnswers(numberOfCorrectAnswers: Long) = apply {
            this.numberOfCorrectAnswers = numberOfCorrectAnswers
        }

        /**
         * Page name
         * 페이지 명
         * Type Of Data : String
         */
        fun setPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        /**
         * Quiz ID
         * 퀴즈 아이디
         * Type Of Data : String
         */
        fun setQuizId(quizId: String) = apply {
            this.quizId = quizId
        }

        /**
         * Quiz type
         * 퀴즈 타입
         * Type Of Data : String
         */
        fun setQuizType(quizType: String) = apply {
            this.quizType = quizType
        }

        /**
         * 로그 생성 컴포넌트 이름
         * Type Of Data : String
         */
        fun setSource(source: String?) = apply {
            this.source = source
        }

        /**
         * 로그 생성 컴포넌트 타입
         * Type Of Data : String
         */
        fun setSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }

        /**
         * Streamer user ID
         * Type Of Data : String
         */
        fun setStreamerUserId(streamerUserId: String?) = apply {
            this.streamerUserId = streamerUserId
        }

    }

    /**
     * Initialised with the instance, before any getter can run; id and version just return these
     * strings.
     */
    private val schemaId = "6974"
    private val schemaVersion = "2"

    companion object
}
