/*
 * Compares the free-installment month from the previous cart total summary with the current one
 * and reports NoChange, FreeInstallmentRemoved or FreeInstallmentChanged inside a Single. When the
 * repository's free-installment option is off, invoke answers NoChange without reading either
 * summary.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.CheckFreeInstallmentUseCase
import com.telvilia.mobile.domain.cart.dto.FreeInstallmentPriceInfoVO
import io.reactivex.rxjava3.core.Single

class CheckFreeInstallmentUseCaseImpl(
    private val repository: ICartUseCaseRepository
) : CheckFreeInstallmentUseCase {

    private fun isSameInstallment(
        firstFreeInstallmentVO: FreeInstallmentPriceInfoVO?,
        secondFreeInstallmentVO: FreeInstallmentPriceInfoVO?,
    ): Boolean {
        // A missing previous installment counts as unchanged even when a new one appears, so
        // gaining free installment where none existed yields NoChange.
        if (firstFreeInstallmentVO == null) return true
        if (secondFreeInstallmentVO == null) return false

        return firstFreeInstallmentVO.installMonth == secondFreeInstallmentVO.installMonth
    }

    private fun buildResponse(repository: ICartUseCaseRepository): CheckFreeInstallmentUseCase.Response {
        val freeInstallmentVO = repository.getPreviousTotalSummary()?.freeInstallmentPriceInfo
        val newFreeInstallmentVO = repository.getCartTotalSummary()?.freeInstallmentPriceInfo

        return when {
            isSameInstallment(freeInstallmentVO, newFreeInstallmentVO) -> CheckFreeInstallmentUseCase.Response.NoChange
            // Reached only when the previous installment is non-null and the months differ or the
            // new one is missing; e.g. previous month 3 and new null gives Removed, while previous
            // 3 and new 6 falls to Changed.
            freeInstallmentVO != null && newFreeInstallmentVO == null -> CheckFreeInstallmentUseCase.Response.FreeInstallmentRemoved
            else -> CheckFreeInstallmentUseCase.Response.FreeInstallmentChanged
        }
    }

    override operator fun invoke(): Single<CheckFreeInstallmentUseCase.Response> {
        return when {
            // fromCallable defers reading both summaries until subscription, so the comparison
            // sees the repository state at that moment.
            repository.isEnableFreeInstallmentOption -> Single.fromCallable { buildResponse(repository) }
            else                                     -> Single.just(CheckFreeInstallmentUseCase.Response.NoChange)
        }
    }
}
