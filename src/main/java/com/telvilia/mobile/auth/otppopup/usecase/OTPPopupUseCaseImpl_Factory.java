/*
 * Dagger factory for OTPPopupUseCaseImpl. get() resolves an OTPPopupRepository and newInstance
 * builds a new use case over it. This completes the chain from data source to repository to use
 * case.
 */
package com.telvilia.mobile.auth.otppopup.usecase;

import com.telvilia.mobile.auth.otppopup.data.OTPPopupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTPPopupUseCaseImpl_Factory implements Factory<OTPPopupUseCaseImpl> {
  private Provider<OTPPopupRepository> repositoryProvider;

  @Override
  public OTPPopupUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case directly from a repository the caller supplies.
   */
  public static OTPPopupUseCaseImpl newInstance(OTPPopupRepository repository) {
    return new OTPPopupUseCaseImpl(repository);
  }
}
