/*
 * Dagger members injector that fills six LiveHomeActivity dependencies. injectMembers calls get()
 * on each provider once per injection and hands each value to a setter. The first two values go
 * through CommonActivity_MembersInjector's static setters, and the other four through this class's
 * public static methods, which assign the instance's fields directly. Each setter stores the value
 * it is given with no check, so a null from a provider ends up in the field.
 */
package com.telvilia.mobile.domain.livestream.livehome;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveHomeActivity_MembersInjector implements MembersInjector<LiveHomeActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(LiveHomeActivity instance) {
    // Values are fetched and assigned one by one in this order. If a provider's get() throws, the
    // fields after it stay unset.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProviderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  public static void injectCartCountObserver(LiveHomeActivity instance,
      CartCountObserver cartCountObserver) {
    // A direct field write, so the field must be visible from this package; nothing is validated
    // or copied.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectDeviceUser(LiveHomeActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectNetworkUtilProvider(LiveHomeActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Like the other setters, it overwrites any value already in the field when injection runs
   * again.
   */
  public static void injectCoupangNetwork(LiveHomeActivity instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
