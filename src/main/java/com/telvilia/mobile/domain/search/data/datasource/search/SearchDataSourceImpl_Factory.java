/*
 * Builds SearchDataSourceImpl for Dagger from seven dependencies. Five come straight from their
 * providers on each get call: the network, a search latency tracker, an image-load latency
 * tracker, the abnormal API validator provider and an availability validator. The image prefetcher
 * factory also comes directly from its provider. The last dependency, a response parser, is passed
 * as a Lazy. The qualifier metadata lists the three qualifiers used to choose the two trackers and
 * the parser among bindings of the same type. Argument order in newInstance must match the
 * implementation constructor, since both trackers and all dependencies are passed by position.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

import com.telvilia.mobile.common.malfunction.AvailabilityValidator;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "com.telvilia.mobile.domain.search.di.module.SearchLatencyTracker",
    "com.telvilia.mobile.domain.search.di.module.SearchLatencyAddImageLoadTracker",
    "com.telvilia.mobile.domain.search.di.qualifier.SearchResponseParser"
})
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDataSourceImpl_Factory implements Factory<SearchDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<SearchLatencyTrackerInteractor> latencyTrackerProvider;

  private Provider<SearchLatencyAddImageLoadTrackerInteractor> imageLoadTrackerProvider;

  private Provider<EcommerceAbnormalApiValidatorProvider> abnormalApiValidatorProvider;

  private Provider<AvailabilityValidator> availabilityValidatorProvider;

  private Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  // Raw-typed provider for the dependency wrapped as Lazy, so its type is not checked at compile
  // time.
  private Provider lazyProvider;

  @Override
  public SearchDataSourceImpl get() {
    // Every call to get builds a new instance, but the lazy dependency created inside it is
    // resolved at most once for that instance.
    return newInstance(networkProvider.get(), latencyTrackerProvider.get(), imageLoadTrackerProvider.get(), abnormalApiValidatorProvider.get(), availabilityValidatorProvider.get(), imagePrefetcherFactoryProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  // Lets callers build the data source directly with existing dependencies, skipping the
  // providers.
  public static SearchDataSourceImpl newInstance(CoupangNetwork network,
      SearchLatencyTrackerInteractor latencyTracker,
      SearchLatencyAddImageLoadTrackerInteractor imageLoadTracker,
      EcommerceAbnormalApiValidatorProvider abnormalApiValidator,
      AvailabilityValidator availabilityValidator,
      ImagePrefetcherFactory imagePrefetcherFactory, Lazy lazy) {
    return new SearchDataSourceImpl(network, latencyTracker, imageLoadTracker, abnormalApiValidator, availabilityValidator, imagePrefetcherFactory, lazy);
  }
}
