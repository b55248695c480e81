/*
 * Builds a quiz-result view log record as a SchemaModel with a fixed domain, event name, category
 * and type, plus thirteen values set by the caller. Callers chain Builder setters and call build,
 * then read mandatory. That read copies the stored fields into a single map that is reused across
 * reads. The extra map is passed through unchanged.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@SuppressWarnings("LongParameterList")
class LiveViewQuizResult private constructor(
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
    private val isCorrect: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {
    /**
     * Constants, identical for every instance; no builder setter reaches them.
     */
    override val id: String = "6988"
    override val version: String = "2"
    /**
     * Each read overwrites all seventeen keys in the same map and returns it. Unset fields appear
     * as keys with null values, and entries a caller adds under other keys persist. Unlike the
     * click schema's map, this one has no withDefault, so getValue on an absent key throws
     * NoSuchElementException.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            // These four values are literals, so every record carries the same domain, category,
            // type and event name whatever the builder holds.
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "processing"
            this["pageName"] = pageName
            this["eventName"] = "viewQuizResult"
            this["liveBatchId"] = liveBatchId
            this["liveBatchName"] = liveBatchName
            this["streamerUserId"] = streamerUserId
            this["isFollow"] = isFollow
            this["isLive"] = isLive
            this["feedsId"] = feedsId
            this["quizId"] = quizId
            this["quizType"] = quizType
            // The answer count is stored as a Long, while isCorrect is stored as a String, so
            // consumers see different value types for the two.
            this["numberOfCorrectAnswers"] = numberOfCorrectAnswers
            this["isCorrect"] = isCorrect
            this["source"] = source
            this["sourceType"] = sourceType
        }

    @SuppressWarnings("LongParameterList")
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
        private var isCorrect: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    ) {
        /**
         * Setters for pageName, liveBatchId, isFollow, quizId, quizType and numberOfCorrectAnswers
         * take non-null values. The rest accept null, which lets a caller clear a value set
         * before.
         */
        fun withPageName(pageName: String) = apply { this.pageName = pageName }
        fun withLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun withLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun withStreamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun withIsFollow(isFollow: Boolean) = apply { this.isFollow = isFollow }
        fun withIsLive(isLive: Boolean?) = apply { this.isLive = isLive }
        fun withFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun withQuizId(quizId: String) = apply { this.quizId = quizId }
        fun withQuizType(quizType: String) = apply { this.quizType = quizType }
        fun withNumberOfCorrectAnswers(numberOfCorrectAnswers: Long) = apply { this.numberOfCorrectAnswers = numberOfCorrectAnswers }
        fun withIsCorrect(isCorrect: String?) = apply { this.isCorrect = isCorrect }
        fun withSource(source: String?) = apply { this.source = source }
        fun withSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        /**
         * Arguments go by position, so their order must match the constructor's. isFollow and
         * isLive share a type, as do most string fields, so a swapped pair would still compile and
         * silently log under the wrong keys. The builder's extra map is handed over without a
         * copy.
         */
        fun build(): LiveViewQuizResult = LiveViewQuizResult(
            pageName,
            liveBatchId,
            liveBatchName,
            streamerUserId,
            isFollow,
            isLive,
            feedsId,
            quizId,
            quizType,
            numberOfCorrectAnswers,
            isCorrect,
            source,
            sourceType,
            extra
        )
    }

    companion object
}
