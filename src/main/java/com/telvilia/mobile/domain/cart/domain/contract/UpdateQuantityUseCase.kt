/*
 * Declares the contract for changing one cart item's quantity. invoke takes cart and vendor item
 * ids, the quantity, a logging interactor and an optional listener, and returns a Single that
 * emits Success or Fail.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.MergedNudgeQuantityChangeListener
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface UpdateQuantityUseCase : UseCase {
    sealed class Response {
        data class Success(
            val requestId: Long,
            val cartMergeQuantity: CartMergeQuantityDTO,
            val needRefresh: Boolean,
            val isFromBottomSheet: Boolean
        ) : Response() {}

        /**
         * Fail keeps only requestId, so a failure can still be matched to its request.
         */
        data class Fail(
            val requestId: Long
        ) : Response()
    }

    fun invoke(
        cartId: Long,
        vendorItemId: Long,
        quantity: Int,
        loggingInteractor: CartLoggingInteractor,
        anchor: MergedNudgeQuantityChangeListener?
    ) : Single<Response>
}
