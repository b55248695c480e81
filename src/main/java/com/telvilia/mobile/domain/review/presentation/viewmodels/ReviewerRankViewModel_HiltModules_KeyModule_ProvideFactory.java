/*
 * Turns KeyModule's constant true into a Boolean factory qualified with the HiltViewModelMap
 * KeySet name. Both get() and the static provide() delegate to
 * ReviewerRankViewModel_HiltModules.KeyModule.provide(), so both follow that method.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewerRankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ReviewerRankViewModel_HiltModules.KeyModule.provide();
  }

  // A single shared instance, created the first time the holder class is accessed.
  private static final class InstanceHolder {
    static final ReviewerRankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewerRankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
