/*
 * Dagger Factory for DisabledCartUiStateRepository, which needs no dependencies. get calls
 * newInstance, which runs the no-argument constructor.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DisabledCartUiStateRepository_Factory implements Factory<DisabledCartUiStateRepository> {
  @Override
  public DisabledCartUiStateRepository get() {
    return newInstance();
  }

  public static DisabledCartUiStateRepository newInstance() {
    return new DisabledCartUiStateRepository();
  }

  private static final class InstanceHolder {
    static final DisabledCartUiStateRepository_Factory INSTANCE = new DisabledCartUiStateRepository_Factory();
  }
}
