/*
 * Keeps a map from id to wish result in a BehaviorProcessor, so callers can read the latest state
 * at once or observe one id. Updates write into the current map and emit it again, and clear emits
 * a new empty map.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.wish

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.BehaviorProcessor

class WishStateRepositoryImpl : WishStateRepository {

    private val stateProcessor =
        BehaviorProcessor.createDefault<MutableMap<String, Result<WishDynamicViewVO>>>(LinkedHashMap())

    override fun clear() {
        stateProcessor.onNext(LinkedHashMap())
    }

    override fun getWishState(id: String): WishDynamicViewVO? =
        stateProcessor.value?.get(id)?.getOrNull()

    override fun observeWishState(id: String): Flowable<Result<WishDynamicViewVO>> {
        // Every emission of the map is mapped for this id, so a change to any id emits here too;
        // an id with no entry yields a NoAddToWishState failure.
        return stateProcessor.map(Function { stateMap: Map<String, Result<WishDynamicViewVO>> ->
            stateMap[id] ?: Result.failure<WishDynamicViewVO>(NoAddToWishState)
        })
    }

    override fun updateWishState(id: String, state: WishDynamicViewVO) {
        val stateMap: MutableMap<String, Result<WishDynamicViewVO>> =
            stateProcessor.value ?: LinkedHashMap()

        if (stateMap.containsKey(id).not()) {
            stateMap[id] = Result.failure(NoAddToWishState)
        }
        stateMap[id] = Result.success(state)

        // The map is changed in place, so getWishState sees the new entry before this call; onNext
        // is what notifies observers.
        stateProcessor.onNext(stateMap)
    }
}
