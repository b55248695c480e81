/*
 * Creates ObjectDetectorRepositoryImplV2 for Dagger from five dependencies: a model data source,
 * an inference engine, a Crashlytics wrapper, a relative time provider and a coroutine dispatcher.
 * get() reads each provider once and passes the values to newInstance() in constructor order, so
 * every call yields a new repository. The qualifier metadata names IODispatcher, so the dispatcher
 * is the binding carrying that qualifier.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class ObjectDetectorRepositoryImplV2_Factory implements Factory<ObjectDetectorRepositoryImplV2> {
  private Provider<ObjectDetectionModelDataSource> sourceProvider;

  private Provider<ObjectDetectionInferenceEngine> engineProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<RelativeTimeProvider> timeProvider;

  /**
   * Must supply the IODispatcher-qualified dispatcher. Under Dagger keys, an unqualified
   * CoroutineDispatcher binding is a different dependency.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ObjectDetectorRepositoryImplV2 get() {
    return newInstance(sourceProvider.get(), engineProvider.get(), wrapperProvider.get(), timeProvider.get(), dispatcherProvider.get());
  }

  public static ObjectDetectorRepositoryImplV2 newInstance(ObjectDetectionModelDataSource source,
      ObjectDetectionInferenceEngine engine, CrashlyticsWrapper wrapper, RelativeTimeProvider time,
      CoroutineDispatcher dispatcher) {
    return new ObjectDetectorRepositoryImplV2(source, engine, wrapper, time, dispatcher);
  }
}
