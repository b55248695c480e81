/*
 * Creates travel-detail intent builder implementations for Dagger: get() forwards to
 * newInstance(), which runs the no-argument constructor, so repeated calls never share an
 * instance.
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
public final class TravelDetailRemoteIntentBuilderImpl_Factory implements Factory<TravelDetailRemoteIntentBuilderImpl> {
  @Override
  public TravelDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  // Static entry that needs no inputs, letting the builder be made without holding a factory; the
  // unscoped metadata means no instance is reused.
  public static TravelDetailRemoteIntentBuilderImpl newInstance() {
    return new TravelDetailRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final TravelDetailRemoteIntentBuilderImpl_Factory INSTANCE = new TravelDetailRemoteIntentBuilderImpl_Factory();
  }
}
