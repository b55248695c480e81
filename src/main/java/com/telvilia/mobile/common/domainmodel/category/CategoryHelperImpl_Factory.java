/*
 * Dagger factory for CategoryHelperImpl, which is built from a RequestCategoryUseCase and a
 * ResourceWrapper. get() reads one value from each provider and passes them, use case first, to
 * the public static newInstance, which calls the constructor and can also be used without the
 * factory.
 */
package com.telvilia.mobile.common.domainmodel.category;

import com.telvilia.mobile.common.domain.RequestCategoryUseCase;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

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
public final class CategoryHelperImpl_Factory implements Factory<CategoryHelperImpl> {
  private Provider<RequestCategoryUseCase> requestCategoryUseCaseProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  @Override
  public CategoryHelperImpl get() {
    // Each call builds a new CategoryHelperImpl, since the factory caches nothing itself.
    return newInstance(requestCategoryUseCaseProvider.get(), resourceWrapperProvider.get());
  }

  public static CategoryHelperImpl newInstance(RequestCategoryUseCase requestCategoryUseCase,
      ResourceWrapper resourceWrapper) {
    return new CategoryHelperImpl(requestCategoryUseCase, resourceWrapper);
  }
}
