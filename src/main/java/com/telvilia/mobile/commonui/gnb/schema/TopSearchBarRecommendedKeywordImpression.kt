/*
 * Builds an impression log record for the recommended keywords in the top search bar. A Builder
 * collects nullable values, and build() copies them into the model. The mandatory map then reports
 * those values together with fixed home-page event identifiers. id and version are always null,
 * and extra is taken from the builder as is.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @file com.telvilia.mobile.commonui.gnb.schema.TopSearchBarRecommendedKeywordImpression
 */

class TopSearchBarRecommendedKeywordImpression private constructor(builder: Builder) :
    SchemaModel {

    /**
     * Each of these fields is copied from the builder once, at construction, so changing a builder
     * property after build() does not change this model.
     */
    private var recoKeywords = builder.recoKeywords
    private var categories = builder.categories
    private var targetKeyword = builder.targetKeyword
    private var isRotation = builder.isRotation
    private var keywordCount = builder.keywordCount
    private var targetKeywordNum = builder.targetKeywordNum
    private var targetCategory = builder.targetCategory

    /**
     * This is the same map instance the builder holds, so entries added to builder.extra after
     * build() still appear here.
     */
    override val extra = builder.extra

    override val mandatory = mutableMapOf<String, Any?>()
        get() = field.apply {
            put("domain", "home")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "home")
            put("eventName", "top_search_bar_recommended_keyword_impression")
            put("recoKeywords", this@TopSearchBarRecommendedKeywordImpression.recoKeywords)
            put("categories", this@TopSearchBarRecommendedKeywordImpression.categories)
            put("targetKeyword", this@TopSearchBarRecommendedKeywordImpression.targetKeyword)
            put("isRotation", this@TopSearchBarRecommendedKeywordImpression.isRotation)
            put("keywordCount", this@TopSearchBarRecommendedKeywordImpression.keywordCount)
            put("targetKeywordNum", this@TopSearchBarRecommendedKeywordImpression.targetKeywordNum)
            put("targetCategory", this@TopSearchBarRecommendedKeywordImpression.targetCategory)
        }

    override val id: String? = null

    override val version: String? = null

    data class Builder(
        var recoKeywords: String? = null,
        var categories: String? = null,
        var targetKeyword: String? = null,
        var isRotation: Boolean? = null,
        var keywordCount: Long? = null,
        var targetKeywordNum: Long? = null,
        var targetCategory: String? = null,
        var extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = TopSearchBarRecommendedKeywordImpression(this)
    }

    companion object
}
