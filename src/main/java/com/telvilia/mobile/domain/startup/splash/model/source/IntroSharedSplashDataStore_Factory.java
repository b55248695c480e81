/*
 * Dagger Factory for IntroSharedSplashDataStore: get() takes a Context from contextProvider and
 * passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.startup.splash.model.source;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class IntroSharedSplashDataStore_Factory implements Factory<IntroSharedSplashDataStore> {
  private Provider<Context> contextProvider;

  @Override
  public IntroSharedSplashDataStore get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Builds an instance directly from the given Context, without going through the provider.
   */
  public static IntroSharedSplashDataStore newInstance(Context context) {
    return new IntroSharedSplashDataStore(context);
  }
}
