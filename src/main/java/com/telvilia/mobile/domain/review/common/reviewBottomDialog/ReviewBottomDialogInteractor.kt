/*
 * Defines cancellable deal loading by URL, reporting failure or a possibly null DealListVO through
 * Callback.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.dto.product.DealListVO

interface ReviewBottomDialogInteractor {
    fun loadDeal(url: String, callback: Callback)
    fun cancel()

    interface Callback {
        fun onFailure()
        fun onSuccess(dealListVO: DealListVO?)
    }
}
