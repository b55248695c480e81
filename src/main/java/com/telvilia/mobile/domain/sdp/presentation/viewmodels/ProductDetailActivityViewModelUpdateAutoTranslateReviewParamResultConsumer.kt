/*
 * Result callback that copies autoTranslateReview from a Success result into the landingParam of
 * the view model's shared data store. If landingParam is null, nothing is written. Other Result
 * types are ignored, because the when has no else branch.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase
import io.reactivex.rxjava3.functions.Consumer

internal class ProductDetailActivityViewModelUpdateAutoTranslateReviewParamResultConsumer(
    private val viewModel: ProductDetailActivityViewModel
) : Consumer<GetAutoTranslateReviewUseCase.Result> {

    override fun accept(result: GetAutoTranslateReviewUseCase.Result) {
        handleResult(result)
    }

    private fun handleResult(result: GetAutoTranslateReviewUseCase.Result) {
        when (result) {
            is GetAutoTranslateReviewUseCase.Result.Success -> {
                with(viewModel) {
                    sharedViewModel.dataStore.landingParam?.autoTranslateReview = result.autoTranslateReview
                }
            }
        }
    }
}
