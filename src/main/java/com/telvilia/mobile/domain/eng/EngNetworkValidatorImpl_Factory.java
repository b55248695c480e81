/*
 * Dagger factory for EngNetworkValidatorImpl; it takes no dependencies and each get call returns a
 * newly constructed validator.
 */
package com.telvilia.mobile.domain.eng;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngNetworkValidatorImpl_Factory implements Factory<EngNetworkValidatorImpl> {
  @Override
  public EngNetworkValidatorImpl get() {
    return newInstance();
  }

  public static EngNetworkValidatorImpl newInstance() {
    return new EngNetworkValidatorImpl();
  }

  /**
   * One stateless factory is enough, created lazily when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final EngNetworkValidatorImpl_Factory INSTANCE = new EngNetworkValidatorImpl_Factory();
  }
}
