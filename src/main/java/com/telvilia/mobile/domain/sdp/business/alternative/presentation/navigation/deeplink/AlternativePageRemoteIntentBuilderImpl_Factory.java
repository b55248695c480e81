/*
 * Dagger factory for the intent builder implementation, which has no dependencies. get() and
 * newInstance() both create a new object on every call, which matches the unscoped binding.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AlternativePageRemoteIntentBuilderImpl_Factory implements Factory<AlternativePageRemoteIntentBuilderImpl> {
  @Override
  public AlternativePageRemoteIntentBuilderImpl get() {
    // get() delegates to newInstance() so that both entry points build the object the same way.
    return newInstance();
  }

  public static AlternativePageRemoteIntentBuilderImpl newInstance() {
    return new AlternativePageRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final AlternativePageRemoteIntentBuilderImpl_Factory INSTANCE = new AlternativePageRemoteIntentBuilderImpl_Factory();
  }
}
