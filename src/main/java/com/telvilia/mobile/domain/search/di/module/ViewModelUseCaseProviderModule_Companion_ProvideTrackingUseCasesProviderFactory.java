/*
 * Supplies the TrackingUseCasesProvider for ViewModel-scoped injection by combining a
 * product-click tracking use case with a popup-impression logging use case. get() reads both
 * providers and passes the instances to the static method, which calls
 * ViewModelUseCaseProviderModule.Companion to build the result.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.TrackingUseCasesProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideTrackingUseCasesProviderFactory implements Factory<TrackingUseCasesProvider> {
    private Provider<LogWowInfoPopupImpressionUseCase> logWowInfoPopupImpressionUseCaseProvider;
    private Provider<ProductClickTrackingUseCase> productClickTrackingUseCaseProvider;

    @Override
    public TrackingUseCasesProvider get() {
        // Arguments follow the static method's parameter order, with click tracking first and
        // impression logging second, which reverses the field declaration order.
        return provideTrackingUseCasesProvider(this.productClickTrackingUseCaseProvider.get(), this.logWowInfoPopupImpressionUseCaseProvider.get());
    }

    public static TrackingUseCasesProvider provideTrackingUseCasesProvider(ProductClickTrackingUseCase productClickTrackingUseCase, LogWowInfoPopupImpressionUseCase logWowInfoPopupImpressionUseCase) {
        // Returns the companion's value after it passes through Preconditions.d, cast to
        // TrackingUseCasesProvider.
        return (TrackingUseCasesProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideTrackingUseCasesProvider(productClickTrackingUseCase, logWowInfoPopupImpressionUseCase));
    }
}
