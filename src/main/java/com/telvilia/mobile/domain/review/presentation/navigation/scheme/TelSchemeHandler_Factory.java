/*
 * Dagger Factory for TelSchemeHandler: get forwards to newInstance, which builds a new handler on
 * each call with its no-argument constructor.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelSchemeHandler_Factory implements Factory<TelSchemeHandler> {
  @Override
  public TelSchemeHandler get() {
    return newInstance();
  }

  public static TelSchemeHandler newInstance() {
    return new TelSchemeHandler();
  }

  /**
   * INSTANCE is created lazily when this holder is first read.
   */
  private static final class InstanceHolder {
    static final TelSchemeHandler_Factory INSTANCE = new TelSchemeHandler_Factory();
  }
}
