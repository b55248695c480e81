/*
 * Forwards both ProductDetailSummaryProxy members to the view model of the given
 * ProductDetailFragment. It reads fragment.viewModel on each call rather than caching it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryProxy

import io.reactivex.rxjava3.core.Flowable

class UserFeedbackSummaryProxy(private val fragment: ProductDetailFragment) :
    ProductDetailSummaryProxy {

    override fun observeUserFeedbackState(): Flowable<SelectedUserFeedback> {
        return fragment.viewModel.observeUserFeedbackState()
    }

    /**
     * Passes the previous selection, the new selection and the response through unchanged, in the
     * same order.
     */
    override fun onChangeInUserFeedback(
        from: SelectedUserFeedback,
        to: SelectedUserFeedback,
        coupangGPTResponse: CoupangGPTResponse
    ) {
        fragment.viewModel.onChangeInUserFeedback(from, to, coupangGPTResponse)
    }
}
