/*
 * Dagger members injector for LiveHomePagerFragment. injectMembers takes one value from each of
 * four providers and writes it, through a public static setter, straight into the matching
 * fragment field. The order is fixed: scheme handler, title bar builder, the network field, then
 * tab menu helper.
 */
package com.telvilia.mobile.domain.livestream.livehome;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveHomePagerFragment_MembersInjector implements MembersInjector<LiveHomePagerFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(LiveHomePagerFragment instance) {
    // get() is called on each injection, so whether fragments share an instance depends only on
    // each provider's binding.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  public static void injectSchemeHandler(LiveHomePagerFragment instance,
      SchemeHandler schemeHandler) {
    // Plain assignment with no null check. The fragment field must be reachable from this package
    // for the write to compile.
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(LiveHomePagerFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCoupangNetwork(LiveHomePagerFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectTabMenuHelper(LiveHomePagerFragment instance,
      TabMenuHelper tabMenuHelper) {
    // Last in the order, so if an earlier get() throws, this field is never set.
    instance.tabMenuHelper = tabMenuHelper;
  }
}
