/*
 * Dagger Factory that builds a ValidationLoggerImpl from a map supplied by its single provider.
 */
package com.telvilia.mobile.common.malfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidationLoggerImpl_Factory implements Factory<ValidationLoggerImpl> {
  private final Provider<Map> urlRefinerMapProvider;

  public ValidationLoggerImpl_Factory(
      Provider<Map> urlRefinerMapProvider) {
    this.urlRefinerMapProvider = urlRefinerMapProvider;
  }

  @Override
  public ValidationLoggerImpl get() {
    // The map is fetched again on every get, so each call constructs a separate logger;
    // newInstance accepts a map directly.
    return newInstance(urlRefinerMapProvider.get());
  }

  public static ValidationLoggerImpl newInstance(Map urlRefinerMap) {
    return new ValidationLoggerImpl(urlRefinerMap);
  }
}
