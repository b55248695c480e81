/*
 * Dagger factory for the recommendation intent builder, which has no dependencies, so each get()
 * call just builds a new instance.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.deeplink.recommendation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationRemoteIntentBuilderImpl_Factory implements Factory<RecommendationRemoteIntentBuilderImpl> {
  @Override
  public RecommendationRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static RecommendationRemoteIntentBuilderImpl newInstance() {
    return new RecommendationRemoteIntentBuilderImpl();
  }

  /**
   * Lazy holder for one shared factory. The JVM creates INSTANCE the first time the holder class
   * is used, which is enough because the factory keeps no state.
   */
  private static final class InstanceHolder {
    static final RecommendationRemoteIntentBuilderImpl_Factory INSTANCE = new RecommendationRemoteIntentBuilderImpl_Factory();
  }
}
