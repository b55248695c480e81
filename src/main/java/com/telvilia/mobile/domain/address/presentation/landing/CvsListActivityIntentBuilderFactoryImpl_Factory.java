/*
 * Dagger factory for CvsListActivityIntentBuilderFactoryImpl, which takes no dependencies; get()
 * and the static newInstance both call the no-argument constructor, so a new object is returned on
 * every request.
 */
package com.telvilia.mobile.domain.address.presentation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvsListActivityIntentBuilderFactoryImpl_Factory implements Factory<CvsListActivityIntentBuilderFactoryImpl> {
  @Override
  public CvsListActivityIntentBuilderFactoryImpl get() {
    return newInstance();
  }

  public static CvsListActivityIntentBuilderFactoryImpl newInstance() {
    return new CvsListActivityIntentBuilderFactoryImpl();
  }

  /**
   * Lazy holder: the single factory object is created only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final CvsListActivityIntentBuilderFactoryImpl_Factory INSTANCE = new CvsListActivityIntentBuilderFactoryImpl_Factory();
  }
}
