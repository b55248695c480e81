/*
 * Implements Dagger's Factory for ErrorCollectorFacadeImpl. get() takes one value from each of the
 * five providers and passes them to newInstance, which calls the constructor in this fixed order:
 * context, device user, app-info preference, device-info provider, crash-reporting wrapper.
 * newInstance can also be called directly with values already in hand, which skips the providers.
 */
package com.telvilia.mobile.common.logger.facade;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
public final class ErrorCollectorFacadeImpl_Factory implements Factory<ErrorCollectorFacadeImpl> {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<AppInfoSharedPreference> preferenceProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public ErrorCollectorFacadeImpl get() {
    return newInstance(contextProvider.get(), userProvider.get(), preferenceProvider.get(), deviceInfoProvider.get(), wrapperProvider.get());
  }

  public static ErrorCollectorFacadeImpl newInstance(Context context, DeviceUser user,
      AppInfoSharedPreference preference, DeviceInfoProvider deviceInfoProvider,
      CrashlyticsWrapper wrapper) {
    return new ErrorCollectorFacadeImpl(context, user, preference, deviceInfoProvider, wrapper);
  }
}
