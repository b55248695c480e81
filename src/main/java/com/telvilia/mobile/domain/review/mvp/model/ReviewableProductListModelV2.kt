/*
 * Holds the reviewable product list state: intent data, a divider flag, and a product list that is
 * owned here and changed in place. `equals`, `hashCode` and `toString` cover the three constructor
 * properties, as a data class would. Because `demandProductList` is mutated, the hash code changes
 * after `clearProducts` or `replaceProducts`.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel

class ReviewableProductListModelV2(
        var intentData: IntentReviewableData,
        var isDividerUpdated: Boolean = false,
        val demandProductList : ArrayList<ReviewProductVO> = arrayListOf()
): ReviewListModel() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewableProductListModelV2) return false

        if (intentData != other.intentData) return false
        if (isDividerUpdated != other.isDividerUpdated) return false
        // Lists are compared by their contents in order, not by identity.
        if (demandProductList != other.demandProductList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intentData.hashCode()
        // A true flag adds 1 and false adds 0 before the next multiply by 31.
        result = 31 * result + (if (isDividerUpdated) 1 else 0)
        result = 31 * result + demandProductList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewableProductListModelV2(intentData=$intentData, isDividerUpdated=$isDividerUpdated, demandProductList=$demandProductList)"
    }

    fun clearProducts(){
        demandProductList.clear()
    }

    /**
     * Clearing first makes the list end up holding exactly the given items. The same list instance
     * is kept, so anyone holding a reference to it sees the change.
     */
    fun replaceProducts(list: List<ReviewProductVO>){
        clearProducts()
        demandProductList.addAll(list)
    }
}
