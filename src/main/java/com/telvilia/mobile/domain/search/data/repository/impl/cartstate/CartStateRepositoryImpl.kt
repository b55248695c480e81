/*
 * Keeps one replaying add-to-cart state stream per id. The stream is created by the first observe
 * or update call for that id. New observers get the latest value, or a NoAddToCartState failure if
 * no state has been set yet.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.cartstate

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class CartStateRepositoryImpl : CartStateRepository {

    private val cartStateMap = mutableMapOf<String, BehaviorProcessor<Result<ListAddToCartVO>>>()

    /**
     * Streams already handed out keep their old processors, so they receive no updates made after
     * clearing.
     */
    override fun clear() = cartStateMap.clear()

    /**
     * Returns null both for unknown ids and for ids still holding the NoAddToCartState failure.
     */
    override fun getCartState(id: String): ListAddToCartVO? = cartStateMap[id]?.value?.getOrNull()

    override fun observeCartState(id: String): Flowable<Result<ListAddToCartVO>> {
        if (!cartStateMap.containsKey(id)) {
            cartStateMap[id] = BehaviorProcessor.createDefault(Result.failure(NoAddToCartState))
        }

        return cartStateMap[id]!!
    }

    override fun updateCartState(id: String, state: ListAddToCartVO) {
        if (!cartStateMap.containsKey(id)) {
            cartStateMap[id] = BehaviorProcessor.createDefault(Result.failure(NoAddToCartState))
        }

        cartStateMap[id]?.onNext(Result.success(state))
    }
}
