/*
 * Dagger Factory yielding ImeUIStream; get simply returns newInstance(), a freshly constructed
 * stream with no caching in between.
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
public final class ImeUIStream_Factory implements Factory<ImeUIStream> {
  @Override
  public ImeUIStream get() {
    return newInstance();
  }

  public static ImeUIStream newInstance() {
    return new ImeUIStream();
  }

  // The JVM creates this single factory only when the holder class is first initialized.
  private static final class InstanceHolder {
    static final ImeUIStream_Factory INSTANCE = new ImeUIStream_Factory();
  }
}
