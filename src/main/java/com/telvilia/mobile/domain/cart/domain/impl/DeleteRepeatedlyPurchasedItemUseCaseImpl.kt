/*
 * Deletes repeatedly purchased items through the repository and sorts the outcome. A null or empty
 * entity list becomes EmptyList and a non-empty one becomes Success, both carrying the response.
 * Any error becomes Fail, which carries nothing, so the error details are dropped.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.RepeatedlyPurchasedItemRepository
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase.Params
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase.Response
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase.Response.EmptyList
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase.Response.Fail
import com.telvilia.mobile.domain.cart.domain.contract.DeleteRepeatedlyPurchasedItemUseCase.Response.Success
import io.reactivex.rxjava3.core.Single

class DeleteRepeatedlyPurchasedItemUseCaseImpl(private val repository: RepeatedlyPurchasedItemRepository) :
    DeleteRepeatedlyPurchasedItemUseCase {

    override fun invoke(params: Params): Single<Response> {
        // params() calls the Params invoke operator to produce the value handed to delete.
        return repository.delete(params())
            .flatMap { res ->
                if (res.entityList.isNullOrEmpty()) {
                    Single.just(EmptyList(res) as Response)
                } else {
                    Single.just(Success(res) as Response)
                }
            }
            .onErrorResumeNext {
                // Any upstream error, including one raised inside flatMap, turns into a normal
                // Fail emission, so subscribers never receive onError.
                Single.just(Fail)
            }
    }
}
