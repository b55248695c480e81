/*
 * Builds the language-selection check use case for a view-model scope from five dependencies: I18n
 * behaviour, system language, default language, app execute type and the stored language-selection
 * preference. get() resolves one value from each Provider field and hands them to
 * provideInstance(). That method forwards them positionally to
 * DisparityViewModelModule.Companion.provideCheckLanguageSelectionUseCase and returns the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider;
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreference;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckLanguageSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class DisparityViewModelModule_Companion_ProvideCheckLanguageSelectionUseCaseFactory implements Factory<CheckLanguageSelectionUseCase> {
  private Provider<I18nBehavior> i18nBehaviorProvider;

  private Provider<SystemLanguageProvider> systemLanguageProvider;

  private Provider<DefaultLanguageProvider> defaultLanguageProvider;

  private Provider<AppExecuteTypeProvider> appExecuteTypeProvider;

  private Provider<LanguageSelectionSharedPreference> languageSelectionPreferenceProvider;

  @Override
  public CheckLanguageSelectionUseCase get() {
    // Arguments are resolved left to right in the order the module method expects, and every field
    // is dereferenced on each call, so none may be null when get() runs.
    return provideInstance(i18nBehaviorProvider.get(), systemLanguageProvider.get(), defaultLanguageProvider.get(), appExecuteTypeProvider.get(), languageSelectionPreferenceProvider.get());
  }

  /**
   * Callers that already hold the five instances can use this directly and skip the providers.
   */
  public static CheckLanguageSelectionUseCase provideInstance(I18nBehavior i18nBehavior,
      SystemLanguageProvider systemLanguageProvider,
      DefaultLanguageProvider defaultLanguageProvider,
      AppExecuteTypeProvider appExecuteTypeProvider,
      LanguageSelectionSharedPreference languageSelectionPreference) {
    return Preconditions.d(DisparityViewModelModule.Companion.provideCheckLanguageSelectionUseCase(i18nBehavior, systemLanguageProvider, defaultLanguageProvider, appExecuteTypeProvider, languageSelectionPreference));
  }
}
