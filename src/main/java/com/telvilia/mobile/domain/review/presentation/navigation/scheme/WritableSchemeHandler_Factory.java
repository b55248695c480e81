/*
 * Dagger Factory for WritableSchemeHandler: get delegates to newInstance, which constructs a
 * distinct handler per call since the constructor takes no arguments.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WritableSchemeHandler_Factory implements Factory<WritableSchemeHandler> {
  @Override
  public WritableSchemeHandler get() {
    return newInstance();
  }

  public static WritableSchemeHandler newInstance() {
    return new WritableSchemeHandler();
  }

  /**
   * INSTANCE is built only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final WritableSchemeHandler_Factory INSTANCE = new WritableSchemeHandler_Factory();
  }
}
