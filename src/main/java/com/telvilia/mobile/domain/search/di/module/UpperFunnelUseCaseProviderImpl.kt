/*
 * Holds three upper-funnel use cases from the constructor and returns each through a
 * UpperFunnelUseCaseProvider getter written with a block body. Each getter returns the stored
 * reference, so callers share one instance per provider.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.upperfunnel.UpperFunnelUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ObserveUpperFunnelDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.UpperFunnelProductClickUseCase

class UpperFunnelUseCaseProviderImpl(private val observeUpperFunnelData: ObserveUpperFunnelDataUseCase,
                                     private val upperFunnelProductClick: UpperFunnelProductClickUseCase,
                                     private val showAllAvailableUpperFunnelItems: ShowAllAvailableUpperFunnelItemsUseCase) : UpperFunnelUseCaseProvider {
    override fun getObserveUpperFunnelDataUseCase(): ObserveUpperFunnelDataUseCase {
        return observeUpperFunnelData
    }

    /**
     * The method name says ShowAllItemsForUpperFunnel but returns the
     * showAllAvailableUpperFunnelItems use case; as an override, the name is fixed by the
     * interface.
     */
    override fun getShowAllItemsForUpperFunnel(): ShowAllAvailableUpperFunnelItemsUseCase {
        return showAllAvailableUpperFunnelItems
    }

    override fun getUpperFunnelProductClickUseCase(): UpperFunnelProductClickUseCase {
        return upperFunnelProductClick
    }
}
