/*
 * Dagger members injector for the account-consent fragment. It asks its provider for a scheme
 * handler and assigns it to the fragment's package-visible field, and the static method does the
 * same assignment with a handler supplied directly.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountConsentFragment_MembersInjector implements MembersInjector<AccountConsentFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(AccountConsentFragment instance) {
    // Provider.get is called on each injection, so whether fragments share one handler depends on
    // how the provider is scoped.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  public static void injectSchemeHandler(AccountConsentFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
