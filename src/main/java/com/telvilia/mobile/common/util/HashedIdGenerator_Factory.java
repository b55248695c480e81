/*
 * Dagger Factory that builds HashedIdGenerator from a Hasher and a Base64Encoder, each read from
 * its own Provider.
 */
package com.telvilia.mobile.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HashedIdGenerator_Factory implements Factory<HashedIdGenerator> {
  private final Provider<Hasher> hasherProvider;

  private final Provider<Base64Encoder> encoderProvider;

  public HashedIdGenerator_Factory(Provider<Hasher> hasherProvider,
      Provider<Base64Encoder> encoderProvider) {
    this.hasherProvider = hasherProvider;
    this.encoderProvider = encoderProvider;
  }

  /**
   * Both providers are read on each call and nothing is cached, so every get returns a new
   * HashedIdGenerator.
   */
  @Override
  public HashedIdGenerator get() {
    return newInstance(hasherProvider.get(), encoderProvider.get());
  }

  public static HashedIdGenerator newInstance(Hasher hasher, Base64Encoder encoder) {
    return new HashedIdGenerator(hasher, encoder);
  }
}
