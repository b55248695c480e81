/*
 * Dagger factory for EatsLandingSchemeHandler, which needs no dependencies. get delegates to
 * newInstance, so each call constructs a new handler rather than reusing one. The nested holder
 * keeps a single factory object.
 */
package com.telvilia.mobile.domain.eats.landing.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EatsLandingSchemeHandler_Factory implements Factory<EatsLandingSchemeHandler> {
  @Override
  public EatsLandingSchemeHandler get() {
    return newInstance();
  }

  public static EatsLandingSchemeHandler newInstance() {
    return new EatsLandingSchemeHandler();
  }

  private static final class InstanceHolder {
    static final EatsLandingSchemeHandler_Factory INSTANCE = new EatsLandingSchemeHandler_Factory();
  }
}
