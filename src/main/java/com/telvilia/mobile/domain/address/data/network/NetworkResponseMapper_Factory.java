/*
 * Dagger factory that builds a NetworkResponseMapper with no dependencies, and its empty scope
 * metadata marks the binding unscoped.
 */
package com.telvilia.mobile.domain.address.data.network;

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
public final class NetworkResponseMapper_Factory implements Factory<NetworkResponseMapper> {
  // Creates a fresh mapper on every call, because nothing is cached here.
  @Override
  public NetworkResponseMapper get() {
    return newInstance();
  }

  public static NetworkResponseMapper newInstance() {
    return new NetworkResponseMapper();
  }

  // INSTANCE is constructed only when this holder class is first initialized, following JVM lazy
  // class initialization.
  private static final class InstanceHolder {
    static final NetworkResponseMapper_Factory INSTANCE = new NetworkResponseMapper_Factory();
  }
}
