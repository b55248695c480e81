/*
 * Dagger factory for PasskeyApi with no dependencies. get forwards the module to the static proxy,
 * which calls providePasskeyApi and passes the result through Preconditions.d. The Singleton scope
 * metadata marks the result for reuse by the component.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.passkey.PasskeyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvidePasskeyApiFactory implements Factory<PasskeyApi> {
  private MemberSingletonProvidingModule module;

  @Override
  public PasskeyApi get() {
    return proxyProvidePasskeyApi(module);
  }

  public static PasskeyApi proxyProvidePasskeyApi(MemberSingletonProvidingModule instance) {
    return Preconditions.d(instance.providePasskeyApi());
  }
}
