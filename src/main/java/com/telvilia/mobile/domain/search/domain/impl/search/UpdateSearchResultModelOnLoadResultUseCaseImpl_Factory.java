/*
 * Creates UpdateSearchResultModelOnLoadResultUseCaseImpl objects from five providers: the search
 * info repository, the search result model, the common layout map configuration store, the use
 * case that updates the layout map configuration store, and the render engine's layout map
 * configuration store. The constructor stores all five without calling them. get() resolves them
 * in that order and passes the results to newInstance, which forwards them unchanged to the use
 * case constructor. No instance is kept, so each get() yields a new use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateSearchResultModelOnLoadResultUseCaseImpl_Factory implements Factory<UpdateSearchResultModelOnLoadResultUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider;

  /**
   * Injected as the contract type, so whichever implementation the graph binds to it is what the
   * use case receives.
   */
  private final Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  private final Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider;

  public UpdateSearchResultModelOnLoadResultUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider,
      Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider,
      Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
    this.layoutMapConfigurationStoreProvider = layoutMapConfigurationStoreProvider;
    this.updateLayoutMapConfigurationStoreUseCaseProvider = updateLayoutMapConfigurationStoreUseCaseProvider;
    this.uLayoutMapConfigurationStoreProvider = uLayoutMapConfigurationStoreProvider;
  }

  @Override
  public UpdateSearchResultModelOnLoadResultUseCaseImpl get() {
    // Arguments are evaluated left to right, so the search info repository is obtained first and
    // the render engine store last. An exception from any provider stops the rest, and no use case
    // is built.
    return newInstance(searchInfoRepositoryProvider.get(), searchResultModelProvider.get(), layoutMapConfigurationStoreProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get(), uLayoutMapConfigurationStoreProvider.get());
  }

  /**
   * Direct construction path for callers that already hold all five values.
   */
  public static UpdateSearchResultModelOnLoadResultUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, SearchResultModel searchResultModel,
      LayoutMapConfigurationStore layoutMapConfigurationStore,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase,
      ULayoutMapConfigurationStore uLayoutMapConfigurationStore) {
    return new UpdateSearchResultModelOnLoadResultUseCaseImpl(searchInfoRepository, searchResultModel, layoutMapConfigurationStore, updateLayoutMapConfigurationStoreUseCase, uLayoutMapConfigurationStore);
  }
}
