/*
 * Dagger factory for ProductSharePageUrlParamsBuilderImpl, which takes no dependencies, so get
 * simply delegates to newInstance and every call yields a separate builder.
 */
package com.telvilia.mobile.domain.share.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProductSharePageUrlParamsBuilderImpl_Factory implements Factory<ProductSharePageUrlParamsBuilderImpl> {
  @Override
  public ProductSharePageUrlParamsBuilderImpl get() {
    return newInstance();
  }

  public static ProductSharePageUrlParamsBuilderImpl newInstance() {
    return new ProductSharePageUrlParamsBuilderImpl();
  }

  /**
   * Holder idiom: the shared factory is created only when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final ProductSharePageUrlParamsBuilderImpl_Factory INSTANCE = new ProductSharePageUrlParamsBuilderImpl_Factory();
  }
}
