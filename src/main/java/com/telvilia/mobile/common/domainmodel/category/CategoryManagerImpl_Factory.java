/*
 * Dagger factory that builds CategoryManagerImpl from a GetCategoriesUseCase and a
 * LoadCategoriesCallbackWithProgressDelegate, taking each from its provider at build time.
 */
package com.telvilia.mobile.common.domainmodel.category;

import com.telvilia.mobile.common.domain.GetCategoriesUseCase;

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
    "rawtypes"
})
public final class CategoryManagerImpl_Factory implements Factory<CategoryManagerImpl> {
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<LoadCategoriesCallbackWithProgressDelegate> delegateProvider;

  public CategoryManagerImpl_Factory(Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<LoadCategoriesCallbackWithProgressDelegate> delegateProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public CategoryManagerImpl get() {
    // Each call asks both providers again and constructs a new CategoryManagerImpl, so any sharing
    // of instances depends on the providers' own scoping.
    return newInstance(getCategoriesUseCaseProvider.get(), delegateProvider.get());
  }

  // Static route for building the manager directly from ready values, with no providers involved.
  public static CategoryManagerImpl newInstance(GetCategoriesUseCase getCategoriesUseCase,
      LoadCategoriesCallbackWithProgressDelegate delegate) {
    return new CategoryManagerImpl(getCategoriesUseCase, delegate);
  }
}
