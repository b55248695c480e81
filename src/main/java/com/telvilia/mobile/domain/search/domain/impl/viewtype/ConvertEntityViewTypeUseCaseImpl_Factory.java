/*
 * Builds ConvertEntityViewTypeUseCaseImpl objects for Dagger from two dependencies, a
 * ViewTypeRepository and a CrashlyticsWrapper. get() reads each from its own provider and passes
 * both to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertEntityViewTypeUseCaseImpl_Factory implements Factory<ConvertEntityViewTypeUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  /**
   * Java evaluates arguments left to right, so the repository is resolved before the wrapper; each
   * call yields a new use case.
   */
  @Override
  public ConvertEntityViewTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), wrapperProvider.get());
  }

  public static ConvertEntityViewTypeUseCaseImpl newInstance(ViewTypeRepository repository,
      CrashlyticsWrapper wrapper) {
    return new ConvertEntityViewTypeUseCaseImpl(repository, wrapper);
  }
}
