/*
 * Hands the Dagger graph a deal-detail intent builder implementation by routing get() through
 * newInstance(), which always constructs a new object from the no-argument constructor.
 */
package com.telvilia.mobile.domain.travel.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DealDetailRemoteIntentBuilderImpl_Factory implements Factory<DealDetailRemoteIntentBuilderImpl> {
  @Override
  public DealDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  // Requires no dependencies, so callers can also build the implementation directly from this
  // static method; nothing is kept between calls.
  public static DealDetailRemoteIntentBuilderImpl newInstance() {
    return new DealDetailRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final DealDetailRemoteIntentBuilderImpl_Factory INSTANCE = new DealDetailRemoteIntentBuilderImpl_Factory();
  }
}
