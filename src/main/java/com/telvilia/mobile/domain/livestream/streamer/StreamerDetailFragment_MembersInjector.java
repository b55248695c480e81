/*
 * Dagger members injector that fills a StreamerDetailFragment's title bar builder, network and tab
 * menu helper fields, each from its own provider.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StreamerDetailFragment_MembersInjector implements MembersInjector<StreamerDetailFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(StreamerDetailFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  /**
   * These static setters write the fragment fields directly, so those fields must stay visible to
   * this package.
   */
  public static void injectTitleBarBuilder(StreamerDetailFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCoupangNetwork(StreamerDetailFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectTabMenuHelper(StreamerDetailFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
