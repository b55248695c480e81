/*
 * Sets the four dependencies of NoticeDetailFragment by assigning its fields directly.
 * injectMembers() takes one value from each provider in a fixed order: title bar builder, network,
 * share affiliate manager, tab menu helper. It passes each value to the matching static method,
 * and each of those methods can also be called on its own.
 */
package com.telvilia.mobile.domain.livestream.detail;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NoticeDetailFragment_MembersInjector implements MembersInjector<NoticeDetailFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ShareAffiliateManager> shareAffiliateManagerProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  /**
   * Each call asks every provider for a value again, so whether the fragment gets shared or fresh
   * objects depends on each provider.
   */
  @Override
  public void injectMembers(NoticeDetailFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectShareAffiliateManager(instance, shareAffiliateManagerProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  /**
   * These direct field writes require the fields in NoticeDetailFragment to be non-private and
   * visible from this package.
   */
  public static void injectTitleBarBuilder(NoticeDetailFragment instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCoupangNetwork(NoticeDetailFragment instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectShareAffiliateManager(NoticeDetailFragment instance,
      ShareAffiliateManager shareAffiliateManager) {
    instance.shareAffiliateManager = shareAffiliateManager;
  }

  public static void injectTabMenuHelper(NoticeDetailFragment instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
