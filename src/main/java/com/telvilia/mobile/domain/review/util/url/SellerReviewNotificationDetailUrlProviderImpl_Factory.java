/*
 * Factory for SellerReviewNotificationDetailUrlProviderImpl, which the factory constructs with no
 * dependencies.
 */
package com.telvilia.mobile.domain.review.util.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerReviewNotificationDetailUrlProviderImpl_Factory implements Factory<SellerReviewNotificationDetailUrlProviderImpl> {
  @Override
  public SellerReviewNotificationDetailUrlProviderImpl get() {
    // Each call returns a new implementation, even though one factory instance can be shared.
    return newInstance();
  }

  public static SellerReviewNotificationDetailUrlProviderImpl newInstance() {
    return new SellerReviewNotificationDetailUrlProviderImpl();
  }

  /**
   * The JVM initializes this holder class only on its first access, and that initialization is
   * thread-safe, so INSTANCE is created once and lazily.
   */
  private static final class InstanceHolder {
    static final SellerReviewNotificationDetailUrlProviderImpl_Factory INSTANCE = new SellerReviewNotificationDetailUrlProviderImpl_Factory();
  }
}
