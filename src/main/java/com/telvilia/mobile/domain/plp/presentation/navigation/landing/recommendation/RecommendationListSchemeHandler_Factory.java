/*
 * Dagger factory that builds RecommendationListSchemeHandler instances: get() takes a
 * RecommendationRemoteIntentBuilder from the stored provider and passes it to newInstance, which
 * calls the constructor.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.recommendation;

import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationListSchemeHandler_Factory implements Factory<RecommendationListSchemeHandler> {
  private final Provider<RecommendationRemoteIntentBuilder> builderProvider;

  public RecommendationListSchemeHandler_Factory(
      Provider<RecommendationRemoteIntentBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public RecommendationListSchemeHandler get() {
    // The provider is queried on every call, and newInstance always calls the constructor, so each
    // get() returns a new handler.
    return newInstance(builderProvider.get());
  }

  public static RecommendationListSchemeHandler newInstance(RecommendationRemoteIntentBuilder builder) {
    return new RecommendationListSchemeHandler(builder);
  }
}
