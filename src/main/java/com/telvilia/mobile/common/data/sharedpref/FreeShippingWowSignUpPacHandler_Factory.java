/*
 * Dagger factory for FreeShippingWowSignUpPacHandler. It has the same shape as the other sign-up
 * handler factories: get pulls the preference store, the time provider, the member manager and the
 * id generator from their providers and forwards them in that order to newInstance. newInstance
 * calls the constructor, so each get creates a separate handler and the four arguments must keep
 * the constructor's parameter order.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.HashedIdGenerator;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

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
    "rawtypes"
})
public final class FreeShippingWowSignUpPacHandler_Factory implements Factory<FreeShippingWowSignUpPacHandler> {
  private Provider<CoupangSharedPref> prefProvider;

  private Provider<CurrentTimeProvider> timeProviderProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<HashedIdGenerator> idGeneratorProvider;

  public static FreeShippingWowSignUpPacHandler newInstance(CoupangSharedPref pref,
      CurrentTimeProvider timeProvider, MemberManager memberManager,
      HashedIdGenerator idGenerator) {
    return new FreeShippingWowSignUpPacHandler(pref, timeProvider, memberManager, idGenerator);
  }

  @Override
  public FreeShippingWowSignUpPacHandler get() {
    return newInstance(prefProvider.get(), timeProviderProvider.get(), memberManagerProvider.get(), idGeneratorProvider.get());
  }
}
