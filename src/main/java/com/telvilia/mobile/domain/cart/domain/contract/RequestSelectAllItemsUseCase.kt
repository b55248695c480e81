/*
 * Declares the select-all contract: invoke takes a requestId, a logger and the target selection
 * state. Both Success and Fail echo the requestId, which lets a caller match a response to its
 * request.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestSelectAllItemsUseCase: UseCase {
    operator fun invoke(requestId: Long, logger: CartLoggingInteractor, isSelected: Boolean): Single<Response>

    sealed class Response {
        data class Success(val requestId: Long, val selectAllVO: CartSelectAllV3DTO): Response()
        data class Fail(val requestId: Long): Response()
    }
}
