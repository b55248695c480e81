/*
 * Dagger factory for WebViewDataSharedPrefImpl. On each get it pulls six dependencies from their
 * providers: the preference store, a time source, the member manager, a hashed id generator and
 * the two sign-up handlers for free shipping and faster delivery. It hands them to newInstance,
 * which builds a new implementation each time.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewDataSharedPrefImpl_Factory implements Factory<WebViewDataSharedPrefImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  private Provider<CurrentTimeProvider> timeProviderProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<HashedIdGenerator> idGeneratorProvider;

  private Provider<FreeShippingWowSignUpPacHandler> freeShippingHandlerProvider;

  private Provider<FasterPddWowSignUpPacHandler> fasterPddHandlerProvider;

  /**
   * Parameter order must match the implementation constructor exactly, since the arguments are
   * passed through positionally.
   */
  public static WebViewDataSharedPrefImpl newInstance(CoupangSharedPref pref,
      CurrentTimeProvider timeProvider, MemberManager memberManager, HashedIdGenerator idGenerator,
      FreeShippingWowSignUpPacHandler freeShippingHandler, FasterPddWowSignUpPacHandler fasterPddHandler) {
    return new WebViewDataSharedPrefImpl(pref, timeProvider, memberManager, idGenerator, freeShippingHandler, fasterPddHandler);
  }

  @Override
  public WebViewDataSharedPrefImpl get() {
    // Providers are read in constructor order, each resolved fresh on every get call.
    return newInstance(prefProvider.get(), timeProviderProvider.get(), memberManagerProvider.get(), idGeneratorProvider.get(), freeShippingHandlerProvider.get(), fasterPddHandlerProvider.get());
  }
}
