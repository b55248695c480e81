/*
 * Dagger-generated members injector that fills SignInHubFragment's four package-private fields
 * from providers held since construction.
 */
package com.telvilia.mobile.auth.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.PackageProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SignInHubFragment_MembersInjector implements MembersInjector<SignInHubFragment> {
  /**
   * One provider per injected field. get() is called on each every time injectMembers runs.
   */
  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<PackageProvider> packageProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  public SignInHubFragment_MembersInjector(
      Provider<DeviceUser> deviceUserProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<PackageProvider> packageProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider) {
    this.deviceUserProvider = deviceUserProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.packageProviderProvider = packageProviderProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  /**
   * Assigns the device user, package provider, member manager and network client in that order. If
   * a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SignInHubFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectPackageProvider(instance, packageProviderProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * These static setters write the field directly with no null check, so they can also be used on
   * their own outside injectMembers.
   */
  public static void injectDeviceUser(SignInHubFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectMemberManager(SignInHubFragment instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectCoupangNetwork(SignInHubFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectPackageProvider(SignInHubFragment instance,
      PackageProvider packageProvider) {
    instance.packageProvider = packageProvider;
  }
}
