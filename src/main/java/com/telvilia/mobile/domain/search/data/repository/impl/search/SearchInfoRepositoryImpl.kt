/*
 * Holds the current Search and exposes its fields as nullable read-only values, plus a per-keyword
 * cache of the first product types seen for that keyword.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.dto.Search

class SearchInfoRepositoryImpl : SearchInfoRepository {

    override var searchInfo: Search? = null

    private val firstProductTypes: MutableMap<String, String> = mutableMapOf()
    override var initialSelectedFilter: PreSelectedFilter? = null
    override var categoryId: String? = null
    override var membershipStatus: String? = null

    override val keyword: String?
        get() = searchInfo?.keyword

    /**
     * Stores a value only when all four hold: a keyword is set, nothing is cached for it yet, the
     * PRODUCT_TYPES entry is a String, and extraData also has a key equal to the keyword. For
     * keyword shoes with both keys present, that String is cached once and later calls keep it.
     */
    override fun extractFirstProductTypesFromExtraData(extraData: Map<String, Any>?) {
        val currentKeyword = keyword ?: return
        if (firstProductTypes.contains(currentKeyword)) {
            return
        }
        (extraData?.get(ExtraDataType.PRODUCT_TYPES.value) as? String)?.let {
            if (extraData?.containsKey(currentKeyword) == true) {
                firstProductTypes.getOrPut(currentKeyword) { it }
            }
        }
    }

    override fun retrieveFirstProductTypes(): String? {
        val currentKeyword = keyword ?: return null
        return firstProductTypes[currentKeyword]
    }

    override val userTypedKeyword: String?
        get() = searchInfo?.userTypedKeyword

    override val keywordType: String?
        get() = searchInfo?.keywordType

    override val productIds: String?
        get() = searchInfo?.productIds

    override val campaignId: String?
        get() = searchInfo?.firstPreSelectedFilter?.categoryVO?.campaignId

    override val widgetId: String?
        get() = searchInfo?.widgetId

    override fun shouldRedirect(): Boolean {
        // True only for an exact match with shopping_page; a null searchInfo gives false.
        return searchInfo?.resultType == "shopping_page"
    }

    override fun showTags(): Boolean {
        // Tags show when there is no search or no pre-selected filter.
        return searchInfo?.firstPreSelectedFilter == null
    }

    override val allResultsFlag: Boolean
        get() = searchInfo?.isFetchAllResultsChecked ?: false
}
