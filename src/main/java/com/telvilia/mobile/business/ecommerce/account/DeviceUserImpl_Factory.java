/*
 * Lets Dagger build DeviceUserImpl from eleven dependencies. get resolves ten of them from their
 * providers at call time and passes them to newInstance, which forwards everything to the
 * constructor in the same order. The tracker is the one exception: its provider is passed
 * unresolved, so DeviceUserImpl decides when to obtain it. The qualifier metadata records Hilt's
 * ApplicationContext qualifier for the context dependency.
 */
package com.telvilia.mobile.business.ecommerce.account;

import android.content.Context;

import com.telvilia.mobile.common.account.PcidProvider;
import com.telvilia.mobile.common.account.UuidProvider;
import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPreference;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;
import com.telvilia.mobile.common.data.sharedpref.DefaultPreference;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.util.PackageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DeviceUserImpl_Factory implements Factory<DeviceUserImpl> {
  private Provider<Context> contextProvider;

  // Raw provider with no type argument; it is handed over as is, and get is never called on it
  // here.
  private Provider injectProvider;

  private Provider<UuidProvider> uuidProvider;

  private Provider<PcidProvider> pcidProvider;

  private Provider<NetworkInfoProvider> networkInfoProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<DefaultPreference> defaultPreferenceProvider;

  private Provider<PackageProvider> packageProvider;

  private Provider<AppInfoSharedPreference> appInfoPreferenceProvider;

  private Provider<AdvertisingSharedPreference> advertisingPreferenceProvider;

  private Provider<MemberManager> memberManagerProvider;

  @Override
  public DeviceUserImpl get() {
    // Each call builds a new DeviceUserImpl and reads every typed provider again, so this factory
    // caches no dependency.
    return newInstance(contextProvider.get(), injectProvider, uuidProvider.get(), pcidProvider.get(), networkInfoProvider.get(), deviceInfoProvider.get(), defaultPreferenceProvider.get(), packageProvider.get(), appInfoPreferenceProvider.get(), advertisingPreferenceProvider.get(), memberManagerProvider.get());
  }

  // Builds without providers; the caller supplies the tracker provider itself, along with the ten
  // resolved values.
  public static DeviceUserImpl newInstance(Context context,
      javax.inject.Provider tracker, UuidProvider uuidProvider,
      PcidProvider pcidProvider, NetworkInfoProvider networkInfoProvider,
      DeviceInfoProvider deviceInfoProvider, DefaultPreference defaultPreference,
      PackageProvider packageProvider, AppInfoSharedPreference appInfoPreference,
      AdvertisingSharedPreference advertisingPreference, MemberManager memberManager) {
    return new DeviceUserImpl(context, tracker, uuidProvider, pcidProvider, networkInfoProvider, deviceInfoProvider, defaultPreference, packageProvider, appInfoPreference, advertisingPreference, memberManager);
  }
}
