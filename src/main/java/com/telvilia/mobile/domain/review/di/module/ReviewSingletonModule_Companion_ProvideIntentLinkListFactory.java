/*
 * Supplies the review set of IntentLink values to Dagger from
 * ReviewSingletonModule.Companion.provideIntentLinkList, passed through Preconditions.d. Despite
 * the method name, the value is a Set.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  // Calls the companion on every request, so no set is cached at this level.
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideIntentLinkList());
  }

  // The holder idiom creates INSTANCE on first access to the holder class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
