/*
 * Supplies FirstPageSearchUseCaseImpl to the injection graph from twelve providers. They cover the
 * search result model, request query building, the search, filter, info and header section
 * repositories, user preferences, a Lego common exposure store, comparison state, page history, a
 * Gson provider and a Crashlytics wrapper. The constructor only stores the providers. get resolves
 * all twelve and passes them through newInstance to the use case constructor in one fixed order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore;
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.common.mornitoring.referrer.PageHistoryStore;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirstPageSearchUseCaseImpl_Factory implements Factory<FirstPageSearchUseCaseImpl> {
  /**
   * Each provider field is final and set once in the constructor; fields are declared in
   * constructor-parameter order, but that order has no effect on behavior.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchHeaderSectionsRepository> searchHeaderSectionsRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<LegoCommonExposureTempStore> legoCommonExposureTempStoreProvider;

  private final Provider<ComparisonStateRepository> comparisonStateRepositoryProvider;

  private final Provider<PageHistoryStore> pageHistoryStoreProvider;

  /**
   * Despite its name, this field is the provider of CommonGsonProvider, not the Gson provider
   * itself; get unwraps it once per call.
   */
  private final Provider<CommonGsonProvider> commonGsonProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * Takes one provider per use case dependency and resolves none of them yet, so creating the
   * factory never touches repositories or stores.
   */
  public FirstPageSearchUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchHeaderSectionsRepository> searchHeaderSectionsRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<LegoCommonExposureTempStore> legoCommonExposureTempStoreProvider,
      Provider<ComparisonStateRepository> comparisonStateRepositoryProvider,
      Provider<PageHistoryStore> pageHistoryStoreProvider,
      Provider<CommonGsonProvider> commonGsonProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    // These assignments only store references; no provider is called until get runs.
    this.searchResultModelProvider = searchResultModelProvider;
    this.searchRequestQueryBuilderProvider = searchRequestQueryBuilderProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchHeaderSectionsRepositoryProvider = searchHeaderSectionsRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.legoCommonExposureTempStoreProvider = legoCommonExposureTempStoreProvider;
    this.comparisonStateRepositoryProvider = comparisonStateRepositoryProvider;
    this.pageHistoryStoreProvider = pageHistoryStoreProvider;
    this.commonGsonProvider = commonGsonProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  @Override
  public FirstPageSearchUseCaseImpl get() {
    // Resolves all twelve providers left to right and builds a new use case on every call; an
    // exception from any provider stops construction, and objects resolved before it go unused.
    return newInstance(searchResultModelProvider.get(), searchRequestQueryBuilderProvider.get(), searchRepositoryProvider.get(), searchFilterRepositoryProvider.get(), searchInfoRepositoryProvider.get(), searchHeaderSectionsRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), legoCommonExposureTempStoreProvider.get(), comparisonStateRepositoryProvider.get(), pageHistoryStoreProvider.get(), commonGsonProvider.get(), crashlyticsWrapperProvider.get());
  }

  /**
   * Builds the use case directly from resolved dependencies; each of the twelve parameter types is
   * distinct, so a reordered argument list fails to compile instead of silently wiring the wrong
   * objects.
   */
  public static FirstPageSearchUseCaseImpl newInstance(SearchResultModel searchResultModel,
      SearchRequestQueryBuilder searchRequestQueryBuilder, SearchRepository searchRepository,
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository,
      SearchHeaderSectionsRepository searchHeaderSectionsRepository,
      UserPreferenceRepository userPreferenceRepository,
      LegoCommonExposureTempStore legoCommonExposureTempStore,
      ComparisonStateRepository comparisonStateRepository, PageHistoryStore pageHistoryStore,
      CommonGsonProvider commonGsonProvider, CrashlyticsWrapper crashlyticsWrapper) {
    // Arguments are forwarded as they are, with no checks, so a null from any provider reaches the
    // use case constructor unchanged.
    return new FirstPageSearchUseCaseImpl(searchResultModel, searchRequestQueryBuilder, searchRepository, searchFilterRepository, searchInfoRepository, searchHeaderSectionsRepository, userPreferenceRepository, legoCommonExposureTempStore, comparisonStateRepository, pageHistoryStore, commonGsonProvider, crashlyticsWrapper);
  }
}
