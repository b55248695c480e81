/*
 * Records a preview-calendar date pick on the follow tab as a SchemaModel with fixed id "8009" and
 * version "1". The constructor is private, so callers set values through the Builder's chained
 * setters and then call build(). Each read of mandatory writes five constant keys and six captured
 * values into one map that the instance holds, and returns that map.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveViewerSelectPreviewCalendar private constructor(
    private val feedsId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val selectDate: String?,
    private val preSelectDate: String?,
    private val location: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel<MutableMap<String, Any?>> {
    override val id = "8009"
    override val version = "1"

    /**
     * The getter returns the same mandatoryMap object on every read. Any key a caller adds to it
     * stays there for later reads, but the eleven schema keys are rewritten each time. apply runs
     * on the event itself, and let swaps that result for the map.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = apply {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "HomeFollowTab"
            mandatoryMap["eventName"] = "selectPreviewCalendar"
            mandatoryMap["feedsId"] = feedsId
            mandatoryMap["source"] = source
            mandatoryMap["sourceType"] = sourceType
            mandatoryMap["selectDate"] = selectDate
            mandatoryMap["preSelectDate"] = preSelectDate
            mandatoryMap["location"] = location

        }.let { mandatoryMap }

    data class Builder(
        private var feedsId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var selectDate: String? = null,
        private var preSelectDate: String? = null,
        private var location: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        /**
         * build() passes the Builder's extra map by reference, not as a copy. Entries added to the
         * Builder after build() therefore also appear in the built event's extra.
         */
        fun build() =
            LiveViewerSelectPreviewCalendar(
                feedsId = this.feedsId,
                source = this.source,
                sourceType = this.sourceType,
                selectDate = this.selectDate,
                preSelectDate = this.preSelectDate,
                location = this.location,
                extra = this.extra,
            )

        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        /**
         * setLocation, setPreSelectDate and setSelectDate accept only non-null strings. Once these
         * fields are set, no setter can put them back to null.
         */
        fun setLocation(location: String) = apply { this.location = location }
        fun setPreSelectDate(preSelectDate: String) = apply { this.preSelectDate = preSelectDate }
        fun setSelectDate(selectDate: String) = apply { this.selectDate = selectDate }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }
}
