/*
 * Dagger factory for SnSNotificationManagerImpl: get() takes a NetworkUtilProvider from its
 * provider and hands it to newInstance.
 */
package com.telvilia.mobile.domain.notification.widget;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SnSNotificationManagerImpl_Factory implements Factory<SnSNotificationManagerImpl> {
  private Provider<NetworkUtilProvider> provider;

  @Override
  public SnSNotificationManagerImpl get() {
    return newInstance(provider.get());
  }

  /**
   * Being in the same package lets it call the constructor, which has no public modifier.
   */
  public static SnSNotificationManagerImpl newInstance(NetworkUtilProvider netUtilProvider) {
    return new SnSNotificationManagerImpl(netUtilProvider);
  }
}
