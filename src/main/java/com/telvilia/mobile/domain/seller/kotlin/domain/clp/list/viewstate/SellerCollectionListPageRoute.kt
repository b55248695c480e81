/*
 * Navigation state for the collection list page: either no pending route, or a move to search
 * carrying a category id.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

sealed class SellerCollectionListPageRoute: ViewState {
    object HaveNoRoute: SellerCollectionListPageRoute()
    data class MoveToSearch(val categoryId: String): SellerCollectionListPageRoute()
}
