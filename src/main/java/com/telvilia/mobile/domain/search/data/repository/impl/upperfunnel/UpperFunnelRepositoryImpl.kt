/*
 * Keeps the latest upper-funnel data and the visible item count in two behavior processors, so
 * each new subscriber gets the current value at once and the getters can read it synchronously.
 * Updates are pushed with onNext. Until data is pushed, the getters return an empty list or zero.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.upperfunnel

import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.dto.UpperFunnelData
import io.reactivex.rxjava3.processors.BehaviorProcessor

class UpperFunnelRepositoryImpl : UpperFunnelRepository {
    private val upperFunnelDataProcessor: BehaviorProcessor<UpperFunnelData> = BehaviorProcessor.create()
    /**
     * Starts at 2, so subscribers and getVisibleItemCount see 2 until the first update.
     */
    private val itemsCountProcessor: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(2)

    /**
     * Returns the processor itself, not a hidden view, so holders of the stream can also emit into
     * it directly.
     */
    override fun getUpperFunnelDataStream(): BehaviorProcessor<UpperFunnelData> {
        return upperFunnelDataProcessor
    }

    override fun getItemsCountStream(): BehaviorProcessor<Int> {
        return itemsCountProcessor
    }

    override fun getExistingUpperFunnelData(): UpperFunnelData? {
        return getUpperFunnelDataStream().value
    }

    override fun getProductList(): List<*> {
        // No data yet gives an empty list rather than null.
        return getUpperFunnelDataStream().value?.productsList ?: emptyList<Any>()
    }

    override fun getProductListCount(): Int {
        return getUpperFunnelDataStream().value?.productsList?.size ?: 0
    }

    override fun getVisibleItemCount(): Int {
        return getItemsCountStream().value ?: 0
    }

    override fun updateFunnelData(data: UpperFunnelData) {
        getUpperFunnelDataStream().onNext(data)
    }

    override fun updateVisibleItemsCount(visibleItemCount: Int) {
        getItemsCountStream().onNext(visibleItemCount)
    }
}
