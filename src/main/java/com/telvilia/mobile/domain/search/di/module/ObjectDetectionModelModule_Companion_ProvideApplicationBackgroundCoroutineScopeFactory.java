/*
 * Dagger factory for the CoroutineScope that carries the ApplicationBackgroundScope qualifier in
 * singleton scope. It needs no inputs: get forwards to create, which calls
 * ObjectDetectionModelModule.Companion.createCoroutineScope. The factory holds no state and does
 * not cache the scope it returns; its one shared instance lives in the nested InstanceHolder
 * class.
 */
package com.telvilia.mobile.domain.search.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.search.di.module.ApplicationBackgroundScope")
@DaggerGenerated
public final class ObjectDetectionModelModule_Companion_ProvideApplicationBackgroundCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return create();
  }

  public static CoroutineScope create() {
    return (CoroutineScope) Preconditions.d(ObjectDetectionModelModule.Companion.createCoroutineScope());
  }

  private static final class InstanceHolder {
    static final ObjectDetectionModelModule_Companion_ProvideApplicationBackgroundCoroutineScopeFactory INSTANCE = new ObjectDetectionModelModule_Companion_ProvideApplicationBackgroundCoroutineScopeFactory();
  }
}
