/*
 * Sets the title bar builder and network fields of a WidgetDetailFragment from Dagger providers.
 * injectMembers takes one value from each provider per call. The public static setters let other
 * code assign a single field directly.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WidgetDetailFragment_MembersInjector implements MembersInjector<WidgetDetailFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(WidgetDetailFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's coupangNetwork and titleBarBuilder fields must be
   * visible from this package.
   */
  public static void injectCoupangNetwork(WidgetDetailFragment instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectTitleBarBuilder(WidgetDetailFragment instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
