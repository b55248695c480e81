/*
 * Builds MarketSelectionUseCaseImpl around the market selection repository. get() resolves the
 * stored provider and hands the value to newInstance, which calls the constructor, so each call
 * yields a distinct instance.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.MarketSelectionRepository;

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
public final class MarketSelectionUseCaseImpl_Factory implements Factory<MarketSelectionUseCaseImpl> {
  // This is the only dependency, kept as a provider so the repository is obtained lazily when
  // get() runs.
  private final Provider<MarketSelectionRepository> marketSelectionRepositoryProvider;

  public MarketSelectionUseCaseImpl_Factory(
      Provider<MarketSelectionRepository> marketSelectionRepositoryProvider) {
    this.marketSelectionRepositoryProvider = marketSelectionRepositoryProvider;
  }

  @Override
  public MarketSelectionUseCaseImpl get() {
    return newInstance(marketSelectionRepositoryProvider.get());
  }

  // Direct construction path that bypasses the provider.
  public static MarketSelectionUseCaseImpl newInstance(
      MarketSelectionRepository marketSelectionRepository) {
    return new MarketSelectionUseCaseImpl(marketSelectionRepository);
  }
}
