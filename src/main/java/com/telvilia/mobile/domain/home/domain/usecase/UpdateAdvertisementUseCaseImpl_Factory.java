/*
 * Supplies UpdateAdvertisementUseCaseImpl instances built from an AdvertisementRepository, a
 * CommonListRepository and a HomeSectionLogger, each taken from its own provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.home.data.repository.AdvertisementRepository;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAdvertisementUseCaseImpl_Factory implements Factory<UpdateAdvertisementUseCaseImpl> {
  private Provider<AdvertisementRepository> advertisementRepositoryProvider;

  /**
   * CommonListRepository is also an input of RequestHomeListUseCaseImpl, so both use cases draw on
   * the same provider type.
   */
  private Provider<CommonListRepository> commonListRepositoryProvider;

  private Provider<HomeSectionLogger> homeSectionLoggerProvider;

  @Override
  public UpdateAdvertisementUseCaseImpl get() {
    // All three providers are queried on each call, in constructor order, and a new use case is
    // returned.
    return newInstance(advertisementRepositoryProvider.get(), commonListRepositoryProvider.get(), homeSectionLoggerProvider.get());
  }

  public static UpdateAdvertisementUseCaseImpl newInstance(
      AdvertisementRepository advertisementRepository,
      CommonListRepository commonListRepository, HomeSectionLogger homeSectionLogger) {
    return new UpdateAdvertisementUseCaseImpl(advertisementRepository, commonListRepository, homeSectionLogger);
  }
}
