/*
 * Dagger factory for the key module's Boolean binding, whose qualifier ties it to Hilt's view
 * model key set.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImageSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return ImageSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory is stateless, so one instance is enough; the JVM creates it when INSTANCE is
     * first read.
     */
    static final ImageSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
