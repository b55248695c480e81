/*
 * Dagger factory that builds an ApplicationLanguageProviderImpl from the Application. get resolves
 * the Application and passes it to newInstance, which constructs a new instance on each call.
 */
package com.telvilia.mobile.common.i18n.locale;

import android.app.Application;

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
public final class ApplicationLanguageProviderImpl_Factory implements Factory<ApplicationLanguageProviderImpl> {
  private Provider<Application> applicationProvider;

  @Override
  public ApplicationLanguageProviderImpl get() {
    // The Application is fetched from its provider at call time rather than held by the factory.
    return newInstance(applicationProvider.get());
  }

  public static ApplicationLanguageProviderImpl newInstance(Application application) {
    return new ApplicationLanguageProviderImpl(application);
  }
}
