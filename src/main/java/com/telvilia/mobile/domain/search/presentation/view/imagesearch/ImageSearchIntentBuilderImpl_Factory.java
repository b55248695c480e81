/*
 * Dagger factory that creates ImageSearchIntentBuilderImpl with its no-argument constructor.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageSearchIntentBuilderImpl_Factory implements Factory<ImageSearchIntentBuilderImpl> {
  /**
   * Returns a new builder on every call; the empty ScopeMetadata records no scope for it.
   */
  @Override
  public ImageSearchIntentBuilderImpl get() {
    return newInstance();
  }

  public static ImageSearchIntentBuilderImpl newInstance() {
    return new ImageSearchIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final ImageSearchIntentBuilderImpl_Factory INSTANCE = new ImageSearchIntentBuilderImpl_Factory();
  }
}
