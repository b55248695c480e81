/*
 * Turns an optional nudging URL into a single Result for the message box. With no URL, it returns
 * HideMessageboxNudging and makes no request. Otherwise it routes the repository response by type:
 * two types get their own result kinds, and every other type is shown or hidden by the
 * repository's exposure check.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.domain.plp.data.repository.MessageboxNudgingRepository
import com.telvilia.mobile.domain.plp.domain.contract.ShowMessageboxNudgingUseCase

import io.reactivex.rxjava3.core.Single

class ShowMessageboxNudgingUseCaseImpl(
    private val repository: MessageboxNudgingRepository,
    private val exposurePresenter: ExposurePresenter
) : ShowMessageboxNudgingUseCase {

    override fun invoke(params: Param): Single<Result> {
        // Every request passes an empty list as the second argument.
        return params.messageboxNudgingUrl?.let { messageboxNudgingUrl ->
            repository
                .requestMessageBoxNudging(messageboxNudgingUrl, emptyList())
                .map {
                    when (it.type) {
                        MessageboxNudgingType.LAPSE_COUPON_NUDGE -> {
                            // A false owner check still yields the sliding result, carrying null
                            // rather than hiding the box.
                            when (exposurePresenter.evaluateOwnerDefault(it)) {
                                true -> Result.SlidingMessageboxNudgingLoaded(it)
                                else -> Result.SlidingMessageboxNudgingLoaded(null)
                            }
                        }
                        MessageboxNudgingType.FRESH_DISCOUNT_PROMOTION_NUDGE -> {
                            // This type is returned without any exposure check.
                            Result.DiscountBottomFloatingNudging(it)
                        }
                        else -> {
                            // Every type not matched above ends here, and a false check hides the
                            // box.
                            when (repository.checkExposureCondition(it)) {
                                true -> Result.MessageboxNudgingLoaded(it)
                                else -> Result.HideMessageboxNudging
                            }
                        }
                    }
                }
        } ?: Single.just(Result.HideMessageboxNudging)
    }
}
