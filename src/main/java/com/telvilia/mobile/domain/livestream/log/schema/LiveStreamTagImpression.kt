/*
 * Describes a live-tag impression log event with swipe log type, fixed domain and event name, and
 * eight fields supplied by the caller, such as the selected tag, tag title, rank and tag id list.
 * Values are set through the chained Builder, and build() creates the instance. The mandatory
 * getter then writes all twelve keys into a map held by that instance and returns it. Fields that
 * were never set are still written, with null values.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * This constructor can only be reached through Builder.build(). The default mandoryFields argument
 * gives each built instance a separate map.
 */
class LiveStreamTagImpression private constructor(
    private val pageName: String?,
    private val selectedTagId: String?,
    private val tagTitle: String?,
    private val impressionReason: String?,
    private val tagIdArray: String?,
    private val tagRank: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "6555"
    override val version: String = "4"

    /**
     * The map is refilled on every read instead of being built once, so a returned reference stays
     * the same object. Reading again resets these twelve keys to the constructor values.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "swipe"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "liveTagImpression"
            mandatoryFields["selectedTagId"] = selectedTagId
            mandatoryFields["tagTitle"] = tagTitle
            mandatoryFields["impressionReason"] = impressionReason
            mandatoryFields["tagIdArray"] = tagIdArray
            mandatoryFields["tagRank"] = tagRank
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    companion object

    /**
     * The nullable setters accept null, so a caller can clear a value set earlier. The non-null
     * setters (page name, impression reason, tag id list) can only leave their field null by not
     * being called.
     */
    data class Builder(
        private var pageName: String? = null,
        private var selectedTagId: String? = null,
        private var tagTitle: String? = null,
        private var impressionReason: String? = null,
        private var tagIdArray: String? = null,
        private var tagRank: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * Calling build() several times gives separate instances that all hold this builder's
         * single extra map.
         */
        fun build() = LiveStreamTagImpression(
            pageName, selectedTagId, tagTitle, impressionReason, tagIdArray, tagRank, source, sourceType, extra
        )

        fun setImpressionReason(impressionReason: String) = apply { this.impressionReason = impressionReason }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setSelectedTagId(selectedTagId: String?) = apply { this.selectedTagId = selectedTagId }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setTagIdArray(tagIdArray: String) = apply { this.tagIdArray = tagIdArray }

        /**
         * The rank is stored and logged as a String, not as a number.
         */
        fun setTagRank(tagRank: String?) = apply { this.tagRank = tagRank }

        fun setTagTitle(tagTitle: String?) = apply { this.tagTitle = tagTitle }
    }
}
