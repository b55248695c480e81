package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangAdventurerSchemeHandler_Factory implements Factory<CoupangAdventurerSchemeHandler> {
  /**
   * Returns a fresh handler on every call. Nothing is cached because the factory declares no scope
   * and newInstance always uses new.
   */
  @Override
  public CoupangAdventurerSchemeHandler get() {
    return newInstance();
  }

  public static CoupangAdventurerSchemeHandler newInstance() {
    return new CoupangAdventurerSchemeHandler();
  }

  private static final class InstanceHolder {
    static final CoupangAdventurerSchemeHandler_Factory INSTANCE = new CoupangAdventurerSchemeHandler_Factory();
  }
}
