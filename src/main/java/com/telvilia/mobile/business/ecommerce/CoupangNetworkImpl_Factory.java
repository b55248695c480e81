/*
 * Dagger factory that builds a CoupangNetworkImpl from twelve providers, one for each constructor
 * argument. get() takes one fresh value from every provider, in the same order as the
 * constructor's parameters, and passes them to newInstance, which calls the constructor. Code that
 * already holds the dependencies can call newInstance directly and skip the providers. The
 * qualifier metadata names the application-context, process-name and package-name qualifiers,
 * which tell the Context argument and the two String arguments apart.
 */
package com.telvilia.mobile.business.ecommerce;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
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
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.telvilia.mobile.common.di.module.CommonSingletonModule.ProcessName",
    "com.telvilia.mobile.common.di.module.PackageName"
})
@DaggerGenerated
public final class CoupangNetworkImpl_Factory implements Factory<CoupangNetworkImpl> {
  private Provider<Context> contextProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<EngModeWrapper> engModeWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  // Supplies the processName argument; because it is a plain String, it is matched by the
  // ProcessName qualifier rather than by its type.
  private Provider<String> processNameProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  // Supplies the packageName argument, told apart from processName only by the PackageName
  // qualifier; both fields are Provider<String>, so swapping them would still compile but would
  // put each string in the other's place.
  private Provider<String> packageNameProvider;

  private Provider<PcidVerification> pcidVerificationProvider;

  @Override
  public CoupangNetworkImpl get() {
    // Each provider is asked once per get() call, so every call yields a new CoupangNetworkImpl;
    // the argument order here must follow the constructor's parameter order.
    return newInstance(contextProvider.get(), hostUrlsProvider.get(), engModeWrapperProvider.get(), deviceUserProvider.get(), referrerStoreProvider.get(), localeBehaviorProvider.get(), regionBehaviorProvider.get(), applicationCodeDataSourceProvider.get(), processNameProvider.get(), fontScaleInfoProvider.get(), packageNameProvider.get(), pcidVerificationProvider.get());
  }

  // Static wrapper around the constructor, letting callers build an instance without going through
  // any provider.
  public static CoupangNetworkImpl newInstance(Context context, HostUrlsProvider hostUrlsProvider,
      EngModeWrapper engModeWrapper, DeviceUser deviceUser, ReferrerStore referrerStore,
      LocaleBehaviorProvider localeBehaviorProvider,
      RegionBehaviorProvider regionBehaviorProvider,
      ApplicationCodeDataSource applicationCodeDataSource, String processName,
      FontScaleInfoProvider fontScaleInfoProvider, String packageName,
      PcidVerification pcidVerification) {
    return new CoupangNetworkImpl(context, hostUrlsProvider, engModeWrapper, deviceUser, referrerStore, localeBehaviorProvider, regionBehaviorProvider, applicationCodeDataSource, processName, fontScaleInfoProvider, packageName, pcidVerification);
  }
}
