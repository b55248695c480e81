/*
 * Wires the M1 banner repository and the shared list repository into DisplayM1BannerUseCaseImpl.
 * get() pulls a value from each stored provider and calls newInstance, which invokes the
 * constructor. Each call returns a separate instance.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.home.data.repository.DisplayM1BannerRepository;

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
public final class DisplayM1BannerUseCaseImpl_Factory implements Factory<DisplayM1BannerUseCaseImpl> {
  private final Provider<DisplayM1BannerRepository> displayM1BannerRepositoryProvider;

  // AsyncLoadProductUseCaseImpl also requires CommonListRepository, so both use cases depend on
  // the same binding.
  private final Provider<CommonListRepository> commonListRepositoryProvider;

  public DisplayM1BannerUseCaseImpl_Factory(
      Provider<DisplayM1BannerRepository> displayM1BannerRepositoryProvider,
      Provider<CommonListRepository> commonListRepositoryProvider) {
    this.displayM1BannerRepositoryProvider = displayM1BannerRepositoryProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
  }

  @Override
  public DisplayM1BannerUseCaseImpl get() {
    // The banner repository is resolved first and the list repository second, the order the
    // constructor expects.
    return newInstance(displayM1BannerRepositoryProvider.get(), commonListRepositoryProvider.get());
  }

  public static DisplayM1BannerUseCaseImpl newInstance(
      DisplayM1BannerRepository displayM1BannerRepository,
      CommonListRepository commonListRepository) {
    return new DisplayM1BannerUseCaseImpl(displayM1BannerRepository, commonListRepository);
  }
}
