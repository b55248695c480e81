package com.telvilia.mobile.domain.search.di.provider.upperfunnel;

import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ObserveUpperFunnelDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.UpperFunnelProductClickUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for upper funnel-related UseCase dependencies.
 */
public interface UpperFunnelUseCaseProvider {

    /**
     * Provides ObserveUpperFunnelDataUseCase for observing upper funnel data.
     *
     * @return ObserveUpperFunnelDataUseCase instance
     */
    @NotNull
    ObserveUpperFunnelDataUseCase getObserveUpperFunnelDataUseCase();

    /**
     * Provides ShowAllAvailableUpperFunnelItemsUseCase for showing all upper funnel items.
     *
     * @return ShowAllAvailableUpperFunnelItemsUseCase instance
     */
    @NotNull
    ShowAllAvailableUpperFunnelItemsUseCase getShowAllItemsForUpperFunnel();

    /**
     * Provides UpperFunnelProductClickUseCase for handling product click events.
     *
     * @return UpperFunnelProductClickUseCase instance
     */
    @NotNull
    UpperFunnelProductClickUseCase getUpperFunnelProductClickUseCase();
}
