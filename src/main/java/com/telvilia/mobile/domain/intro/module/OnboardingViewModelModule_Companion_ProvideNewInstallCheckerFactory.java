/*
 * Supplies NewInstallChecker instances to Dagger by taking the application-qualified Context from
 * its provider and passing it to the provides-method on OnboardingViewModelModule.Companion. The
 * graph calls get(). The static method runs the same provision with a Context the caller already
 * has.
 */
package com.telvilia.mobile.domain.intro.module;

import android.content.Context;

import com.telvilia.mobile.domain.startup.onboarding.repository.NewInstallChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OnboardingViewModelModule_Companion_ProvideNewInstallCheckerFactory implements Factory<NewInstallChecker> {
  private final Provider<Context> contextProvider;

  public OnboardingViewModelModule_Companion_ProvideNewInstallCheckerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewInstallChecker get() {
    // Each call asks the provider for the Context again, and nothing is cached in this factory.
    return provideNewInstallChecker(contextProvider.get());
  }

  public static NewInstallChecker provideNewInstallChecker(Context context) {
    // A null result from the module method triggers a NullPointerException here instead of being
    // handed to injected code.
    return Preconditions.checkNotNullFromProvides(OnboardingViewModelModule.Companion.provideNewInstallChecker(context));
  }
}
