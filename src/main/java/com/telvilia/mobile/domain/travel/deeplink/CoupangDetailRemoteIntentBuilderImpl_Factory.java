/*
 * Supplies a new travel-deeplink builder implementation to the Dagger graph: get() delegates to
 * newInstance(), which calls the no-argument constructor, so each call returns a separate object.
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
public final class CoupangDetailRemoteIntentBuilderImpl_Factory implements Factory<CoupangDetailRemoteIntentBuilderImpl> {
  @Override
  public CoupangDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  // Static so a builder can be created without a factory object; the empty scope metadata means
  // this class caches nothing between calls.
  public static CoupangDetailRemoteIntentBuilderImpl newInstance() {
    return new CoupangDetailRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final CoupangDetailRemoteIntentBuilderImpl_Factory INSTANCE = new CoupangDetailRemoteIntentBuilderImpl_Factory();
  }
}
