/*
 * Fills the pushBehavior and networkUtilProvider fields of a PushOptInWidgetFontScale from two
 * providers. injectMembers sets them in that order, each from a fresh provider get, while the
 * static inject methods let other generated code set one field at a time. The target fields must
 * not be private for these direct assignments to compile.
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
public final class PushOptInWidgetFontScale_MembersInjector implements MembersInjector<PushOptInWidgetFontScale> {
  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public void injectMembers(PushOptInWidgetFontScale instance) {
    injectPushBehavior(instance, pushBehaviorProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
  }

  public static void injectPushBehavior(PushOptInWidgetFontScale instance,
      PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }

  public static void injectNetworkUtilProvider(PushOptInWidgetFontScale instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }
}
