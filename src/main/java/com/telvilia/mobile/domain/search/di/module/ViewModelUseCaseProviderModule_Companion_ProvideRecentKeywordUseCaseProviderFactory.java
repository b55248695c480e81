/*
 * Assembles a RecentKeywordUseCaseProvider from fourteen separately provided use cases. get()
 * resolves each Provider field once, in declaration order, and passes the results positionally to
 * provideRecentKeywordUseCaseProvider. That method delegates to
 * ViewModelUseCaseProviderModule.Companion and returns the module's result through
 * Preconditions.d. Nothing is cached between calls, so each get() asks all fourteen providers
 * again.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddImageToRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfExistsRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.ClearRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DeleteRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DisableRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.EnableRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentKeywordsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata records Hilt's ViewModelScoped scope for what this factory produces, yet the
 * factory itself builds afresh on every get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideRecentKeywordUseCaseProviderFactory implements Factory<RecentKeywordUseCaseProvider> {
  /**
   * The field order matches the parameter order of provideRecentKeywordUseCaseProvider, and get()
   * reads the fields top to bottom. A new dependency therefore needs a field, a get() call and a
   * parameter, all in the same position.
   */
  private Provider<GetRecentKeywordsUseCase> getRecentKeywordsUseCaseProvider;

  private Provider<GetMatchedTopRecentKeywordsUseCase> getMatchedTopRecentKeywordsUseCaseProvider;

  private Provider<UpdateRecentKeywordsUseCase> updateRecentKeywordsUseCaseProvider;

  /**
   * This type comes from the autocomplete contract package, as do the menu and collapse-toggle use
   * cases below. The remaining use cases come from the recentkeyword package.
   */
  private Provider<IsRecentKeywordListCollapsedUseCase> isRecentKeywordListCollapsedUseCaseProvider;

  private Provider<AddRecentKeywordUseCase> addRecentKeywordUseCaseProvider;

  private Provider<AddImageToRecentKeywordUseCase> addImageToRecentKeywordUseCaseProvider;

  private Provider<DeleteRecentKeywordUseCase> deleteRecentKeywordUseCaseProvider;

  private Provider<ClearRecentKeywordsUseCase> clearRecentKeywordsUseCaseProvider;

  private Provider<EnableRecentKeywordUseCase> enableRecentKeywordUseCaseProvider;

  private Provider<DisableRecentKeywordUseCase> disableRecentKeywordUseCaseProvider;

  private Provider<CheckIfRecentKeywordListEnabledUseCase> checkIfRecentKeywordListEnabledUseCaseProvider;

  private Provider<CheckIfExistsRecentKeywordsUseCase> checkIfExistsRecentKeywordsUseCaseProvider;

  private Provider<GetRecentKeywordMenuUseCase> getRecentKeywordMenuUseCaseProvider;

  /**
   * The search autocomplete factory also requests the ToggleRecentKeywordCollapseStateUseCase
   * type, so both provider objects receive an instance of it from the graph.
   */
  private Provider<ToggleRecentKeywordCollapseStateUseCase> toggleRecentKeywordCollapseStateUseCaseProvider;

  @Override
  public RecentKeywordUseCaseProvider get() {
    // Java evaluates the fourteen get() calls left to right. If one provider throws, the later
    // ones are never asked and no RecentKeywordUseCaseProvider is built.
    return provideRecentKeywordUseCaseProvider(getRecentKeywordsUseCaseProvider.get(), getMatchedTopRecentKeywordsUseCaseProvider.get(), updateRecentKeywordsUseCaseProvider.get(), isRecentKeywordListCollapsedUseCaseProvider.get(), addRecentKeywordUseCaseProvider.get(), addImageToRecentKeywordUseCaseProvider.get(), deleteRecentKeywordUseCaseProvider.get(), clearRecentKeywordsUseCaseProvider.get(), enableRecentKeywordUseCaseProvider.get(), disableRecentKeywordUseCaseProvider.get(), checkIfRecentKeywordListEnabledUseCaseProvider.get(), checkIfExistsRecentKeywordsUseCaseProvider.get(), getRecentKeywordMenuUseCaseProvider.get(), toggleRecentKeywordCollapseStateUseCaseProvider.get());
  }

  /**
   * Public and static, so the provider object can be built straight from already-resolved use
   * cases without going through the Provider fields.
   */
  public static RecentKeywordUseCaseProvider provideRecentKeywordUseCaseProvider(
      GetRecentKeywordsUseCase getRecentKeywordsUseCase,
      GetMatchedTopRecentKeywordsUseCase getMatchedTopRecentKeywordsUseCase,
      UpdateRecentKeywordsUseCase updateRecentKeywordsUseCase,
      IsRecentKeywordListCollapsedUseCase isRecentKeywordListCollapsedUseCase,
      AddRecentKeywordUseCase addRecentKeywordUseCase,
      AddImageToRecentKeywordUseCase addImageToRecentKeywordUseCase,
      DeleteRecentKeywordUseCase deleteRecentKeywordUseCase,
      ClearRecentKeywordsUseCase clearRecentKeywordsUseCase,
      EnableRecentKeywordUseCase enableRecentKeywordUseCase,
      DisableRecentKeywordUseCase disableRecentKeywordUseCase,
      CheckIfRecentKeywordListEnabledUseCase checkIfRecentKeywordListEnabledUseCase,
      CheckIfExistsRecentKeywordsUseCase checkIfExistsRecentKeywordsUseCase,
      GetRecentKeywordMenuUseCase getRecentKeywordMenuUseCase,
      ToggleRecentKeywordCollapseStateUseCase toggleRecentKeywordCollapseStateUseCase) {
    // Every argument is forwarded unchanged and in the same order; what gets built is decided in
    // ViewModelUseCaseProviderModule.Companion.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideRecentKeywordUseCaseProvider(getRecentKeywordsUseCase, getMatchedTopRecentKeywordsUseCase, updateRecentKeywordsUseCase, isRecentKeywordListCollapsedUseCase, addRecentKeywordUseCase, addImageToRecentKeywordUseCase, deleteRecentKeywordUseCase, clearRecentKeywordsUseCase, enableRecentKeywordUseCase, disableRecentKeywordUseCase, checkIfRecentKeywordListEnabledUseCase, checkIfExistsRecentKeywordsUseCase, getRecentKeywordMenuUseCase, toggleRecentKeywordCollapseStateUseCase));
  }
}
