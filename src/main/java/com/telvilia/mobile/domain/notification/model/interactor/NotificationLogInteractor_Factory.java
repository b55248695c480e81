/*
 * Dagger factory for NotificationLogInteractor. get() fetches the ReferrerStore from its provider
 * and passes it to newInstance, so each call yields a new interactor; newInstance also lets
 * callers construct one directly from a store they already hold.
 */
package com.telvilia.mobile.domain.notification.model.interactor;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationLogInteractor_Factory implements Factory<NotificationLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public NotificationLogInteractor get() {
    return newInstance(storeProvider.get());
  }

  public static NotificationLogInteractor newInstance(ReferrerStore store) {
    return new NotificationLogInteractor(store);
  }
}
