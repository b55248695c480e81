/*
 * Dagger factory for RegisterPasskeyUrlRepositoryImpl, which needs three collaborators: the
 * passkey API, a link parser and a locale behavior provider. get resolves them from the stored
 * providers in that order on each call. newInstance forwards them to the constructor in the same
 * order, so a new repository is built every time.
 */
package com.telvilia.mobile.platform.member.passkey;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterPasskeyUrlRepositoryImpl_Factory implements Factory<RegisterPasskeyUrlRepositoryImpl> {
  private Provider<PasskeyApi> apiProvider;

  private Provider<ILinkParser> parserProvider;

  private Provider<LocaleBehaviorProvider> localeProvider;

  public RegisterPasskeyUrlRepositoryImpl_Factory(Provider<PasskeyApi> apiProvider,
      Provider<ILinkParser> parserProvider, Provider<LocaleBehaviorProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.parserProvider = parserProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RegisterPasskeyUrlRepositoryImpl get() {
    // Argument order must match the constructor. Each argument has a distinct type, so a wrong
    // order fails to compile rather than wiring the wrong collaborator.
    return newInstance(apiProvider.get(), parserProvider.get(), localeProvider.get());
  }

  public static RegisterPasskeyUrlRepositoryImpl newInstance(PasskeyApi api, ILinkParser parser,
      LocaleBehaviorProvider localeProvider) {
    return new RegisterPasskeyUrlRepositoryImpl(api, parser, localeProvider);
  }
}
