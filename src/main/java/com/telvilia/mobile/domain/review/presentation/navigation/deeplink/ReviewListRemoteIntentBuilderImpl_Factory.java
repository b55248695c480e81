/*
 * Dagger factory for ReviewListRemoteIntentBuilderImpl, which needs no dependencies, so both get
 * and the static newInstance just call the no-argument constructor and return a fresh builder on
 * every call.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewListRemoteIntentBuilderImpl_Factory implements Factory<ReviewListRemoteIntentBuilderImpl> {
  @Override
  public ReviewListRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ReviewListRemoteIntentBuilderImpl newInstance() {
    return new ReviewListRemoteIntentBuilderImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first accessed, giving
   * one lazily built factory.
   */
  private static final class InstanceHolder {
    static final ReviewListRemoteIntentBuilderImpl_Factory INSTANCE = new ReviewListRemoteIntentBuilderImpl_Factory();
  }
}
