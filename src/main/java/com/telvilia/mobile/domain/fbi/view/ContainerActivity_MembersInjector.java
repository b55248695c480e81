/*
 * Fills ContainerActivity's injected fields from providers. injectMembers first sets the two
 * base-class fields through CommonActivity_MembersInjector, then the cart observer, device user
 * and member manager through the static helpers below. Those helpers assign the activity's
 * package-visible fields directly, so each field gets exactly one value per injectMembers call.
 */
package com.telvilia.mobile.domain.fbi.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContainerActivity_MembersInjector implements MembersInjector<ContainerActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<MemberManager> memberManagerProvider;

  /**
   * Base-class fields come first, then this class's own, each from a single get on its provider.
   */
  @Override
  public void injectMembers(ContainerActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
  }

  /**
   * Writes the field directly, which depends on ContainerActivity declaring it visible in this
   * package.
   */
  public static void injectCartCountObserver(ContainerActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectDeviceUser(ContainerActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectMemberManager(ContainerActivity instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
