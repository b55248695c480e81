/*
 * Builds a SelectLanguageUseCase from five inputs: the current Fragment, an intro logger, i18n
 * behavior, an application language provider and a default language provider. get() resolves each
 * Provider field and passes the values to the static method. That method forwards them unchanged
 * to the fragment module's companion and returns the result after Preconditions.d. The five
 * Provider fields are the only state.
 */
package com.telvilia.mobile.di;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider;
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider;
import com.telvilia.mobile.domain.startup.region.domain.SelectLanguageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * FragmentScoped metadata fits the Fragment input, which ties each result to one fragment.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class DisparityFragmentModule_Companion_ProvideSelectLanguageUseCaseTWFactory implements Factory<SelectLanguageUseCase> {
  private Provider<Fragment> fragmentProvider;

  private Provider<IntroLogger> introLoggerProvider;

  private Provider<I18nBehavior> i18nBehaviorProvider;

  private Provider<ApplicationLanguageProvider> applicationLanguageProvider;

  private Provider<DefaultLanguageProvider> defaultLanguageProvider;

  @Override
  public SelectLanguageUseCase get() {
    // With left-to-right evaluation, the fragment provider is queried first and the default
    // language provider last. An exception from one provider skips the ones after it.
    return provideSelectLanguageUseCaseTW(fragmentProvider.get(), introLoggerProvider.get(), i18nBehaviorProvider.get(), applicationLanguageProvider.get(), defaultLanguageProvider.get());
  }

  /**
   * The five parameters follow the module method's order. Swapping the two language providers
   * would not compile, because their types differ.
   */
  public static SelectLanguageUseCase provideSelectLanguageUseCaseTW(Fragment fragment,
      IntroLogger introLogger, I18nBehavior i18nBehavior,
      ApplicationLanguageProvider applicationLanguageProvider,
      DefaultLanguageProvider defaultLanguageProvider) {
    return Preconditions.d(DisparityFragmentModule.Companion.provideSelectLanguageUseCaseTW(fragment, introLogger, i18nBehavior, applicationLanguageProvider, defaultLanguageProvider));
  }
}
