package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import androidx.collection.LruCache
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class SingleItemCartStateRepositoryImpl : SingleItemCartStateRepository {

    /**
     * Holds at most 128 processors. When the least recently used one is evicted, its existing
     * subscribers stop getting updates, because a later update makes a new processor.
     */
    private val processorCache = LruCache<String, BehaviorProcessor<AddToCartResult>>(128)

    /**
     * A BehaviorProcessor replays its latest result, so a new observer gets the current state at
     * once if one exists.
     */
    override fun observeSingleProductItem(vendorItemId: String): Flowable<AddToCartResult> {
        return processorCache.get(vendorItemId) ?: BehaviorProcessor.create<AddToCartResult>().also {
            processorCache.put(vendorItemId, it)
        }
    }

    override fun updateItemResult(
        vendorItemId: String,
        result: AddToCartResult,
    ) {
        // When no processor exists yet, a new one is created already holding the result, so a
        // later observer still receives it.
        processorCache.get(vendorItemId)?.onNext(result) ?: run {
            BehaviorProcessor.create<AddToCartResult>().also {
                it.onNext(result)
                processorCache.put(vendorItemId, it)
            }
        }
    }
}
