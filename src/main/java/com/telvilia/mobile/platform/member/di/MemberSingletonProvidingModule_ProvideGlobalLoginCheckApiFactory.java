/*
 * Dagger factory that produces GlobalLoginCheckApi from the module's provideGlobalLoginCheckApi,
 * using the ApplicationContext-qualified Context named in the qualifier metadata. get fetches that
 * context, then the static proxy calls the module and passes its result through Preconditions.d.
 * The Singleton scope metadata marks the result for reuse, because the factory keeps nothing
 * between calls.
 */
package com.telvilia.mobile.platform.member.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideGlobalLoginCheckApiFactory implements Factory<GlobalLoginCheckApi> {
  private MemberSingletonProvidingModule module;

  private Provider<Context> contextProvider;

  @Override
  public GlobalLoginCheckApi get() {
    return proxyProvideGlobalLoginCheckApi(module, contextProvider.get());
  }

  public static GlobalLoginCheckApi proxyProvideGlobalLoginCheckApi(
      MemberSingletonProvidingModule instance, Context context) {
    return Preconditions.d(instance.provideGlobalLoginCheckApi(context));
  }
}
