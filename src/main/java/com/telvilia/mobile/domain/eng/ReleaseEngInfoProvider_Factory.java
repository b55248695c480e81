/*
 * Dagger factory for ReleaseEngInfoProvider; with no dependencies, each get call returns a new,
 * stateless instance.
 */
package com.telvilia.mobile.domain.eng;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseEngInfoProvider_Factory implements Factory<ReleaseEngInfoProvider> {
  @Override
  public ReleaseEngInfoProvider get() {
    return newInstance();
  }

  public static ReleaseEngInfoProvider newInstance() {
    return new ReleaseEngInfoProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created once, lazily, when this holder class is first loaded by the JVM.
     */
    static final ReleaseEngInfoProvider_Factory INSTANCE = new ReleaseEngInfoProvider_Factory();
  }
}
