/*
 * Dagger Factory for NetworkSharedPreferenceImpl. newInstance() calls its no-argument constructor,
 * and get() delegates to newInstance().
 */
package com.telvilia.mobile.common.network.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkSharedPreferenceImpl_Factory implements Factory<NetworkSharedPreferenceImpl> {
  public static NetworkSharedPreferenceImpl newInstance() {
    return new NetworkSharedPreferenceImpl();
  }

  @Override
  public NetworkSharedPreferenceImpl get() {
    // Nothing is cached, so each get() call builds a new instance.
    return newInstance();
  }

  private static final class InstanceHolder {
    static final NetworkSharedPreferenceImpl_Factory INSTANCE = new NetworkSharedPreferenceImpl_Factory();
  }
}
