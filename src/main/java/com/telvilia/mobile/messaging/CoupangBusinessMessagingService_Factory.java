/*
 * Dagger-generated, unscoped factory for the messaging service. get takes a delegate from its
 * provider and hands it to newInstance, which wraps it in a newly constructed service. Because
 * nothing caches the result, each get call creates a separate service instance.
 */
package com.telvilia.mobile.messaging;

import com.telvilia.mobile.domain.notification.interfaces.module.FirebaseMessagingServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangBusinessMessagingService_Factory implements Factory<CoupangBusinessMessagingService> {
  private Provider<FirebaseMessagingServiceDelegate> delegateProvider;

  @Override
  public CoupangBusinessMessagingService get() {
    return newInstance(delegateProvider.get());
  }

  public static CoupangBusinessMessagingService newInstance(
      FirebaseMessagingServiceDelegate delegate) {
    return new CoupangBusinessMessagingService(delegate);
  }
}
