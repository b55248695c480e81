/*
 * Builds ObjectDetectionInferenceEngineImpl for Dagger from a DynamicModuleRepository and an
 * ObjectDetectorInterpreterOptionProvider. get() reads both providers and forwards the values to
 * newInstance(), which calls the two-argument constructor, so each call yields a new engine.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch;

import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectorInterpreterOptionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObjectDetectionInferenceEngineImpl_Factory implements Factory<ObjectDetectionInferenceEngineImpl> {
  private Provider<DynamicModuleRepository> repositoryProvider;

  /**
   * Yields the option provider by its contract type, so the engine never depends on a concrete
   * implementation class.
   */
  private Provider<ObjectDetectorInterpreterOptionProvider> interpreterOptionProvider;

  @Override
  public ObjectDetectionInferenceEngineImpl get() {
    return newInstance(repositoryProvider.get(), interpreterOptionProvider.get());
  }

  /**
   * Static, so a caller that already holds both values can build an engine without a factory
   * instance.
   */
  public static ObjectDetectionInferenceEngineImpl newInstance(
      DynamicModuleRepository repository, ObjectDetectorInterpreterOptionProvider interpreterOptionProvider) {
    return new ObjectDetectionInferenceEngineImpl(repository, interpreterOptionProvider);
  }
}
