/*
 * Dagger-generated factory producing IxidProviderImpl with no dependencies. get builds a fresh
 * instance on each call, and a lazily loaded holder keeps one shared factory.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IxidProviderImpl_Factory implements Factory<IxidProviderImpl> {
  public static IxidProviderImpl newInstance() {
    return new IxidProviderImpl();
  }

  @Override
  public IxidProviderImpl get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final IxidProviderImpl_Factory INSTANCE = new IxidProviderImpl_Factory();
  }
}
