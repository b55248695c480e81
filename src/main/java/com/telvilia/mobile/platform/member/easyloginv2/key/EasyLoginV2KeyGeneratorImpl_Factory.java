/*
 * Dagger factory that assembles EasyLoginV2KeyGeneratorImpl from an alias generator and a string
 * generator.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key;

import com.telvilia.mobile.platform.member.util.StringGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginV2KeyGeneratorImpl_Factory implements Factory<EasyLoginV2KeyGeneratorImpl> {
  private Provider<EasyLoginV2KeyAliasGenerator> aliasGeneratorProvider;

  private Provider<StringGenerator> stringGeneratorProvider;

  @Override
  public EasyLoginV2KeyGeneratorImpl get() {
    // Resolves both providers again on every call and builds a new instance. The arguments follow
    // the constructor's order: the alias generator first, then the string generator.
    return newInstance(aliasGeneratorProvider.get(), stringGeneratorProvider.get());
  }

  /**
   * Builds the instance from dependencies passed in directly, without providers.
   */
  public static EasyLoginV2KeyGeneratorImpl newInstance(
      EasyLoginV2KeyAliasGenerator aliasGenerator, StringGenerator stringGenerator) {
    return new EasyLoginV2KeyGeneratorImpl(aliasGenerator, stringGenerator);
  }
}
