/*
 * Dagger factory for MlpModelProviderImpl: get delegates to newInstance, which calls the
 * no-argument constructor, so every call returns a new object and any sharing comes from the
 * binding's scope.
 */
package com.telvilia.mobile.domain.mlp.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpModelProviderImpl_Factory implements Factory<MlpModelProviderImpl> {
  @Override
  public MlpModelProviderImpl get() {
    return newInstance();
  }

  public static MlpModelProviderImpl newInstance() {
    return new MlpModelProviderImpl();
  }

  /**
   * Shared factory, created only when InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final MlpModelProviderImpl_Factory INSTANCE = new MlpModelProviderImpl_Factory();
  }
}
