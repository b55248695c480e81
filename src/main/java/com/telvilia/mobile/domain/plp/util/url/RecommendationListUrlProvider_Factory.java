/*
 * Dagger factory that builds RecommendationListUrlProvider around a UrlParamsBuilderProvider. get
 * reads a builder provider from the injected Provider on every call and passes it to newInstance,
 * which calls the constructor.
 */
package com.telvilia.mobile.domain.plp.util.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationListUrlProvider_Factory implements Factory<RecommendationListUrlProvider> {
  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  public RecommendationListUrlProvider_Factory(
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider) {
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  @Override
  public RecommendationListUrlProvider get() {
    // Each call may receive a new or a shared UrlParamsBuilderProvider, depending on how the
    // binding is scoped.
    return newInstance(urlParamsBuilderProvider.get());
  }

  public static RecommendationListUrlProvider newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    return new RecommendationListUrlProvider(urlParamsBuilderProvider);
  }
}
