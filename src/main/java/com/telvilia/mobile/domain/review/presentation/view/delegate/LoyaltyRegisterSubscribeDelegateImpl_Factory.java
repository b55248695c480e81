/*
 * Dagger factory that builds LoyaltyRegisterSubscribeDelegateImpl with its no-argument
 * constructor. get simply calls newInstance, so each request yields a new delegate rather than a
 * cached one.
 */
package com.telvilia.mobile.domain.review.presentation.view.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for creating {@link LoyaltyRegisterSubscribeDelegateImpl} instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyRegisterSubscribeDelegateImpl_Factory implements Factory<LoyaltyRegisterSubscribeDelegateImpl> {
  @Override
  public LoyaltyRegisterSubscribeDelegateImpl get() {
    return newInstance();
  }

  public static LoyaltyRegisterSubscribeDelegateImpl newInstance() {
    return new LoyaltyRegisterSubscribeDelegateImpl();
  }

  /**
   * Lazy holder for one shared factory; the JVM creates INSTANCE only when this nested class is
   * first accessed.
   */
  private static final class InstanceHolder {
    static final LoyaltyRegisterSubscribeDelegateImpl_Factory INSTANCE = new LoyaltyRegisterSubscribeDelegateImpl_Factory();
  }
}
