/*
 * Declares a dismiss use case that takes its Result type from
 * DiscountPromotionFloatingNudgeUseCase, which it also extends.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface DismissDiscountPromotionFloatingNudgeUseCase :
    DiscountPromotionFloatingNudgeUseCase,
    SingleUseCase<DismissDiscountPromotionFloatingNudgeUseCase.Param, DiscountPromotionFloatingNudgeUseCase.Result> {

    /**
     * exposureStrategy is nullable, so the call may carry only the isManual flag.
     */
    data class Param(
        val isManual: Boolean,
        val exposureStrategy: ExposureStrategyVO?
    )

}
