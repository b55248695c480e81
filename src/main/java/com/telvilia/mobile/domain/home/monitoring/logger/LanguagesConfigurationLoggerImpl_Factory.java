/*
 * Dagger factory that builds LanguagesConfigurationLoggerImpl from the selected language
 * preference, the system language provider and the supported locales provider. get pulls one value
 * from each provider and passes them to newInstance in that order. The scope metadata names no
 * scope, so each get call builds a new logger.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import com.telvilia.mobile.common.i18n.data.sharedpref.SelectedLanguageSharedPreference;
import com.telvilia.mobile.common.i18n.locale.SupportedLocalesProvider;
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesConfigurationLoggerImpl_Factory implements Factory<LanguagesConfigurationLoggerImpl> {
  private Provider selectedLanguagePreferenceProvider;

  private Provider systemLanguageProvider;

  private Provider supportedLocalesProvider;

  /**
   * Static entry point that builds the logger without any provider lookups; its argument order
   * matches the constructor.
   */
  public static LanguagesConfigurationLoggerImpl newInstance(
      final SelectedLanguageSharedPreference selectedLanguagePreference,
      final SystemLanguageProvider systemLanguageProvider,
      final SupportedLocalesProvider supportedLocalesProvider) {
    return new LanguagesConfigurationLoggerImpl(selectedLanguagePreference, systemLanguageProvider, supportedLocalesProvider);
  }

  @Override
  public LanguagesConfigurationLoggerImpl get() {
    // The raw providers return Object, so each value is cast to its expected type before the call.
    return newInstance((SelectedLanguageSharedPreference) selectedLanguagePreferenceProvider.get(), (SystemLanguageProvider) systemLanguageProvider.get(), (SupportedLocalesProvider) supportedLocalesProvider.get());
  }
}
