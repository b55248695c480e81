/*
 * Creates an ExposurePresenter from the application Context and a LocalSessionManager, both read
 * fresh from their providers on each get(). The work is done by
 * CommonSingletonModule.Companion.provideExposurePresenter, and its result passes through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.module.LocalSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only declared in metadata, so this class does not reuse a presenter
 * between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideExposurePresenterFactory implements Factory<ExposurePresenter> {
  private Provider<Context> contextProvider;

  private Provider<LocalSessionManager> localSessionManagerProvider;

  @Override
  public ExposurePresenter get() {
    // contextProvider is read before localSessionManagerProvider, matching the module parameter
    // order.
    return provideExposurePresenter(contextProvider.get(), localSessionManagerProvider.get());
  }

  public static ExposurePresenter provideExposurePresenter(Context context,
      LocalSessionManager localSessionManager) {
    return Preconditions.d(CommonSingletonModule.Companion.provideExposurePresenter(context, localSessionManager));
  }
}
