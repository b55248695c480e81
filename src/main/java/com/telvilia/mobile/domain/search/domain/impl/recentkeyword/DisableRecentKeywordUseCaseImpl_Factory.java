/*
 * Creates DisableRecentKeywordUseCaseImpl from a RecentSearchListRepository, the same dependency
 * the enable, clear and delete factories beside it take.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword;

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableRecentKeywordUseCaseImpl_Factory implements Factory<DisableRecentKeywordUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  public static DisableRecentKeywordUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new DisableRecentKeywordUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public DisableRecentKeywordUseCaseImpl get() {
    // Does one provider lookup and one constructor call per invocation.
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
