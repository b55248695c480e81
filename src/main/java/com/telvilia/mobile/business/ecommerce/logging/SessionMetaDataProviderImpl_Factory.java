/*
 * Creates a SessionMetaDataProviderImpl from a Context and a DeviceUser, taking both from
 * providers anew each time get runs, so every call returns a new instance.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means the supplied Context is the application's, which outlives
 * any single screen.
 */
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class SessionMetaDataProviderImpl_Factory implements Factory<SessionMetaDataProviderImpl> {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> userProvider;

  /**
   * Lets callers that already hold a Context and DeviceUser construct directly.
   */
  public static SessionMetaDataProviderImpl newInstance(Context context, DeviceUser user) {
    return new SessionMetaDataProviderImpl(context, user);
  }

  @Override
  public SessionMetaDataProviderImpl get() {
    return newInstance(contextProvider.get(), userProvider.get());
  }
}
