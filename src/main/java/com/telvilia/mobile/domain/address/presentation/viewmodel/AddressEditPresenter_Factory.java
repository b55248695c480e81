/*
 * Builds AddressEditPresenter for Dagger: get takes one value from each of three providers and
 * hands them to newInstance, which calls the constructor in that same order.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel;

import com.telvilia.mobile.domain.address.domain.SearchAddressUseCase;
import com.telvilia.mobile.domain.address.monitoring.LogInteractor;
import com.telvilia.mobile.domain.address.presentation.mapper.IAddressHomeViewDataSearchMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressEditPresenter_Factory implements Factory<AddressEditPresenter> {
  private Provider<SearchAddressUseCase> searchAddressUseCaseProvider;

  private Provider<IAddressHomeViewDataSearchMapper> mapperProvider;

  private Provider<LogInteractor> interactorProvider;

  @Override
  public AddressEditPresenter get() {
    return newInstance(searchAddressUseCaseProvider.get(), mapperProvider.get(), interactorProvider.get());
}

  /**
   * Static, so callers that already hold the three values can build a presenter without this
   * factory's providers.
   */
  public static AddressEditPresenter newInstance(SearchAddressUseCase searchAddressUseCase,
      IAddressHomeViewDataSearchMapper mapper, LogInteractor interactor) {
    return new AddressEditPresenter(searchAddressUseCase, mapper, interactor);
}
}
