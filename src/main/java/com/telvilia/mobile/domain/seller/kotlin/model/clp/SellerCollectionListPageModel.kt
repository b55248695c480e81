/*
 * Mutable model for one collection list page. It holds the page type and title, the URL and key
 * for loading data, the loaded entities and count, three search index logs, and five state flags.
 * equals, hashCode and toString are written by hand over all seventeen fields, and they read every
 * lateinit one. So every lateinit field must be assigned before the object is compared, hashed,
 * printed or used as a key.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.clp

import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog

class SellerCollectionListPageModel {

    /**
     * All lateinit fields throw UninitializedPropertyAccessException if read before assignment,
     * including through equals, hashCode and toString.
     */
    lateinit var pageType: SclpPageType
    lateinit var title: String
    lateinit var categoryId: String

    lateinit var loadDataUrl: String
    lateinit var nextPageKey: String

    lateinit var entityList: List<*>
    /**
     * totalCount and the five flags below have defaults, so they can be read on a fresh instance.
     */
    var totalCount: Int = 0

    lateinit var searchId: String
    lateinit var searchKeyword: String
    /**
     * The three SearchIndexLog fields take part in equality, so equals also depends on
     * SearchIndexLog's own equals.
     */
    lateinit var topCurationSearchIndex: SearchIndexLog
    lateinit var middleCurationSearchIndex: SearchIndexLog
    lateinit var bottomListSearchIndex: SearchIndexLog

    /**
     * All five flags start false.
     */
    var isInvalid: Boolean = false
    var hasCuration: Boolean = false
    var isLoaded: Boolean = false
    var isDisableScrolling: Boolean = false
    var onlyRocket: Boolean = false

    /**
     * Checks the same seventeen fields that hashCode mixes, in declaration order, and returns
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerCollectionListPageModel) return false

        if (pageType != other.pageType) return false
        if (title != other.title) return false
        if (categoryId != other.categoryId) return false
        if (loadDataUrl != other.loadDataUrl) return false
        if (nextPageKey != other.nextPageKey) return false
        if (entityList != other.entityList) return false
        if (totalCount != other.totalCount) return false
        if (searchId != other.searchId) return false
        if (searchKeyword != other.searchKeyword) return false
        if (topCurationSearchIndex != other.topCurationSearchIndex) return false
        if (middleCurationSearchIndex != other.middleCurationSearchIndex) return false
        if (bottomListSearchIndex != other.bottomListSearchIndex) return false
        if (isInvalid != other.isInvalid) return false
        if (hasCuration != other.hasCuration) return false
        if (isLoaded != other.isLoaded) return false
        if (isDisableScrolling != other.isDisableScrolling) return false
        if (onlyRocket != other.onlyRocket) return false

        return true
    }

    /**
     * Uses a multiplier of 31, adding totalCount as a raw Int and each Boolean through its
     * hashCode, 1231 for true and 1237 for false: a running result r with isLoaded true becomes
     * 31*r + 1231. The fields are mutable, so the hash shifts whenever one of them changes.
     */
    override fun hashCode(): Int {
        var result = pageType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + loadDataUrl.hashCode()
        result = 31 * result + nextPageKey.hashCode()
        result = 31 * result + entityList.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + searchId.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        result = 31 * result + topCurationSearchIndex.hashCode()
        result = 31 * result + middleCurationSearchIndex.hashCode()
        result = 31 * result + bottomListSearchIndex.hashCode()
        result = 31 * result + isInvalid.hashCode()
        result = 31 * result + hasCuration.hashCode()
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + isDisableScrolling.hashCode()
        result = 31 * result + onlyRocket.hashCode()
        return result
    }

    /**
     * Prints every field by name, including entityList, whose text comes from its elements'
     * toString.
     */
    override fun toString(): String {
        return "SellerCollectionListPageModel(" +
                "pageType=$pageType, " +
                "title=$title, " +
                "categoryId=$categoryId, " +
                "loadDataUrl=$loadDataUrl, " +
                "nextPageKey=$nextPageKey, " +
                "entityList=$entityList, " +
                "totalCount=$totalCount, " +
                "searchId=$searchId, " +
                "searchKeyword=$searchKeyword, " +
                "topCurationSearchIndex=$topCurationSearchIndex, " +
                "middleCurationSearchIndex=$middleCurationSearchIndex, " +
                "bottomListSearchIndex=$bottomListSearchIndex, " +
                "isInvalid=$isInvalid, " +
                "hasCuration=$hasCuration, " +
                "isLoaded=$isLoaded, " +
                "isDisableScrolling=$isDisableScrolling, " +
                "onlyRocket=$onlyRocket" +
                ")"
    }
}
