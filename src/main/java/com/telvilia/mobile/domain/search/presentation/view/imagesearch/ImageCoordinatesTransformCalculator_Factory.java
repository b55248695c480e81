/*
 * Dagger factory for ImageCoordinatesTransformCalculator, which needs an Android Context.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageCoordinatesTransformCalculator_Factory implements Factory<ImageCoordinatesTransformCalculator> {
  private Provider<Context> contextProvider;

  /**
   * Each call asks contextProvider for a Context and builds a new calculator; the empty
   * ScopeMetadata records no scope.
   */
  @Override
  public ImageCoordinatesTransformCalculator get() {
    return newInstance(contextProvider.get());
  }

  public static ImageCoordinatesTransformCalculator newInstance(Context context) {
    return new ImageCoordinatesTransformCalculator(context);
  }
}
