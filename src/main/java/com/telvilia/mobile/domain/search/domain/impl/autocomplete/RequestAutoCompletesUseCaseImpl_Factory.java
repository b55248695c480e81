/*
 * Builds RequestAutoCompletesUseCaseImpl objects for Dagger from thirteen injected providers: the
 * search result model, the autocomplete and search info repositories, the recent keyword data
 * source, and nine use cases that update, group, wrap and check autocomplete and recent keyword
 * data. The constructor only stores the providers. Each get() call then resolves every provider
 * and passes the results through newInstance. Callers that already hold the dependencies can call
 * newInstance directly.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetAutoCompleteAttributeEventUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompleteByTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompletesToSectionsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWithRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateAutoCompleteWordStartIndexUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.UpdateCategoryLinksFromAutoCompletesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.WrapRecentKeywordWithAttributeStyleUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, and nothing here caches the built use case, so each
 * get() call constructs a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestAutoCompletesUseCaseImpl_Factory implements Factory<RequestAutoCompletesUseCaseImpl> {
  /**
   * There is one provider per constructor argument of the built use case. Each is final and
   * assigned once, so a factory always resolves the same thirteen sources. None is checked for
   * null here, so a null provider only shows up as a NullPointerException when get() first
   * dereferences it.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<UpdateAutoCompleteWithRecentKeywordsUseCase> updateWithRecentKeywordsUseCaseProvider;

  private final Provider<GroupAutoCompleteByTypeUseCase> groupByTypeUseCaseProvider;

  private final Provider<UpdateAutoCompleteWordStartIndexUseCase> updateWordStartIndexUseCaseProvider;

  private final Provider<UpdateCategoryLinksFromAutoCompletesUseCase> updateCategoryLinksUseCaseProvider;

  private final Provider<GroupAutoCompletesToSectionsUseCase> groupToSectionsUseCaseProvider;

  private final Provider<WrapRecentKeywordWithAttributeStyleUseCase> wrapRecentKeywordUseCaseProvider;

  private final Provider<GetAutoCompleteAttributeEventUseCase> getAttributeEventUseCaseProvider;

  private final Provider<RecentKeywordListDataSource> recentKeywordListDataSourceProvider;

  private final Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider;

  private final Provider<GetMatchedTopRecentKeywordsUseCase> getMatchedTopRecentKeywordsUseCaseProvider;

  /**
   * Takes the providers in the same order that newInstance takes the resolved values. No provider
   * is called here, so creating the factory builds none of the dependencies.
   */
  public RequestAutoCompletesUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<UpdateAutoCompleteWithRecentKeywordsUseCase> updateWithRecentKeywordsUseCaseProvider,
      Provider<GroupAutoCompleteByTypeUseCase> groupByTypeUseCaseProvider,
      Provider<UpdateAutoCompleteWordStartIndexUseCase> updateWordStartIndexUseCaseProvider,
      Provider<UpdateCategoryLinksFromAutoCompletesUseCase> updateCategoryLinksUseCaseProvider,
      Provider<GroupAutoCompletesToSectionsUseCase> groupToSectionsUseCaseProvider,
      Provider<WrapRecentKeywordWithAttributeStyleUseCase> wrapRecentKeywordUseCaseProvider,
      Provider<GetAutoCompleteAttributeEventUseCase> getAttributeEventUseCaseProvider,
      Provider<RecentKeywordListDataSource> recentKeywordListDataSourceProvider,
      Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider,
      Provider<GetMatchedTopRecentKeywordsUseCase> getMatchedTopRecentKeywordsUseCaseProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.updateWithRecentKeywordsUseCaseProvider = updateWithRecentKeywordsUseCaseProvider;
    this.groupByTypeUseCaseProvider = groupByTypeUseCaseProvider;
    this.updateWordStartIndexUseCaseProvider = updateWordStartIndexUseCaseProvider;
    this.updateCategoryLinksUseCaseProvider = updateCategoryLinksUseCaseProvider;
    this.groupToSectionsUseCaseProvider = groupToSectionsUseCaseProvider;
    this.wrapRecentKeywordUseCaseProvider = wrapRecentKeywordUseCaseProvider;
    this.getAttributeEventUseCaseProvider = getAttributeEventUseCaseProvider;
    this.recentKeywordListDataSourceProvider = recentKeywordListDataSourceProvider;
    this.checkRecentKeywordListEnabledUseCaseProvider = checkRecentKeywordListEnabledUseCaseProvider;
    this.getMatchedTopRecentKeywordsUseCaseProvider = getMatchedTopRecentKeywordsUseCaseProvider;
  }

  @Override
  public RequestAutoCompletesUseCaseImpl get() {
    // Calls each provider's get() once per request, left to right in parameter order, so whether
    // two built use cases share a dependency depends only on how that provider is bound. A
    // provider that throws stops the whole construction before any use case exists.
    return newInstance(searchResultModelProvider.get(), autoCompleteRepositoryProvider.get(), searchInfoRepositoryProvider.get(), updateWithRecentKeywordsUseCaseProvider.get(), groupByTypeUseCaseProvider.get(), updateWordStartIndexUseCaseProvider.get(), updateCategoryLinksUseCaseProvider.get(), groupToSectionsUseCaseProvider.get(), wrapRecentKeywordUseCaseProvider.get(), getAttributeEventUseCaseProvider.get(), recentKeywordListDataSourceProvider.get(), checkRecentKeywordListEnabledUseCaseProvider.get(), getMatchedTopRecentKeywordsUseCaseProvider.get());
  }

  /**
   * Builds the use case from dependencies that are already resolved, skipping the providers
   * entirely.
   */
  public static RequestAutoCompletesUseCaseImpl newInstance(SearchResultModel searchResultModel,
      AutoCompleteRepository autoCompleteRepository, SearchInfoRepository searchInfoRepository,
      UpdateAutoCompleteWithRecentKeywordsUseCase updateWithRecentKeywordsUseCase,
      GroupAutoCompleteByTypeUseCase groupByTypeUseCase,
      UpdateAutoCompleteWordStartIndexUseCase updateWordStartIndexUseCase,
      UpdateCategoryLinksFromAutoCompletesUseCase updateCategoryLinksUseCase,
      GroupAutoCompletesToSectionsUseCase groupToSectionsUseCase,
      WrapRecentKeywordWithAttributeStyleUseCase wrapRecentKeywordUseCase,
      GetAutoCompleteAttributeEventUseCase getAttributeEventUseCase,
      RecentKeywordListDataSource recentKeywordListDataSource,
      CheckIfRecentKeywordListEnabledUseCase checkRecentKeywordListEnabledUseCase,
      GetMatchedTopRecentKeywordsUseCase getMatchedTopRecentKeywordsUseCase) {
    // Arguments are forwarded by position in the order received, so the parameter lists of get(),
    // newInstance and this constructor call must stay aligned whenever a dependency is added or
    // removed.
    return new RequestAutoCompletesUseCaseImpl(searchResultModel, autoCompleteRepository, searchInfoRepository, updateWithRecentKeywordsUseCase, groupByTypeUseCase, updateWordStartIndexUseCase, updateCategoryLinksUseCase, groupToSectionsUseCase, wrapRecentKeywordUseCase, getAttributeEventUseCase, recentKeywordListDataSource, checkRecentKeywordListEnabledUseCase, getMatchedTopRecentKeywordsUseCase);
  }
}
