/*
 * Holds the parameters of a seller collection list page request as a Data subclass; each field
 * defaults to an empty string or false, so callers pass only what they set.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.clp

import com.telvilia.mobile.domain.travel.common.model.dto.Data

data class SellerCollectionListPageRequestData constructor(val requestUri: String = "", val categoryId: String = "", val nextPageKey: String = "", val searchKeyword: String = "", val isOnlyRocket: Boolean = false) : Data() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerCollectionListPageRequestData) return false

        // Every field takes part, so two requests for the same category that differ only in
        // nextPageKey are unequal and can be told apart.
        if (this.requestUri != other.requestUri) return false
        if (this.categoryId != other.categoryId) return false
        if (this.nextPageKey != other.nextPageKey) return false
        if (this.searchKeyword != other.searchKeyword) return false
        if (this.isOnlyRocket != other.isOnlyRocket) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestUri.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + nextPageKey.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        result = 31 * result + isOnlyRocket.hashCode()
        return result
    }

}
