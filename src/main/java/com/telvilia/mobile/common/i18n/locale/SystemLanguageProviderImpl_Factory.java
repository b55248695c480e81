/*
 * Dagger factory that builds a SystemLanguageProviderImpl from a SystemLocaleProvider. get
 * resolves that provider and hands it to newInstance, which constructs a new instance every call.
 */
package com.telvilia.mobile.common.i18n.locale;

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
public final class SystemLanguageProviderImpl_Factory implements Factory<SystemLanguageProviderImpl> {
  private Provider<SystemLocaleProvider> systemLocaleProvider;

  @Override
  public SystemLanguageProviderImpl get() {
    // The SystemLocaleProvider is obtained per call, so its sharing follows the provider's own
    // scoping.
    return newInstance(systemLocaleProvider.get());
  }

  public static SystemLanguageProviderImpl newInstance(SystemLocaleProvider systemLocaleProvider) {
    return new SystemLanguageProviderImpl(systemLocaleProvider);
  }
}
