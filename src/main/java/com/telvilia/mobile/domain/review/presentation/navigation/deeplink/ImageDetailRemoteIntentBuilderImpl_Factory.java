/*
 * Dagger factory that hands out ImageDetailRemoteIntentBuilderImpl instances; the target has no
 * constructor dependencies, so get and newInstance just call its no-argument constructor.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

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
public final class ImageDetailRemoteIntentBuilderImpl_Factory implements Factory<ImageDetailRemoteIntentBuilderImpl> {
  @Override
  public ImageDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ImageDetailRemoteIntentBuilderImpl newInstance() {
    return new ImageDetailRemoteIntentBuilderImpl();
  }

  // Holds the shared factory instance, which is created lazily when this holder class is first
  // loaded.
  private static final class InstanceHolder {
    static final ImageDetailRemoteIntentBuilderImpl_Factory INSTANCE = new ImageDetailRemoteIntentBuilderImpl_Factory();
  }
}
