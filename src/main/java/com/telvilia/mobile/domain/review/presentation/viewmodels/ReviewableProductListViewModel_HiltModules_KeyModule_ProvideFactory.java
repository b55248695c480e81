/*
 * Exposes KeyModule's constant true as a Boolean factory, qualified with the HiltViewModelMap
 * KeySet name. Both get() and the static provide() defer to
 * ReviewableProductListViewModel_HiltModules.KeyModule.provide(), so changing that method changes
 * both results.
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
public final class ReviewableProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ReviewableProductListViewModel_HiltModules.KeyModule.provide();
  }

  // A single shared instance, created when this holder class is first initialized, which happens
  // on first access.
  private static final class InstanceHolder {
    static final ReviewableProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewableProductListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
