/*
 * Reacts to the result of the discount promotion floating nudge use case on behalf of the product
 * list view model, using the callback, nudge type and exposure strategy captured at construction.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.plp.domain.contract.DiscountPromotionFloatingNudgeUseCase
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState

import io.reactivex.rxjava3.functions.Consumer

class DiscountPromotionFloatingNudgeConsumer(
    private val onSuccess: (() -> Unit)?,
    private val type: MessageboxNudgingType?,
    private val model: ProductListViewModel,
    private val vo: ExposureStrategyVO
) : Consumer<DiscountPromotionFloatingNudgeUseCase.Result> {
    override fun accept(t: DiscountPromotionFloatingNudgeUseCase.Result) {
        // Only the Success result counts as shown; the callback runs first, before any view state
        // is pushed.
        if (t == DiscountPromotionFloatingNudgeUseCase.Result.Success) {
            onSuccess?.invoke()
            // Other nudge types, including a null type, get the callback but no view state change.
            if (type == MessageboxNudgingType.FRESH_DISCOUNT_PROMOTION_NUDGE) {
                model.viewStateLiveData.value = ProductListViewState.ShowDiscountFloatingMessageBox
            }
        } else {
            // Any non-Success result hands the captured exposure strategy to
            // updateExposureStrategy, and the callback is not run.
            model.updateExposureStrategy(vo)
        }
    }
}
