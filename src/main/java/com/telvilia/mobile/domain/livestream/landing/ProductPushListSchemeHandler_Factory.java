/*
 * Dagger factory for the product-push-list scheme handler. get() delegates to newInstance, which
 * constructs a new handler on every call and gives it the Provider itself, not a resolved value.
 */
package com.telvilia.mobile.domain.livestream.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductPushListSchemeHandler_Factory implements Factory<ProductPushListSchemeHandler> {
  private Provider dependencyProvider;

  @Override
  public ProductPushListSchemeHandler get() {
    return newInstance(dependencyProvider);
  }

  public static ProductPushListSchemeHandler newInstance(
      javax.inject.Provider dependencyProvider) {
    return new ProductPushListSchemeHandler(dependencyProvider);
  }
}
