/*
 * Supplies a SelectLanguageUseCase from the fragment module's companion without any inputs, and
 * get() forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.startup.region.domain.SelectLanguageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded scope is FragmentScoped rather than Singleton. Another factory in this package also
 * yields SelectLanguageUseCase but takes five inputs.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class DisparityFragmentModule_Companion_ProvideSelectLanguageUseCaseFactory implements Factory<SelectLanguageUseCase> {
  @Override
  public SelectLanguageUseCase get() {
    return provideSelectLanguageUseCase();
  }

  /**
   * Each call reaches the module again, and the value passes through Preconditions.d before it is
   * returned.
   */
  public static SelectLanguageUseCase provideSelectLanguageUseCase() {
    return Preconditions.d(DisparityFragmentModule.Companion.provideSelectLanguageUseCase());
  }

  private static final class InstanceHolder {
    static final DisparityFragmentModule_Companion_ProvideSelectLanguageUseCaseFactory INSTANCE = new DisparityFragmentModule_Companion_ProvideSelectLanguageUseCaseFactory();
  }
}
