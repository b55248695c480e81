/*
 * Builds the ViewTypeUseCaseProvider for ViewModel-scoped injection out of seven view-type use
 * cases. These cover the current view type (read, set, reset), entity view-type conversion, the
 * view-toggle list (read, set) and view-type logging. get() resolves all seven providers on each
 * call and forwards the instances to the static method, which delegates construction to
 * ViewModelUseCaseProviderModule.Companion. The class records the scope metadata, but it does no
 * caching itself.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.CurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ResetCurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SendViewTypeLoggingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetCurrentViewTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetViewToggleListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideViewTypeUseCaseProviderFactory implements Factory<ViewTypeUseCaseProvider> {
    /**
     * The seven provider fields are declared in alphabetical order, and get() reads them in a
     * different order to fit the static method's parameter list.
     */
    private Provider<ConvertEntityViewTypeUseCase> convertEntityViewTypeUseCaseProvider;
    private Provider<CurrentViewTypeUseCase> currentViewTypeUseCaseProvider;
    private Provider<ResetCurrentViewTypeUseCase> resetCurrentViewTypeUseCaseProvider;
    private Provider<SendViewTypeLoggingUseCase> sendViewTypeLoggingUseCaseProvider;
    private Provider<SetCurrentViewTypeUseCase> setCurrentViewTypeUseCaseProvider;
    private Provider<SetViewToggleListUseCase> setViewToggleListUseCaseProvider;
    private Provider<ViewToggleListUseCase> viewToggleListUseCaseProvider;

    @Override
    public ViewTypeUseCaseProvider get() {
        // Arguments are passed as current, set current, convert, reset, toggle list, set toggle
        // list, then logging. Adding a use case means changing this call and the static method's
        // parameters together with the companion call they feed.
        return provideViewTypeUseCaseProvider(this.currentViewTypeUseCaseProvider.get(), this.setCurrentViewTypeUseCaseProvider.get(), this.convertEntityViewTypeUseCaseProvider.get(), this.resetCurrentViewTypeUseCaseProvider.get(), this.viewToggleListUseCaseProvider.get(), this.setViewToggleListUseCaseProvider.get(), this.sendViewTypeLoggingUseCaseProvider.get());
    }

    public static ViewTypeUseCaseProvider provideViewTypeUseCaseProvider(CurrentViewTypeUseCase currentViewTypeUseCase, SetCurrentViewTypeUseCase setCurrentViewTypeUseCase, ConvertEntityViewTypeUseCase convertEntityViewTypeUseCase, ResetCurrentViewTypeUseCase resetCurrentViewTypeUseCase, ViewToggleListUseCase viewToggleListUseCase, SetViewToggleListUseCase setViewToggleListUseCase, SendViewTypeLoggingUseCase sendViewTypeLoggingUseCase) {
        // The companion's value goes through Preconditions.d and is cast to
        // ViewTypeUseCaseProvider.
        return (ViewTypeUseCaseProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideViewTypeUseCaseProvider(currentViewTypeUseCase, setCurrentViewTypeUseCase, convertEntityViewTypeUseCase, resetCurrentViewTypeUseCase, viewToggleListUseCase, setViewToggleListUseCase, sendViewTypeLoggingUseCase));
    }
}
