/*
 * Dagger factory that builds a new AsymmetricKeyGeneratorImpl on each get(), handing it the
 * strategy taken from keySpecStrategyProvider.
 */
package com.telvilia.mobile.platform.member.security.key;

import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.AsymmetricKeySpecStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsymmetricKeyGeneratorImpl_Factory implements Factory<AsymmetricKeyGeneratorImpl> {
  private Provider<AsymmetricKeySpecStrategy> keySpecStrategyProvider;

  @Override
  public AsymmetricKeyGeneratorImpl get() {
    // The provider is queried on every call, so each generator gets whatever strategy instance the
    // provider returns at that moment.
    return newInstance(keySpecStrategyProvider.get());
  }

  /**
   * Builds the generator without needing a factory instance; get() goes through here.
   */
  public static AsymmetricKeyGeneratorImpl newInstance(AsymmetricKeySpecStrategy keySpecStrategy) {
    return new AsymmetricKeyGeneratorImpl(keySpecStrategy);
  }
}
