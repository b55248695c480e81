/*
 * Assembles the UpperFunnelUseCaseProvider for ViewModel-scoped injection from three upper-funnel
 * use cases: observing data, handling a product click and showing all available items. get()
 * resolves each dependency from its provider and forwards the instances to the static method,
 * which delegates to ViewModelUseCaseProviderModule.Companion. The static method can also be
 * called directly with instances that are already built.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.upperfunnel.UpperFunnelUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ObserveUpperFunnelDataUseCase;
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.ShowAllAvailableUpperFunnelItemsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.upperfunnel.UpperFunnelProductClickUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideUpperFunnelUseCaseProviderFactory implements Factory<UpperFunnelUseCaseProvider> {
    private Provider<ObserveUpperFunnelDataUseCase> observeUpperFunnelDataUseCaseProvider;
    private Provider<ShowAllAvailableUpperFunnelItemsUseCase> showAllAvailableUpperFunnelItemsUseCaseProvider;
    private Provider<UpperFunnelProductClickUseCase> upperFunnelProductClickUseCaseProvider;

    @Override
    public UpperFunnelUseCaseProvider get() {
        // The order here follows the static method's parameters (observe, click, show-all), not
        // the field order, and each provider is queried once per get() call.
        return provideUpperFunnelUseCaseProvider(this.observeUpperFunnelDataUseCaseProvider.get(), this.upperFunnelProductClickUseCaseProvider.get(), this.showAllAvailableUpperFunnelItemsUseCaseProvider.get());
    }

    public static UpperFunnelUseCaseProvider provideUpperFunnelUseCaseProvider(ObserveUpperFunnelDataUseCase observeUpperFunnelDataUseCase, UpperFunnelProductClickUseCase upperFunnelProductClickUseCase, ShowAllAvailableUpperFunnelItemsUseCase showAllAvailableUpperFunnelItemsUseCase) {
        // The companion's result goes through Preconditions.d and is cast to
        // UpperFunnelUseCaseProvider before being returned.
        return (UpperFunnelUseCaseProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideUpperFunnelUseCaseProvider(observeUpperFunnelDataUseCase, upperFunnelProductClickUseCase, showAllAvailableUpperFunnelItemsUseCase));
    }
}
