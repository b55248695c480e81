/*
 * Dagger-generated, unscoped factory that builds a TFLiteObjectDetectionPostProcessor from a
 * Context and an ImageCoordinatesTransformCalculator; get() resolves both providers and forwards
 * them to newInstance, so every call returns a new instance.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.content.Context;

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context must be the Hilt ApplicationContext binding, so it lives as long as the application
 * and not a single screen.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TFLiteObjectDetectionPostProcessor_Factory implements Factory<TFLiteObjectDetectionPostProcessor> {
    private Provider<Context> contextProvider;
    private Provider<ImageCoordinatesTransformCalculator> calculatorProvider;

    public static TFLiteObjectDetectionPostProcessor newInstance(Context context, ImageCoordinatesTransformCalculator calculator) {
        return new TFLiteObjectDetectionPostProcessor(context, calculator);
    }

    @Override
    public TFLiteObjectDetectionPostProcessor get() {
        // The argument order, context first and calculator second, matches newInstance and the
        // constructor.
        return newInstance((Context) contextProvider.get(), (ImageCoordinatesTransformCalculator) calculatorProvider.get());
    }
}
