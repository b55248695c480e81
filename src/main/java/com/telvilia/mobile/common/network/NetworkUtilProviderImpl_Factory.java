/*
 * Dagger factory for NetworkUtilProviderImpl. It keeps one provider for each of the thirteen
 * constructor arguments. Each get call reads every provider once, in constructor order, and passes
 * the values to newInstance, which calls the constructor. The qualifier metadata lists the
 * process-name, package-name and application-context qualifiers, which tell the two String
 * providers and the Context provider apart. get keeps no instance of its own, so each call builds
 * a new object.
 */
package com.telvilia.mobile.common.network;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.AdDcoWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.common.di.module.CommonSingletonModule.ProcessName",
    "com.telvilia.mobile.common.di.module.PackageName",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkUtilProviderImpl_Factory implements Factory<NetworkUtilProviderImpl> {
  private final Provider<EngModeWrapper> engModeWrapperProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  // Supplies the network object that the constructor takes alongside the header-building
  // dependencies.
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<AdDcoWrapper> adDcoWrapperProvider;

  private final Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  // Supplies the processName argument; only its qualifier separates it from the other String
  // provider.
  private final Provider<String> processNameProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  // Supplies the packageName argument, which is also a String and is told apart only by its
  // qualifier.
  private final Provider<String> packageNameProvider;

  // Supplies the Context argument; the metadata lists the application-context qualifier for it.
  private final Provider<Context> contextProvider;

  private final Provider<PcidVerification> pcidVerificationProvider;

  // Only stores the providers; nothing is resolved until get is called.
  public NetworkUtilProviderImpl_Factory(Provider<EngModeWrapper> engModeWrapperProvider,
      Provider<DeviceUser> deviceUserProvider, Provider<ReferrerStore> referrerStoreProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider,
      Provider<CoupangNetwork> coupangNetworkProvider, Provider<AdDcoWrapper> adDcoWrapperProvider,
      Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider,
      Provider<String> processNameProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<String> packageNameProvider, Provider<Context> contextProvider,
      Provider<PcidVerification> pcidVerificationProvider) {
    this.engModeWrapperProvider = engModeWrapperProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.adDcoWrapperProvider = adDcoWrapperProvider;
    this.applicationCodeDataSourceProvider = applicationCodeDataSourceProvider;
    this.processNameProvider = processNameProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.packageNameProvider = packageNameProvider;
    this.contextProvider = contextProvider;
    this.pcidVerificationProvider = pcidVerificationProvider;
  }

  @Override
  public NetworkUtilProviderImpl get() {
    // Reads each provider exactly once per call, in argument order; if any provider throws, no
    // instance is built.
    return newInstance(engModeWrapperProvider.get(), deviceUserProvider.get(), referrerStoreProvider.get(), localeBehaviorProvider.get(), regionBehaviorProvider.get(), coupangNetworkProvider.get(), adDcoWrapperProvider.get(), applicationCodeDataSourceProvider.get(), processNameProvider.get(), fontScaleInfoProviderProvider.get(), packageNameProvider.get(), contextProvider.get(), pcidVerificationProvider.get());
  }

  // Static path for callers that already hold the dependencies; the arguments go to the
  // constructor unchanged and in the same order.
  public static NetworkUtilProviderImpl newInstance(EngModeWrapper engModeWrapper,
      DeviceUser deviceUser, ReferrerStore referrerStore, LocaleBehaviorProvider localeBehavior,
      RegionBehaviorProvider regionBehavior, CoupangNetwork coupangNetwork,
      AdDcoWrapper adDcoWrapper, ApplicationCodeDataSource applicationCodeDataSource,
      String processName, FontScaleInfoProvider fontScaleInfoProvider, String packageName,
      Context context, PcidVerification pcidVerification) {
    return new NetworkUtilProviderImpl(engModeWrapper, deviceUser, referrerStore, localeBehavior, regionBehavior, coupangNetwork, adDcoWrapper, applicationCodeDataSource, processName, fontScaleInfoProvider, packageName, context, pcidVerification);
  }
}
