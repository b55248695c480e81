/*
 * Dagger factory for SignUpSchemeHandler, which has no dependencies. get simply delegates to
 * newInstance, so each call returns a new handler.
 */
package com.telvilia.mobile.domain.member.login.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpSchemeHandler_Factory implements Factory<SignUpSchemeHandler> {
  // Holds one shared factory instance, which is created when this nested class is first loaded.
  private static final class InstanceHolder {
    static final SignUpSchemeHandler_Factory INSTANCE = new SignUpSchemeHandler_Factory();
  }

  @Override
  public SignUpSchemeHandler get() {
    return newInstance();
  }

  public static SignUpSchemeHandler newInstance() {
    return new SignUpSchemeHandler();
  }
}
