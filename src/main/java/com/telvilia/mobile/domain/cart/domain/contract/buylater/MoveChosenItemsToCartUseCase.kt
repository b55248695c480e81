package com.telvilia.mobile.domain.cart.domain.contract.buylater

import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * 장바구니로 넣기 UseCase
 * Input: -
 * Output: Result
 */
interface MoveChosenItemsToCartUseCase : UseCase {

    fun invoke(): Single<Result>

    /**
     * EmptyChosen is a separate outcome from Success, so callers must handle both branches.
     */
    sealed class Result {
        data class Success(
            val chosenList: List<String>, // 장바구니로 옮기려는 비카트 아이템 리스트
        ) : Result()

        object EmptyChosen : Result() // 장바구니로 옮길 비카트 아이템이 없는 경우
    }
}
