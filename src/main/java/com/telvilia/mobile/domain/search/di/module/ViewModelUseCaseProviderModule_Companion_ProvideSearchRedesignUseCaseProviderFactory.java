/*
 * Builds a SearchRedesignUseCaseProvider for Dagger from twenty-six dependencies by handing them,
 * in one fixed order, to provideSearchRedesignUseCaseProvider on ViewModelUseCaseProviderModule's
 * companion. The constructor only stores a Provider for each dependency, so nothing is resolved
 * until get() runs. Each get() asks every stored Provider for a value in parameter order and
 * forwards the values to the static helper. The helper calls the module and passes its return
 * value through Preconditions.d. The static helper also serves callers that already hold the
 * concrete dependencies and need no Provider layer. Three of the inputs,
 * SearchResultUseCaseProvider, SearchRouterUseCasesProvider and SearchUseCaseProvider, have the
 * same types that other factories in this package return.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.DcoSearchHomeBannerUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.RestoreSearchProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeBannerUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchRedesignUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchResultUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchRouterUseCasesProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.TrackingUseCasesProvider;
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ChangeUWidgetStatesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ExtendedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadFSPWithShortcutUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadPartialWidgetsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.OptionTableBottomSheetUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductsBottomSheetUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUWidgetWithRemoteDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names Hilt's ViewModelScoped scope, but this class keeps no instance of its
 * own. Every get() builds a new result, so any reuse of one object within a ViewModel has to come
 * from outside this class.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchRedesignUseCaseProviderFactory implements Factory<SearchRedesignUseCaseProvider> {
  /**
   * The first eighteen fields, down to restoreSearchProvider, hold Providers of types named as
   * use-case providers. The last eight hold Providers of single use-case types, and the module
   * method receives both kinds side by side in one argument list.
   */
  private final Provider<SearchFilterUseCaseProvider> searchFilterUseCaseProvider;

  private final Provider<CommonListUseCaseProvider> commonListUseCaseProvider;

  /**
   * Same type as the result of ProvideSearchResultUseCaseProviderFactory in this package. Asking
   * this Provider may therefore start that factory's own lookup of eighteen dependencies.
   */
  private final Provider<SearchResultUseCaseProvider> searchResultUseCaseProvider;

  private final Provider<VehicleUseCaseProvider> vehicleUseCaseProvider;

  private final Provider<SearchHomeBannerUseCaseProvider> searchHomeBannerUseCaseProvider;

  private final Provider<DcoSearchHomeBannerUseCaseProvider> dcoSearchHomeBannerUseCaseProvider;

  private final Provider<SearchHomeUseCaseProvider> searchHomeUseCaseProvider;

  private final Provider<BottomNudgeUseCaseProvider> bottomNudgeUseCaseProvider;

  private final Provider<RecentKeywordUseCaseProvider> recentKeywordUseCaseProvider;

  /**
   * Same type as the result of ProvideSearchRouterUseCasesProviderFactory in this package; note
   * the plural UseCases in the type name when referring to it.
   */
  private final Provider<SearchRouterUseCasesProvider> searchRouterUseCasesProvider;

  private final Provider<TrackingUseCasesProvider> trackingUseCasesProvider;

  private final Provider<ViewTypeUseCaseProvider> viewTypeUseCaseProvider;

  /**
   * Same type as the result of ProvideSearchUseCaseProviderFactory in this package, whose own
   * inputs also include an ExtendedSearchUseCase.
   */
  private final Provider<SearchUseCaseProvider> searchUseCaseProvider;

  private final Provider<AdultOptInUseCaseProvider> adultOptInUseCaseProvider;

  private final Provider<WishUseCaseProvider> wishUseCaseProvider;

  /**
   * This type and the next come from the domain contract search package rather than the di
   * provider packages, but they are stored and forwarded exactly like the provider types above
   * them.
   */
  private final Provider<OptionTableBottomSheetUseCaseProvider> optionTableBottomSheetUseCaseProvider;

  private final Provider<SimilarProductsBottomSheetUseCaseProvider> similarProductsBottomSheetUseCaseProvider;

  private final Provider<RestoreSearchProvider> restoreSearchProvider;

  /**
   * From here to the last field, each Provider yields a single use case, not a provider bundle.
   */
  private final Provider<GetSearchInfoForAutoCompleteKeywordUseCase> getSearchInfoForAutoCompleteKeywordUseCase;

  private final Provider<LoadSimilarProductsUseCase> loadSimilarProductsUseCase;

  private final Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCase;

  private final Provider<LoadPartialWidgetsUseCase> loadPartialWidgetsUseCase;

  private final Provider<LoadFSPWithShortcutUseCase> loadFSPWithShortcutUseCase;

  private final Provider<UpdateUWidgetWithRemoteDataUseCase> updateUWidgetWithRemoteDataUseCase;

  /**
   * ExtendedSearchUseCase is also a constructor dependency of ProvideSearchUseCaseProviderFactory,
   * and each of the two factories asks its own Provider for it on every get(). Whether they end up
   * with one shared instance depends on how that binding is scoped elsewhere.
   */
  private final Provider<ExtendedSearchUseCase> extendedSearchUseCase;

  private final Provider<ChangeUWidgetStatesUseCase> changeUWidgetStatesUseCase;

  /**
   * Stores the Providers without calling them, so creating the factory never builds any
   * dependency. There are no null checks here: a null Provider shows up only as a
   * NullPointerException when get() first touches it.
   */
  public ViewModelUseCaseProviderModule_Companion_ProvideSearchRedesignUseCaseProviderFactory(
      Provider<SearchFilterUseCaseProvider> searchFilterUseCaseProvider,
      Provider<CommonListUseCaseProvider> commonListUseCaseProvider,
      Provider<SearchResultUseCaseProvider> searchResultUseCaseProvider,
      Provider<VehicleUseCaseProvider> vehicleUseCaseProvider,
      Provider<SearchHomeBannerUseCaseProvider> searchHomeBannerUseCaseProvider,
      Provider<DcoSearchHomeBannerUseCaseProvider> dcoSearchHomeBannerUseCaseProvider,
      Provider<SearchHomeUseCaseProvider> searchHomeUseCaseProvider,
      Provider<BottomNudgeUseCaseProvider> bottomNudgeUseCaseProvider,
      Provider<RecentKeywordUseCaseProvider> recentKeywordUseCaseProvider,
      Provider<SearchRouterUseCasesProvider> searchRouterUseCasesProvider,
      Provider<TrackingUseCasesProvider> trackingUseCasesProvider,
      Provider<ViewTypeUseCaseProvider> viewTypeUseCaseProvider,
      Provider<SearchUseCaseProvider> searchUseCaseProvider,
      Provider<AdultOptInUseCaseProvider> adultOptInUseCaseProvider,
      Provider<WishUseCaseProvider> wishUseCaseProvider,
      Provider<OptionTableBottomSheetUseCaseProvider> optionTableBottomSheetUseCaseProvider,
      Provider<SimilarProductsBottomSheetUseCaseProvider> similarProductsBottomSheetUseCaseProvider,
      Provider<RestoreSearchProvider> restoreSearchProvider,
      Provider<GetSearchInfoForAutoCompleteKeywordUseCase> getSearchInfoForAutoCompleteKeywordUseCase,
      Provider<LoadSimilarProductsUseCase> loadSimilarProductsUseCase,
      Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCase,
      Provider<LoadPartialWidgetsUseCase> loadPartialWidgetsUseCase,
      Provider<LoadFSPWithShortcutUseCase> loadFSPWithShortcutUseCase,
      Provider<UpdateUWidgetWithRemoteDataUseCase> updateUWidgetWithRemoteDataUseCase,
      Provider<ExtendedSearchUseCase> extendedSearchUseCase,
      Provider<ChangeUWidgetStatesUseCase> changeUWidgetStatesUseCase) {
    // Each parameter goes into the field of the same name. get() relies on that pairing to put
    // each value in the right argument slot of the module call.
    this.searchFilterUseCaseProvider = searchFilterUseCaseProvider;
    this.commonListUseCaseProvider = commonListUseCaseProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
    this.vehicleUseCaseProvider = vehicleUseCaseProvider;
    this.searchHomeBannerUseCaseProvider = searchHomeBannerUseCaseProvider;
    this.dcoSearchHomeBannerUseCaseProvider = dcoSearchHomeBannerUseCaseProvider;
    this.searchHomeUseCaseProvider = searchHomeUseCaseProvider;
    this.bottomNudgeUseCaseProvider = bottomNudgeUseCaseProvider;
    this.recentKeywordUseCaseProvider = recentKeywordUseCaseProvider;
    this.searchRouterUseCasesProvider = searchRouterUseCasesProvider;
    this.trackingUseCasesProvider = trackingUseCasesProvider;
    this.viewTypeUseCaseProvider = viewTypeUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.adultOptInUseCaseProvider = adultOptInUseCaseProvider;
    this.wishUseCaseProvider = wishUseCaseProvider;
    this.optionTableBottomSheetUseCaseProvider = optionTableBottomSheetUseCaseProvider;
    this.similarProductsBottomSheetUseCaseProvider = similarProductsBottomSheetUseCaseProvider;
    this.restoreSearchProvider = restoreSearchProvider;
    this.getSearchInfoForAutoCompleteKeywordUseCase = getSearchInfoForAutoCompleteKeywordUseCase;
    this.loadSimilarProductsUseCase = loadSimilarProductsUseCase;
    this.updateLayoutMapConfigurationStoreUseCase = updateLayoutMapConfigurationStoreUseCase;
    this.loadPartialWidgetsUseCase = loadPartialWidgetsUseCase;
    this.loadFSPWithShortcutUseCase = loadFSPWithShortcutUseCase;
    this.updateUWidgetWithRemoteDataUseCase = updateUWidgetWithRemoteDataUseCase;
    this.extendedSearchUseCase = extendedSearchUseCase;
    this.changeUWidgetStatesUseCase = changeUWidgetStatesUseCase;
  }

  /**
   * Java evaluates arguments left to right, so the Providers are asked in field order, from
   * searchFilterUseCaseProvider to changeUWidgetStatesUseCase. If one of them throws, the later
   * ones are never asked and the module is not called. Nothing is cached, so two calls ask every
   * Provider twice and make two module calls.
   */
  @Override
  public SearchRedesignUseCaseProvider get() {
    // The argument order must match the static helper's parameter list exactly. Values are not
    // checked here, so whatever each Provider returns goes straight into the module call.
    return provideSearchRedesignUseCaseProvider(searchFilterUseCaseProvider.get(), commonListUseCaseProvider.get(), searchResultUseCaseProvider.get(), vehicleUseCaseProvider.get(), searchHomeBannerUseCaseProvider.get(), dcoSearchHomeBannerUseCaseProvider.get(), searchHomeUseCaseProvider.get(), bottomNudgeUseCaseProvider.get(), recentKeywordUseCaseProvider.get(), searchRouterUseCasesProvider.get(), trackingUseCasesProvider.get(), viewTypeUseCaseProvider.get(), searchUseCaseProvider.get(), adultOptInUseCaseProvider.get(), wishUseCaseProvider.get(), optionTableBottomSheetUseCaseProvider.get(), similarProductsBottomSheetUseCaseProvider.get(), restoreSearchProvider.get(), getSearchInfoForAutoCompleteKeywordUseCase.get(), loadSimilarProductsUseCase.get(), updateLayoutMapConfigurationStoreUseCase.get(), loadPartialWidgetsUseCase.get(), loadFSPWithShortcutUseCase.get(), updateUWidgetWithRemoteDataUseCase.get(), extendedSearchUseCase.get(), changeUWidgetStatesUseCase.get());
  }

  /**
   * Takes already-resolved dependencies, so code that holds the instances can build a
   * SearchRedesignUseCaseProvider without wrapping them in Providers. get() goes through this
   * method too, so both paths reach the module through the same call.
   */
  public static SearchRedesignUseCaseProvider provideSearchRedesignUseCaseProvider(
      SearchFilterUseCaseProvider searchFilterUseCaseProvider,
      CommonListUseCaseProvider commonListUseCaseProvider,
      SearchResultUseCaseProvider searchResultUseCaseProvider,
      VehicleUseCaseProvider vehicleUseCaseProvider,
      SearchHomeBannerUseCaseProvider searchHomeBannerUseCaseProvider,
      DcoSearchHomeBannerUseCaseProvider dcoSearchHomeBannerUseCaseProvider,
      SearchHomeUseCaseProvider searchHomeUseCaseProvider,
      BottomNudgeUseCaseProvider bottomNudgeUseCaseProvider,
      RecentKeywordUseCaseProvider recentKeywordUseCaseProvider,
      SearchRouterUseCasesProvider searchRouterUseCasesProvider,
      TrackingUseCasesProvider trackingUseCasesProvider,
      ViewTypeUseCaseProvider viewTypeUseCaseProvider, SearchUseCaseProvider searchUseCaseProvider,
      AdultOptInUseCaseProvider adultOptInUseCaseProvider, WishUseCaseProvider wishUseCaseProvider,
      OptionTableBottomSheetUseCaseProvider optionTableBottomSheetUseCaseProvider,
      SimilarProductsBottomSheetUseCaseProvider similarProductsBottomSheetUseCaseProvider,
      RestoreSearchProvider restoreSearchProvider,
      GetSearchInfoForAutoCompleteKeywordUseCase getSearchInfoForAutoCompleteKeywordUseCase,
      LoadSimilarProductsUseCase loadSimilarProductsUseCase,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase,
      LoadPartialWidgetsUseCase loadPartialWidgetsUseCase,
      LoadFSPWithShortcutUseCase loadFSPWithShortcutUseCase,
      UpdateUWidgetWithRemoteDataUseCase updateUWidgetWithRemoteDataUseCase,
      ExtendedSearchUseCase extendedSearchUseCase,
      ChangeUWidgetStatesUseCase changeUWidgetStatesUseCase) {
    // The module's companion method does the real construction. Its return value is passed through
    // Preconditions.d, and that result is what every caller receives.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchRedesignUseCaseProvider(searchFilterUseCaseProvider, commonListUseCaseProvider, searchResultUseCaseProvider, vehicleUseCaseProvider, searchHomeBannerUseCaseProvider, dcoSearchHomeBannerUseCaseProvider, searchHomeUseCaseProvider, bottomNudgeUseCaseProvider, recentKeywordUseCaseProvider, searchRouterUseCasesProvider, trackingUseCasesProvider, viewTypeUseCaseProvider, searchUseCaseProvider, adultOptInUseCaseProvider, wishUseCaseProvider, optionTableBottomSheetUseCaseProvider, similarProductsBottomSheetUseCaseProvider, restoreSearchProvider, getSearchInfoForAutoCompleteKeywordUseCase, loadSimilarProductsUseCase, updateLayoutMapConfigurationStoreUseCase, loadPartialWidgetsUseCase, loadFSPWithShortcutUseCase, updateUWidgetWithRemoteDataUseCase, extendedSearchUseCase, changeUWidgetStatesUseCase));
  }
}
