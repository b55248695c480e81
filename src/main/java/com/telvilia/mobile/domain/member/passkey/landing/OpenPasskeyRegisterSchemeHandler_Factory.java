/*
 * Dagger factory for OpenPasskeyRegisterSchemeHandler. Unlike the factories that call get on their
 * providers, it passes the provider object itself to the handler, which leaves it to the handler
 * to decide when to resolve the dependency.
 */
package com.telvilia.mobile.domain.member.passkey.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenPasskeyRegisterSchemeHandler_Factory implements Factory<OpenPasskeyRegisterSchemeHandler> {
  private Provider provider;

  @Override
  public OpenPasskeyRegisterSchemeHandler get() {
    return newInstance(provider);
  }

  // Accepts any javax.inject.Provider and passes it to the constructor unchanged.
  public static OpenPasskeyRegisterSchemeHandler newInstance(
      javax.inject.Provider provider) {
    return new OpenPasskeyRegisterSchemeHandler(provider);
  }
}
