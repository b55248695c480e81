/*
 * Dagger-generated, singleton-scoped factory for ConnectionWarmer. get takes a BuildTargetProvider
 * from its provider field and passes it to newInstance. newInstance constructs the warmer directly
 * from whatever provider it is handed.
 */
package com.telvilia.mobile.network;

import com.telvilia.mobile.BuildTargetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectionWarmer_Factory implements Factory<ConnectionWarmer> {
  private Provider<BuildTargetProvider> buildTargetProvider;

  @Override
  public ConnectionWarmer get() {
    return newInstance(buildTargetProvider.get());
  }

  public static ConnectionWarmer newInstance(BuildTargetProvider buildTargetProvider) {
    return new ConnectionWarmer(buildTargetProvider);
  }
}
