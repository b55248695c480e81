/*
 * Dagger factory for the handler. get() delegates to the static newInstance, which builds a new
 * handler on every call. The handler receives the Provider itself, not a value taken from it.
 */
package com.telvilia.mobile.domain.livestream.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoupangPickSchemaHandler_Factory implements Factory<CoupangPickSchemaHandler> {
  private Provider dependencyProvider;

  @Override
  public CoupangPickSchemaHandler get() {
    return newInstance(dependencyProvider);
  }

  public static CoupangPickSchemaHandler newInstance(
      javax.inject.Provider dependencyProvider) {
    return new CoupangPickSchemaHandler(dependencyProvider);
  }
}
