/*
 * Builds an EncryptIdGenerator from a Cipher, a Base64Encoder and a String, each taken from its
 * own provider whenever get runs.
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
public final class EncryptIdGenerator_Factory implements Factory<EncryptIdGenerator> {
  private Provider<Cipher> cipherProvider;

  private Provider<Base64Encoder> encoderProvider;

  private Provider<String> stringProvider;

  /**
   * Direct construction path for callers that already hold all three values; get routes through
   * here too.
   */
  public static EncryptIdGenerator newInstance(Cipher cipher, Base64Encoder encoder, String str) {
    return new EncryptIdGenerator(cipher, encoder, str);
  }

  @Override
  public EncryptIdGenerator get() {
    // A new EncryptIdGenerator is made on every call; only the provided dependencies may be
    // shared.
    return newInstance(cipherProvider.get(), encoderProvider.get(), stringProvider.get());
  }
}
