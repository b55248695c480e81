/*
 * Dagger factory for ImagePageSchemeHandler; get() passes the handler provider itself, not a
 * resolved value, so the handler decides when to obtain that dependency.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImagePageSchemeHandler_Factory implements Factory<ImagePageSchemeHandler> {
  private Provider handlerProvider;

  @Override
  public ImagePageSchemeHandler get() {
    return newInstance(handlerProvider);
  }

  /**
   * Static builder that can be used without a factory instance.
   */
  public static ImagePageSchemeHandler newInstance(javax.inject.Provider handlerProvider) {
    return new ImagePageSchemeHandler(handlerProvider);
  }
}
