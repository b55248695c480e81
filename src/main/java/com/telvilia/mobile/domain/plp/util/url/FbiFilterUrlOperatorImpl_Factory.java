/*
 * Dagger factory for FbiFilterUrlOperatorImpl, which has no dependencies. get delegates to
 * newInstance, which builds a new operator on every call.
 */
package com.telvilia.mobile.domain.plp.util.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FbiFilterUrlOperatorImpl_Factory implements Factory<FbiFilterUrlOperatorImpl> {
  @Override
  public FbiFilterUrlOperatorImpl get() {
    return newInstance();
  }

  public static FbiFilterUrlOperatorImpl newInstance() {
    return new FbiFilterUrlOperatorImpl();
  }

  /**
   * Holder class that creates the shared factory instance only when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final FbiFilterUrlOperatorImpl_Factory INSTANCE = new FbiFilterUrlOperatorImpl_Factory();
  }
}
