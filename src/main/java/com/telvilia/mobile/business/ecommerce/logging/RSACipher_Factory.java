/*
 * Builds an RSACipher from two byte arrays supplied by separate providers, calling both on each
 * get.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RSACipher_Factory implements Factory<RSACipher> {
  private Provider<byte[]> firstKeyProvider;

  private Provider<byte[]> secondKeyProvider;

  /**
   * Both arguments share the type byte[], so swapping them still compiles; their order must match
   * the RSACipher constructor.
   */
  public static RSACipher newInstance(byte[] firstKey, byte[] secondKey) {
    return new RSACipher(firstKey, secondKey);
  }

  @Override
  public RSACipher get() {
    return newInstance(firstKeyProvider.get(), secondKeyProvider.get());
  }
}
