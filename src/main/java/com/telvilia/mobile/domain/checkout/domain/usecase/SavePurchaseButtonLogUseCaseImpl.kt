/*
 * Copies the purchase-click log and the order-error log from one PurchaseButtonLog onto the shared
 * ApiLogRepository, replacing the earlier values. The copy is made at call time, and the returned
 * Completable is already complete.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog
import io.reactivex.rxjava3.core.Completable

class SavePurchaseButtonLogUseCaseImpl(
    private val logRepository: ApiLogRepository
) : SavePurchaseButtonLogUseCase {

    override fun invoke(purchaseButtonLog: PurchaseButtonLog): Completable {
        logRepository.purchaseBtnLog =
            purchaseButtonLog.purchaseClickLog
        logRepository.orderErrorLog =
            purchaseButtonLog.orderErrorLog

        return Completable.complete()
    }
}
