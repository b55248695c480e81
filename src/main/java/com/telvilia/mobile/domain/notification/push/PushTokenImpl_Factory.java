/*
 * Dagger factory for the dependency-free PushTokenImpl, where get() and newInstance each return a
 * new instance. InstanceHolder holds one shared factory, which is created when the holder class is
 * first accessed.
 */
package com.telvilia.mobile.domain.notification.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenImpl_Factory implements Factory<PushTokenImpl> {
  @Override
  public PushTokenImpl get() {
    return newInstance();
  }

  public static PushTokenImpl newInstance() {
    return new PushTokenImpl();
  }

  private static final class InstanceHolder {
    static final PushTokenImpl_Factory INSTANCE = new PushTokenImpl_Factory();
  }
}
