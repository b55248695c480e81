/*
 * Builds UpperFunnelRepositoryImpl for Dagger: get delegates to the static newInstance, which
 * calls the no-argument constructor, so every get returns a new object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.upperfunnel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpperFunnelRepositoryImpl_Factory implements Factory<UpperFunnelRepositoryImpl> {
  @Override
  public UpperFunnelRepositoryImpl get() {
    return newInstance();
  }

  public static UpperFunnelRepositoryImpl newInstance() {
    return new UpperFunnelRepositoryImpl();
  }

  /**
   * Nested holder class; the JVM creates its single factory only when this class is first touched.
   */
  private static final class InstanceHolder {
    static final UpperFunnelRepositoryImpl_Factory INSTANCE = new UpperFunnelRepositoryImpl_Factory();
  }
}
