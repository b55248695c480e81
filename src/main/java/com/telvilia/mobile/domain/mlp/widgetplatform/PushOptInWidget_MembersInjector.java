/*
 * Fills two fields of a PushOptInWidget from providers: a PushBehavior and a NetworkUtilProvider.
 * injectMembers calls the two static setters in order, and those setters can also be called alone
 * to set a single field.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PushOptInWidget_MembersInjector implements MembersInjector<PushOptInWidget> {
  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public void injectMembers(PushOptInWidget instance) {
    injectPushBehavior(instance, pushBehaviorProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
  }

  public static void injectPushBehavior(PushOptInWidget instance, PushBehavior pushBehavior) {
    // The PushBehavior is stored in the field lazyPushBehavior, not in a field named pushBehavior
    // as in the font-scale injector; the value is assigned as given.
    instance.lazyPushBehavior = pushBehavior;
  }

  public static void injectNetworkUtilProvider(PushOptInWidget instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }
}
