/*
 * Models a live-stream category click as a SchemaModel. Callers fill page, category and source
 * fields on a Builder, add optional extras, and call build(), which is the only route outside the
 * class to the private constructor. getMandatory returns an ordered map of fixed event labels plus
 * those fields. getExtra returns the extras map itself.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveStreamCategoryClick private constructor(
    private val pageName: String?,
    private val categoryId: String?,
    private val abTest: String?,
    private val source: String?,
    private val sourceType: String?,
    private val feedsId: String?,
    private val categoryName: String?,

    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {

    /**
     * abTest and feedsId have no setter, so they can be supplied only as named arguments to this
     * data class's public constructor; otherwise they stay null. setCategoryId and setPageName
     * take non-null strings, while the remaining setters accept null.
     */
    data class Builder(
        private var pageName: String? = null,
        private var categoryId: String? = null,
        private var abTest: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var feedsId: String? = null,
        private var categoryName: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap()
    ){

        /**
         * Passes the extra map by reference rather than copying it, so extras added to this
         * Builder after build() appear in the built object too.
         */
        fun build(): LiveStreamCategoryClick {
            return LiveStreamCategoryClick(
                pageName,
                categoryId,
                abTest,
                source,
                sourceType,
                feedsId,
                categoryName,
                extra)
        }

        fun setCategoryId(categoryId: String): Builder{
            this.categoryId = categoryId
            return this
        }

        fun setCategoryName(categoryName: String?): Builder{
            this.categoryName = categoryName
            return this
        }

        fun setPageName(pageName: String): Builder{
            this.pageName = pageName
            return this
        }

        fun setSource(source: String?): Builder{
            this.source = source
            return this
        }

        fun setSourceType(sourceType: String?): Builder{
            this.sourceType = sourceType
            return this
        }
    }

    private val schemaId = "5458"
    private val schemaVersion = "2"

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Fills and returns the same map on every call, ending with 11 keys. Unlike in the other
     * schemas, pageName here comes from the Builder rather than a fixed string. It still sits
     * fourth in key order, and it is null if setPageName was never called.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryParams["domain"] = "cmgLive"
        mandatoryParams["logCategory"] = "event"
        mandatoryParams["logType"] = "click"
        mandatoryParams["pageName"] = pageName
        mandatoryParams["eventName"] = "liveCategoryClick"
        mandatoryParams["categoryId"] = categoryId
        mandatoryParams["abTest"] = abTest
        mandatoryParams["source"] = source
        mandatoryParams["sourceType"] = sourceType
        mandatoryParams["feedsId"] = feedsId
        mandatoryParams["categoryName"] = categoryName

        return mandatoryParams
    }

    /**
     * Returns the extras exactly as the Builder collected them.
     */
    override fun getExtra(): MutableMap<String, Any?> {
        return extraParams
    }

    companion object
}
