/*
 * Dagger factory for SignatureHeaderOkHttpInterceptor. get asks the facade provider for a
 * SignatureSdkFacade and hands it to newInstance, which calls the constructor. No caching happens
 * here, so every get call builds a new interceptor.
 */
package com.telvilia.mobile.common.network.Interceptor;

import com.telvilia.mobile.signature.SignatureSdkFacade;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignatureHeaderOkHttpInterceptor_Factory implements Factory<SignatureHeaderOkHttpInterceptor> {
  // This provider is read once per get call and never during construction.
  private final Provider<SignatureSdkFacade> signatureSdkFacadeProvider;

  public SignatureHeaderOkHttpInterceptor_Factory(
      Provider<SignatureSdkFacade> signatureSdkFacadeProvider) {
    this.signatureSdkFacadeProvider = signatureSdkFacadeProvider;
  }

  @Override
  public SignatureHeaderOkHttpInterceptor get() {
    return newInstance(signatureSdkFacadeProvider.get());
  }

  // Static path that other generated code can call with a facade it already holds, bypassing the
  // provider.
  public static SignatureHeaderOkHttpInterceptor newInstance(
      SignatureSdkFacade signatureSdkFacade) {
    return new SignatureHeaderOkHttpInterceptor(signatureSdkFacade);
  }
}
