/*
 * Builds ReplaceProductUnitUseCaseImpl objects for Dagger's dependency graph from six providers:
 * two search repositories, the common list repository, the view-type conversion use case, the
 * layout map store update use case and the marketing support logger. The constructor only stores
 * the providers. get() asks each provider for a value and hands the six results to newInstance,
 * which calls the use case's constructor. Nothing is cached here, so every get() call yields a new
 * use case object.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReplaceProductUnitUseCaseImpl_Factory implements Factory<ReplaceProductUnitUseCaseImpl> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<ConvertEntityViewTypeUseCase> convertEntityViewTypeUseCaseProvider;

  private final Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  private final Provider<MarketingSupportLoggerForSearch> marketingSupportLoggerProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * Holds the six providers without calling them, so no dependency is created or looked up until
   * get() runs.
   */
  public ReplaceProductUnitUseCaseImpl_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<ConvertEntityViewTypeUseCase> convertEntityViewTypeUseCaseProvider,
      Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider,
      Provider<MarketingSupportLoggerForSearch> marketingSupportLoggerProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.convertEntityViewTypeUseCaseProvider = convertEntityViewTypeUseCaseProvider;
    this.updateLayoutMapConfigurationStoreUseCaseProvider = updateLayoutMapConfigurationStoreUseCaseProvider;
    this.marketingSupportLoggerProvider = marketingSupportLoggerProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public ReplaceProductUnitUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in order from the
    // search repository to the search info repository. If one throws, the later providers are not
    // called and no use case is built.
    return newInstance(searchRepositoryProvider.get(), commonListRepositoryProvider.get(), convertEntityViewTypeUseCaseProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get(), marketingSupportLoggerProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Builds the use case from values already in hand, without any provider. The arguments go to the
   * constructor in the same order, and no check is made on them here, so a null passes straight
   * through.
   */
  public static ReplaceProductUnitUseCaseImpl newInstance(SearchRepository searchRepository,
      CommonListRepository commonListRepository,
      ConvertEntityViewTypeUseCase convertEntityViewTypeUseCase,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase,
      MarketingSupportLoggerForSearch marketingSupportLogger,
      SearchInfoRepository searchInfoRepository) {
    return new ReplaceProductUnitUseCaseImpl(searchRepository, commonListRepository, convertEntityViewTypeUseCase, updateLayoutMapConfigurationStoreUseCase, marketingSupportLogger, searchInfoRepository);
  }
}
