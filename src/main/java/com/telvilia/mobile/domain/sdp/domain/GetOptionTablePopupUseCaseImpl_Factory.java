/*
 * Dagger factory that builds GetOptionTablePopupUseCaseImpl: get() pulls an
 * OptionTablePopupRepository from its provider and passes it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.OptionTablePopupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOptionTablePopupUseCaseImpl_Factory implements Factory<GetOptionTablePopupUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call wraps the returned repository in a new
   * use case.
   */
  private Provider<OptionTablePopupRepository> repositoryProvider;

  @Override
  public GetOptionTablePopupUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOptionTablePopupUseCaseImpl newInstance(
      OptionTablePopupRepository repository) {
    return new GetOptionTablePopupUseCaseImpl(repository);
  }
}
