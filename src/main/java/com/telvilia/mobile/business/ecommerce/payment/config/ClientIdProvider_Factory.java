/*
 * Dagger factory for ClientIdProvider, which needs a RocketPayModelProvider, EngModeWrapper,
 * DeviceUser, locale and region behaviour providers, ReferrerStore, CurrentTimeProvider,
 * ApplicationCodeDataSource, package name and PcidVerification. get reads one value from each of
 * the ten providers and forwards them to newInstance, which calls the constructor with the same
 * argument order.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PackageName qualifier marks the String binding behind packageNameProvider, so an unqualified
 * String binding is not the one supplied here.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.module.PackageName")
@DaggerGenerated
public final class ClientIdProvider_Factory implements Factory<ClientIdProvider> {
  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  private Provider<EngModeWrapper> engModeWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  private Provider<String> packageNameProvider;

  private Provider<PcidVerification> pcidVerificationProvider;

  @Override
  public ClientIdProvider get() {
    // Each call reads all ten providers again and constructs a separate ClientIdProvider, and none
    // is cached here.
    return newInstance(rocketPayModelProvider.get(), engModeWrapperProvider.get(), deviceUserProvider.get(), localeBehaviorProvider.get(), regionBehaviorProvider.get(), referrerStoreProvider.get(), currentTimeProvider.get(), applicationCodeDataSourceProvider.get(), packageNameProvider.get(), pcidVerificationProvider.get());
  }

  /**
   * Builds the object directly from values and bypasses the providers, with parameters that mirror
   * the constructor one to one.
   */
  public static ClientIdProvider newInstance(RocketPayModelProvider rocketPayModelProvider,
      EngModeWrapper engModeWrapper, DeviceUser deviceUser,
      LocaleBehaviorProvider localeBehaviorProvider,
      RegionBehaviorProvider regionBehaviorProvider, ReferrerStore referrerStore,
      CurrentTimeProvider currentTimeProvider,
      ApplicationCodeDataSource applicationCodeDataSource, String packageName,
      PcidVerification pcidVerification) {
    return new ClientIdProvider(rocketPayModelProvider, engModeWrapper, deviceUser, localeBehaviorProvider, regionBehaviorProvider, referrerStore, currentTimeProvider, applicationCodeDataSource, packageName, pcidVerification);
  }
}
