/*
 * Supplies CheckLanguageSelectionUseCaseImpl objects for Dagger. Five providers are stored at
 * construction: i18n behavior, the system language, the default language, the app execute type and
 * the language-selection preference. That preference is the interface that reads and writes the
 * popup-shown flag. get() resolves all five in declaration order and passes them through
 * newInstance to the use case constructor. So the use case receives everything it needs to compare
 * languages and check that flag.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider;
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckLanguageSelectionUseCaseImpl_Factory implements Factory<CheckLanguageSelectionUseCaseImpl> {
  private final Provider<I18nBehavior> i18nBehaviorProvider;

  private final Provider<SystemLanguageProvider> systemLanguageProvider;

  private final Provider<DefaultLanguageProvider> defaultLanguageProvider;

  private final Provider<AppExecuteTypeProvider> appExecuteTypeProvider;

  /**
   * Typed as the popup-flag interface from the shared-preference package; the concrete object is
   * whatever this provider returns.
   */
  private final Provider<LanguageSelectionSharedPreference> languageSelectionSharedPreferenceProvider;

  public CheckLanguageSelectionUseCaseImpl_Factory(Provider<I18nBehavior> i18nBehaviorProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider,
      Provider<DefaultLanguageProvider> defaultLanguageProvider,
      Provider<AppExecuteTypeProvider> appExecuteTypeProvider,
      Provider<LanguageSelectionSharedPreference> languageSelectionSharedPreferenceProvider) {
    this.i18nBehaviorProvider = i18nBehaviorProvider;
    this.systemLanguageProvider = systemLanguageProvider;
    this.defaultLanguageProvider = defaultLanguageProvider;
    this.appExecuteTypeProvider = appExecuteTypeProvider;
    this.languageSelectionSharedPreferenceProvider = languageSelectionSharedPreferenceProvider;
  }

  @Override
  public CheckLanguageSelectionUseCaseImpl get() {
    // Each call resolves the five providers left to right, then constructs a new use case. Nothing
    // is cached in this factory.
    return newInstance(i18nBehaviorProvider.get(), systemLanguageProvider.get(), defaultLanguageProvider.get(), appExecuteTypeProvider.get(), languageSelectionSharedPreferenceProvider.get());
  }

  /**
   * Parameter order here must stay the same as in get() and in the use case constructor, since
   * values are passed positionally.
   */
  public static CheckLanguageSelectionUseCaseImpl newInstance(I18nBehavior i18nBehavior,
      SystemLanguageProvider systemLanguageProvider, DefaultLanguageProvider defaultLanguageProvider,
      AppExecuteTypeProvider appExecuteTypeProvider,
      LanguageSelectionSharedPreference languageSelectionSharedPreference) {
    return new CheckLanguageSelectionUseCaseImpl(i18nBehavior, systemLanguageProvider, defaultLanguageProvider, appExecuteTypeProvider, languageSelectionSharedPreference);
  }
}
