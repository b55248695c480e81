/*
 * Fills the dependency fields of an AutoEasyLoginMultiAccountsTransparentActivity by assigning
 * them directly. injectMembers asks each of its three providers for a value at the moment of
 * injection and passes it to a matching static setter. The order is handler, failure use case,
 * then locale behavior provider. The static setters can also be called on their own to set one
 * field without going through a provider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginMultiAccountsHandler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AutoEasyLoginMultiAccountsTransparentActivity_MembersInjector implements MembersInjector<AutoEasyLoginMultiAccountsTransparentActivity> {
  private Provider<AutoEasyLoginMultiAccountsHandler> handlerProvider;

  private Provider<HandleAutoEasyLoginFailureUseCase> failureUseCaseProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  @Override
  public void injectMembers(AutoEasyLoginMultiAccountsTransparentActivity instance) {
    // The get() calls run on every injection, so whether the activity gets a shared or a new
    // object depends on how each provider is scoped; a repeated call overwrites the earlier
    // values.
    injectHandler(instance, handlerProvider.get());
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
  }

  public static void injectHandler(AutoEasyLoginMultiAccountsTransparentActivity instance,
      AutoEasyLoginMultiAccountsHandler handler) {
    // This is a plain assignment to a field that must be visible from this package; a null
    // argument is stored unchanged.
    instance.autoEasyLoginHandler = handler;
  }

  public static void injectFailureUseCase(AutoEasyLoginMultiAccountsTransparentActivity instance,
      HandleAutoEasyLoginFailureUseCase failureUseCase) {
    instance.handleAutoEasyLoginFailureUseCase = failureUseCase;
  }

  public static void injectLocaleBehaviorProvider(
      AutoEasyLoginMultiAccountsTransparentActivity instance,
      LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }
}
