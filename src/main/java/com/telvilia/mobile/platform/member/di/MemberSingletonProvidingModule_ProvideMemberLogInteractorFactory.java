/*
 * Dagger factory for ILogInteractor. The static proxy calls the module's provideLogInteractor and
 * passes the result through Preconditions.d. The scope metadata names no scope, so this binding is
 * unscoped and each request runs the module method again.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideMemberLogInteractorFactory implements Factory<ILogInteractor> {
  private MemberSingletonProvidingModule module;

  @Override
  public ILogInteractor get() {
    return proxyProvideMemberLogInteractor(module);
  }

  public static ILogInteractor proxyProvideMemberLogInteractor(MemberSingletonProvidingModule instance) {
    return Preconditions.d(instance.provideLogInteractor());
  }
}
