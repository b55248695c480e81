/*
 * Dagger factory for UriParameterUpdaterImpl, which takes no dependencies: both get and
 * newInstance call its no-argument constructor.
 */
package com.telvilia.mobile.common.network.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UriParameterUpdaterImpl_Factory implements Factory<UriParameterUpdaterImpl> {
  @Override
  public UriParameterUpdaterImpl get() {
    return newInstance();
  }

  public static UriParameterUpdaterImpl newInstance() {
    return new UriParameterUpdaterImpl();
  }

  /**
   * Holds one factory instance, created when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final UriParameterUpdaterImpl_Factory INSTANCE = new UriParameterUpdaterImpl_Factory();
  }
}
