/*
 * Mutable holder for the list page's main state, with value-style equals, hashCode and toString
 * written out by hand over its nine fields. Every field except selectedPosition is lateinit, so
 * all of them must be assigned before any of these three methods runs.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.clp

class SellerCollectionListPageMainModel {
    /**
     * Reading any lateinit field before it is set throws UninitializedPropertyAccessException, and
     * equals, hashCode and toString read them all.
     */
    lateinit var pageType: SclpPageType
    lateinit var title: String
    lateinit var categoryId: String
    lateinit var clpCategoryUrl: String
    lateinit var categoryList: List<*>
    /**
     * Defaults to 0, so it is the only field that is safe to read on a fresh instance.
     */
    var selectedPosition: Int = 0
    lateinit var selectedCategoryId: String
    lateinit var searchRequestUrl: String
    lateinit var searchKeyword: String

    /**
     * Compares the same nine fields that hashCode mixes, which keeps equal objects hashing alike;
     * categoryList is equal only when its elements are equal in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerCollectionListPageMainModel) return false

        if (pageType != other.pageType) return false
        if (title != other.title) return false
        if (categoryId != other.categoryId) return false
        if (clpCategoryUrl != other.clpCategoryUrl) return false
        if (categoryList != other.categoryList) return false
        if (selectedPosition != other.selectedPosition) return false
        if (selectedCategoryId != other.selectedCategoryId) return false
        if (searchRequestUrl != other.searchRequestUrl) return false
        if (searchKeyword != other.searchKeyword) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, adding selectedPosition as a raw Int: a running result
     * r with position 3 becomes 31*r + 3. Since the fields are mutable, changing one after storing
     * the object in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = pageType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + clpCategoryUrl.hashCode()
        result = 31 * result + categoryList.hashCode()
        result = 31 * result + selectedPosition
        result = 31 * result + selectedCategoryId.hashCode()
        result = 31 * result + searchRequestUrl.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellerCollectionListPageMainModel(" +
                "pageType=$pageType, " +
                "title=$title, " +
                "categoryId=$categoryId, " +
                "clpCategoryUrl=$clpCategoryUrl, " +
                "categoryList=$categoryList, " +
                "selectedPosition=$selectedPosition, " +
                "selectedCategoryId=$selectedCategoryId, " +
                "searchRequestUrl=$searchRequestUrl, " +
                "searchKeyword=$searchKeyword" +
                ")"
    }
}
