/*
 * Wraps `KeyModule.provide()` as a `Factory<Boolean>` qualified by `HiltViewModelMap.KeySet`.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LegoWishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant `boolean` so it fits the `Factory<Boolean>` return type.
    return provide();
  }

  public static boolean provide() {
    return LegoWishViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the instance until first access, and the JVM's
   * class-initialization guarantees make that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final LegoWishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegoWishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
