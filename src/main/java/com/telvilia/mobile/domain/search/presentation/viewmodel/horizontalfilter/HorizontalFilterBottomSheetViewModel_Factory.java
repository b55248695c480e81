/*
 * Dagger factory that builds the horizontal filter bottom sheet view model from six dependencies.
 * get() asks each provider for an instance on every call, casts it to the type newInstance expects
 * and passes all six over in constructor order. newInstance is the static path that skips
 * providers and takes the objects directly.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.filter.SaveConsolidatedFilterKeysUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.UpdateFilterSelectionUseCase;
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.HorizontalChipFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HorizontalFilterBottomSheetViewModel_Factory implements Factory<HorizontalFilterBottomSheetViewModel> {
  /**
   * These are raw providers, so each get() result is cast before use. Their order here matches the
   * constructor's parameter order.
   */
  private Provider modelProvider;

  private Provider updateFilterSelectionUseCaseProvider;

  private Provider saveConsolidatedFilterKeysUseCaseProvider;

  private Provider horizontalChipFilterManagerProvider;

  private Provider crashlyticsWrapperProvider;

  private Provider viewTypeRepositoryProvider;

  @Override
  public HorizontalFilterBottomSheetViewModel get() {
    // A new view model is built on each call; whether its dependencies are fresh or shared is up
    // to each provider.
    return newInstance((SearchResultModel) modelProvider.get(), (UpdateFilterSelectionUseCase) updateFilterSelectionUseCaseProvider.get(), (SaveConsolidatedFilterKeysUseCase) saveConsolidatedFilterKeysUseCaseProvider.get(), (HorizontalChipFilterManager) horizontalChipFilterManagerProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (ViewTypeRepository) viewTypeRepositoryProvider.get());
  }

  /**
   * Calls the constructor directly, so callers can supply the six dependencies without any
   * provider.
   */
  public static HorizontalFilterBottomSheetViewModel newInstance(SearchResultModel model,
      UpdateFilterSelectionUseCase updateFilterSelectionUseCase,
      SaveConsolidatedFilterKeysUseCase saveConsolidatedFilterKeysUseCase,
      HorizontalChipFilterManager horizontalChipFilterManager, CrashlyticsWrapper crashlyticsWrapper,
      ViewTypeRepository viewTypeRepository) {
    return new HorizontalFilterBottomSheetViewModel(model, updateFilterSelectionUseCase, saveConsolidatedFilterKeysUseCase, horizontalChipFilterManager, crashlyticsWrapper, viewTypeRepository);
  }
}
