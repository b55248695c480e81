/*
 * Supplies LoadNextUWidgetPageUseCaseImpl, the type bound to LoadNextUWidgetPageUseCase in
 * LoadNextPageActivityBindingModule, by getting an AsyncRequestUWidgetRepository from its provider
 * and passing it to the constructor.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage;

import com.telvilia.mobile.commonui.rds.bussiness.asyncrequest.AsyncRequestUWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadNextUWidgetPageUseCaseImpl_Factory implements Factory<LoadNextUWidgetPageUseCaseImpl> {
  private Provider<AsyncRequestUWidgetRepository> repositoryProvider;

  @Override
  public LoadNextUWidgetPageUseCaseImpl get() {
    // Because this class implements Factory, Dagger can use it wherever a provider of the
    // implementation is needed. Each get asks the repository provider again.
    return newInstance(repositoryProvider.get());
  }

  public static LoadNextUWidgetPageUseCaseImpl newInstance(
      AsyncRequestUWidgetRepository repository) {
    return new LoadNextUWidgetPageUseCaseImpl(repository);
  }
}
