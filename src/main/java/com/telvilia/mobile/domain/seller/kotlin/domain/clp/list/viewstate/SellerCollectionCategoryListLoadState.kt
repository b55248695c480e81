/*
 * Sealed success-or-failure outcome for loading the category list, with one singleton for each
 * case.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

sealed class SellerCollectionCategoryListLoadState: ViewState {

    object LoadSuccess: SellerCollectionCategoryListLoadState()
    object LoadFail: SellerCollectionCategoryListLoadState()
}
