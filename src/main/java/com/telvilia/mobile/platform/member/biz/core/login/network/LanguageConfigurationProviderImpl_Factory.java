/*
 * Dagger-generated factory for the language configuration provider, which has no constructor
 * arguments. get() forwards to newInstance, which builds a new provider each time.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageConfigurationProviderImpl_Factory implements Factory<LanguageConfigurationProviderImpl> {
  @Override
  public LanguageConfigurationProviderImpl get() {
    return newInstance();
  }

  public static LanguageConfigurationProviderImpl newInstance() {
    return new LanguageConfigurationProviderImpl();
  }

  /**
   * The shared factory lives here, so it is created on first access to this class, not when the
   * outer factory loads.
   */
  private static final class InstanceHolder {
    static final LanguageConfigurationProviderImpl_Factory INSTANCE = new LanguageConfigurationProviderImpl_Factory();
  }
}
