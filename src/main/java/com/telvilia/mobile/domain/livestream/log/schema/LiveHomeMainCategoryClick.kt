/*
 * Builds the payload for a click on a category on the home main tab. A Builder collects the
 * category id and category name through chained setters. Its build call passes those values, the
 * abTest value and the builder's extra map to the private constructor. Consumers read the record
 * through the SchemaModel properties.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveHomeMainCategoryClick private constructor(private val categoryId: String?,
                                                        private val productCategory: String?,
                                                        private val abTest: String?,
                                                        private val extraMap: MutableMap<String, Any>,
                                                        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()): SchemaModel {

    override val id: String = "5458"

    override val version: String = "1"

    override val extra: Map<String, Any> = extraMap

    /**
     * Unlike the preview impression, pageName here is a fixed label and not a builder value. Every
     * read overwrites the eight keys in the same retained map. Other keys a caller added stay in
     * the map, but edits to these eight keys are reset on the next read.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "cmgLive"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "homeMainTab"
            mandatoryMap["eventName"] = "homeCategoryClick"
            mandatoryMap["categoryId"] = categoryId
            mandatoryMap["productCategory"] = productCategory
            mandatoryMap["abTest"] = abTest

            return mandatoryMap
        }

    data class Builder(private var categoryId: String? = null,
                       private var productCategory: String? = null,
                       private var abTest: String? = null,
                       private val extra: MutableMap<String, Any> = mutableMapOf()){

        /**
         * 카테고리 id
         */
        fun setCategoryId(categoryId: String) : Builder {
            this.categoryId = categoryId
            return this
        }

        /**
         * 홈에서 누른 카테고리명을 로깅
         */
        fun setProductCategory(productCategory: String) : Builder {
            this.productCategory = productCategory
            return this
        }

        fun build(): LiveHomeMainCategoryClick {
            return LiveHomeMainCategoryClick(categoryId, productCategory, abTest, extra)
        }
    }

    companion object
}
