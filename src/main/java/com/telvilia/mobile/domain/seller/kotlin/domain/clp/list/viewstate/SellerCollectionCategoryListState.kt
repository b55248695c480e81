/*
 * View state pairing the category list with the currently selected position.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class SellerCollectionCategoryListState(
        val categoryList: List<Any>,
        val selectedPosition: Int
): ViewState
