/*
 * Supplies LoadPartialWidgetsUseCaseImpl to the injection graph from seven providers. They cover
 * the common list and search repositories, a relative time provider, a module provider, a partial
 * widget loading metrics logger, and the use cases that merge modular widget entities and update
 * the layout map configuration store. get resolves all seven, and newInstance passes them to the
 * constructor in a fixed order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.common.domain.MergeModularWidgetEntityUseCase;
import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLogger;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadPartialWidgetsUseCaseImpl_Factory implements Factory<LoadPartialWidgetsUseCaseImpl> {
  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This field is named like the type it wraps, but it is the injection provider of
   * RelativeTimeProvider; get calls its get to obtain the instance.
   */
  private final Provider<RelativeTimeProvider> relativeTimeProvider;

  /**
   * Two different Provider types meet here. The outer one is the injection framework's provider
   * imported at the top. The inner one is written with its full package name because that import
   * already uses the short name.
   */
  private final Provider<com.telvilia.mobile.common.module.di.Provider> moduleProvider;

  private final Provider<PartialWidgetLoadingMetricsLogger> partialWidgetLoadingMetricsLoggerProvider;

  private final Provider<MergeModularWidgetEntityUseCase> mergeModularWidgetEntityUseCaseProvider;

  private final Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  public LoadPartialWidgetsUseCaseImpl_Factory(
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RelativeTimeProvider> relativeTimeProvider,
      Provider<com.telvilia.mobile.common.module.di.Provider> moduleProvider,
      Provider<PartialWidgetLoadingMetricsLogger> partialWidgetLoadingMetricsLoggerProvider,
      Provider<MergeModularWidgetEntityUseCase> mergeModularWidgetEntityUseCaseProvider,
      Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider) {
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.relativeTimeProvider = relativeTimeProvider;
    this.moduleProvider = moduleProvider;
    this.partialWidgetLoadingMetricsLoggerProvider = partialWidgetLoadingMetricsLoggerProvider;
    this.mergeModularWidgetEntityUseCaseProvider = mergeModularWidgetEntityUseCaseProvider;
    this.updateLayoutMapConfigurationStoreUseCaseProvider = updateLayoutMapConfigurationStoreUseCaseProvider;
  }

  @Override
  public LoadPartialWidgetsUseCaseImpl get() {
    // Resolves all seven providers left to right and returns a new use case each time; the module
    // provider's get yields the app's own Provider object, not a value taken from it.
    return newInstance(commonListRepositoryProvider.get(), searchRepositoryProvider.get(), relativeTimeProvider.get(), moduleProvider.get(), partialWidgetLoadingMetricsLoggerProvider.get(), mergeModularWidgetEntityUseCaseProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get());
  }

  /**
   * Builds the use case from dependencies that are already resolved; the moduleProvider parameter
   * is the app's Provider type and is passed through unchanged.
   */
  public static LoadPartialWidgetsUseCaseImpl newInstance(
      CommonListRepository commonListRepository, SearchRepository searchRepository,
      RelativeTimeProvider relativeTimeProvider,
      com.telvilia.mobile.common.module.di.Provider moduleProvider,
      PartialWidgetLoadingMetricsLogger partialWidgetLoadingMetricsLogger,
      MergeModularWidgetEntityUseCase mergeModularWidgetEntityUseCase,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase) {
    return new LoadPartialWidgetsUseCaseImpl(commonListRepository, searchRepository, relativeTimeProvider, moduleProvider, partialWidgetLoadingMetricsLogger, mergeModularWidgetEntityUseCase, updateLayoutMapConfigurationStoreUseCase);
  }
}
