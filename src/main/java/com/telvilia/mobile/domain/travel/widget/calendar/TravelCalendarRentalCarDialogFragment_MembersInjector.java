/*
 * Fills the dialog's two @Inject fields from Dagger providers, in a fixed order, each time
 * injectMembers runs. The static setters assign each field directly, which works because both
 * fields are package-private in the same package.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelCalendarRentalCarDialogFragment_MembersInjector implements MembersInjector<TravelCalendarRentalCarDialogFragment> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  public TravelCalendarRentalCarDialogFragment_MembersInjector(
      Provider<CoupangNetwork> coupangNetworkProvider, Provider<DeviceUser> deviceUserProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.deviceUserProvider = deviceUserProvider;
  }

  /**
   * Each call draws a fresh value from each provider. Whether that is a new instance or a shared
   * one depends on the provider's scope.
   */
  @Override
  public void injectMembers(
      TravelCalendarRentalCarDialogFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
  }

  @InjectedFieldSignature("com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarRentalCarDialogFragment.coupangNetwork")
  public static void injectCoupangNetwork(TravelCalendarRentalCarDialogFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  @InjectedFieldSignature("com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarRentalCarDialogFragment.deviceUser")
  public static void injectDeviceUser(TravelCalendarRentalCarDialogFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }
}
