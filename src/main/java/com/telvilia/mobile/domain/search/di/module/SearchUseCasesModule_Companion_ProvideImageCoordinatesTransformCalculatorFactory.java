/*
 * Creates an ImageCoordinatesTransformCalculator from an injected Context. get reads
 * contextProvider, and the static proxy passes it to the companion module method, returning its
 * result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded ApplicationContext qualifier is Hilt's marker for the application-level Context.
 * The ViewModelScoped name is kept as metadata only.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideImageCoordinatesTransformCalculatorFactory implements Factory<ImageCoordinatesTransformCalculator> {
  private Provider<Context> contextProvider;

  @Override
  public ImageCoordinatesTransformCalculator get() {
    return proxyProvideImageCoordinatesTransformCalculator(contextProvider.get());
  }

  public static ImageCoordinatesTransformCalculator proxyProvideImageCoordinatesTransformCalculator(
      Context context) {
    return Preconditions.d(SearchUseCasesModule.Companion.provideImageCoordinatesTransformCalculator(context));
  }
}
