/*
 * Dagger factory that supplies MyCoupangUrlParamsBuilderImpl. It has no dependencies, so get()
 * just delegates to newInstance(), which calls the no-argument constructor on every request.
 */
package com.telvilia.mobile.domain.mycoupang.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MyCoupangUrlParamsBuilderImpl_Factory implements Factory<MyCoupangUrlParamsBuilderImpl> {
  @Override
  public MyCoupangUrlParamsBuilderImpl get() {
    return newInstance();
  }

  public static MyCoupangUrlParamsBuilderImpl newInstance() {
    return new MyCoupangUrlParamsBuilderImpl();
  }

  /**
   * Holds one shared factory instance, which the JVM creates only when this holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    static final MyCoupangUrlParamsBuilderImpl_Factory INSTANCE = new MyCoupangUrlParamsBuilderImpl_Factory();
  }
}
