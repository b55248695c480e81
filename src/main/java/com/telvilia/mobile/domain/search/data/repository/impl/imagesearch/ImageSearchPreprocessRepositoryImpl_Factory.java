/*
 * Supplies ImageSearchPreprocessRepositoryImpl objects to Dagger. get() pulls an
 * ImageCoordinatesTransformCalculator from its provider and passes it to newInstance(), which
 * builds a new repository around it.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch;

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageSearchPreprocessRepositoryImpl_Factory implements Factory<ImageSearchPreprocessRepositoryImpl> {
  /**
   * Read once per get() call. Whether successive repositories share one calculator depends on how
   * this provider scopes it.
   */
  private Provider<ImageCoordinatesTransformCalculator> calculatorProvider;

  @Override
  public ImageSearchPreprocessRepositoryImpl get() {
    return newInstance(calculatorProvider.get());
  }

  public static ImageSearchPreprocessRepositoryImpl newInstance(
      ImageCoordinatesTransformCalculator calculator) {
    return new ImageSearchPreprocessRepositoryImpl(calculator);
  }
}
