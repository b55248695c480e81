/*
 * Describes a tag click log event on the live home tag list, with click log type and nine fields
 * supplied by the caller, including an A/B test label and a nullable selection flag. The Builder
 * collects the values through chained setters, and build() passes them with the extra map to the
 * private constructor. Each read of mandatory writes thirteen keys into one map held by the
 * instance and returns that same map. Unset fields appear with null values.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * There is no public constructor, so Builder.build() is the only way to create an instance, and
 * the default argument gives each instance its own mandatoryFields map.
 */
class LiveTagClick private constructor(
    private val pageName: String?,
    private val tagId: String?,
    private val tagTitle: String?,
    private val tagType: String?,
    private val abTest: String?,
    private val isSelected: Boolean?,
    private val tagRank: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "5565"
    override val version: String = "3"

    /**
     * isSelected goes into the map as a Boolean or null, not as text. Each read overwrites the
     * same thirteen keys in the same map object.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "homeTagClick"
            mandatoryFields["tagId"] = tagId
            mandatoryFields["tagTitle"] = tagTitle
            mandatoryFields["tagType"] = tagType
            mandatoryFields["abTest"] = abTest
            mandatoryFields["isSelected"] = isSelected
            mandatoryFields["tagRank"] = tagRank
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    companion object

    /**
     * Every field defaults to null and is changed only through the setters, each of which returns
     * this builder so calls can be chained.
     */
    data class Builder(
        private var pageName: String? = null,
        private var tagId: String? = null,
        private var tagTitle: String? = null,
        private var tagType: String? = null,
        private var abTest: String? = null,
        private var isSelected: Boolean? = null,
        private var tagRank: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setAbTest(abTest: String?) = apply {
            this.abTest = abTest
        }

        /**
         * The extra map is handed over as the same object, so instances built from one builder
         * share it.
         */
        fun build() = LiveTagClick(
            pageName, tagId, tagTitle, tagType, abTest, isSelected, tagRank, source, sourceType, extra
        )

        /**
         * Because this takes a Boolean?, a caller can reset the flag to null after setting it.
         */
        fun setIsSelected(isSelected: Boolean?) = apply { this.isSelected = isSelected }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        /**
         * The parameter is non-null, but the field stays null if this setter is never called.
         */
        fun setTagId(tagId: String) = apply { this.tagId = tagId }

        fun setTagRank(tagRank: String?) = apply { this.tagRank = tagRank }

        fun setTagTitle(tagTitle: String) = apply { this.tagTitle = tagTitle }

        fun setTagType(tagType: String?) = apply { this.tagType = tagType }
    }
}
