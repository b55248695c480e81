/*
 * Creates OpenShareUseCaseImpl from two dependencies, a ProductSharePageUrlParamsBuilder and a
 * ResourceWrapper, which are held as providers. get resolves both and passes them to newInstance,
 * which calls the constructor. No instance is cached here, so each get call yields a separate use
 * case.
 */
package com.telvilia.mobile.domain.wish.domain;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder;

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
public final class OpenShareUseCaseImpl_Factory implements Factory<OpenShareUseCaseImpl> {
  // Holds the supplier of the builder that becomes the constructor's first argument.
  private final Provider<ProductSharePageUrlParamsBuilder> builderProvider;

  // Holds the supplier of the resource wrapper that becomes the constructor's second argument.
  private final Provider<ResourceWrapper> wrapperProvider;

  public OpenShareUseCaseImpl_Factory(Provider<ProductSharePageUrlParamsBuilder> builderProvider,
      Provider<ResourceWrapper> wrapperProvider) {
    this.builderProvider = builderProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public OpenShareUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the builder provider is asked before the
    // wrapper provider on every call.
    return newInstance(builderProvider.get(), wrapperProvider.get());
  }

  // The parameter order here must match OpenShareUseCaseImpl's constructor, because the values are
  // forwarded unchanged.
  public static OpenShareUseCaseImpl newInstance(ProductSharePageUrlParamsBuilder builder,
      ResourceWrapper wrapper) {
    return new OpenShareUseCaseImpl(builder, wrapper);
  }
}
