/*
 * Sets the only dependency of an AutoEasyLoginTransparentActivity. injectMembers takes one handler
 * from the provider and passes it to the static injectHandler, which writes it straight into the
 * activity's field.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AutoEasyLoginTransparentActivity_MembersInjector implements MembersInjector<AutoEasyLoginTransparentActivity> {
  private Provider<AutoEasyLoginHandler> handlerProvider;

  @Override
  public void injectMembers(AutoEasyLoginTransparentActivity instance) {
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectHandler(AutoEasyLoginTransparentActivity instance,
      AutoEasyLoginHandler handler) {
    // Plain assignment: a later call replaces the earlier handler, and null is kept as given.
    instance.autoEasyLoginHandler = handler;
  }
}
