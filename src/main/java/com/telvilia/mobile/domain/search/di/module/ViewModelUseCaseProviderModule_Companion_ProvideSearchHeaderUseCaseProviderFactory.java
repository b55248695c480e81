/*
 * Builds a SearchHeaderUseCaseProvider from four tab-related use cases in the search.tabs contract
 * package. get() resolves the header-state observer, the selected-tabs updater, the tab-selection
 * applier and the selected-position getter, in that order. The static method hands them to
 * ViewModelUseCaseProviderModule.Companion and returns its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.searchheader.SearchHeaderUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ApplyTabSelectionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetSelectedTabPositionUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveHeaderStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateSelectedTabsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded scope is Hilt's ViewModelScoped, but the factory keeps no instance and builds again
 * on every get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchHeaderUseCaseProviderFactory implements Factory<SearchHeaderUseCaseProvider> {
  private Provider<ObserveHeaderStateUseCase> observeHeaderStateUseCaseProvider;

  private Provider<UpdateSelectedTabsUseCase> updateSelectedTabsUseCaseProvider;

  private Provider<ApplyTabSelectionUseCase> applyTabSelectionUseCaseProvider;

  private Provider<GetSelectedTabPositionUseCase> getSelectedTabPositionUseCaseProvider;

  @Override
  public SearchHeaderUseCaseProvider get() {
    // The four get() calls run left to right, so a failure in one leaves the later providers
    // unasked and nothing is built.
    return provideSearchHeaderUseCaseProvider(observeHeaderStateUseCaseProvider.get(), updateSelectedTabsUseCaseProvider.get(), applyTabSelectionUseCaseProvider.get(), getSelectedTabPositionUseCaseProvider.get());
  }

  public static SearchHeaderUseCaseProvider provideSearchHeaderUseCaseProvider(
      ObserveHeaderStateUseCase observeHeaderStateUseCase,
      UpdateSelectedTabsUseCase updateSelectedTabsUseCase,
      ApplyTabSelectionUseCase applyTabSelectionUseCase,
      GetSelectedTabPositionUseCase getSelectedTabPositionUseCase) {
    // All four use cases are forwarded unchanged. Their types differ, so a misordered argument
    // would not compile.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchHeaderUseCaseProvider(observeHeaderStateUseCase, updateSelectedTabsUseCase, applyTabSelectionUseCase, getSelectedTabPositionUseCase));
  }
}
