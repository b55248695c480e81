/*
 * Dagger factory for EngModeWrapperImpl that uses both constructor injection and field injection.
 * get() first builds the object through newInstance with the context and the intent builder. It
 * then fills seven fields through the static setters on EngModeWrapperImpl_MembersInjector and
 * returns the object only after that, so callers of get() receive a wrapper with every field set.
 * Each call resolves the providers again and produces a separate instance.
 */
package com.telvilia.mobile.business.ecommerce;

import android.content.Context;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EngModeWrapperImpl_Factory implements Factory<EngModeWrapperImpl> {
  private Provider<Context> contextProvider;

  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<EngSharedPref> engSharedPrefProvider;

  private Provider<EngModeOnOffChecker> engModeOnOffCheckerProvider;

  /**
   * Raw provider that is handed on without being resolved.
   */
  private Provider dependencyProvider;

  private Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProviderProvider;

  @Override
  public EngModeWrapperImpl get() {
    EngModeWrapperImpl instance = newInstance(contextProvider.get(), mainRemoteIntentBuilderProvider.get());
    EngModeWrapperImpl_MembersInjector.injectHostUrlsProvider(instance, hostUrlsProvider.get());
    EngModeWrapperImpl_MembersInjector.injectEngSharedPref(instance, engSharedPrefProvider.get());
    EngModeWrapperImpl_MembersInjector.injectEngModeOnOffChecker(instance, engModeOnOffCheckerProvider.get());
    // No get() on this line, unlike the calls around it: the wrapper receives the provider object,
    // so nothing it supplies is created during injection.
    EngModeWrapperImpl_MembersInjector.injectDependencyProvider(instance, dependencyProvider);
    EngModeWrapperImpl_MembersInjector.injectHomeSharedPreference(instance, homeSharedPreferenceProvider.get());
    EngModeWrapperImpl_MembersInjector.injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    EngModeWrapperImpl_MembersInjector.injectRocketPayModelProvider(instance, rocketPayModelProviderProvider.get());
    return instance;
  }

  /**
   * Calls only the two-argument constructor, so the injected fields of the result stay null until
   * the member setters run; use get() or the members injector when a working wrapper is needed.
   */
  public static EngModeWrapperImpl newInstance(Context context,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    return new EngModeWrapperImpl(context, mainRemoteIntentBuilder);
  }
}
