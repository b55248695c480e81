/*
 * Dagger factory for GetUnfinishedIntentQueryUseCaseImpl, which draws on two local recent-keyword
 * sources, an unfinished-intent repository and a scheduler source. The constructor stores four
 * providers. get() resolves them in declaration order and forwards the values to newInstance,
 * which calls the implementation constructor. Nothing is cached here, so each get() returns a new
 * use case and queries every provider again.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.datasource.LocalRecentKeywordsDataSource;
import com.telvilia.mobile.common.data.sharedpref.RecentKeywordSharedPreference;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.home.data.repository.UnfinishedIntentQueryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUnfinishedIntentQueryUseCaseImpl_Factory implements Factory<GetUnfinishedIntentQueryUseCaseImpl> {
  // The local data source and the shared-preference store are separate injections, and the use
  // case receives both.
  private final Provider<LocalRecentKeywordsDataSource> localRecentKeywordsDataSourceProvider;

  private final Provider<UnfinishedIntentQueryRepository> unfinishedIntentQueryRepositoryProvider;

  private final Provider<RecentKeywordSharedPreference> recentKeywordSharedPreferenceProvider;

  // This is the common.util.schedulers SchedulersProvider, a different type from the
  // foundation.arch SchedulerProvider used by the async product factory.
  private final Provider<SchedulersProvider> schedulersProvider;

  public GetUnfinishedIntentQueryUseCaseImpl_Factory(
      Provider<LocalRecentKeywordsDataSource> localRecentKeywordsDataSourceProvider,
      Provider<UnfinishedIntentQueryRepository> unfinishedIntentQueryRepositoryProvider,
      Provider<RecentKeywordSharedPreference> recentKeywordSharedPreferenceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.localRecentKeywordsDataSourceProvider = localRecentKeywordsDataSourceProvider;
    this.unfinishedIntentQueryRepositoryProvider = unfinishedIntentQueryRepositoryProvider;
    this.recentKeywordSharedPreferenceProvider = recentKeywordSharedPreferenceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetUnfinishedIntentQueryUseCaseImpl get() {
    // The four values go in constructor order: data source, repository, shared preference,
    // schedulers. Swapping any two would not compile, because all four types differ.
    return newInstance(localRecentKeywordsDataSourceProvider.get(), unfinishedIntentQueryRepositoryProvider.get(), recentKeywordSharedPreferenceProvider.get(), schedulersProvider.get());
  }

  // Static path that builds the use case from values already in hand.
  public static GetUnfinishedIntentQueryUseCaseImpl newInstance(
      LocalRecentKeywordsDataSource localRecentKeywordsDataSource,
      UnfinishedIntentQueryRepository unfinishedIntentQueryRepository,
      RecentKeywordSharedPreference recentKeywordSharedPreference,
      SchedulersProvider schedulersProvider) {
    return new GetUnfinishedIntentQueryUseCaseImpl(localRecentKeywordsDataSource, unfinishedIntentQueryRepository, recentKeywordSharedPreference, schedulersProvider);
  }
}
