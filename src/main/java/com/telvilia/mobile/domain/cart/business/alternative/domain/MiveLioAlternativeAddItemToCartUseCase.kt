/*
 * Declares the add-to-cart action for a tapped list entry, which resolves to exactly one outcome:
 * cancelled, failed with a message, or succeeded with the resulting cart count.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface MiveLioAlternativeAddItemToCartUseCase: UseCase {

    operator fun invoke(item: CommonListEntity, position: Int): Single<Result>

    sealed class Result {
        object Cancel : Result()

        data class Fail(val message: String) : Result()

        data class Success(val addCartCnt: Int) : Result()
    }
}
