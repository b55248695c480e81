/*
 * Dagger factory for SelectLanguageUseCaseImpl. get() reads the i18n behaviour, a list, and the
 * application and default language providers from their providers, then passes them to
 * newInstance, which calls the constructor in that order.
 */
package com.telvilia.mobile.domain.startup.region.domain;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider;
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectLanguageUseCaseImpl_Factory implements Factory<SelectLanguageUseCaseImpl> {
  private Provider<I18nBehavior> behaviorProvider;

  /**
   * The List is raw, so its element type is not checked here. Whatever the provider supplies goes
   * unchanged into the constructor's second parameter.
   */
  private Provider<List> listProvider;

  private Provider<ApplicationLanguageProvider> applicationLanguageProvider;

  private Provider<DefaultLanguageProvider> defaultLanguageProvider;

  @Override
  public SelectLanguageUseCaseImpl get() {
    // The four providers are read on every call, left to right, so each call gets whatever values
    // they currently supply.
    return newInstance(behaviorProvider.get(), listProvider.get(), applicationLanguageProvider.get(), defaultLanguageProvider.get());
  }

  public static SelectLanguageUseCaseImpl newInstance(I18nBehavior behavior, List list,
      ApplicationLanguageProvider applicationLanguageProvider,
      DefaultLanguageProvider defaultLanguageProvider) {
    return new SelectLanguageUseCaseImpl(behavior, list, applicationLanguageProvider, defaultLanguageProvider);
  }
}
