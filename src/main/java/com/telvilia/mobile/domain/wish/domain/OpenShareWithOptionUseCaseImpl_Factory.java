/*
 * Creates OpenShareWithOptionUseCaseImpl from a ProductSharePageUrlParamsBuilder and a
 * ResourceWrapper, in the same way as the OpenShareUseCaseImpl factory. get resolves each provider
 * once per call and passes both values to newInstance, which runs the constructor. Nothing is
 * cached, so repeated get calls produce distinct use cases.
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
public final class OpenShareWithOptionUseCaseImpl_Factory implements Factory<OpenShareWithOptionUseCaseImpl> {
  // The provider for the URL params builder, passed as the first constructor argument.
  private final Provider<ProductSharePageUrlParamsBuilder> builderProvider;

  // The provider for the resource wrapper, passed as the second constructor argument.
  private final Provider<ResourceWrapper> wrapperProvider;

  public OpenShareWithOptionUseCaseImpl_Factory(
      Provider<ProductSharePageUrlParamsBuilder> builderProvider,
      Provider<ResourceWrapper> wrapperProvider) {
    this.builderProvider = builderProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public OpenShareWithOptionUseCaseImpl get() {
    // The builder provider is invoked first and the wrapper provider second, following Java's
    // left-to-right argument evaluation.
    return newInstance(builderProvider.get(), wrapperProvider.get());
  }

  // Both values are forwarded unchanged, so this argument order must match the constructor's.
  public static OpenShareWithOptionUseCaseImpl newInstance(
      ProductSharePageUrlParamsBuilder builder, ResourceWrapper wrapper) {
    return new OpenShareWithOptionUseCaseImpl(builder, wrapper);
  }
}
