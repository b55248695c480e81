/*
 * Dagger factory for RequestAllRecentKeywordsUseCaseImpl, which depends on ten collaborators: use
 * cases for fetching, styling, grouping and sectioning recent keywords, plus the recent-search,
 * autocomplete and search-info repositories. The factory keeps one provider per collaborator and
 * resolves none of them until get() is called. Each get() resolves all ten and builds a new use
 * case, and newInstance() does the same from objects the caller already has.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetAutoCompleteAttributeEventUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompleteByTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompletesToSectionsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.WrapRecentKeywordWithAttributeStyleUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestAllRecentKeywordsUseCaseImpl_Factory implements Factory<RequestAllRecentKeywordsUseCaseImpl> {
  /**
   * Supplies the recent-keyword source. Like every provider field here, it is final and is read on
   * each get() without the result being kept.
   */
  private final Provider<GetRecentKeywordsUseCase> getRecentKeywordsUseCaseProvider;

  /**
   * Supplies the use case that wraps recent keywords with attribute styling.
   */
  private final Provider<WrapRecentKeywordWithAttributeStyleUseCase> wrapRecentKeywordWithAttributeStyleUseCaseProvider;

  /**
   * Supplies the use case that turns typed groups into display sections.
   */
  private final Provider<GroupAutoCompletesToSectionsUseCase> groupAutoCompletesToSectionsUseCaseProvider;

  /**
   * Supplies the check for whether the recent-keyword list is enabled.
   */
  private final Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider;

  /**
   * Supplies the use case for the recent-keyword menu, which is built on
   * RecentSearchListRepository.
   */
  private final Provider<GetRecentKeywordMenuUseCase> getRecentKeywordMenuUseCaseProvider;

  /**
   * The recent-search repository is also injected directly, alongside the use cases that wrap it.
   */
  private final Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * Supplies the autocomplete repository, the same type that the grouping use case writes shown
   * literals to.
   */
  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  /**
   * Supplies the use case that splits a flat autocomplete list into typed groups.
   */
  private final Provider<GroupAutoCompleteByTypeUseCase> groupAutoCompleteByTypeUseCaseProvider;

  /**
   * Supplies the autocomplete attribute event use case, whose own factory takes no dependencies.
   */
  private final Provider<GetAutoCompleteAttributeEventUseCase> getAutoCompleteAttributeEventUseCaseProvider;

  /**
   * Supplies the search-info repository.
   */
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * The constructor only stores the ten providers. Their order matters because get() and
   * newInstance() forward them by position.
   */
  public RequestAllRecentKeywordsUseCaseImpl_Factory(
      Provider<GetRecentKeywordsUseCase> getRecentKeywordsUseCaseProvider,
      Provider<WrapRecentKeywordWithAttributeStyleUseCase> wrapRecentKeywordWithAttributeStyleUseCaseProvider,
      Provider<GroupAutoCompletesToSectionsUseCase> groupAutoCompletesToSectionsUseCaseProvider,
      Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider,
      Provider<GetRecentKeywordMenuUseCase> getRecentKeywordMenuUseCaseProvider,
      Provider<RecentSearchListRepository> recentSearchListRepositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<GroupAutoCompleteByTypeUseCase> groupAutoCompleteByTypeUseCaseProvider,
      Provider<GetAutoCompleteAttributeEventUseCase> getAutoCompleteAttributeEventUseCaseProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.getRecentKeywordsUseCaseProvider = getRecentKeywordsUseCaseProvider;
    this.wrapRecentKeywordWithAttributeStyleUseCaseProvider = wrapRecentKeywordWithAttributeStyleUseCaseProvider;
    this.groupAutoCompletesToSectionsUseCaseProvider = groupAutoCompletesToSectionsUseCaseProvider;
    this.checkRecentKeywordListEnabledUseCaseProvider = checkRecentKeywordListEnabledUseCaseProvider;
    this.getRecentKeywordMenuUseCaseProvider = getRecentKeywordMenuUseCaseProvider;
    this.recentSearchListRepositoryProvider = recentSearchListRepositoryProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.groupAutoCompleteByTypeUseCaseProvider = groupAutoCompleteByTypeUseCaseProvider;
    this.getAutoCompleteAttributeEventUseCaseProvider = getAutoCompleteAttributeEventUseCaseProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public RequestAllRecentKeywordsUseCaseImpl get() {
    // Resolves the providers in field order and passes them by position. Adding, removing or
    // reordering a dependency means changing the fields, this call, newInstance and the use case
    // constructor together.
    return newInstance(getRecentKeywordsUseCaseProvider.get(), wrapRecentKeywordWithAttributeStyleUseCaseProvider.get(), groupAutoCompletesToSectionsUseCaseProvider.get(), checkRecentKeywordListEnabledUseCaseProvider.get(), getRecentKeywordMenuUseCaseProvider.get(), recentSearchListRepositoryProvider.get(), autoCompleteRepositoryProvider.get(), groupAutoCompleteByTypeUseCaseProvider.get(), getAutoCompleteAttributeEventUseCaseProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Static creation path for callers that already own all ten dependencies; it bypasses the
   * providers and calls the constructor with the same argument order.
   */
  public static RequestAllRecentKeywordsUseCaseImpl newInstance(
      GetRecentKeywordsUseCase getRecentKeywordsUseCase,
      WrapRecentKeywordWithAttributeStyleUseCase wrapRecentKeywordWithAttributeStyleUseCase,
      GroupAutoCompletesToSectionsUseCase groupAutoCompletesToSectionsUseCase,
      CheckIfRecentKeywordListEnabledUseCase checkRecentKeywordListEnabledUseCase,
      GetRecentKeywordMenuUseCase getRecentKeywordMenuUseCase,
      RecentSearchListRepository recentSearchListRepository,
      AutoCompleteRepository autoCompleteRepository,
      GroupAutoCompleteByTypeUseCase groupAutoCompleteByTypeUseCase,
      GetAutoCompleteAttributeEventUseCase getAutoCompleteAttributeEventUseCase,
      SearchInfoRepository searchInfoRepository) {
    // Because every dependency has a distinct type, a mistake in argument order here fails to
    // compile instead of silently swapping collaborators.
    return new RequestAllRecentKeywordsUseCaseImpl(getRecentKeywordsUseCase, wrapRecentKeywordWithAttributeStyleUseCase, groupAutoCompletesToSectionsUseCase, checkRecentKeywordListEnabledUseCase, getRecentKeywordMenuUseCase, recentSearchListRepository, autoCompleteRepository, groupAutoCompleteByTypeUseCase, getAutoCompleteAttributeEventUseCase, searchInfoRepository);
  }
}
