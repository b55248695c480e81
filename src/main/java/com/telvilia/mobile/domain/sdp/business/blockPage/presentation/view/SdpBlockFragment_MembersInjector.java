/*
 * Fills SdpBlockFragment's badgeSharedPref and titleBarBuilder fields by direct assignment, so
 * those fields must stay reachable from this package.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SdpBlockFragment_MembersInjector implements MembersInjector<SdpBlockFragment> {
  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(SdpBlockFragment instance) {
    // Each provider's get runs once per injection, the badge preference first and then the title
    // bar builder.
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Static setter that places a given value without a provider, and injectMembers routes through
   * it.
   */
  public static void injectBadgeSharedPref(SdpBlockFragment instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  public static void injectTitleBarBuilder(SdpBlockFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
