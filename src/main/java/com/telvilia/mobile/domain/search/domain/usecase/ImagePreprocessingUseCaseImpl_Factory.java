/*
 * Dagger-generated, unscoped factory that builds an ImagePreprocessingUseCaseImpl from an
 * ObjectDetectorImagePreprocessor; get() returns a new instance on every call.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImagePreprocessingUseCaseImpl_Factory implements Factory<ImagePreprocessingUseCaseImpl> {
    private Provider<ObjectDetectorImagePreprocessor> preprocessorProvider;

    public static ImagePreprocessingUseCaseImpl newInstance(ObjectDetectorImagePreprocessor preprocessor) {
        return new ImagePreprocessingUseCaseImpl(preprocessor);
    }

    @Override
    public ImagePreprocessingUseCaseImpl get() {
        // Takes the dependency from its provider on each call, so whether the preprocessor is
        // shared depends on how that provider is scoped.
        return newInstance((ObjectDetectorImagePreprocessor) preprocessorProvider.get());
    }
}
