/*
 * Declares deletion of chosen buy-later items; invoke takes no input and returns a Single Result.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * 사고구석 팝업 - 삭제 UseCase
 * Input: -
 * Output: Result
 */
interface RequestDeleteBuyLaterItemsUseCase : UseCase {

    companion object {

        /**
         * Declared in the companion, so it is reachable without an instance.
         */
        const val ERROR_EMPTY_URL = "url is empty"
    }

    fun invoke(): Single<Result>

    sealed class Result {
        // Has the same fields as CheckAllBuyLaterItemsUseCase.Result.Success: the response DTO and
        // checkedAll.
        data class Success(
            val response: CartBuyLaterDTO,
            val checkedAll: Boolean
        ) : Result()

        object EmptyChosen: Result() // 삭제할 아이템이 없는 경우
    }
}
