/*
 * Creates the ObjectDetectionInferenceEngine from a DynamicModuleRepository and an
 * ObjectDetectorInterpreterOptionProvider. get reads the repository provider first and the option
 * provider second. The static proxy forwards both to the companion module method and returns its
 * result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectorInterpreterOptionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ViewModelScoped is stored as metadata only, and the factory keeps no engine, so each get call
 * reaches the module method again. The engine built here is the same type the object detector
 * repository factory takes as a dependency.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideObjectDetectionInferenceEngineFactory implements Factory<ObjectDetectionInferenceEngine> {
  private Provider<DynamicModuleRepository> repositoryProvider;

  private Provider<ObjectDetectorInterpreterOptionProvider> optionProvider;

  @Override
  public ObjectDetectionInferenceEngine get() {
    return proxyProvideObjectDetectionInferenceEngine(repositoryProvider.get(), optionProvider.get());
  }

  public static ObjectDetectionInferenceEngine proxyProvideObjectDetectionInferenceEngine(
      DynamicModuleRepository repository,
      ObjectDetectorInterpreterOptionProvider optionProvider) {
    return Preconditions.d(SearchUseCasesModule.Companion.provideObjectDetectionInferenceEngine(repository, optionProvider));
  }
}
