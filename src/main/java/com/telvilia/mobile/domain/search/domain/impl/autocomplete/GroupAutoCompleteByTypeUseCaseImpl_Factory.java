/*
 * Dagger factory for GroupAutoCompleteByTypeUseCaseImpl: it holds one provider per constructor
 * dependency, and on each get() it resolves all four and builds a new use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RemoveDuplicateAutoCompleteUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupAutoCompleteByTypeUseCaseImpl_Factory implements Factory<GroupAutoCompleteByTypeUseCaseImpl> {
  /**
   * Supplies the repository that receives the shown keyword literals.
   */
  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  /**
   * Supplies the check that decides whether recent keywords are loaded at all.
   */
  private final Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider;

  /**
   * Supplies the lookup of recent keywords that match the typed text.
   */
  private final Provider<GetMatchedTopRecentKeywordsUseCase> getMatchedTopRecentKeywordsUseCaseProvider;

  /**
   * Supplies the use case that is called for groups overlapping the recent-keyword set.
   */
  private final Provider<RemoveDuplicateAutoCompleteUseCase> removeDuplicateAutoCompleteUseCaseProvider;

  /**
   * The arguments are only stored; nothing is resolved until get(), so creating the factory
   * constructs no dependency.
   */
  public GroupAutoCompleteByTypeUseCaseImpl_Factory(
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<CheckIfRecentKeywordListEnabledUseCase> checkRecentKeywordListEnabledUseCaseProvider,
      Provider<GetMatchedTopRecentKeywordsUseCase> getMatchedTopRecentKeywordsUseCaseProvider,
      Provider<RemoveDuplicateAutoCompleteUseCase> removeDuplicateAutoCompleteUseCaseProvider) {
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.checkRecentKeywordListEnabledUseCaseProvider = checkRecentKeywordListEnabledUseCaseProvider;
    this.getMatchedTopRecentKeywordsUseCaseProvider = getMatchedTopRecentKeywordsUseCaseProvider;
    this.removeDuplicateAutoCompleteUseCaseProvider = removeDuplicateAutoCompleteUseCaseProvider;
  }

  @Override
  public GroupAutoCompleteByTypeUseCaseImpl get() {
    // Each call resolves the four providers in declaration order and passes them by position, so
    // this order must stay aligned with the use case constructor.
    return newInstance(autoCompleteRepositoryProvider.get(), checkRecentKeywordListEnabledUseCaseProvider.get(), getMatchedTopRecentKeywordsUseCaseProvider.get(), removeDuplicateAutoCompleteUseCaseProvider.get());
  }

  /**
   * Static entry for callers that already have the dependencies; it bypasses the providers
   * entirely.
   */
  public static GroupAutoCompleteByTypeUseCaseImpl newInstance(
      AutoCompleteRepository autoCompleteRepository,
      CheckIfRecentKeywordListEnabledUseCase checkRecentKeywordListEnabledUseCase,
      GetMatchedTopRecentKeywordsUseCase getMatchedTopRecentKeywordsUseCase,
      RemoveDuplicateAutoCompleteUseCase removeDuplicateAutoCompleteUseCase) {
    return new GroupAutoCompleteByTypeUseCaseImpl(autoCompleteRepository, checkRecentKeywordListEnabledUseCase, getMatchedTopRecentKeywordsUseCase, removeDuplicateAutoCompleteUseCase);
  }
}
