/*
 * Dagger factory that produces CheckConsentApi by calling the module's provideCheckConsentApi with
 * the application Context. get pulls the context from contextProvider on every call, and the
 * static proxy passes the module's result through Preconditions.d. The Singleton scope metadata
 * tells the component to keep the result, because this class caches nothing.
 */
package com.telvilia.mobile.platform.member.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.consent.data.CheckConsentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideCheckConsentApiFactory implements Factory<CheckConsentApi> {
  private MemberSingletonProvidingModule module;

  private Provider<Context> contextProvider;

  @Override
  public CheckConsentApi get() {
    return proxyProvideCheckConsentApi(module, contextProvider.get());
  }

  public static CheckConsentApi proxyProvideCheckConsentApi(MemberSingletonProvidingModule instance,
      Context context) {
    return Preconditions.d(instance.provideCheckConsentApi(context));
  }
}
