/*
 * Dagger factory for BlankDetectionProvider, which has no dependencies; get calls newInstance to
 * construct it. The singleton scope metadata makes Dagger keep one instance per component, so the
 * factory output is reused.
 */
package com.telvilia.mobile.common.blankdetection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BlankDetectionProvider_Factory implements Factory<BlankDetectionProvider> {
  @Override
  public BlankDetectionProvider get() {
    return newInstance();
  }

  public static BlankDetectionProvider newInstance() {
    return new BlankDetectionProvider();
  }

  private static final class InstanceHolder {
    static final BlankDetectionProvider_Factory INSTANCE = new BlankDetectionProvider_Factory();
  }
}
