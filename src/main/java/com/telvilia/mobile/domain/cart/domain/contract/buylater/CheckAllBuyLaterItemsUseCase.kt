/*
 * Declares checking or unchecking all buy-later items. invoke takes the checked flag and returns a
 * Completable, while Result.Success pairs a CartBuyLaterDTO with the checkedAll flag.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * 사고구석 수정 UseCase
 * Input: Boolean
 * Output: Completable
 */
interface CheckAllBuyLaterItemsUseCase : CompletableUseCase<Boolean> {

    fun invoke(checked: Boolean): Completable

    sealed class Result {
        data class Success(
            var response: CartBuyLaterDTO,
            var checkedAll: Boolean
        ) : Result()
    }
}
