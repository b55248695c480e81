/*
 * Produces ABTestDefaultDataSourceImpl instances, which take no dependencies, so get simply calls
 * the no-argument constructor and returns a new object each time.
 */
package com.telvilia.mobile.business.ecommerce.market;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ABTestDefaultDataSourceImpl_Factory implements Factory<ABTestDefaultDataSourceImpl> {
  /**
   * Holder idiom: class initialization runs once, on first access, so even concurrent first use
   * sees a single factory.
   */
  private static final class InstanceHolder {
    static final ABTestDefaultDataSourceImpl_Factory INSTANCE = new ABTestDefaultDataSourceImpl_Factory();
  }

  public static ABTestDefaultDataSourceImpl newInstance() {
    return new ABTestDefaultDataSourceImpl();
  }

  @Override
  public ABTestDefaultDataSourceImpl get() {
    return newInstance();
  }
}
