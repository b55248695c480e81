/*
 * Supplies the TW variant of the language-selection check use case, which needs no inputs. Both
 * get() and provideInstance() end in
 * DisparityViewModelModule.Companion.provideCheckLanguageSelectionUseCaseTW(), and the result is
 * passed through Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckLanguageSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class DisparityViewModelModule_Companion_ProvideCheckLanguageSelectionUseCaseTWFactory implements Factory<CheckLanguageSelectionUseCase> {
  @Override
  public CheckLanguageSelectionUseCase get() {
    return provideInstance();
  }

  /**
   * Unlike the five-argument factory, this path reads no language or preference dependency.
   */
  public static CheckLanguageSelectionUseCase provideInstance() {
    return Preconditions.d(DisparityViewModelModule.Companion.provideCheckLanguageSelectionUseCaseTW());
  }

  private static final class InstanceHolder {
    static final DisparityViewModelModule_Companion_ProvideCheckLanguageSelectionUseCaseTWFactory INSTANCE = new DisparityViewModelModule_Companion_ProvideCheckLanguageSelectionUseCaseTWFactory();
  }
}
