/*
 * Holds per-id wish state in one map inside a BehaviorProcessor, so reads, updates and observers
 * share the latest map and new subscribers receive it at once.
 */
package com.telvilia.mobile.domain.wish.data.repository

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class WishStateRepositoryImpl : WishStateRepository {

    private val stateProcessor: BehaviorProcessor<MutableMap<String, Result<WishDynamicViewVO>>> = BehaviorProcessor.createDefault(mutableMapOf())

    override fun getWishState(id: String): WishDynamicViewVO? {
        return stateProcessor.value?.get(id)?.getOrNull()
    }

    override fun updateWishState(id: String, state: WishDynamicViewVO) {
        // Mutates the current map in place and re-emits that same instance, so every observer
        // re-maps its id after any update to any id.
        val statusCacheMap = stateProcessor.value ?: mutableMapOf()
        if (!statusCacheMap.containsKey(id)) {
            statusCacheMap[id] = Result.failure(NoAddToWishState)
        }

        statusCacheMap[id] = Result.success(state)
        stateProcessor.onNext(statusCacheMap)
    }

    override fun clear() {
        stateProcessor.onNext(mutableMapOf())
    }


    /**
     * Ids never updated, or wiped by clear, emit failure(NoAddToWishState).
     */
    override fun observeWishState(id: String): Flowable<Result<WishDynamicViewVO>> {
        return stateProcessor
            .map { dataMap ->
                dataMap[id] ?: Result.failure(NoAddToWishState)
            }
    }

}
