/*
 * Emits the upper funnel product list cut to the latest visible item count. The list is recomputed
 * whenever either stream emits, starting once both have emitted.
 */
package com.telvilia.mobile.domain.search.domain.impl.upperfunnel

import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ObserveUpperFunnelDataUseCase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * With 10 products and a count of 4, the result is the first 4. A count of 12 keeps all 10, and a
 * negative count makes take throw.
 */
class ObserveUpperFunnelDataUseCaseImpl(private val upperFunnelRepository: UpperFunnelRepository) : ObserveUpperFunnelDataUseCase {

    // Limits the product list to the currently visible item count
    override fun invoke() =
        Flowable.combineLatest(upperFunnelRepository.getUpperFunnelDataStream().map { it.productsList },
                               upperFunnelRepository.getItemsCountStream(),
                               BiFunction { list, count ->
                                   list.take(count)
                               })
}
