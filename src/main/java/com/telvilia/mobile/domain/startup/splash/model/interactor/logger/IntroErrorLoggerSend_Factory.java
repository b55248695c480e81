/*
 * Dagger factory for IntroErrorLoggerSend. On each get() it takes the page name string and the A/B
 * test shared preferences from its two providers and passes them to the constructor.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntroErrorLoggerSend_Factory implements Factory<IntroErrorLoggerSend> {
  private Provider urlProvider;

  private Provider prefProvider;

  @Override
  public IntroErrorLoggerSend get() {
    // Casts the untyped provider values to the constructor's parameter types, page name first and
    // then the preferences.
    return newInstance((String) urlProvider.get(), (ABTestSharedPref) prefProvider.get());
  }

  public static IntroErrorLoggerSend newInstance(String pageName, ABTestSharedPref abTestSharedPref) {
    return new IntroErrorLoggerSend(pageName, abTestSharedPref);
  }
}
