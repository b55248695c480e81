/*
 * Dagger Factory supplying ProductPushListRemoteIntentBuilderImpl. The target has no dependencies,
 * so both get and the static newInstance come down to its no-argument constructor.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductPushListRemoteIntentBuilderImpl_Factory implements Factory<ProductPushListRemoteIntentBuilderImpl> {
  /**
   * Every call constructs a separate object, because this factory caches nothing between calls.
   */
  @Override
  public ProductPushListRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ProductPushListRemoteIntentBuilderImpl newInstance() {
    return new ProductPushListRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final ProductPushListRemoteIntentBuilderImpl_Factory INSTANCE = new ProductPushListRemoteIntentBuilderImpl_Factory();
  }
}
