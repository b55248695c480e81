/*
 * Builds GetCurrentCommonListUseCaseImpl objects through Dagger's Factory contract; get fetches a
 * CommonListRepository and hands it to newInstance.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.CommonListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentCommonListUseCaseImpl_Factory implements Factory<GetCurrentCommonListUseCaseImpl> {
  private Provider<CommonListRepository> repositoryProvider;

  @Override
  public GetCurrentCommonListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the same construction can run without a factory instance; each call returns a new
   * use case bound to the given repository.
   */
  public static GetCurrentCommonListUseCaseImpl newInstance(CommonListRepository repository) {
    return new GetCurrentCommonListUseCaseImpl(repository);
  }
}
