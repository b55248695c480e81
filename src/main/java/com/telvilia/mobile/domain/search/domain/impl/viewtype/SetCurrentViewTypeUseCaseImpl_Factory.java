/*
 * Produces SetCurrentViewTypeUseCaseImpl objects for Dagger by resolving a ViewTypeRepository from
 * repositoryProvider in get() and handing it to newInstance, which makes the constructor call.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype;

import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetCurrentViewTypeUseCaseImpl_Factory implements Factory<SetCurrentViewTypeUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  @Override
  public SetCurrentViewTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Can be used without a factory instance, since it touches no provider field.
   */
  public static SetCurrentViewTypeUseCaseImpl newInstance(ViewTypeRepository repository) {
    return new SetCurrentViewTypeUseCaseImpl(repository);
  }
}
