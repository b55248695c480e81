/*
 * Dagger members injector that fills the injected fields of a LiveRoomActivity, including fields
 * declared in its ancestors. injectMembers takes one value from each provider. It hands the
 * inherited fields to the CommonActivity and ShortVideoActivity injectors, then sets the device
 * user and crash reporting fields through its own static setters. Each call of injectMembers pulls
 * fresh values from all five providers.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveRoomActivity_MembersInjector implements MembersInjector<LiveRoomActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public void injectMembers(LiveRoomActivity instance) {
    // Inherited fields are assigned through the ancestor injectors' static setters, so this class
    // never writes those fields directly.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    ShortVideoActivity_MembersInjector.injectCoupangNetwork(instance, coupangNetworkProvider.get());
    // These two fields are set last, after every inherited field has been assigned.
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
  }

  /**
   * Public and static, so other generated code can assign this one field without a full injection.
   */
  public static void injectCrashlyticsWrapper(LiveRoomActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectDeviceUser(LiveRoomActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }
}
