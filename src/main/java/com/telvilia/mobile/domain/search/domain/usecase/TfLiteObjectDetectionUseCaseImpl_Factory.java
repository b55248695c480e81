/*
 * Dagger-generated, unscoped factory that wires an ObjectDetectorRepository and an
 * ObjectDetectorPostProcessor into a new TfLiteObjectDetectionUseCaseImpl on each get() call.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TfLiteObjectDetectionUseCaseImpl_Factory implements Factory<TfLiteObjectDetectionUseCaseImpl> {
    private Provider<ObjectDetectorRepository> repositoryProvider;
    private Provider<ObjectDetectorPostProcessor> processorProvider;

    /**
     * The repository comes first and the post-processor second, matching the constructor;
     * newInstance builds the use case without going through providers.
     */
    public static TfLiteObjectDetectionUseCaseImpl newInstance(ObjectDetectorRepository repository, ObjectDetectorPostProcessor processor) {
        return new TfLiteObjectDetectionUseCaseImpl(repository, processor);
    }

    @Override
    public TfLiteObjectDetectionUseCaseImpl get() {
        // Both providers are queried on every call, so no use case instance is reused here.
        return newInstance((ObjectDetectorRepository) repositoryProvider.get(), (ObjectDetectorPostProcessor) processorProvider.get());
    }
}
