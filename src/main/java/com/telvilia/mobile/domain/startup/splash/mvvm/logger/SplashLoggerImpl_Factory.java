/*
 * Dagger factory that assembles SplashLoggerImpl from five dependencies: the intro log sender, the
 * referrer store, the device user, the AB list info and the language configuration. Each get()
 * reads every provider once and passes the results to newInstance in constructor order.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashLoggerImpl_Factory implements Factory<SplashLoggerImpl> {
  private Provider<IntroLogSender> senderProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ABListInfo> abListInfoProvider;

  private Provider<LanguageConfigurationProvider> languageConfigProvider;

  @Override
  public SplashLoggerImpl get() {
    // Each provider is read once per get(). Whether that yields a shared object or a new one
    // depends on the binding's scope, not on this factory.
    return newInstance(senderProvider.get(), referrerStoreProvider.get(), deviceUserProvider.get(), abListInfoProvider.get(), languageConfigProvider.get());
  }

  public static SplashLoggerImpl newInstance(IntroLogSender sender, ReferrerStore referrerStore,
      DeviceUser deviceUser, ABListInfo abListInfo,
      LanguageConfigurationProvider languageConfig) {
    return new SplashLoggerImpl(sender, referrerStore, deviceUser, abListInfo, languageConfig);
  }
}
