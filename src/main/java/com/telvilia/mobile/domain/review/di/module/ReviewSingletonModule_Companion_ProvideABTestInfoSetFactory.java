/*
 * Supplies the review set of ABTestInfo values to Dagger by delegating to
 * ReviewSingletonModule.Companion.provideABTestInfoSet and passing the returned set through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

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
public final class ReviewSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  // Keeps nothing between calls, so each get() asks the companion for the set again.
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideABTestInfoSet());
  }

  // Lazy holder: INSTANCE is created the first time the holder class is used. The factory has no
  // fields, so one shared instance is enough.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
