/*
 * Exposes the cart's cached total summary as a Single, failing with an error when no total
 * calculation is available.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.GetTotalCalculationUseCase
import com.telvilia.mobile.domain.cart.dto.SummarySection

import io.reactivex.rxjava3.core.Single

class GetTotalCalculationUseCaseImpl(
    private val repository: ICartUseCaseRepository
) : GetTotalCalculationUseCase {
    override operator fun invoke(): Single<SummarySection> {
        // A missing summary and a summary without totalCalculation both give null and take the
        // error branch; the lookup runs at invoke time, not on subscription.
        val totalCalculation = repository.getCartTotalSummary()?.totalCalculation
        return if (totalCalculation != null) {
            Single.just(totalCalculation)
        } else {
            Single.error(Throwable("empty totalCalculation"))
        }
    }
}
