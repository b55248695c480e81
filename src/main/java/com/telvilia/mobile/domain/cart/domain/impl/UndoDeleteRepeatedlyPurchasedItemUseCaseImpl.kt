/*
 * Restores a deleted repeatedly purchased item through the repository and wraps the result in
 * Response.Success. FeatureControl.get picks one of two builders by the given key. Both builders
 * call undoDelete with params.deletedItem and yield the same Success value, one through map and
 * the other through flatMap over Single.just.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.cart.data.repository.RepeatedlyPurchasedItemRepository
import com.telvilia.mobile.domain.cart.domain.contract.UndoDeleteRepeatedlyPurchasedItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.UndoDeleteRepeatedlyPurchasedItemUseCase.Params
import com.telvilia.mobile.domain.cart.domain.contract.UndoDeleteRepeatedlyPurchasedItemUseCase.Response
import io.reactivex.rxjava3.core.Single

class UndoDeleteRepeatedlyPurchasedItemUseCaseImpl(
    private val repository: RepeatedlyPurchasedItemRepository
) : UndoDeleteRepeatedlyPurchasedItemUseCase {

    override fun invoke(params: Params): Single<*> {
        return FeatureControl.get(
            "MPA-8166/UndoDeleteRepeatedlyPurchasedItemUseCaseImpl-map",
            { undoDeleteAndMap(params) },
            { undoDeleteAndWrap(params) },
        )
    }

    private fun undoDeleteAndMap(params: Params): Single<*> {
        // Repository errors pass through unchanged, so this class never produces a Response other
        // than Success.
        return repository.undoDelete(params.deletedItem).map { Response.Success(it) }
    }

    private fun undoDeleteAndWrap(params: Params): Single<*> {
        return repository.undoDelete(params.deletedItem).flatMap { Single.just(Response.Success(it)) }
    }
}
