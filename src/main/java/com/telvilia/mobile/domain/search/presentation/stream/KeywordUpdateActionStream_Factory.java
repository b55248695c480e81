/*
 * Dagger Factory for KeywordUpdateActionStream in which get defers to newInstance and no instance
 * is cached, so every call constructs a new stream.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class KeywordUpdateActionStream_Factory implements Factory<KeywordUpdateActionStream> {
  @Override
  public KeywordUpdateActionStream get() {
    return newInstance();
  }

  public static KeywordUpdateActionStream newInstance() {
    return new KeywordUpdateActionStream();
  }

  // Holder class: INSTANCE comes into being lazily on first access to this class.
  private static final class InstanceHolder {
    static final KeywordUpdateActionStream_Factory INSTANCE = new KeywordUpdateActionStream_Factory();
  }
}
