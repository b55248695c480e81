/*
 * Fills the V2 transparent activity's three injected fields: the V2 handler, the failure use case
 * and the locale behavior provider. injectMembers gets one value from each provider and hands it
 * to a static setter. The setter names do not match the field names, so injectV2Handler writes
 * autoEasyLoginV2Handler and injectFailureUseCase writes handleAutoEasyLoginFailureUseCase. Keep
 * this mapping in mind when renaming fields on the activity.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2Handler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AutoEasyLoginTransparentActivityV2_MembersInjector implements MembersInjector<AutoEasyLoginTransparentActivityV2> {
  /**
   * Its value ends up in the activity's autoEasyLoginV2Handler field.
   */
  private Provider<AutoEasyLoginV2Handler> handlerProvider;

  /**
   * Its value ends up in the activity's handleAutoEasyLoginFailureUseCase field.
   */
  private Provider<HandleAutoEasyLoginFailureUseCase> failureUseCaseProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  @Override
  public void injectMembers(AutoEasyLoginTransparentActivityV2 instance) {
    // Each get() is called once per injection, so one call injects one value into each field.
    injectV2Handler(instance, handlerProvider.get());
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
  }

  public static void injectV2Handler(AutoEasyLoginTransparentActivityV2 instance,
      AutoEasyLoginV2Handler autoEasyLoginV2Handler) {
    // This is a direct field write, so the field must not be private.
    instance.autoEasyLoginV2Handler = autoEasyLoginV2Handler;
  }

  public static void injectFailureUseCase(AutoEasyLoginTransparentActivityV2 instance,
      HandleAutoEasyLoginFailureUseCase handleAutoEasyLoginFailureUseCase) {
    // The parameter and the field share a name, while the method name is shorter.
    instance.handleAutoEasyLoginFailureUseCase = handleAutoEasyLoginFailureUseCase;
  }

  public static void injectLocaleBehaviorProvider(AutoEasyLoginTransparentActivityV2 instance,
      LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }
}
