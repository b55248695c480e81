/*
 * Dagger factory for UpdateFeedListUseCaseImpl that holds four providers, one per constructor
 * dependency. get resolves them in the order feed list repository, common list repository, home
 * section logger, link parser. It passes the results to newInstance, which calls the constructor
 * in the same positional order.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.home.data.repository.FeedListRepository;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateFeedListUseCaseImpl_Factory implements Factory<UpdateFeedListUseCaseImpl> {
  /**
   * Providers are stored unresolved, so each dependency is obtained only when get runs.
   */
  private final Provider<FeedListRepository> feedListRepositoryProvider;

  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<HomeSectionLogger> homeSectionLoggerProvider;

  private final Provider<LinkParser> linkParserProvider;

  public UpdateFeedListUseCaseImpl_Factory(
      Provider<FeedListRepository> feedListRepositoryProvider,
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<HomeSectionLogger> homeSectionLoggerProvider,
      Provider<LinkParser> linkParserProvider) {
    this.feedListRepositoryProvider = feedListRepositoryProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.homeSectionLoggerProvider = homeSectionLoggerProvider;
    this.linkParserProvider = linkParserProvider;
  }

  @Override
  public UpdateFeedListUseCaseImpl get() {
    // Each get resolves all four providers again and builds a new use case; if any provider
    // throws, the exception propagates and no instance is built.
    return newInstance(feedListRepositoryProvider.get(), commonListRepositoryProvider.get(), homeSectionLoggerProvider.get(), linkParserProvider.get());
  }

  /**
   * Static entry point that skips the providers, for use when the four dependencies are already
   * resolved.
   */
  public static UpdateFeedListUseCaseImpl newInstance(FeedListRepository feedListRepository,
      CommonListRepository commonListRepository, HomeSectionLogger homeSectionLogger,
      LinkParser linkParser) {
    return new UpdateFeedListUseCaseImpl(feedListRepository, commonListRepository, homeSectionLogger, linkParser);
  }
}
