/*
 * Copies four dependencies into an AuthBridgeActivity. injectMembers takes one instance from each
 * provider and passes it to a static setter, which writes the matching field on the activity. The
 * static setters can also be called directly with an existing instance, which bypasses the
 * providers. The activity fields they write must stay accessible from this package.
 */
package com.telvilia.mobile.platform.member.authbridge.view;

import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2Handler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.PasskeyCredentialCheckUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthBridgeActivity_MembersInjector implements MembersInjector<AuthBridgeActivity> {
  /**
   * The provider fields are read only by injectMembers. The static setters never use them.
   */
  private Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

  private Provider<HandleAutoEasyLoginFailureUseCase> handleAutoEasyLoginFailureUseCaseProvider;

  private Provider<AutoEasyLoginV2Handler> autoEasyLoginV2HandlerProvider;

  private Provider<PasskeyCredentialCheckUseCase> passkeyCredentialCheckUseCaseProvider;

  /**
   * Each provider's get() is called once per injection, in a fixed order: biometric authenticator,
   * failure use case, V2 handler, then passkey check.
   */
  @Override
  public void injectMembers(AuthBridgeActivity instance) {
    injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
    injectHandleAutoEasyLoginFailureUseCase(instance, handleAutoEasyLoginFailureUseCaseProvider.get());
    injectAutoEasyLoginV2Handler(instance, autoEasyLoginV2HandlerProvider.get());
    injectPasskeyCredentialCheckUseCase(instance, passkeyCredentialCheckUseCaseProvider.get());
  }

  public static void injectAutoEasyLoginV2Handler(AuthBridgeActivity instance,
      AutoEasyLoginV2Handler autoEasyLoginV2Handler) {
    // The target field is autoEasyLoginHandler, not a field named after the type, so renaming that
    // field requires changing this assignment.
    instance.autoEasyLoginHandler = autoEasyLoginV2Handler;
  }

  public static void injectBiometricAuthenticator(AuthBridgeActivity instance,
      BiometricAuthenticator biometricAuthenticator) {
    instance.biometricAuthenticator = biometricAuthenticator;
  }

  public static void injectHandleAutoEasyLoginFailureUseCase(AuthBridgeActivity instance,
      HandleAutoEasyLoginFailureUseCase handleAutoEasyLoginFailureUseCase) {
    instance.handleAutoEasyLoginFailureUseCase = handleAutoEasyLoginFailureUseCase;
  }

  public static void injectPasskeyCredentialCheckUseCase(AuthBridgeActivity instance,
      PasskeyCredentialCheckUseCase passkeyCredentialCheckUseCase) {
    instance.passkeyCredentialCheckUseCase = passkeyCredentialCheckUseCase;
  }
}
