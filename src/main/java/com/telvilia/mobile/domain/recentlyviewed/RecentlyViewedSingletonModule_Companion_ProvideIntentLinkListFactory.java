/*
 * A Dagger factory for the companion's intent link set. get() delegates to the static
 * provideIntentLinkList(), which calls intentLinkSet() and passes the result through
 * Preconditions.d. Each call returns a newly built one-element set.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecentlyViewedSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(RecentlyViewedSingletonModule.Companion.intentLinkSet());
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final RecentlyViewedSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new RecentlyViewedSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
