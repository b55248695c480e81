/*
 * Dagger factory for IReferrerStoreAction. get passes the module to the static proxy, which calls
 * provideReferrerStoreAction and passes the result through Preconditions.d. The scope metadata is
 * empty, so the binding is unscoped and nothing is reused between requests.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvidesMemberReferrerStoreActionFactory implements Factory<IReferrerStoreAction> {
  private MemberSingletonProvidingModule module;

  @Override
  public IReferrerStoreAction get() {
    return proxyProvidesMemberReferrerStoreAction(module);
  }

  public static IReferrerStoreAction proxyProvidesMemberReferrerStoreAction(
      MemberSingletonProvidingModule instance) {
    return Preconditions.d(instance.provideReferrerStoreAction());
  }
}
