/*
 * Builds the ObjectDetectorRepository from five dependencies: the object detection model data
 * source, the inference engine, the Crashlytics wrapper, a RelativeTimeProvider and a
 * CoroutineDispatcher. get fetches them from their providers in that order, and the static proxy
 * hands them to the companion module method. The proxy returns the module's result after
 * Preconditions.d. The inference engine is the type produced by the ObjectDetectionInferenceEngine
 * factory.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine;
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IODispatcher qualifier name is recorded alongside the ViewModelScoped scope. Both are
 * metadata only, and get keeps no repository between calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideObjectDetectorRepositoryFactory implements Factory<ObjectDetectorRepository> {
  private Provider<ObjectDetectionModelDataSource> sourceProvider;

  private Provider<ObjectDetectionInferenceEngine> engineProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<RelativeTimeProvider> timeProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ObjectDetectorRepository get() {
    // Providers are queried left to right, so a failure fetching the data source stops the build
    // before the engine, wrapper, time provider or dispatcher is requested.
    return proxyProvideObjectDetectorRepository(sourceProvider.get(), engineProvider.get(), wrapperProvider.get(), timeProvider.get(), dispatcherProvider.get());
  }

  public static ObjectDetectorRepository proxyProvideObjectDetectorRepository(
      ObjectDetectionModelDataSource source, ObjectDetectionInferenceEngine engine,
      CrashlyticsWrapper wrapper, RelativeTimeProvider timeProvider,
      CoroutineDispatcher dispatcher) {
    return Preconditions.d(SearchUseCasesModule.Companion.provideObjectDetectorRepository(source, engine, wrapper, timeProvider, dispatcher));
  }
}
