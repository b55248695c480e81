/*
 * Describes a live-category impression log event: fixed domain, log category, swipe log type and
 * event name, plus seven values supplied by the caller. Callers chain Builder setters and then
 * call build(), which hands the collected values and the builder's extra map to the private
 * constructor. Each read of mandatory fills one map owned by the instance and returns it, so a
 * field never set still appears as a key with a null value.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). Because build() never
 * passes mandatoryFields, each instance gets its own new empty map.
 */
class LiveStreamCategoryImpression private constructor(
    private val pageName: String?,
    private val categorySelected: String?,
    private val impressionReason: String?,
    private val categoryName: String?,
    private val categoryIdArray: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String = "6556"
    override val version: String = "2"

    /**
     * All eleven keys are written again on every read, and the same map object is returned each
     * time. Any other key put into that map survives later reads unless its name matches one of
     * these keys.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cmgLive"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "swipe"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "liveCategoryImpression"
            mandatoryFields["categorySelected"] = categorySelected
            mandatoryFields["impressionReason"] = impressionReason
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["categoryIdArray"] = categoryIdArray
            mandatoryFields["source"] = source
            mandatoryFields["sourceType"] = sourceType
            return mandatoryFields
        }

    companion object

    /**
     * Every field starts as null. Each setter returns this builder through apply, so calls can be
     * chained in any order, and calling the same setter again overwrites the earlier value.
     */
    data class Builder(
        private var pageName: String? = null,
        private var categorySelected: String? = null,
        private var impressionReason: String? = null,
        private var categoryName: String? = null,
        private var categoryIdArray: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * The builder's extra map is passed as the same object, so every instance built from this
         * builder shares it.
         */
        fun build() = LiveStreamCategoryImpression(
            pageName, categorySelected, impressionReason, categoryName, categoryIdArray, source, sourceType, extra
        )

        /**
         * The parameter is non-null, but the field stays null if this setter is never called.
         */
        fun setCategoryIdArray(categoryIdArray: String) = apply { this.categoryIdArray = categoryIdArray }

        fun setCategoryName(categoryName: String?) = apply { this.categoryName = categoryName }

        fun setCategorySelected(categorySelected: String?) = apply { this.categorySelected = categorySelected }

        fun setImpressionReason(impressionReason: String) = apply { this.impressionReason = impressionReason }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }
}
