/*
 * Dagger factory for MemberApi that needs no dependencies. get hands the module to the static
 * proxy, which calls provideMemberApi and passes the result through Preconditions.d. The Singleton
 * scope metadata marks the result for reuse by the component.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideMemberApiFactory implements Factory<MemberApi> {
  private MemberSingletonProvidingModule module;

  @Override
  public MemberApi get() {
    return proxyProvideMemberApi(module);
  }

  public static MemberApi proxyProvideMemberApi(MemberSingletonProvidingModule instance) {
    return Preconditions.d(instance.provideMemberApi());
  }
}
